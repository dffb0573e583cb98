/*
 * Binds the gender edit screen's views. After the parent binding it looks up the required radio
 * group and its male and female buttons. It also gives the cancel and next buttons debounced
 * listeners that both call target.click. unbind runs the parent first, then clears all three view
 * references.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyGender$$ViewBinder<T extends Fragment_UserInfo_MyGender> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The group and both buttons are required lookups, so the layout must define all three ids.
    target.rg_SelectGender = finder.castView((View) finder.findRequiredView(source, R.id.rg_SelectGender, "field 'rg_SelectGender'"), R.id.rg_SelectGender, "field 'rg_SelectGender'");
    target.rb_Man = finder.castView((View) finder.findRequiredView(source, R.id.rb_Man, "field 'rb_Man'"), R.id.rb_Man, "field 'rb_Man'");
    target.rb_Female = finder.castView((View) finder.findRequiredView(source, R.id.rb_Female, "field 'rb_Female'"), R.id.rb_Female, "field 'rb_Female'");
    // Cancel and next share one click method, which separates them by view id.
    view = (View) finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_Next, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the references keeps the fragment from holding unbound views.
    target.rg_SelectGender = null;
    target.rb_Man = null;
    target.rb_Female = null;
  }
}
