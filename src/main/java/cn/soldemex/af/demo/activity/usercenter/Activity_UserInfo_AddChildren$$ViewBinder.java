/*
 * Fills Activity_UserInfo_AddChildren's view fields and click handling. bind finds each required
 * view by id and casts it into its public field. Five views get debounced click listeners that all
 * forward to the single target.click method, which tells them apart by view id. unbind nulls only
 * the six fields and leaves the listeners attached.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_UserInfo_AddChildren$$ViewBinder<T extends Activity_UserInfo_AddChildren> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is missing from the layout, so
    // binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.edit_ChildName, "field 'edit_ChildName'");
    target.edit_ChildName = finder.castView(view, R.id.edit_ChildName, "field 'edit_ChildName'");
    view = finder.findRequiredView(source, R.id.radioButton_Man, "field 'radioButton_Man'");
    target.radioButton_Man = finder.castView(view, R.id.radioButton_Man, "field 'radioButton_Man'");
    view = finder.findRequiredView(source, R.id.wv_container, "field 'wv_container'");
    target.wv_container = finder.castView(view, R.id.wv_container, "field 'wv_container'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.lin_TimeSelect, "field 'lin_TimeSelect'");
    target.lin_TimeSelect = finder.castView(view, R.id.lin_TimeSelect, "field 'lin_TimeSelect'");
    // tv_SelectBirthday is both a field and a click source, so the same looked-up view is cast
    // into the field and then given the listener.
    view = finder.findRequiredView(source, R.id.tv_SelectBirthday, "field 'tv_SelectBirthday' and method 'click'");
    target.tv_SelectBirthday = finder.castView(view, R.id.tv_SelectBirthday, "field 'tv_SelectBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // fram_TimeOk, tv_Cancel, tv_Next and frag_Back are looked up only for their listeners, so
    // they have no field and unbind does not touch them.
    view = finder.findRequiredView(source, R.id.fram_TimeOk, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.frag_Back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these removes the activity's references to the views; the click listeners set in
    // bind stay on the views.
    target.edit_ChildName = null;
    target.radioButton_Man = null;
    target.wv_container = null;
    target.year = null;
    target.lin_TimeSelect = null;
    target.tv_SelectBirthday = null;
  }
}
