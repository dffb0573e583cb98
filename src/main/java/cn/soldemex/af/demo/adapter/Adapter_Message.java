/*
 * Shows message entries in a recycler list and lets the user answer invitations from it. Tapping a
 * row's invite button opens an invite dialog holding that message. The dialog's choice comes back
 * through onInvite, which maps it to an accept type and sends it through a lazily built
 * message-handling controller while a loading dialog is shown. The controller reports back to this
 * adapter as its request listener. Both outcomes hide the loading dialog, and success also posts
 * an update event so the message list can reload.
 */
package cn.soldemex.af.demo.adapter;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.common.api.VolleyUtils;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.message.Control_MsgHandle;
import cn.soldemex.af.demo.dialog.Dialog_Invite;
import cn.soldemex.af.demo.entity.message.Entity_Message;
import cn.soldemex.af.demo.entity.message.Entity_MessageList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Adapter_Message extends BaseRecycleAdapter<Entity_Message> implements
		Dialog_Invite.OnInviteListener, CommController.CommReqListener<Entity_MessageList> {

	/**
	 * Built on first use in handMsg, with this adapter as its callback.
	 */
	protected Control_MsgHandle controlMsgHandle;

	public Adapter_Message(Context context, List<Entity_Message> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int position, int type, Entity_Message data, RViewHold vh) {
		vh.setViewVisbleByGone(R.id.bottomLine, position != _list.size() - 1);
		vh.setText(R.id.tv_Title, data.getTitle())
				.setText(R.id.tv_Content, data.getContent())
				.setText(R.id.tv_Time, data.getCreate_time());
		// The status image shows for state "0"; otherwise it is made invisible rather than gone,
		// so it still keeps its space in the row.
		vh.setViewVisbleByInVisble(R.id.img_MsgStatus, "0".equals(data.getState()));
		// The invite button and the feedback text are exact opposites. Invite shows only when the
		// type is not "3" and accept is "0"; feedback shows in every other case.
		vh.setViewVisbleByGone(R.id.tv_Invite, !"3".equals(data.getType()) && "0".equals(data.getAccept()));
		vh.setViewVisbleByGone(R.id.tv_FeedBack, "3".equals(data.getType()) || !"0".equals(data.getAccept()));
		vh.setText(R.id.tv_FeedBack, data.getAccept_str());
		// onClick expects an Integer position tag on the invite button, so the row position is
		// passed here along with this adapter as the handler.
		vh.setViewOnlickEvent(R.id.tv_Invite, position, this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_Invite) {
			Object obj = v.getTag();
			if (obj != null && obj instanceof Integer) {
				int pos = (int) obj;
				showDialog(pos);
			}
		}
	}

	private void showDialog(int pos) {
		Entity_Message msg = _list.get(pos);
		Dialog_Invite dialog = Dialog_Invite.newInstance(msg.getContent(), "忽略", "同意");
		dialog.setData(msg);
		dialog.setOnInviteListener(this);
		dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
		// The context is cast to Activity to reach its fragment manager, so this adapter must be
		// built with an Activity context.
		dialog.show(((Activity) context).getFragmentManager(), false);
	}

	@Override
	public void onInvite(Dialog_Invite dialog, int which) {
		Object data = dialog.getData();
		if (data != null && data instanceof Entity_Message) {
			// A choice of 1 counts as agreeing; any other value counts as declining.
			handMsg((Entity_Message) data, which == 1);
		}
	}

	private void handMsg(Entity_Message data, boolean flag) {
		if (controlMsgHandle == null) {
			controlMsgHandle = new Control_MsgHandle(this);
		}
		// The loading dialog is shown only when the context is a BaseActivity; both request
		// callbacks hide it under the same check.
		if (context != null && context instanceof BaseActivity) {
			((BaseActivity) context).showLoadingDialog();
		}
		// Message type "1" maps agree/decline to 3/4, and every other type maps them to 1/2. For
		// example, agreeing to a type "2" message sends 1.
		int accept_type;
		if ("1".equals(data.getType())) {
			accept_type = flag ? 3 : 4;
		} else {
			accept_type = flag ? 1 : 2;
		}
		controlMsgHandle.loadHandMsg(data.getMessage_id(), accept_type);
	}

	@Override
	protected int getItemVieRes(int type) {
		return R.layout.adapter_message;
	}

	@Override
	public void onReqSuccess(int requestCode, Entity_MessageList result) {
		if (context != null && context instanceof BaseActivity) {
			((BaseActivity) context).hideLoadingDialog();
		}
		ToastUtils.showToast(context, "操作成功");
		// Posted on the EventBus default instance so that subscribers to UpdateMsgList can reload
		// the answered messages.
		EventBus.getDefault().post(new Event_Update(Event_Update.UpdateMsgList));
	}

	@Override
	public void onReqFailure(int requestCode, RestError error) {
		if (context != null && context instanceof BaseActivity) {
			((BaseActivity) context).hideLoadingDialog();
		}
		// A failure only hides the loader and shows the error, and no update event is posted, so
		// the list stays as it was.
		VolleyUtils.toastError(context, error);
	}
}
