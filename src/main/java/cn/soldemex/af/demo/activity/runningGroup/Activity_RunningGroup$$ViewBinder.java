/*
 * Connects Activity_RunningGroup to its layout. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target. The my-team image and my-message row
 * each get a debouncing click listener that forwards to target.click, so both taps share one
 * handler that branches on the view id. unbind clears only the four view fields and leaves the
 * click listeners on their views.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.view.ah.AutoHeightListView;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_RunningGroup$$ViewBinder<T extends Activity_RunningGroup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only labels the field or method in the failure raised when the id
        // is absent from source.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.auto_play, "field 'mAutoPlay'");
        target.mAutoPlay = finder.castView(view, R.id.auto_play, "field 'mAutoPlay'");
        view = finder.findRequiredView(source, R.id.ahlv_RunningGroup, "field 'ahlvRunningGroup'");
        target.ahlvRunningGroup = finder.castView(view, R.id.ahlv_RunningGroup, "field 'ahlvRunningGroup'");
        view = finder.findRequiredView(source, R.id.tv_MsgCircle, "field 'tvMsgCircle'");
        target.tvMsgCircle = finder.castView(view, R.id.tv_MsgCircle, "field 'tvMsgCircle'");
        view = finder.findRequiredView(source, R.id.img_MyTeam, "method 'click'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_MyMsg, "method 'click'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields lets the target drop its view references.
        target.refreshLayout = null;
        target.mAutoPlay = null;
        target.ahlvRunningGroup = null;
        target.tvMsgCircle = null;
    }
}
