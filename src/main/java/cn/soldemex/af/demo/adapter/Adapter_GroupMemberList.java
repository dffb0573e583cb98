/*
 * Lists the members of a running group with rank, avatar, name, praise count, today's steps and
 * role, and handles praising a member or opening their info. Each bind stores the member entity as
 * the tag of every clickable view, so onClick acts on the entity without positions. A praise tap
 * sends a request through a controller created lazily. The reply is matched by member id in
 * updateZan, which copies the praise state and count into the list and redraws. Taps on the avatar
 * or the info area go to an optional OnMemberInfoListener.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.common.api.VolleyUtils;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_TeamMemberPraise;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupMember;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamMemberPraise;
import cn.soldemex.af.volley.RestError;

import com.wx.ovalimageview.RoundImageView;

import java.util.List;

/**
 * 跑团成员列表
 */

public class Adapter_GroupMemberList extends MyBaseAdpter<Entity_RunningGroupMember> implements View.OnClickListener, CommController.CommReqListener<Entity_TeamMemberPraise> {
	/**
	 * Created on the first praise and reused afterwards.
	 */
	protected Control_TeamMemberPraise controlTeamMemberPraise;

	protected OnMemberInfoListener onMemberInfoListener;

	public void setOnMemberInfoListener(OnMemberInfoListener onMemberInfoListener) {
		this.onMemberInfoListener = onMemberInfoListener;
	}


	public Adapter_GroupMemberList(Context context, List<Entity_RunningGroupMember> list_data) {
		super(context, list_data);
	}

	@Override
	protected void ViewByDataUp(int position, int viewType, Entity_RunningGroupMember data, CommViewHoldView viewHolder) {
		// Shows the 1-based rank, so position 0 shows "1.".
		viewHolder.setText(R.id.tv_No, position + 1 + ".");
		LinearLayout lin_Zan = (LinearLayout) viewHolder.getView(R.id.lin_Zan);
		LinearLayout lin_MemberInfo = (LinearLayout) viewHolder.getView(R.id.lin_MemberInfo);
		CheckBox cb_Zan = viewHolder.getCheckBox(R.id.cb_Zan);

		RoundImageView iv_head=(RoundImageView) viewHolder.getView(R.id.iv_head);
		// The checkbox shows as praised only when has_praise is "1".
		cb_Zan.setChecked("1".equals(data.getHas_praise()));
		// Tags and listeners are reset on every bind because a reused row may now show another
		// member.
		cb_Zan.setTag(data);
		lin_Zan.setTag(data);
		lin_MemberInfo.setTag(data);
		iv_head.setTag(data);
		lin_Zan.setOnClickListener(this);
		lin_MemberInfo.setOnClickListener(this);
		iv_head.setOnClickListener(this);
		cb_Zan.setOnClickListener(this);
		viewHolder.setImageViewUrl(R.id.iv_head, data.getMember_head())
				.setText(R.id.tv_Name, data.getMember_name())
				.setText(R.id.tv_ZanNum, "" + data.getPraise_count()).setText(R.id.tv_Steps, "今日步数:" + data.getSteps());

		String level = "";
		if ("2".equals(data.getLevel())) {
			level = "组织者";
		} else if ("1".equals(data.getLevel())) {
			level = "协助者";
		} else {
			level = "";
		}
		// Level "2" reads organizer, "1" reads assistant, and anything else gets no text; the icon
		// is gone only for "0", so a null level still shows it.
		viewHolder.setText(R.id.tv_Level, level).setViewVisbleByGone(R.id.img_Level, !"0".equals(data.getLevel()));
	}

	@Override
	protected View getItemView(int position, int itemType, LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.adapter_groupmember_item, null);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cb_Zan:
				// undo the automatic toggle; the state follows the server result
				CheckBox checkBox = (CheckBox)v;
				checkBox.setChecked(!checkBox.isChecked() );
			// The checkbox case has no break, so it falls through and sends the same praise
			// request as a tap on the row area.
			case R.id.lin_Zan:

				Object tag = v.getTag();
				if (tag != null && tag instanceof Entity_RunningGroupMember) {
					Entity_RunningGroupMember data = (Entity_RunningGroupMember) tag;
					addZan(data.getTeam_id(), data.getMember_id());
				}
				break;
			case R.id.iv_head:
			case R.id.lin_MemberInfo:
				Object tag2 = v.getTag();
				if (tag2 != null && tag2 instanceof Entity_RunningGroupMember) {
					Entity_RunningGroupMember data = (Entity_RunningGroupMember) tag2;
					if (onMemberInfoListener != null) {
						onMemberInfoListener.onMemberInfo(data);
					}
				}
				break;
		}
	}

	public void addZan(String team_id, String member_id) {
		// An empty team id sends nothing.
		if (!TextUtils.isEmpty(team_id)) {
			if (controlTeamMemberPraise == null) {
				controlTeamMemberPraise = new Control_TeamMemberPraise(this);
			}
			controlTeamMemberPraise.load(member_id, team_id);
		}
	}

	@Override
	public void onReqSuccess(int requestId, Entity_TeamMemberPraise result) {
		updateZan(result);
	}

	@Override
	public void onReqFailure(int requestId, RestError error) {
		VolleyUtils.toastError(getContext(), error);
	}

	public void updateZan(Entity_TeamMemberPraise result) {
		// Returns without change when there is no list, no result, or no member id to match.
		if (list_data == null || result == null || TextUtils.isEmpty(result.getMember_id())) {
			return;
		}
		String member_id = result.getMember_id();
		// Only the first matching member is updated and redrawn; if none matches, nothing is
		// redrawn.
		for (int i = 0; i < list_data.size(); i++) {
			if (member_id.equals(list_data.get(i).getMember_id())) {
				list_data.get(i).setHas_praise(result.getHas_praise());
				list_data.get(i).setPraise_count(result.getPraise_count());
				notifyDataSetChanged();
				break;
			}
		}
	}

	public interface OnMemberInfoListener {
		void onMemberInfo(Entity_RunningGroupMember data);
	}
}
