/*
 * Wires Fragment_UserInfo_MySchool to its layout. bind looks up the school, department and major
 * text fields by id and stores them on the target. It then attaches debounced click listeners that
 * send taps on Cancel and Next to target.click. unbind clears the three fields again.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MySchool$$ViewBinder<T extends Fragment_UserInfo_MySchool> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited views are set before this class adds its own.
    // findRequiredView throws if an id is absent from the inflated layout.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit_MySchool, "field 'edit_MySchool'");
    target.edit_MySchool = finder.castView(view, R.id.edit_MySchool, "field 'edit_MySchool'");
    view = finder.findRequiredView(source, R.id.edit_Department, "field 'edit_Department'");
    target.edit_Department = finder.castView(view, R.id.edit_Department, "field 'edit_Department'");
    view = finder.findRequiredView(source, R.id.edit_Major, "field 'edit_Major'");
    target.edit_Major = finder.castView(view, R.id.edit_Major, "field 'edit_Major'");
    view = finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Next, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listeners stay attached to the views.
    target.edit_MySchool = null;
    target.edit_Department = null;
    target.edit_Major = null;
  }
}
