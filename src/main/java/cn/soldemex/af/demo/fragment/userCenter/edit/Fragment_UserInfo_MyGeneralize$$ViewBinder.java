/*
 * Binds the promotion edit screen's views. After the parent binding it looks up the required
 * content field and gives the cancel and next buttons debounced listeners forwarding to
 * target.click. unbind calls the parent first, then clears the content field.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyGeneralize$$ViewBinder<T extends Fragment_UserInfo_MyGeneralize> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base views shared by the edit screens are bound first.
    super.bind(finder, target, source);

    View view;
    target.edit_Content = finder.castView((View) finder.findRequiredView(source, R.id.edit_Content, "field 'edit_Content'"), R.id.edit_Content, "field 'edit_Content'");
    // Both buttons go to one click method that checks the view id.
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

    // The fragment stops holding the unbound field.
    target.edit_Content = null;
  }
}
