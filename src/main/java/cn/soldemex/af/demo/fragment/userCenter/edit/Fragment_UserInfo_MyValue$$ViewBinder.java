/*
 * Binds Fragment_UserInfo_MyValue after the base binder has run. It stores the content field found
 * by id and sends Cancel and Next taps to target.click through debounced listeners. unbind clears
 * the content field.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyValue$$ViewBinder<T extends Fragment_UserInfo_MyValue> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The id is required, so a layout without edit_Content makes binding throw instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.edit_Content, "field 'edit_Content'");
    target.edit_Content = finder.castView(view, R.id.edit_Content, "field 'edit_Content'");
    view = finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Next, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Listeners are left in place; only the field reference is cleared.
    target.edit_Content = null;
  }
}
