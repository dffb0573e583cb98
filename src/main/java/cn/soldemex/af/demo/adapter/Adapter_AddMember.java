/*
 * Renders search results as rows a user can invite to a team, and drives the invite from tap to
 * server reply. A tap on a row's invite button gives back the row position, which picks the entry.
 * An entry that has already joined gets a toast; any other entry gets a confirm dialog that
 * carries the entry. On confirmation, the invite is sent through a controller that is created
 * lazily. This adapter listens to both the dialog and the request. The host Context must be an
 * Activity, because the dialog is shown through its fragment manager.
 */
package cn.soldemex.af.demo.adapter;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_InviteMember;
import cn.soldemex.af.demo.dialog.Dialog_Invite;
import cn.soldemex.af.demo.entity.runningGroup.Entity_SearchResult;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamMemberList;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import java.util.List;

public class Adapter_AddMember extends BaseRecycleAdapter<Entity_SearchResult> implements Dialog_Invite.OnInviteListener,
        CommController.CommReqListener<Entity_TeamMemberList> {
	/**
	 * Created on the first invite and reused for later ones, with this adapter as its result
	 * listener.
	 */
	protected Control_InviteMember controlInviteMember;

	protected String teamId, team_name;

	public Adapter_AddMember(Context context, List<Entity_SearchResult> list, String teamId, String team_name) {
		super(context, list);
		this.teamId = teamId;
		this.team_name = team_name;
	}

	@Override
	protected void ViewByDataUp(int position, int viewType, Entity_SearchResult data, RViewHold holder) {
		// Hides the divider only on the last row; with 3 items, position 2 hides it.
		holder.setViewVisbleByInVisble(R.id.bottonLine, !(position == _list.size() - 1));
		// onClick expects the row position back from this view's Integer tag.
		holder.setViewOnlickEvent(R.id.tv_InviteJoin, position, this);
		holder.setImageViewUrl(R.id.iv_head, data.getHead());
		holder.setText(R.id.tv_Name, data.getName()).setText(R.id.tv_Steps, "今日步数:" + data.getSteps());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_InviteJoin:
				Object tag = v.getTag();
				if (tag != null && tag instanceof Integer) {
					int position = (int) tag;
					initDialog(_list.get(position));
				}
				break;
		}
	}

	private void initDialog(Entity_SearchResult data) {
		if (data != null) {
			// An Is_join of "1" marks an existing member, so no dialog is opened.
			if ("1".equals(data.getIs_join())) {
				ToastUtils.showToast(context, "该用户已经是您的队员了!");
			} else {
				Dialog_Invite dialog = Dialog_Invite.newInstance("是否确认邀请" + data.getName() + "加入团队?", "取消", "确定");
				dialog.setOnInviteListener(this);
				// The entry travels with the dialog so onInvite can recover whom to invite.
				dialog.setData(data);
				dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
				dialog.show(((Activity) context).getFragmentManager(), false);
			}
		}
	}

	@Override
	public void onInvite(Dialog_Invite dialog, int sure) {
		// Only sure == 1 sends the invite; any other value ends the flow without a request.
		if (sure == 1) {
			Object tag = dialog.getData();
			if (tag != null && tag instanceof Entity_SearchResult) {
				inviteMember((Entity_SearchResult) tag);
			}
		}
	}

	private void inviteMember(Entity_SearchResult data) {
		// With an empty teamId, no request is made.
		if (data != null && !TextUtils.isEmpty(teamId)) {
			if (controlInviteMember == null) {
				controlInviteMember = new Control_InviteMember(this);
			}
			controlInviteMember.load(data.getMember_id(), teamId, team_name);
		}
	}

	@Override
	public void onReqSuccess(int requestId, Entity_TeamMemberList result) {
		// The returned member list is not used; only a confirmation toast is shown.
		ToastUtils.showToast(context, "邀请已发送");
	}

	@Override
	public void onReqFailure(int requestId, RestError error) {
		if (context != null) {
			((BaseActivity) context).toastError(error);
		}
	}

	@Override
	protected int getItemVieRes(int viewType) {
		return R.layout.adapter_addmember_item;
	}
}
