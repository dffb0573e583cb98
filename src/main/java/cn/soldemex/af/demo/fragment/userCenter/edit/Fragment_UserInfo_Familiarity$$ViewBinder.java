/*
 * Wires Fragment_UserInfo_Familiarity to its layout: after the base binding, it fills the relation
 * text, number wheel and picker panel fields, and sends taps on the relation text, the panel's OK
 * area, cancel and next to the fragment's click. Each listener is debouncing, so a quick repeated
 * tap runs click only once. unbind nulls the three fields after the base has cleared tv_Next.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_Familiarity$$ViewBinder<T extends Fragment_UserInfo_Familiarity> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the listener, as the description names both; if the
    // view is missing, the lookup throws with that description.
    view = finder.findRequiredView(source, R.id.tv_SelectRelation, "field 'tv_SelectRelation' and method 'click'");
    target.tv_SelectRelation = finder.castView(view, R.id.tv_SelectRelation, "field 'tv_SelectRelation'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wv_Familiarity, "field 'wv_Familiarity'");
    target.wv_Familiarity = finder.castView(view, R.id.wv_Familiarity, "field 'wv_Familiarity'");
    view = finder.findRequiredView(source, R.id.lin_TimeSelect, "field 'lin_TimeSelect'");
    target.lin_TimeSelect = finder.castView(view, R.id.lin_TimeSelect, "field 'lin_TimeSelect'");
    // fram_TimeOk gets only a listener and no field.
    view = finder.findRequiredView(source, R.id.fram_TimeOk, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Next, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_SelectRelation = null;
    target.wv_Familiarity = null;
    target.lin_TimeSelect = null;
  }
}
