/*
 * Binds the notice screen's two views. bind finds the required notice EditText and submit TextView
 * by id and casts them into editNotice and tvSubmitNotice, and unbind clears both. No click
 * handler is attached here; the activity wires the submit button itself.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class Activity_PublishNotice$$ViewBinder<T extends Activity_PublishNotice> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_Notice, "field 'editNotice'");
    target.editNotice = (EditText) finder.castView(view, R.id.edit_Notice, "field 'editNotice'");
    view = finder.findRequiredView(source, R.id.tv_SubmitNotice, "field 'tvSubmitNotice'");
    target.tvSubmitNotice = (TextView) finder.castView(view, R.id.tv_SubmitNotice, "field 'tvSubmitNotice'");
  }

  @Override
  public void unbind(T target) {
    target.editNotice = null;
    target.tvSubmitNotice = null;
  }
}
