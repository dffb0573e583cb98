/*
 * Aggregate holder that extends ShareInfo with a banner list, one Entity_TuStep and three
 * Entity_TuBuPic slots named update, recommend and hot. Fields are protected so subclasses can
 * read them directly, and the getters and setters pass references through unchanged; any field
 * never set stays null.
 */
package cn.soldemex.af.demo.entity.tubu;

import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.demo.home.TopBarInfo;

import java.util.List;

public class Entity_TiBuData extends ShareInfo{

    protected List<TopBarInfo> bannerList;

    protected Entity_TuStep userinfo;
    /**
     * The three Entity_TuBuPic fields share one declaration but are independent references.
     */
    protected Entity_TuBuPic update, recommend, hot;

    public List<TopBarInfo> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<TopBarInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public Entity_TuStep getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(Entity_TuStep userinfo) {
        this.userinfo = userinfo;
    }

    public Entity_TuBuPic getUpdate() {
        return update;
    }

    public void setUpdate(Entity_TuBuPic update) {
        this.update = update;
    }

    public Entity_TuBuPic getRecommend() {
        return recommend;
    }

    public void setRecommend(Entity_TuBuPic recommend) {
        this.recommend = recommend;
    }

    public Entity_TuBuPic getHot() {
        return hot;
    }

    public void setHot(Entity_TuBuPic hot) {
        this.hot = hot;
    }
}
