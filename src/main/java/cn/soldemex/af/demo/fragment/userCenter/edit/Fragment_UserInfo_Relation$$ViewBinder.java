/*
 * Binds Fragment_UserInfo_Relation after the base binder has run. It stores the relation field
 * found by id and routes Cancel and Next taps to target.click through debounced listeners. unbind
 * clears the field.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_Relation$$ViewBinder<T extends Fragment_UserInfo_Relation> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_Relation, "field 'edit_Relation'");
    target.edit_Relation = finder.castView(view, R.id.edit_Relation, "field 'edit_Relation'");
    view = finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    // Next uses the same click handler as Cancel; the tapped view is handed on unchanged.
    view = finder.findRequiredView(source, R.id.tv_Next, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field is cleared here; the listeners stay on the views.
    target.edit_Relation = null;
  }
}
