/*
 * Binds tv_Next for every edit fragment; each subclass binder calls this bind and unbind first,
 * then handles its own views.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class Fragment_BaseEdit$$ViewBinder<T extends Fragment_BaseEdit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Next, "field 'tv_Next'");
    target.tv_Next = finder.castView(view, R.id.tv_Next, "field 'tv_Next'");
  }

  @Override public void unbind(T target) {
    target.tv_Next = null;
  }
}
