/*
 * Shows the summary tiles at the head of the application details, each with an icon, a label and a
 * number. The nested E_ApplyInfo holds one tile. Its inDataCreate turns the response summary into
 * the fixed list of tiles that this adapter displays.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.response.ApplyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名详情头部数值
 */

public class Adapter_Applyhead extends MyBaseAdpter<Adapter_Applyhead.E_ApplyInfo> {

    public Adapter_Applyhead(Context context, List<E_ApplyInfo> data) {
        super(context, data);
    }

    @Override
    protected void ViewByDataUp(int position, int viewType,
                                E_ApplyInfo data, CommViewHoldView viewHolder) {
        // Sets the icon resource, the label and the count text on each reused row view.
        viewHolder.setImageViewSrcRes(R.id.itemview_apply_Img,
                data.getImg()).setText(R.id.itemview_apply_Tex,
                data.getTitle()).setText(R.id.itemview_apply_Num,
                data.getNum());
    }

    @Override
    protected View getItemView(int position, int itemType, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.itemview_applyinfo, null, false);
        return view;
    }

    /**
     * One tile: a drawable resource id, a label, and a count kept as text.
     */
    public static class E_ApplyInfo {
        private int img;
        private String title;
        /**
         * The count is kept as text; the int constructor converts numeric counts.
         */
        private String num;

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        @Override
        public String toString() {
            return "E_ApplyInfo{" +
                    "img=" + img +
                    ", title='" + title + '\'' +
                    ", num='" + num + '\'' +
                    '}';
        }

        public E_ApplyInfo() {
        }

        /**
         * Takes a count that is already text.
         */
        public E_ApplyInfo(int img, String title, String num) {
            this.img = img;
            this.title = title;
            this.num = num;
        }

        /**
         * Converts the count by concatenation, so 12 becomes "12".
         */
        public E_ApplyInfo(int img, String title, int num) {
            this.img = img;
            this.title = title;
            this.num = num + "";
        }


        /**
         * Builds seven tiles in fixed order: total, provinces, cities, men, women, old and young.
         * A null summary gives an empty list, never null.
         */
        public static List<E_ApplyInfo> inDataCreate(ApplyResponse.E_ApplyIntData data) {
            List<E_ApplyInfo> list_data = new ArrayList<>();
            if (data != null) {
                list_data.add(new E_ApplyInfo(R.mipmap.ic_regnum, "报名数", data.getTotal_count()));
                list_data.add(new E_ApplyInfo(R.mipmap.ic_provincenum, "省份数", data.getProvince_count()));
                list_data.add(new E_ApplyInfo(R.mipmap.ic_citynum, "城市数", data.getCity_count()));
                list_data.add(new E_ApplyInfo(R.mipmap.ic_mannum, "男士", data.getMan_count()));
                list_data.add(new E_ApplyInfo(R.mipmap.ic_womannum, "女士", data.getWoman_count()));
                list_data.add(new E_ApplyInfo(R.mipmap.ic_oldnum, "老人", data.getOld_count()));
                list_data.add(new E_ApplyInfo(R.mipmap.ic_kidnum, "小孩", data.getYoung_count()));
            }
            return list_data;
        }
    }
}
