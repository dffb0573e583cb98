/*
 * Binds the children recycler view onto the target after base binding. Clicks on add-children,
 * cancel and next go to target.click through debouncing listeners. unbind clears only the recycler
 * field, because the three click views are not stored.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.view.MyRecyclerView;

public class Fragment_UserInfo_MyChildren$$ViewBinder<T extends Fragment_UserInfo_MyChildren> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.mrv_Children, "field 'mrv_Children'");
    target.mrv_Children = finder.castView(view, R.id.mrv_Children, "field 'mrv_Children'");
    // The add-children row is looked up only to attach a listener.
    view = finder.findRequiredView(source, R.id.lin_AddChildren, "method 'click'");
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
    super.unbind(target);
    // Base fields are cleared first, then the recycler reference.
    target.mrv_Children = null;
  }
}
