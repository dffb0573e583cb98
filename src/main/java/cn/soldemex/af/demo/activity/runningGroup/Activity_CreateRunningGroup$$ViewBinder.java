/*
 * Connects the create-team screen's views to the activity's public fields, and sends taps on the
 * photo, the photo picker area and the create button to the activity's click method. bind looks up
 * each view by id and fails if one is absent, casts it into the matching field, and attaches a
 * listener where a click is needed. unbind clears the fields again. The description strings given
 * to the finder name the field or method that needed the view, for the error raised when it is
 * missing.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

/**
 * Typed on the activity or a subclass, so the writes below reach its public fields directly.
 */
public class Activity_CreateRunningGroup$$ViewBinder<T extends Activity_CreateRunningGroup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener, so the view is found once and
        // reused for both.
        view = finder.findRequiredView(source, R.id.img_Photo, "field 'imgPhoto' and method 'click'");
        target.imgPhoto = finder.castView(view, R.id.img_Photo, "field 'imgPhoto'");
        // The debouncing listener ignores a repeated tap that arrives before the previous one has
        // been handled, so a quick double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_SelectPhoto, "field 'linSelectPhoto' and method 'click'");
        target.linSelectPhoto = finder.castView(view, R.id.lin_SelectPhoto, "field 'linSelectPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The text fields and the web view are only bound; they get no listener.
        target.editTeamName = finder.castView(finder.findRequiredView(source, R.id.edit_TeamName, "field 'editTeamName'"), R.id.edit_TeamName, "field 'editTeamName'");
        target.editTeamSpirit = finder.castView(finder.findRequiredView(source, R.id.edit_TeamSpirit, "field 'editTeamSpirit'"), R.id.edit_TeamSpirit, "field 'editTeamSpirit'");
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
        // The create button has no field, so only its listener is attached and the description
        // names just the method.
        view = finder.findRequiredView(source, R.id.tv_CreateGroup, "method 'click'");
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
        target.linSelectPhoto = null;
        target.editTeamName = null;
        target.editTeamSpirit = null;
        target.mWebView = null;
    }
}
