/*
 * Binds running group entities to list rows inflated from the running group item layout. Each row
 * gets the stretched logo, name, member count, spirit, today's step total, organizer name and an
 * activity ring, with no divider handling.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroup;
import cn.soldemex.af.demo.view.CirclePercent;

import java.util.List;

public class Adapter_RunningGroupList extends MyBaseAdpter<Entity_RunningGroup> {
	public Adapter_RunningGroupList(Context context, List<Entity_RunningGroup> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int position, int type, Entity_RunningGroup data, CommViewHoldView vh) {
		vh.setImageViewUrl(R.id.img_Bg, data.getTeam_logo(), ImageView.ScaleType.FIT_XY);
		vh.setText(R.id.tv_Name, data.getTeam_name())
				.setText(R.id.tv_MemberCount, "人数:" + data.getMember_count() + "人")
				.setText(R.id.tv_Spirit, "团队精神:" + data.getTeam_spirit())
				.setText(R.id.tv_AllSteps, "今日总步数:" + data.getTeam_steps());
		// The organizer line is cleared when no organizer is present, so a reused row shows no
		// older text.
		if(data.getOrganizer()!=null){
			vh.setText(R.id.tv_Manager, "组织者:" + data.getOrganizer().getMember_name());
		} else {
			vh.setText(R.id.tv_Manager, "");
		}
		CirclePercent percent = (CirclePercent) vh.getView(R.id.cp_Activity);
		// The ring text comes from the activity degree field, separately from the parsed value
		// below.
		percent.setPercentTex(data.getActivityDegree());
		// Activity is a percentage string divided by 100 for the ring, so "40" gives 0.4. Null or
		// non-numeric text throws while binding.
		float a =Float.parseFloat(data.getActivity());
		percent.setPercent(a/100);
	}

	@Override
	protected View getItemView(int position, int type, LayoutInflater inflater) {
		// The row is inflated with no parent, so the layout file's root params are ignored.
		return inflater.inflate(R.layout.adapter_runninggroup_item,null);
	}
}
