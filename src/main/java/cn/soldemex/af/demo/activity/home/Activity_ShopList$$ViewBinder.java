/*
 * Fills the shop-list activity's refresh layout, list view and apply-shop text view from its
 * layout by id, casting each to its field type; unbind nulls all three.
 */
package cn.soldemex.af.demo.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_ShopList$$ViewBinder<T extends Activity_ShopList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.tv_ApplyShop, "field 'tv_ApplyShop'");
        target.tv_ApplyShop = (TextView) finder.castView(view, R.id.tv_ApplyShop, "field 'tv_ApplyShop'");
    }

    @Override
    public void unbind(T target) {
        // onReqSuccess and onReqFailure check for these nulled fields to ignore responses that
        // arrive after the activity is destroyed, and the user-info callback checks tv_ApplyShop
        // the same way.
        target.mRefreshLayout = null;
        target.rv = null;
        target.tv_ApplyShop = null;
    }
}
