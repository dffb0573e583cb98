/*
 * Binds Fragment_UserInfo_MyHomeAddress once the base binder has run. It stores tv_SelectAddress
 * and edit_DetailAdd on the target. It also gives tv_SelectAddress, tv_Cancel and tv_Next
 * debouncing listeners that call the fragment's click. unbind clears both stored fields after the
 * base unbind. A missing view makes findRequiredView fail with the quoted description.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_UserInfo_MyHomeAddress$$ViewBinder<T extends Fragment_UserInfo_MyHomeAddress> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_SelectAddress, "field 'tv_SelectAddress' and method 'click'");
    target.tv_SelectAddress = finder.castView(view, R.id.tv_SelectAddress, "field 'tv_SelectAddress'");
    // This is the same view that was stored in the field, so tapping the address text reaches
    // click, which opens the district picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_DetailAdd, "field 'edit_DetailAdd'");
    target.edit_DetailAdd = finder.castView(view, R.id.edit_DetailAdd, "field 'edit_DetailAdd'");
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
    super.unbind(target);

    target.tv_SelectAddress = null;
    target.edit_DetailAdd = null;
  }
}
