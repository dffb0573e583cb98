/*
 * Binds Fragment_UserInfo_MyTel after the base binder has run. It stores the phone field looked up
 * by id and routes Cancel and Next taps through debounced listeners to target.click. unbind clears
 * the phone field.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyTel$$ViewBinder<T extends Fragment_UserInfo_MyTel> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_Tel, "field 'edit_Tel'");
    target.edit_Tel = finder.castView(view, R.id.edit_Tel, "field 'edit_Tel'");
    view = finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Next, "method 'click'");
    // Next gets its own listener but calls the same target.click as Cancel, passing the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field reference is cleared; the listeners remain on the views.
    target.edit_Tel = null;
  }
}
