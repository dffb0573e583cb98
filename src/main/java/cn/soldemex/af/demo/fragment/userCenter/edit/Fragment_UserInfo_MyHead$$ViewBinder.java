/*
 * Binds the avatar edit screen's views. After the parent binding it looks up the required circular
 * image view. It then attaches debounced listeners to three click targets: the head row, cancel
 * and next. All three forward to target.click. unbind runs the parent first, then clears the image
 * reference.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyHead$$ViewBinder<T extends Fragment_UserInfo_MyHead> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Shared base views are bound before this screen's own.
    super.bind(finder, target, source);

    View view;
    target.img_Head = finder.castView((View) finder.findRequiredView(source, R.id.img_Head, "field 'img_Head'"), R.id.img_Head, "field 'img_Head'");
    // The head row, cancel and next all call one click method, which branches on view id; the head
    // row opens the picker.
    view = (View) finder.findRequiredView(source, R.id.rel_Head, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    target.img_Head = null;
  }
}
