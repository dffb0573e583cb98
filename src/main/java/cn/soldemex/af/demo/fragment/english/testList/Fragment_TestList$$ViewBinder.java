/*
 * Connects Fragment_TestList's annotated fields and its click handler to views in the ButterKnife
 * ViewBinder form. bind looks up each id through the Finder, casts the view into the matching
 * field, and attaches a DebouncingOnClickListener that forwards to the fragment's click method.
 * Six ids are routed to click. Three of them, tv_Del, iv_Right and tv_PlayTopWords3, get a
 * listener but no field. unbind nulls each of the fifteen fields that bind assigned and leaves the
 * click listeners on the views.
 */
package cn.soldemex.af.demo.fragment.english.testList;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Fragment_TestList$$ViewBinder<T extends Fragment_TestList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_Type0, "field 'll_Type0'");
    // castView converts the found view to the field's declared type, so the view under each id
    // must really be of that type, here a LinearLayout.
    target.ll_Type0 = finder.castView(view, R.id.ll_Type0, "field 'll_Type0'");
    view = finder.findRequiredView(source, R.id.ll_Type1, "field 'll_Type1'");
    target.ll_Type1 = finder.castView(view, R.id.ll_Type1, "field 'll_Type1'");
    view = finder.findRequiredView(source, R.id.ll_Type2, "field 'll_Type2'");
    target.ll_Type2 = finder.castView(view, R.id.ll_Type2, "field 'll_Type2'");
    view = finder.findRequiredView(source, R.id.ll_Type3, "field 'll_Type3'");
    target.ll_Type3 = finder.castView(view, R.id.ll_Type3, "field 'll_Type3'");
    view = finder.findRequiredView(source, R.id.rv_Select, "field 'rv_Select'");
    // rv_Select must be a RecyclerView, because the fragment later gives it either a linear or a
    // grid layout manager.
    target.rv_Select = finder.castView(view, R.id.rv_Select, "field 'rv_Select'");
    view = finder.findRequiredView(source, R.id.inputChar, "field 'inputChar'");
    // inputChar must resolve to the custom View_InputChar class that the fragment declares for
    // this field.
    target.inputChar = finder.castView(view, R.id.inputChar, "field 'inputChar'");
    view = finder.findRequiredView(source, R.id.tv_Type0_Title, "field 'tv_Type0_Title'");
    target.tv_Type0_Title = finder.castView(view, R.id.tv_Type0_Title, "field 'tv_Type0_Title'");
    view = finder.findRequiredView(source, R.id.tv_Type1_Title, "field 'tv_Type1_Title'");
    target.tv_Type1_Title = finder.castView(view, R.id.tv_Type1_Title, "field 'tv_Type1_Title'");
    view = finder.findRequiredView(source, R.id.tv_Type2_Title, "field 'tv_Type2_Title'");
    target.tv_Type2_Title = finder.castView(view, R.id.tv_Type2_Title, "field 'tv_Type2_Title'");
    view = finder.findRequiredView(source, R.id.tv_Type3_Title, "field 'tv_Type3_Title'");
    target.tv_Type3_Title = finder.castView(view, R.id.tv_Type3_Title, "field 'tv_Type3_Title'");
    view = finder.findRequiredView(source, R.id.tv_CN_Content, "field 'tv_CN_Content'");
    target.tv_CN_Content = finder.castView(view, R.id.tv_CN_Content, "field 'tv_CN_Content'");
    // This id is bound both to a field and to the click method, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_PlayTopWords, "field 'tv_PlayTopWords' and method 'click'");
    target.tv_PlayTopWords = finder.castView(view, R.id.tv_PlayTopWords, "field 'tv_PlayTopWords'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_PlayTopWords2, "field 'tv_PlayTopWords2' and method 'click'");
    target.tv_PlayTopWords2 = finder.castView(view, R.id.tv_PlayTopWords2, "field 'tv_PlayTopWords2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Next, "field 'tv_Next' and method 'click'");
    target.tv_Next = finder.castView(view, R.id.tv_Next, "field 'tv_Next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_CheckAnswer, "field 'tv_CheckAnswer'");
    target.tv_CheckAnswer = finder.castView(view, R.id.tv_CheckAnswer, "field 'tv_CheckAnswer'");
    // tv_Del gets a listener only; no field holds it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_Del, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_Right, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_PlayTopWords3, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared. The views keep their listeners, and those listeners still
    // hold target.
    target.ll_Type0 = null;
    target.ll_Type1 = null;
    target.ll_Type2 = null;
    target.ll_Type3 = null;
    target.rv_Select = null;
    target.inputChar = null;
    target.tv_Type0_Title = null;
    target.tv_Type1_Title = null;
    target.tv_Type2_Title = null;
    target.tv_Type3_Title = null;
    target.tv_CN_Content = null;
    target.tv_PlayTopWords = null;
    target.tv_PlayTopWords2 = null;
    target.tv_Next = null;
    target.tv_CheckAnswer = null;
  }
}
