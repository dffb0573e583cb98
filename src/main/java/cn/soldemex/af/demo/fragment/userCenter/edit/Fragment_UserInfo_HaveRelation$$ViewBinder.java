/*
 * Binds Fragment_UserInfo_HaveRelation: after the base binding of tv_Next, it fills
 * edit_Introducer and sends debounced taps on cancel and next to the fragment's click. unbind
 * clears edit_Introducer after the base has cleared tv_Next.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_HaveRelation$$ViewBinder<T extends Fragment_UserInfo_HaveRelation> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If the layout has no view with this id, the lookup throws and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.edit_Introducer, "field 'edit_Introducer'");
    target.edit_Introducer = finder.castView(view, R.id.edit_Introducer, "field 'edit_Introducer'");
    view = finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Next, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.edit_Introducer = null;
  }
}
