/*
 * Binds Activity_MusicH5's webView field to the view with id webView. unbind clears that field
 * again.
 */
package cn.soldemex.af.demo.activity.other;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class Activity_MusicH5$$ViewBinder<T extends Activity_MusicH5> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        // After this, webView is null. Activity_MusicH5.onDestroy checks for null before
        // destroying it.
        target.webView = null;
    }
}
