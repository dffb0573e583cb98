/*
 * Binds the word-list activity's two views: bind finds the required views with ids refresh and rv,
 * casts them to the field types and stores them in mRefreshLayout and rv; unbind sets both back to
 * null.
 */
package cn.soldemex.af.demo.activity.english;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_WordsList$$ViewBinder<T extends cn.soldemex.af.demo.activity.english.Activity_WordsList>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field name differs from the id, and only the field name appears in the error text.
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
