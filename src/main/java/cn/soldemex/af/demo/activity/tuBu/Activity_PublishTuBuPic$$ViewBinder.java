/*
 * Connects the publish screen's views to its fields. bind looks up each required view by id in the
 * source and casts it onto the target's field. It also attaches a debouncing click listener to
 * iv_Photo and tv_Publish, and both listeners forward to target.click. unbind sets the three
 * fields back to null so the activity no longer holds those views.
 */
package cn.soldemex.af.demo.activity.tuBu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_PublishTuBuPic$$ViewBinder<T extends cn.soldemex.af.demo.activity.tuBu.Activity_PublishTuBuPic> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_Camera, "field 'iv_Camera'");
    target.iv_Camera = finder.castView(view, R.id.iv_Camera, "field 'iv_Camera'");
    view = finder.findRequiredView(source, R.id.iv_Photo, "field 'iv_Photo' and method 'click'");
    target.iv_Photo = finder.castView(view, R.id.iv_Photo, "field 'iv_Photo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_Input, "field 'et_Input'");
    target.et_Input = finder.castView(view, R.id.et_Input, "field 'et_Input'");
    // tv_Publish gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_Publish, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.iv_Camera = null;
    target.iv_Photo = null;
    target.et_Input = null;
  }
}
