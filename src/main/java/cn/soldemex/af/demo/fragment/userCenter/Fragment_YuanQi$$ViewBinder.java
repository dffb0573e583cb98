/*
 * Binds six fields of Fragment_YuanQi, four text views plus the photo image and the photo row, and
 * routes taps from five rows to its click method. lin_Photo is both a field and a click source,
 * while lin_GuanXi, lin_JieShao, lin_Friends and lin_ShuXiDu get listeners only. unbind clears the
 * six fields but not the listeners.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_YuanQi$$ViewBinder<T extends Fragment_YuanQi> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and castView throws when a view
   * does not match the field's type, so R.layout.fragment_usercenter_yuanqi must keep these ids
   * and types. The quoted text appears in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Relation, "field 'tv_Relation'");
    target.tv_Relation = finder.castView(view, R.id.tv_Relation, "field 'tv_Relation'");
    view = finder.findRequiredView(source, R.id.tv_JieShaoRen, "field 'tv_JieShaoRen'");
    target.tv_JieShaoRen = finder.castView(view, R.id.tv_JieShaoRen, "field 'tv_JieShaoRen'");
    view = finder.findRequiredView(source, R.id.tv_PengYou, "field 'tv_PengYou'");
    target.tv_PengYou = finder.castView(view, R.id.tv_PengYou, "field 'tv_PengYou'");
    view = finder.findRequiredView(source, R.id.tv_ShuXiDu, "field 'tv_ShuXiDu'");
    target.tv_ShuXiDu = finder.castView(view, R.id.tv_ShuXiDu, "field 'tv_ShuXiDu'");
    view = finder.findRequiredView(source, R.id.img_Photo, "field 'img_Photo'");
    target.img_Photo = finder.castView(view, R.id.img_Photo, "field 'img_Photo'");
    view = finder.findRequiredView(source, R.id.lin_Photo, "field 'lin_Photo' and method 'click'");
    target.lin_Photo = finder.castView(view, R.id.lin_Photo, "field 'lin_Photo'");
    // Each DebouncingOnClickListener passes the tapped view to target.click, which picks the
    // action from getId, and a rapid repeat click is dropped before doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_GuanXi, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_JieShao, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_Friends, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_ShuXiDu, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_Relation = null;
    target.tv_JieShaoRen = null;
    target.tv_PengYou = null;
    target.tv_ShuXiDu = null;
    target.img_Photo = null;
    target.lin_Photo = null;
  }
}
