/*
 * Connects Activity_OpenEnglish to its layout through ButterKnife. bind fetches each required view
 * by id and casts it into the matching field. It also sends taps on the birthday, address, grade
 * and tv_OpenEnglish views to the activity's single click method, which tells them apart by view
 * id. unbind nulls every bound field.
 */
package cn.soldemex.af.demo.activity.english;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_OpenEnglish$$ViewBinder<T extends Activity_OpenEnglish> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the bound layout, so every view looked up
    // here must exist there.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    // The view with id rg_StudyNum is stored in the field named radioGroup, so the field name and
    // the id differ here.
    view = finder.findRequiredView(source, R.id.rg_StudyNum, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_StudyNum, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_StudyNum, "field 'tv_StudyNum'");
    target.tv_StudyNum = finder.castView(view, R.id.tv_StudyNum, "field 'tv_StudyNum'");
    view = finder.findRequiredView(source, R.id.et_InputCNName, "field 'et_InputCNName'");
    target.et_InputCNName = finder.castView(view, R.id.et_InputCNName, "field 'et_InputCNName'");
    view = finder.findRequiredView(source, R.id.et_InputENName, "field 'et_InputENName'");
    target.et_InputENName = finder.castView(view, R.id.et_InputENName, "field 'et_InputENName'");
    view = finder.findRequiredView(source, R.id.tv_Birthday, "field 'tv_Birthday' and method 'click'");
    target.tv_Birthday = finder.castView(view, R.id.tv_Birthday, "field 'tv_Birthday'");
    // Each clickable view gets its own debouncing listener, so rapid repeated taps are collapsed
    // before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Address, "field 'tv_Address' and method 'click'");
    target.tv_Address = finder.castView(view, R.id.tv_Address, "field 'tv_Address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Grade, "field 'tv_Grade' and method 'click'");
    target.tv_Grade = finder.castView(view, R.id.tv_Grade, "field 'tv_Grade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_InputSchool, "field 'et_InputSchool'");
    target.et_InputSchool = finder.castView(view, R.id.et_InputSchool, "field 'et_InputSchool'");
    // tv_OpenEnglish has a click handler but no field, so it is looked up only to attach its
    // listener and is not cleared in unbind.
    view = finder.findRequiredView(source, R.id.tv_OpenEnglish, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.radioGroup = null;
    target.tv_StudyNum = null;
    target.et_InputCNName = null;
    target.et_InputENName = null;
    target.tv_Birthday = null;
    target.tv_Address = null;
    target.tv_Grade = null;
    target.et_InputSchool = null;
  }
}
