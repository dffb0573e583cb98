/*
 * Fills the two view fields of the shop-goods activity from its layout and clears them again. bind
 * looks up each required view by id and casts it to the field's type, and unbind nulls the same
 * fields.
 */
package cn.soldemex.af.demo.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.ah.AutoHeightGridView;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_ShopGoods$$ViewBinder<T extends Activity_ShopGoods> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.mrv_Goods, "field 'mrv_Goods'");
        target.mrv_Goods = (AutoHeightGridView) finder.castView(view, R.id.mrv_Goods, "field 'mrv_Goods'");
    }

    @Override
    public void unbind(T target) {
        // The activity's request callbacks check for a null refresh layout to tell that the views
        // are gone.
        target.mRefreshLayout = null;
        target.mrv_Goods = null;
    }
}
