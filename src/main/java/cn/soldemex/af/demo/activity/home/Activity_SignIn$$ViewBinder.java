/*
 * Binds Activity_SignIn's notice list, calendar and month label fields to their layout views by
 * id, and sends clicks on the back and next-month views to the activity's click method. Each
 * lookup is required and is cast straight into the target's public field. unbind later clears only
 * the three fields; the click listeners stay attached to their views.
 */
package cn.soldemex.af.demo.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_SignIn$$ViewBinder<T extends Activity_SignIn> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mrv_SignInNotice, "field 'mrv_SignInNotice'");
        target.mrv_SignInNotice = finder.castView(view, R.id.mrv_SignInNotice, "field 'mrv_SignInNotice'");
        view = finder.findRequiredView(source, R.id.calendarDateView, "field 'mCalendarDateView'");
        target.mCalendarDateView = finder.castView(view, R.id.calendarDateView, "field 'mCalendarDateView'");
        view = finder.findRequiredView(source, R.id.tv_RiLi, "field 'tv_RiLi'");
        target.tv_RiLi = finder.castView(view, R.id.tv_RiLi, "field 'tv_RiLi'");
        view = finder.findRequiredView(source, R.id.frag_Back, "method 'click'");
        // ButterKnife's debouncing listener merges clicks that arrive in quick succession, so one
        // burst of taps gives a single click(v) call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.frame_NextMonth, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here. Anything that reads these fields after
        // unbind sees null.
        target.mrv_SignInNotice = null;
        target.mCalendarDateView = null;
        target.tv_RiLi = null;
    }
}
