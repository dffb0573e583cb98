/*
 * Connects an Activity_EditMyCard layout to the activity's public fields and sends clicks on the
 * next and back views to its click method. bind looks up each required view by id and casts it
 * into its field, and unbind sets those fields back to null.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.ViewPagerV4;

public class Activity_EditMyCard$$ViewBinder<T extends Activity_EditMyCard> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Title, "field 'tv_Title'");
    target.tv_Title = (TextView) finder.castView(view, R.id.tv_Title, "field 'tv_Title'");
    view = finder.findRequiredView(source, R.id.lin_Bg, "field 'lin_Bg'");
    target.lin_Bg = (LinearLayout) finder.castView(view, R.id.lin_Bg, "field 'lin_Bg'");
    view = finder.findRequiredView(source, R.id.vp_EditContent, "field 'vp_EditContent'");
    target.vp_EditContent = (ViewPagerV4) finder.castView(view, R.id.vp_EditContent, "field 'vp_EditContent'");
    // frag_Next is both stored in a field and given a listener, so the description names the field
    // and the method for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.frag_Next, "field 'frag_Next' and method 'click'");
    target.frag_Next = (FrameLayout) finder.castView(view, R.id.frag_Next, "field 'frag_Next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // frag_Back has no field, only a listener, so unbind has nothing to clear for it.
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
    target.tv_Title = null;
    target.lin_Bg = null;
    target.vp_EditContent = null;
    target.frag_Next = null;
  }
}
