/*
 * Connects a word-detail activity to the views of its layout. bind looks up each required view by
 * id in source, casts it to the type of the matching field on target and stores it there. It then
 * gives the two clickable views debounced listeners that forward to target.click. unbind nulls the
 * eleven view fields that bind set, and the click listeners stay on the views.
 */
package cn.soldemex.af.demo.activity.english;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.view.MyRecyclerView;

/**
 * T is bounded to the detail activity so bind can write its package-private view fields directly
 * from this same package.
 */
public class Activity_WordsDetail$$ViewBinder<T extends cn.soldemex.af.demo.activity.english.Activity_WordsDetail>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string if the layout has no
        // view with this id, so a renamed or removed id breaks at bind time.
        view = finder.findRequiredView(source, R.id.mrv_MySentence, "field 'mrv_MySentence'");
        // castView converts to the declared field type, here MyRecyclerView, so a different widget
        // under this id also fails during bind rather than on first use.
        target.mrv_MySentence = finder.castView(view, R.id.mrv_MySentence, "field 'mrv_MySentence'");
        view = finder.findRequiredView(source, R.id.mrv_Example, "field 'mrv_Example'");
        target.mrv_Example = finder.castView(view, R.id.mrv_Example, "field 'mrv_Example'");
        view = finder.findRequiredView(source, R.id.tv_EnWord, "field 'tv_EnWord'");
        target.tv_EnWord = finder.castView(view, R.id.tv_EnWord, "field 'tv_EnWord'");
        view = finder.findRequiredView(source, R.id.tv_phonetic_alphabet, "field 'tv_phonetic_alphabet'");
        target.tv_phonetic_alphabet = finder.castView(view, R.id.tv_phonetic_alphabet, "field 'tv_phonetic_alphabet'");
        view = finder.findRequiredView(source, R.id.tv_translation, "field 'tv_translation'");
        target.tv_translation = finder.castView(view, R.id.tv_translation, "field 'tv_translation'");
        view = finder.findRequiredView(source, R.id.tv_EmptyWord, "field 'tv_EmptyWord'");
        target.tv_EmptyWord = finder.castView(view, R.id.tv_EmptyWord, "field 'tv_EmptyWord'");
        view = finder.findRequiredView(source, R.id.sv_Detail, "field 'sv_Detail'");
        target.sv_Detail = finder.castView(view, R.id.sv_Detail, "field 'sv_Detail'");
        view = finder.findRequiredView(source, R.id.cv_MySentence, "field 'cv_MySentence'");
        target.cv_MySentence = finder.castView(view, R.id.cv_MySentence, "field 'cv_MySentence'");
        view = finder.findRequiredView(source, R.id.cv_Example, "field 'cv_Example'");
        target.cv_Example = finder.castView(view, R.id.cv_Example, "field 'cv_Example'");
        view = finder.findRequiredView(source, R.id.tv_WordNotice, "field 'tv_WordNotice'");
        target.tv_WordNotice = finder.castView(view, R.id.tv_WordNotice, "field 'tv_WordNotice'");
        view = finder.findRequiredView(source, R.id.rl_WorkNotice, "field 'rl_WorkNotice'");
        target.rl_WorkNotice = finder.castView(view, R.id.rl_WorkNotice, "field 'rl_WorkNotice'");
        // This view is only looked up to attach a listener and is not stored, which is why unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_Back, "method 'click'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so click is not run twice for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_PlayTopWords, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mrv_MySentence = null;
        target.mrv_Example = null;
        target.tv_EnWord = null;
        target.tv_phonetic_alphabet = null;
        target.tv_translation = null;
        target.tv_EmptyWord = null;
        target.sv_Detail = null;
        target.cv_MySentence = null;
        target.cv_Example = null;
        target.tv_WordNotice = null;
        target.rl_WorkNotice = null;
    }
}
