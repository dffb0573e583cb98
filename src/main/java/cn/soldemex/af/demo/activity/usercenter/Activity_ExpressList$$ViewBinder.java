/*
 * Binds the ListView with id lv_ExpressList into the target activity's lv_ExpressList field when
 * ButterKnife binds it, and sets that field back to null on unbind.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;

public class Activity_ExpressList$$ViewBinder<T extends Activity_ExpressList> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lv_ExpressList, "field 'lv_ExpressList'");
		target.lv_ExpressList = finder.castView(view, R.id.lv_ExpressList, "field 'lv_ExpressList'");
	}

	@Override
	public void unbind(T target) {
		target.lv_ExpressList = null;
	}
}
