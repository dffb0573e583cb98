/*
 * Binds the birthday fragment's wheel container, the year, month and day wheels, the time-select
 * panel and the select-birthday label onto the target after base binding. Clicks on the label, the
 * time-ok frame, cancel and next are sent to target.click through debouncing listeners. unbind
 * nulls the six stored fields after the base unbind, so the fragment no longer references these
 * views.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.view.WheelTimeContainer;
import cn.soldemex.af.view.wheelview.WheelView;

public class Fragment_UserInfo_MyBirthday$$ViewBinder<T extends Fragment_UserInfo_MyBirthday> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the quoted description if the layout lacks the
    // id, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.wv_container, "field 'wv_container'");
    target.wv_container = finder.castView(view, R.id.wv_container, "field 'wv_container'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.lin_TimeSelect, "field 'lin_TimeSelect'");
    target.lin_TimeSelect = finder.castView(view, R.id.lin_TimeSelect, "field 'lin_TimeSelect'");
    // The same view object is stored as a field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_SelectBirthday, "field 'tv_SelectBirthday' and method 'click'");
    target.tv_SelectBirthday = finder.castView(view, R.id.tv_SelectBirthday, "field 'tv_SelectBirthday'");
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The time-ok frame gets a listener but no field, so unbind does not clear it.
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
  }

  @Override
  public void unbind(T target) {
    // The base fields are cleared first, then this subclass's own six.
    super.unbind(target);
    target.wv_container = null;
    target.year = null;
    target.month = null;
    target.day = null;
    target.lin_TimeSelect = null;
    target.tv_SelectBirthday = null;
  }
}
