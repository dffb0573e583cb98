/*
 * Binds Activity_NoRunningGroup's description text: bind finds the required TextView by id and
 * casts it into tvDesc, and unbind clears it.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class Activity_NoRunningGroup$$ViewBinder<T extends Activity_NoRunningGroup> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Desc, "field 'tvDesc'");
    target.tvDesc = (TextView) finder.castView(view, R.id.tv_Desc, "field 'tvDesc'");
  }

  @Override
  public void unbind(T target) {
    target.tvDesc = null;
  }
}
