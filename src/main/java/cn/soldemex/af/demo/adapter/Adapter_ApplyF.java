/*
 * Lists application messages and lets the user answer the pending ones. Each row shows a title,
 * content and time. State "0" marks a message as pending and shows a status icon and an action
 * button; states "1" and "2" show an accepted or refused label instead. Tapping the button opens a
 * two-button dialog that carries the entry. The dialog result chooses the agree controller or the
 * refuse controller; each is created lazily and reports back to this adapter. Either outcome hides
 * the host's loading dialog when the Context is a BaseActivity. Success also shows a toast and
 * posts an update event, and failure shows an error toast.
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
import cn.soldemex.af.demo.controller.card.Control_ApplyFOK;
import cn.soldemex.af.demo.controller.card.Control_ApplyFRefuse;
import cn.soldemex.af.demo.controller.message.Control_MsgHandle;
import cn.soldemex.af.demo.dialog.Dialog_Invite;
import cn.soldemex.af.demo.entity.card.Entity_ApplyF;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Adapter_ApplyF extends BaseRecycleAdapter<Entity_ApplyF> implements Dialog_Invite.OnInviteListener, CommController.CommReqListener<Object> {
    protected Control_MsgHandle controlMsgHandle;
    protected Control_ApplyFOK controlApplyFOK;
    protected Control_ApplyFRefuse controlApplyFRefuse;

    public Adapter_ApplyF(Context context, List<Entity_ApplyF> data) {
        super(context, data);
    }

    @Override
    protected void ViewByDataUp(int position, int viewType, Entity_ApplyF data, RViewHold holder) {
        // The divider is gone only on the last row.
        holder.setViewVisbleByGone(R.id.bottomLine, !(position == _list.size() - 1));
        holder.setText(R.id.tv_Title, data.getTitle())
                .setText(R.id.tv_Content, data.getContent())
                .setText(R.id.tv_Time, data.getCreate_time());
        // For rows that are not pending, the icon stays in the layout as invisible, while the
        // button is removed entirely.
        holder.setViewVisbleByInVisble(R.id.img_MsgStatus, "0".equals(data.getState()));
        holder.setViewVisbleByGone(R.id.tv_Invite, "0".equals(data.getState()));
        String status = "";
        String state = data.getState();
        // Any state other than "1" or "2", including pending "0" or null, leaves the feedback
        // label empty.
        if ("2".equals(state)) {
            status = "已拒绝";
        } else if ("1".equals(state)) {
            status = "已接受";
        } else {
            status = "";
        }
        holder.setText(R.id.tv_FeedBack, status);
        holder.setViewOnlickEvent(R.id.tv_Invite, position, this);
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_message;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_Invite:
                Object tag = v.getTag();
                if (tag != null && tag instanceof Integer) {
                    int position = (int) tag;
                    showDialog(position);
                }
                break;
        }
    }

    private void showDialog(int position) {
        Entity_ApplyF data = _list.get(position);
        // The message content is the prompt, and the buttons read ignore and agree.
        Dialog_Invite dialog = Dialog_Invite.newInstance(data.getContent(), "忽略", "同意");
        dialog.setData(data);
        dialog.setOnInviteListener(this);
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
        dialog.show(((Activity) context).getFragmentManager(), false);
    }

    @Override
    public void onInvite(Dialog_Invite dialog, int sure) {
        // Every dialog result sends a request: sure == 1 agrees, and any other value refuses.
        Object tag = dialog.getData();
        if (tag != null && tag instanceof Entity_ApplyF) {
            handMsg((Entity_ApplyF) tag, sure == 1);
        }
    }

    private void handMsg(Entity_ApplyF data, boolean sure) {

        if (sure) {
            // Concatenating with an empty string turns the id into the String that the controllers
            // take.
            agreeApply("" + data.getApply_id());
        } else {
            refuseApply("" + data.getApply_id());
        }
    }

    /**
     * Creates the agree controller once and reuses it for later answers.
     */
    private void agreeApply(String apply_id) {
        if (controlApplyFOK == null) {
            controlApplyFOK = new Control_ApplyFOK(this);
        }
        controlApplyFOK.loadHandMsg(apply_id);
    }

    /**
     * Creates the refuse controller once; it shares this adapter as listener with the agree
     * controller.
     */
    private void refuseApply(String apply_id) {
        if (controlApplyFRefuse == null) {
            controlApplyFRefuse = new Control_ApplyFRefuse(this);
        }
        controlApplyFRefuse.loadHandMsg(apply_id);
    }

    @Override
    public void onReqSuccess(int requestId, Object result) {
        if (context != null) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideLoadingDialog();
            }
        }
        ToastUtils.showToast(context, "操作成功");
        // Subscribers to UpdateMsgList can reload; this adapter's own list is not changed here.
        EventBus.getDefault().post(new Event_Update(Event_Update.UpdateMsgList));
    }

    @Override
    public void onReqFailure(int requestId, RestError error) {
        if (context != null) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideLoadingDialog();
            }
        }
        VolleyUtils.toastError(context, error);
    }
}
