/*
 * Copies the view with id videoPlayer from the bound source into the activity's videoPlayer field,
 * failing if it is missing, and sets that field back to null on unbind.
 */
package cn.soldemex.af.demo.activity.other;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.view.video.JZVideoPlayerShare;

public class Activity_Video$$ViewBinder<T extends Activity_Video> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.videoPlayer, "field 'videoPlayer'");
  }

  @Override public void unbind(T target) {
    target.videoPlayer = null;
  }
}
