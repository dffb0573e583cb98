/*
 * Wires the address fragment's views after the base edit binder has run. It looks up the
 * select-address label and the detail-address edit field by id and stores them on the target.
 * Clicks on the select-address label, cancel and next all go to the target's click method through
 * debouncing listeners, and unbind clears the two stored fields after the base unbind.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyAddress$$ViewBinder<T extends Fragment_UserInfo_MyAddress> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited fields are set before this subclass binds its
    // own.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_SelectAddress, "field 'tv_SelectAddress' and method 'click'");
    target.tv_SelectAddress = finder.castView(view, R.id.tv_SelectAddress, "field 'tv_SelectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The detail field is stored only; it gets no click listener.
    view = finder.findRequiredView(source, R.id.edit_DetailAdd, "field 'edit_DetailAdd'");
    target.edit_DetailAdd = finder.castView(view, R.id.edit_DetailAdd, "field 'edit_DetailAdd'");
    // Cancel and next are looked up only to attach listeners and no field holds them, so unbind
    // has nothing to clear for them.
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
    target.tv_SelectAddress = null;
    target.edit_DetailAdd = null;
  }
}
