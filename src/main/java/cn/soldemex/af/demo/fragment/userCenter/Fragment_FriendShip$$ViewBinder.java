/*
 * Wires Fragment_FriendShip to its layout: bind looks up two text views and two clickable rows in
 * the source view and assigns them to the target or hooks their clicks, and unbind clears the text
 * view fields.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_FriendShip$$ViewBinder<T extends Fragment_FriendShip> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the layout lacks the id, so the layout and the target fields must
    // stay in step.
    view = finder.findRequiredView(source, R.id.tv_Content1, "field 'tv_Content1'");
    target.tv_Content1 = finder.castView(view, R.id.tv_Content1, "field 'tv_Content1'");
    view = finder.findRequiredView(source, R.id.tv_Content2, "field 'tv_Content2'");
    target.tv_Content2 = finder.castView(view, R.id.tv_Content2, "field 'tv_Content2'");
    // Both rows send taps through a debouncing listener to the same target.click, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.lin_TuiGuang, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_Help, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_Content1 = null;
    target.tv_Content2 = null;
  }
}
