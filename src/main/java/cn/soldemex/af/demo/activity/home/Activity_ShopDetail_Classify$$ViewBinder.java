/*
 * Binds the refresh layout and the recycler view of the shop category screen to its fields, and
 * sends clicks on the all-goods view to its click method through a debouncing listener. Each
 * lookup fails with the quoted description if the id is missing or the view has the wrong type.
 * unbind clears only the two fields; the listener stays on the view.
 */
package cn.soldemex.af.demo.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_ShopDetail_Classify$$ViewBinder<T extends Activity_ShopDetail_Classify> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.refresh, "field 'mRefreshLayout'"),
                R.id.refresh, "field 'mRefreshLayout'");
        target.mListView = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.rv, "field 'mListView'"),
                R.id.rv, "field 'mListView'");

        View tv_AllGoods = finder.findRequiredView(source, R.id.tv_AllGoods, "method 'click'");
        tv_AllGoods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.mListView = null;
    }
}
