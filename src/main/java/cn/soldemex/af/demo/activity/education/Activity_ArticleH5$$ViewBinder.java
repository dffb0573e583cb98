/*
 * Connects the article screen's layout views to the activity's public fields by id and sends taps
 * on the share counter and the praise area to target.click. unbind clears the four view fields.
 */
package cn.soldemex.af.demo.activity.education;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_ArticleH5$$ViewBinder<T extends cn.soldemex.af.demo.activity.education.Activity_ArticleH5> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fram_WebView, "field 'fram_WebView'");
        target.fram_WebView = finder.castView(view, R.id.fram_WebView, "field 'fram_WebView'");
        view = finder.findRequiredView(source, R.id.tv_ViewNum, "field 'tv_ViewNum'");
        target.tv_ViewNum = finder.castView(view, R.id.tv_ViewNum, "field 'tv_ViewNum'");
        // One view supplies both the tv_ShareNum field and a click listener, so the description
        // names both. ButterKnife uses this text in its error if the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_ShareNum, "field 'tv_ShareNum' and method 'click'");
        target.tv_ShareNum = finder.castView(view, R.id.tv_ShareNum, "field 'tv_ShareNum'");
        // The debouncing listener suppresses rapid repeated taps, so one tap leads to a single
        // share and a single count request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_Zan, "field 'cb_Zan'");
        target.cb_Zan = finder.castView(view, R.id.cb_Zan, "field 'cb_Zan'");
        // lin_Zan is bound only for clicks and has no field, which is why unbind does not mention
        // it.
        view = finder.findRequiredView(source, R.id.lin_Zan, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind drops only the field references; the click listeners stay attached to the views.
        target.fram_WebView = null;
        target.tv_ViewNum = null;
        target.tv_ShareNum = null;
        target.cb_Zan = null;
    }
}
