/*
 * Binds running group entities to recycler rows. Each row gets the logo stretched with FIT_XY, the
 * name, member count, spirit, today's step total, the organizer name and an activity ring, plus a
 * bottom divider hidden on the last row.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroup;
import cn.soldemex.af.demo.view.CirclePercent;

import java.util.List;

public class Adapter_MyGroupList extends BaseRecycleAdapter<Entity_RunningGroup> {
	public Adapter_MyGroupList(Context context, List<Entity_RunningGroup> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int position, int type, Entity_RunningGroup data, RViewHold vh) {
		vh.setImageViewUrl(R.id.img_Bg, data.getTeam_logo(), ImageView.ScaleType.FIT_XY);
		vh.setText(R.id.tv_Name, data.getTeam_name())
				.setText(R.id.tv_MemberCount, "人数:" + data.getMember_count() + "人")
				.setText(R.id.tv_Spirit, "团队精神:" + data.getTeam_spirit())
				.setText(R.id.tv_AllSteps, "今日总步数:" + data.getTeam_steps());
		// The organizer line is cleared when no organizer is present.
		if(data.getOrganizer()!=null){
			vh.setText(R.id.tv_Manager, "组织者:" + data.getOrganizer().getMember_name());
		} else {
			vh.setText(R.id.tv_Manager, "");
		}
		CirclePercent percent = (CirclePercent) vh.getView(R.id.cp_Activity);
		// The ring's text comes from the separate activity degree field, not from the number
		// parsed below.
		percent.setPercentTex(data.getActivityDegree());
		// The activity value is a percentage string scaled to a fraction, so "75" gives 0.75. Null
		// or non-numeric text throws during binding.
		float a =Float.parseFloat(data.getActivity());
		percent.setPercent(a/100);
		// The divider shows on every row except the last.
		vh.setViewVisbleByGone(R.id.bottomLine, position != _list.size() - 1);
	}

	@Override
	protected int getItemVieRes(int type) {
		return R.layout.adapter_mygroup_item;
	}
}
