/*
 * Binds the photo screen's views onto a Fragment_AddPhoto: after the base binding of tv_Next, it
 * stores the image view in img_Photo and sends taps on the upload area, cancel and next views to
 * the fragment's click method, and unbind clears img_Photo again.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_AddPhoto$$ViewBinder<T extends Fragment_AddPhoto> extends Fragment_BaseEdit$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds tv_Next as a field first, so the same view gets both that field and,
    // further down, a click listener.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_Photo, "field 'img_Photo'");
    target.img_Photo = finder.castView(view, R.id.img_Photo, "field 'img_Photo'");
    // Each listener is a DebouncingOnClickListener, so a quick second tap is dropped rather than
    // running click twice.
    view = finder.findRequiredView(source, R.id.lin_UpLoadPic, "method 'click'");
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

    target.img_Photo = null;
  }
}
