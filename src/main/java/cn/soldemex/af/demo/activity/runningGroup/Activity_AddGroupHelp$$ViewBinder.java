/*
 * Looks up the view with id refresh in the bound source, casts it and stores it in the activity's
 * mRefreshLayout field; unbind sets that field back to null so the view is no longer held.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_AddGroupHelp$$ViewBinder<T extends Activity_AddGroupHelp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
  }
}
