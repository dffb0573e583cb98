/*
 * Binds three views of Activity_GoodsList by id, namely the refresh layout, the auto-play banner
 * and the row that holds it, and sets all three fields back to null on unbind.
 */
package cn.soldemex.af.demo.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_GoodsList$$ViewBinder<T extends Activity_GoodsList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call raises an error naming the field if its id is missing from
        // the layout, so all three views must exist.
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.auto_play, "field 'mAutoPlay'");
        target.mAutoPlay = finder.castView(view, R.id.auto_play, "field 'mAutoPlay'");
        view = finder.findRequiredView(source, R.id.lin_Slide, "field 'lin_Slide'");
        target.lin_Slide = finder.castView(view, R.id.lin_Slide, "field 'lin_Slide'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.mAutoPlay = null;
        target.lin_Slide = null;
    }
}
