/*
 * Connects Activity_ToAnswer to its layout through ButterKnife. bind looks up the edit_Content and
 * tv_ToPublish views by id, casts them into the activity's public fields and sends taps on
 * tv_ToPublish to the activity's click method. unbind clears both fields again.
 */
package cn.soldemex.af.demo.activity.education;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_ToAnswer$$ViewBinder<T extends Activity_ToAnswer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_Content, "field 'edit_Content'");
    target.edit_Content = finder.castView(view, R.id.edit_Content, "field 'edit_Content'");
    view = finder.findRequiredView(source, R.id.tv_ToPublish, "field 'tv_ToPublish' and method 'click'");
    target.tv_ToPublish = finder.castView(view, R.id.tv_ToPublish, "field 'tv_ToPublish'");
    // Taps go through a debouncing listener, so rapid repeated taps are collapsed before they
    // reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.edit_Content = null;
    target.tv_ToPublish = null;
  }
}
