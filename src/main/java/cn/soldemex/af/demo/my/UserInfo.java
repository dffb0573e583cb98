/*
 * Serializable user profile where setApplied, setTodayMoney, setCorp and setHead each change a
 * field and then call save, which writes the whole object back through AppConfig.setUser. Because
 * of this, those changes persist at once. getEducation_fund and getIs_store return "" instead of
 * null or empty text. getCorpId and getHead read through nested objects and return null when those
 * objects are absent. hasStory combines login state from AppConfig with the company_id of the
 * nested corp info.
 */
package cn.soldemex.af.demo.my;

import android.text.TextUtils;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.home.HomeCorpInfo;
import cn.soldemex.af.demo.home.ShareInfo;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public static final long serialVersionUID = -4276419634212750218L;

    public String name;
    public String phone;
    public String created;
    public FileItem head;
    public String sign;
    public HomeCorpInfo my;
    public String steps = "0";
    public int total_step;
    public String aim;
    public int aim_times;
    public ShareInfo aim_share_wechat;
    public ShareInfo aim_share_moments;
    public ShareInfo aim_share_qq;
    public int money;
    public int ranking;
    protected String store_url;
    protected String education_fund;
    protected String is_store;
    protected String store_id;

    public String getStore_url() {
        return store_url;
    }

    public void setStore_url(String store_url) {
        this.store_url = store_url;
    }

    public String getEducation_fund() {
        return TextUtils.isEmpty(education_fund) ? "" : education_fund;
    }

    public void setEducation_fund(String education_fund) {
        this.education_fund = education_fund;
    }

    /**
     * 判断是否已经认证
     */
    public boolean isApply() {
        // Only the exact text "1" counts as true; null or any other value gives false.
        return "1".equals(sign);
    }

    public boolean hasStory() {
        // Needs a logged-in state and a company_id that is neither null nor empty; a non-null my
        // alone is not enough.
        if (AppConfig.isLogin() && my != null && !TextUtils.isEmpty(my.company_id)) {
            return true;
        }
        return false;
    }


    public String getIs_store() {
        return TextUtils.isEmpty(is_store) ? "" : is_store;
    }

    public void setIs_store(String is_store) {
        this.is_store = is_store;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCorpId() {
        return my != null ? my.company_id : null;
    }

    public void setApplied() {
        // Writing "1" makes isApply return true from now on; save then persists it.
        sign = "1";
        save();
    }

    public void save() {
        // Hands this instance to AppConfig as the stored user, which is how every setter below
        // makes its change persist.
        AppConfig.setUser(this);
    }

    public void setTodayMoney(Integer todayMoney) {
        // Unboxes the Integer, so a null argument throws NullPointerException before save runs.
        this.money = todayMoney;
        save();
    }

    public void setCorp(HomeCorpInfo corp) {
        this.my = corp;
        save();
    }


    public void setHead(FileItem item) {
        this.head = item;
        save();
    }

    public String getHead() {
        // Yields the url from getUrl2 of the stored FileItem, or null when no head has been set.
        return head != null ? head.getUrl2() : null;
    }
}
