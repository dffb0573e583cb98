/*
 * Looks up the required refresh view by id, casts it onto the list screen's mRefreshLayout field,
 * and clears that field again on unbind.
 */
package cn.soldemex.af.demo.activity.tuBu;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class Activity_TuBuPic$$ViewBinder<T extends cn.soldemex.af.demo.activity.tuBu.Activity_TuBuPic> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
  }
}
