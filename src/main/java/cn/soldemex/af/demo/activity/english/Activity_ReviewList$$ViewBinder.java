/*
 * Binds the review list screen's views into its public fields. bind looks up the refresh layout,
 * the list and the commit text by id and casts each one. unbind sets all three back to null, and
 * the screen's request callbacks test for that before touching views.
 */
package cn.soldemex.af.demo.activity.english;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_ReviewList$$ViewBinder<T extends Activity_ReviewList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder
                .findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
        target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        // One lookup serves both the field and its click handler, and the debouncing listener
        // forwards taps to the screen's click method.
        View view = (View) finder.findRequiredView(source,
                R.id.tv_Commit, "field 'tv_Commit' and method 'click'");
        target.tv_Commit = (TextView) finder.castView(
                view, R.id.tv_Commit, "field 'tv_Commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.rv = null;
        target.tv_Commit = null;
    }
}
