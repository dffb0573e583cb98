/*
 * Binds the company edit screen's views. It runs the parent binding first, then looks up the
 * required company and position text fields and attaches debounced click listeners to the cancel
 * and next buttons. Both listeners forward to target.click. unbind reverses this in the same
 * order: parent first, then the two field references.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyCompany$$ViewBinder<T extends Fragment_UserInfo_MyCompany> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder handles the views shared by every edit screen, so it must run before this
    // screen's own lookups.
    super.bind(finder, target, source);

    View view;
    target.edit_MyCompany = finder.castView((View) finder.findRequiredView(source, R.id.edit_MyCompany, "field 'edit_MyCompany'"), R.id.edit_MyCompany, "field 'edit_MyCompany'");
    target.edit_MyPosition = finder.castView((View) finder.findRequiredView(source, R.id.edit_MyPosition, "field 'edit_MyPosition'"), R.id.edit_MyPosition, "field 'edit_MyPosition'");
    // One local holds each button in turn. Both buttons reach the same click method, which tells
    // them apart by view id.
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

    // Clearing the fields stops the fragment from holding views after they are unbound.
    target.edit_MyCompany = null;
    target.edit_MyPosition = null;
  }
}
