/*
 * Binds each entry of a list to the adapter_signin_notice row layout; the item's own fields are
 * not read here, and the only per-row change is the bottomLine flag, which depends only on whether
 * the row is last.
 */
package cn.soldemex.af.demo.adapter.signIn;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.main.Entity_DongTai;

import java.util.List;

/**
 * 签约须知说明
 */
public class Adapter_SignInNotice extends BaseRecycleAdapter<Entity_DongTai> {

	public Adapter_SignInNotice(Context context, List<Entity_DongTai> list) {
		super(context, list);
	}

	@Override
	protected int getItemVieRes(int viewType) {

		return R.layout.adapter_signin_notice;
	}

	@Override
	protected void ViewByDataUp(int pos, int viewType, Entity_DongTai item, RViewHold ViewHold) {

		// With three items, positions 0 and 1 pass true and position 2 passes false.
		if (pos == _list.size() - 1) {
			ViewHold.setViewVisbleByGone(R.id.bottomLine, false);
		} else {
			ViewHold.setViewVisbleByGone(R.id.bottomLine, true);
		}
	}

}
