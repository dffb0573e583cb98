/*
 * Finds the view with id refresh in the source, casts it to RefreshLayout and stores it in the
 * activity's mRefreshLayout field; unbind sets that field back to null.
 */
package cn.soldemex.af.demo.activity.education;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_MoreEducation$$ViewBinder<T extends Activity_MoreEducation> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
    }
}
