/*
 * Binds the two text fields of Fragment_Value and sends clicks from lin_JianJie and lin_Value to
 * its click method. unbind clears only the text fields and leaves the listeners on the views.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_Value$$ViewBinder<T extends Fragment_Value> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, makes findRequiredView or castView throw, naming
   * the field or method in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_SelfInfo, "field 'tv_SelfInfo'");
    target.tv_SelfInfo = finder.castView(view, R.id.tv_SelfInfo, "field 'tv_SelfInfo'");
    view = finder.findRequiredView(source, R.id.tv_MyValue, "field 'tv_MyValue'");
    target.tv_MyValue = finder.castView(view, R.id.tv_MyValue, "field 'tv_MyValue'");
    view = finder.findRequiredView(source, R.id.lin_JianJie, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_Value, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_SelfInfo = null;
    target.tv_MyValue = null;
  }
}
