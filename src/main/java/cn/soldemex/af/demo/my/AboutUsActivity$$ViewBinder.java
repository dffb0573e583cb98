/*
 * Binds and releases the version TextView of AboutUsActivity. bind looks up the required view by
 * id in the source and casts it into the target field, and unbind sets that field back to null.
 */
package cn.soldemex.af.demo.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_VersonNo, "field 'tv_VersonNo'");
        target.tv_VersonNo = (TextView) finder.castView(view, R.id.tv_VersonNo, "field 'tv_VersonNo'");

    }

    @Override
    public void unbind(T target) {
        target.tv_VersonNo = null;

    }
}
