/*
 * Binds two required views from the source into the activity: the view with id edit_Content to
 * editContent as an EditText, and the view with id tv_AddMember to recyclerView as a RecyclerView;
 * unbind sets both fields back to null.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class Activity_AddRunMember$$ViewBinder<T extends Activity_AddRunMember> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_Content, "field 'editContent'");
    target.editContent = finder.<EditText>castView(view, R.id.edit_Content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.tv_AddMember, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.tv_AddMember, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.editContent = null;
    target.recyclerView = null;
  }
}
