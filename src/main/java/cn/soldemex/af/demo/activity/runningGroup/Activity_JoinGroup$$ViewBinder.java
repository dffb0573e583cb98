/*
 * Connects Activity_JoinGroup to its layout. bind looks up five required views by id and casts
 * each into the matching public field of the target. It also attaches a click handler to the join
 * button that forwards to target.click. unbind clears those five fields, so the activity may only
 * read them between the two calls.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_JoinGroup$$ViewBinder<T extends Activity_JoinGroup> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in the source,
    // so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.img_Bg, "field 'imgBg'");
    target.imgBg = finder.castView(view, R.id.img_Bg, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.tv_TeamName, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tv_TeamName, "field 'tvTeamName'");
    view = finder.findRequiredView(source, R.id.tv_TeamNum, "field 'tvTeamNum'");
    target.tvTeamNum = finder.castView(view, R.id.tv_TeamNum, "field 'tvTeamNum'");
    view = finder.findRequiredView(source, R.id.tv_TeamViews, "field 'tvTeamViews'");
    target.tvTeamViews = finder.castView(view, R.id.tv_TeamViews, "field 'tvTeamViews'");
    view = finder.findRequiredView(source, R.id.tv_Spirit, "field 'tvSpirit'");
    target.tvSpirit = finder.castView(view, R.id.tv_Spirit, "field 'tvSpirit'");
    view = finder.findRequiredView(source, R.id.tv_JoinGroup, "method 'click'");
    // The debouncing listener filters out rapid repeat clicks before calling target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listener set on the join button stays on that
    // view.
    target.imgBg = null;
    target.tvTeamName = null;
    target.tvTeamNum = null;
    target.tvTeamViews = null;
    target.tvSpirit = null;
  }
}
