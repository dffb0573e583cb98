/*
 * ButterKnife binder for Fragment_TeamShare: bind looks up R.id.refresh and casts it into
 * mRefreshLayout, and unbind clears that field.
 */
package cn.soldemex.af.demo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Fragment_TeamShare$$ViewBinder<T extends cn.soldemex.af.demo.fragment.Fragment_TeamShare> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, if the view is absent, rather than
    // leaving mRefreshLayout null.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
  }
}
