/*
 * Fills Activity_UserCenter's view fields and click handling. bind looks up each required view in
 * the source by id and casts it into the matching public field. It then gives frag_Back a
 * debounced click listener that forwards to target.click, and unbind nulls the seven fields again.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_UserCenter$$ViewBinder<T extends Activity_UserCenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout, so
    // every id here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_Title, "field 'vp_Title'");
    target.vp_Title = finder.castView(view, R.id.vp_Title, "field 'vp_Title'");
    view = finder.findRequiredView(source, R.id.img_Bg1, "field 'img_Bg1'");
    target.img_Bg1 = finder.castView(view, R.id.img_Bg1, "field 'img_Bg1'");
    view = finder.findRequiredView(source, R.id.img_Bg2, "field 'img_Bg2'");
    target.img_Bg2 = finder.castView(view, R.id.img_Bg2, "field 'img_Bg2'");
    view = finder.findRequiredView(source, R.id.img_Bg3, "field 'img_Bg3'");
    target.img_Bg3 = finder.castView(view, R.id.img_Bg3, "field 'img_Bg3'");
    view = finder.findRequiredView(source, R.id.img_Bg4, "field 'img_Bg4'");
    target.img_Bg4 = finder.castView(view, R.id.img_Bg4, "field 'img_Bg4'");
    view = finder.findRequiredView(source, R.id.img_Bg5, "field 'img_Bg5'");
    target.img_Bg5 = finder.castView(view, R.id.img_Bg5, "field 'img_Bg5'");
    // frag_Back is looked up only to receive a listener, so it has no field and unbind has nothing
    // to clear for it.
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
    target.tabLayout = null;
    target.vp_Title = null;
    target.img_Bg1 = null;
    target.img_Bg2 = null;
    target.img_Bg3 = null;
    target.img_Bg4 = null;
    target.img_Bg5 = null;
  }
}
