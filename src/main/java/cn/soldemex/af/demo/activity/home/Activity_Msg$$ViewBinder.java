/*
 * Wires Activity_Msg's mRefreshLayout field to the R.id.refresh view through ButterKnife's
 * ViewBinder contract, and clears it again on unbind.
 */
package cn.soldemex.af.demo.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_Msg$$ViewBinder<T extends Activity_Msg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the layout has no R.id.refresh view.
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
  }
}
