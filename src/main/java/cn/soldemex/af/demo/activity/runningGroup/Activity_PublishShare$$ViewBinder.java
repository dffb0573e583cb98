/*
 * Attaches the activity's five layout views to its public fields, and for the three views also
 * tied to a method it adds a click listener that forwards to target.click. bind must run before
 * those fields are read. unbind nulls the fields so the activity stops holding the views, but it
 * leaves the listeners that bind attached.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_PublishShare$$ViewBinder<T extends Activity_PublishShare> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every view
    // bound here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.tv_SubmitShare, "field 'tvSubmitShare'");
    target.tvSubmitShare = (TextView) finder.castView(view, R.id.tv_SubmitShare, "field 'tvSubmitShare'");
    // The description names both the field and the method, so a missing view reports both uses of
    // it.
    view = (View) finder.findRequiredView(source, R.id.tv_StrNum, "field 'tvStrNum' and method 'click'");
    target.tvStrNum = (TextView) finder.castView(view, R.id.tv_StrNum, "field 'tvStrNum'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_TeamShare, "field 'editTeamShare'");
    target.editTeamShare = (EditText) finder.castView(view, R.id.edit_TeamShare, "field 'editTeamShare'");
    view = (View) finder.findRequiredView(source, R.id.img_Photo, "field 'imgPhoto' and method 'click'");
    target.imgPhoto = (ImageView) finder.castView(view, R.id.img_Photo, "field 'imgPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_SelectPhoto, "field 'linSelectPhoto' and method 'click'");
    target.linSelectPhoto = (LinearLayout) finder.castView(view, R.id.lin_SelectPhoto, "field 'linSelectPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvSubmitShare = null;
    target.tvStrNum = null;
    target.editTeamShare = null;
    target.imgPhoto = null;
    target.linSelectPhoto = null;
  }
}
