/*
 * Dialog fragment that inflates its own content layout and keeps the base view setup. It also
 * defines a grid adapter that binds FInfo entries, each an icon resource plus a label, to
 * FGridItem views. A helper builds eight fixed entries. FInfo is Serializable so entries can be
 * put into a Bundle or Intent.
 */
package cn.soldemex.af.demo.eshop;

import android.view.View;

import cn.soldemex.af.adapter.AfBaseAdapter;
import cn.soldemex.af.app.AfDialogFragment;
import cn.soldemex.af.demo.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FDialog extends AfDialogFragment<Void> {
    @Override
    protected int getContentLayout() {
        return R.layout.eshop_f_dialog2;
    }

    @Override
    protected void initContentView(View content) {
        super.initContentView(content);
    }

    /**
     * Returns a new list on each call, in a fixed order, pairing each icon resource with its
     * label.
     */
    private List<FInfo> mock() {
        List<FInfo> list = new ArrayList<>();
        list.add(new FInfo(R.mipmap.eshop_f_0, "每日秒杀"));
        list.add(new FInfo(R.mipmap.eshop_f_1, "每周秒杀"));
        list.add(new FInfo(R.mipmap.eshop_f_2, "品牌特惠"));
        list.add(new FInfo(R.mipmap.eshop_f_3, "必抢商品"));
        list.add(new FInfo(R.mipmap.eshop_f_4, "绿色有机商城"));
        list.add(new FInfo(R.mipmap.eshop_f_5, "日用品城"));
        list.add(new FInfo(R.mipmap.eshop_f_6, "工业博览会"));
        list.add(new FInfo(R.mipmap.eshop_f_7, "鸿心热点"));
        return list;
    }

    private class FAdapter extends AfBaseAdapter<FInfo> {

        @Override
        public void onUpdateView(View view, int position) {
            // Assumes the root of the inflated item layout is an FGridItem; the cast fails
            // otherwise.
            FGridItem item = (FGridItem) view;
            item.setData(getItem(position));
        }

        @Override
        public int getLayout() {
            return R.layout.eshop_f_grid_item;
        }
    }

    public static class FInfo implements Serializable {
        public int iconId;
        public String name;

        public FInfo(int iconId, String name) {
            this.iconId = iconId;
            this.name = name;
        }
    }
}
