/*
 * Assigns the four views of the video-list layout to the public fields of an
 * Activity_Education_VideoList and nulls them on unbind. Each lookup fails with the quoted field
 * name if the id is missing or the view has another type. unbind must follow bind, after which the
 * screen's list callbacks see a null mRefreshLayout.
 */
package cn.soldemex.af.demo.activity.education;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_Education_VideoList$$ViewBinder<T extends Activity_Education_VideoList> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
				target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
				target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
		view = finder.findRequiredView(source, R.id.auto_play, "field 'mAutoPlay'");
				target.mAutoPlay = (CorpListAutoPlayView) finder.castView(view, R.id.auto_play, "field 'mAutoPlay'");
		view = finder.findRequiredView(source, R.id.lin_Slide, "field 'lin_Slide'");
				target.lin_Slide = (LinearLayout) finder.castView(view, R.id.lin_Slide, "field 'lin_Slide'");
	}

	@Override
	public void unbind(T target) {
		target.mRefreshLayout = null;
		target.rv = null;
		target.mAutoPlay = null;
		target.lin_Slide = null;
	}

}
