/*
 * Looks up each view that the Fragment_UserInfo layout must contain in the given source, stores
 * eleven of them in the fragment's fields, and routes clicks from nine row views to the fragment's
 * single click method. ButterKnife.bind(this, parent) in the fragment's initContentView reaches
 * bind, and ButterKnife.unbind(this) in onDestroy reaches unbind, so the fields hold views from
 * bind until unbind. This class sits in the same package and assigns the fields directly, so the
 * fields cannot be made private.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo$$ViewBinder<T extends Fragment_UserInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the found view
   * is not of the field's declared type; the quoted text names the field or method in that error.
   * Each assignment therefore depends on R.layout.fragment_userinfo keeping these ids and view
   * types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_Head, "field 'img_Head'");
    target.img_Head = finder.castView(view, R.id.img_Head, "field 'img_Head'");
    view = finder.findRequiredView(source, R.id.tv_NickName, "field 'tv_NickName'");
    target.tv_NickName = finder.castView(view, R.id.tv_NickName, "field 'tv_NickName'");
    view = finder.findRequiredView(source, R.id.tv_RealName, "field 'tv_RealName'");
    target.tv_RealName = finder.castView(view, R.id.tv_RealName, "field 'tv_RealName'");
    view = finder.findRequiredView(source, R.id.tv_Email, "field 'tv_Email'");
    target.tv_Email = finder.castView(view, R.id.tv_Email, "field 'tv_Email'");
    view = finder.findRequiredView(source, R.id.tv_Sex, "field 'tv_Sex'");
    target.tv_Sex = finder.castView(view, R.id.tv_Sex, "field 'tv_Sex'");
    view = finder.findRequiredView(source, R.id.tv_Birthday, "field 'tv_Birthday'");
    target.tv_Birthday = finder.castView(view, R.id.tv_Birthday, "field 'tv_Birthday'");
    view = finder.findRequiredView(source, R.id.tv_Company, "field 'tv_Company'");
    target.tv_Company = finder.castView(view, R.id.tv_Company, "field 'tv_Company'");
    view = finder.findRequiredView(source, R.id.tv_CompanyAddress, "field 'tv_CompanyAddress'");
    target.tv_CompanyAddress = finder.castView(view, R.id.tv_CompanyAddress, "field 'tv_CompanyAddress'");
    view = finder.findRequiredView(source, R.id.mrv_SchoolList, "field 'mrv_SchoolList'");
    target.mrv_SchoolList = finder.castView(view, R.id.mrv_SchoolList, "field 'mrv_SchoolList'");
    // lin_AddSchool is both a field and a click source, so the same view is first stored and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.lin_AddSchool, "field 'lin_AddSchool' and method 'click'");
    target.lin_AddSchool = finder.castView(view, R.id.lin_AddSchool, "field 'lin_AddSchool'");
    // Each listener forwards the tapped view to target.click, which tells the rows apart by getId;
    // DebouncingOnClickListener drops a rapid repeat click before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    // bottomLine is declared as a plain View, so it is stored without castView.
    target.bottomLine = view;
    // lin_Head through lin_CompanyAddr are click sources only: they get listeners but no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lin_Head, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_NickName, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_Name, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_Email, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_Gender, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_Birthday, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_Company, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_CompanyAddr, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears only the eleven fields; the listeners set in bind stay on the views, and each still
   * holds the target through its target.click call.
   */
  @Override public void unbind(T target) {
    target.img_Head = null;
    target.tv_NickName = null;
    target.tv_RealName = null;
    target.tv_Email = null;
    target.tv_Sex = null;
    target.tv_Birthday = null;
    target.tv_Company = null;
    target.tv_CompanyAddress = null;
    target.mrv_SchoolList = null;
    target.lin_AddSchool = null;
    target.bottomLine = null;
  }
}
