/*
 * Connects the edit-team screen's views to the activity's public fields, and sends taps on the
 * photo, the picker area, cancel and commit to the activity's click method. bind looks up each
 * view by id and fails if one is absent, casts it into the matching field, and attaches a listener
 * where a click is needed. unbind clears the fields again. The description strings given to the
 * finder name the field or method that needed the view, for the error raised when it is missing.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

/**
 * Typed on the activity or a subclass, so the writes below reach its public fields directly.
 */
public class Activity_EditTeam$$ViewBinder<T extends Activity_EditTeam> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener, so the view is found once.
        view = finder.findRequiredView(source, R.id.img_Photo, "field 'imgPhoto' and method 'click'");
        target.imgPhoto = finder.castView(view, R.id.img_Photo, "field 'imgPhoto'");
        // The debouncing listener ignores a repeated tap that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // imgFront is bound as a field only; taps on it reach no listener here.
        target.imgFront = finder.castView(finder.findRequiredView(source, R.id.img_Front, "field 'imgFront'"), R.id.img_Front, "field 'imgFront'");
        view = finder.findRequiredView(source, R.id.lin_SelectPhoto, "field 'linSelectPhoto' and method 'click'");
        target.linSelectPhoto = finder.castView(view, R.id.lin_SelectPhoto, "field 'linSelectPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.editTeamName = finder.castView(finder.findRequiredView(source, R.id.edit_TeamName, "field 'editTeamName'"), R.id.edit_TeamName, "field 'editTeamName'");
        target.editTeamSpirit = finder.castView(finder.findRequiredView(source, R.id.edit_TeamSpirit, "field 'editTeamSpirit'"), R.id.edit_TeamSpirit, "field 'editTeamSpirit'");
        // Cancel and commit have no fields, so only their listeners are attached and the
        // descriptions name just the method.
        view = finder.findRequiredView(source, R.id.tv_Cancel, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ToCommit, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.imgPhoto = null;
        target.imgFront = null;
        target.linSelectPhoto = null;
        target.editTeamName = null;
        target.editTeamSpirit = null;
    }
}
