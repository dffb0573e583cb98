/*
 * Looks up the refresh layout and list by id and stores them in the FAQ activity's mRefreshLayout
 * and rv fields; unbind clears both.
 */
package cn.soldemex.af.demo.activity.education;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_Education_FAQ$$ViewBinder<T extends cn.soldemex.af.demo.activity.education.Activity_Education_FAQ> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view with id refresh goes into the field mRefreshLayout. The description string
        // names that field in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.rv = null;
    }
}
