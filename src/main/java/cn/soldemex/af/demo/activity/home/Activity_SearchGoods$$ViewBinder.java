/*
 * Wires Activity_SearchGoods's mRefreshLayout to R.id.refresh and lin_Slide to R.id.lin_Slide
 * through ButterKnife, and sets both fields to null on unbind.
 */
package cn.soldemex.af.demo.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_SearchGoods$$ViewBinder<T extends Activity_SearchGoods> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.lin_Slide, "field 'lin_Slide'");
    target.lin_Slide = (LinearLayout) finder.castView(view, R.id.lin_Slide, "field 'lin_Slide'");
  }

  @Override public void unbind(T target) {
    // After unbind the activity holds no references to these views, so any code that runs later
    // must check them for null.
    target.mRefreshLayout = null;
    target.lin_Slide = null;
  }
}
