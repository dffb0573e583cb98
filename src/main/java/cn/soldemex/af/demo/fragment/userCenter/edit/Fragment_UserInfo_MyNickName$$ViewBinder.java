/*
 * Binds Fragment_UserInfo_MyNickName: once the base binder has run, bind stores the view found for
 * edit_Introducer on the target. tv_Cancel and tv_Next each get a debouncing listener that
 * forwards to the fragment's click. unbind clears edit_Introducer after the base unbind.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyNickName$$ViewBinder<T extends Fragment_UserInfo_MyNickName> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs before this class's own lookups, and unbind keeps the same order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // appears in the message.
    view = finder.findRequiredView(source, R.id.edit_Introducer, "field 'edit_Introducer'");
    target.edit_Introducer = finder.castView(view, R.id.edit_Introducer, "field 'edit_Introducer'");
    view = finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Next, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.edit_Introducer = null;
  }
}
