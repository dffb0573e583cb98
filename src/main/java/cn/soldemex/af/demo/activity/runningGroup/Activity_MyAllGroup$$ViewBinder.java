/*
 * Binds Activity_MyAllGroup's single view field. bind finds the required refresh layout by id and
 * stores it in mRefreshLayout, and unbind sets that field back to null.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_MyAllGroup$$ViewBinder<T extends Activity_MyAllGroup> implements ButterKnife.ViewBinder<T> {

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
