/*
 * Finds the view with id rv_MusicList in the source, casts it to RecyclerView and stores it in the
 * activity's field; unbind sets that field back to null.
 */
package cn.soldemex.af.demo.activity.education;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class Activity_MusicList$$ViewBinder<T extends Activity_MusicList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_MusicList, "field 'rv_MusicList'");
        target.rv_MusicList = (RecyclerView) finder.castView(view, R.id.rv_MusicList, "field 'rv_MusicList'");
    }

    @Override
    public void unbind(T target) {
        target.rv_MusicList = null;
    }
}
