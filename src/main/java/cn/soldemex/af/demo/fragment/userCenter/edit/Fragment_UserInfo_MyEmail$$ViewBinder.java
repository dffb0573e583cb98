/*
 * Binds the email edit screen's views. After the parent binding it looks up the required email
 * field and gives the cancel and next buttons debounced listeners, both forwarding to
 * target.click. unbind lets the parent unbind, then clears the email field.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyEmail$$ViewBinder<T extends Fragment_UserInfo_MyEmail> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Shared base views are bound before this screen's own.
    super.bind(finder, target, source);

    View view;
    target.edit_EMail = finder.castView((View) finder.findRequiredView(source, R.id.edit_EMail, "field 'edit_EMail'"), R.id.edit_EMail, "field 'edit_EMail'");
    // Both buttons share one click method, which separates them by view id.
    view = (View) finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_Next, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Dropping the reference keeps the fragment from holding an unbound view.
    target.edit_EMail = null;
  }
}
