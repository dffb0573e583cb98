/*
 * Binds Fragment_UserInfo_MyIdCard: bind stores the view found for edit_CardId on the target.
 * tv_Cancel and tv_Next each get a debouncing listener that forwards to the fragment's click.
 * unbind clears the field again.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyIdCard$$ViewBinder<T extends Fragment_UserInfo_MyIdCard> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder's lookups run before this class's own, and unbind likewise calls super
    // before clearing.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text is what the error
    // message names.
    view = finder.findRequiredView(source, R.id.edit_CardId, "field 'edit_CardId'");
    target.edit_CardId = finder.castView(view, R.id.edit_CardId, "field 'edit_CardId'");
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

    target.edit_CardId = null;
  }
}
