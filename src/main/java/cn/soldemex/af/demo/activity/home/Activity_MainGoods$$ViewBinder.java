/*
 * Binds the goods grid of Activity_MainGoods by id and clears it on unbind. findRequiredView
 * raises an error naming the field if the id is missing.
 */
package cn.soldemex.af.demo.activity.home;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class Activity_MainGoods$$ViewBinder<T extends Activity_MainGoods> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mrv_Goods, "field 'mrv_Goods'");
        target.mrv_Goods = finder.castView(view, R.id.mrv_Goods, "field 'mrv_Goods'");
    }

    @Override
    public void unbind(T target) {
        target.mrv_Goods = null;
    }
}
