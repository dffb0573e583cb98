/*
 * Connects Fragment_Trust to its layout: bind finds four text views and the children container in
 * the source view and stores them in the target fields. It then attaches a debouncing click
 * listener to each of five rows, all forwarding to target.click. unbind nulls the five field
 * references so the fragment holds no views after destruction.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_Trust$$ViewBinder<T extends Fragment_Trust> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a layout missing any of these ids makes binding fail, so the ids
    // here, the @Bind fields and the layout must match.
    view = finder.findRequiredView(source, R.id.tv_IdCard, "field 'tv_IdCard'");
    target.tv_IdCard = finder.castView(view, R.id.tv_IdCard, "field 'tv_IdCard'");
    view = finder.findRequiredView(source, R.id.tv_TelNo, "field 'tv_TelNo'");
    target.tv_TelNo = finder.castView(view, R.id.tv_TelNo, "field 'tv_TelNo'");
    view = finder.findRequiredView(source, R.id.tv_YouJiAddress, "field 'tv_YouJiAddress'");
    target.tv_YouJiAddress = finder.castView(view, R.id.tv_YouJiAddress, "field 'tv_YouJiAddress'");
    view = finder.findRequiredView(source, R.id.tv_ChildrenNum, "field 'tv_ChildrenNum'");
    target.tv_ChildrenNum = finder.castView(view, R.id.tv_ChildrenNum, "field 'tv_ChildrenNum'");
    view = finder.findRequiredView(source, R.id.linChildItem, "field 'linChildItem'");
    target.linChildItem = finder.castView(view, R.id.linChildItem, "field 'linChildItem'");
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // a rapid double tap on a row forwards only one click.
    view = finder.findRequiredView(source, R.id.lin_CardId, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_Tel, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_YouJiAddr, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    // lin_ChildrenNum and lin_ChildrenBirthday both reach the same click method, which sends them
    // to the same editor code.
    view = finder.findRequiredView(source, R.id.lin_ChildrenNum, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_ChildrenBirthday, "method 'click'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Listeners stay attached to the views; only the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.tv_IdCard = null;
    target.tv_TelNo = null;
    target.tv_YouJiAddress = null;
    target.tv_ChildrenNum = null;
    target.linChildItem = null;
  }
}
