/*
 * Publishes or edits a team's notice. open passes the team id, any existing notice text and an
 * edit flag as intent extras. On start those extras prefill the field and choose the title and
 * button text, and the screen closes at once if the team id is empty. Submitting checks for
 * non-empty text and sends it with the team id. Success posts an UpdateTeamDetail event and closes
 * the screen; failure only shows the error.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_PubNotice;
import cn.soldemex.af.demo.entity.runningGroup.Entity_PublishNotice;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import org.greenrobot.eventbus.EventBus;

public class Activity_PublishNotice extends BaseActivity implements CommController.CommReqListener<Entity_PublishNotice> {
    @Bind(R.id.edit_Notice)
    public EditText editNotice;
    @Bind(R.id.tv_SubmitNotice)
    public TextView tvSubmitNotice;
    private String teamId;
    /**
     * The true default is always replaced in initContentView, where a missing extra reads as
     * false.
     */
    protected boolean isEdit = true;
    protected Control_PubNotice controlPubNotice;
    public static void open(Context context,String teamId,String noticecontent,boolean isEdit) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_PublishNotice.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("teamId",teamId);
            intent.putExtra("noticeContent",noticecontent);
            intent.putExtra("isEdit",isEdit);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initContentView(View layout) {
        super.initContentView(layout);
        ButterKnife.bind(this);
        teamId = getIntent().getStringExtra("teamId");
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        String noticeContent = getIntent().getStringExtra("noticeContent");
        // A null extra leaves the field empty, as when publishing a first notice.
        if(noticeContent!=null){
            editNotice.setText(noticeContent);
        }
        setTitle(isEdit?"编辑公告":"发布公告");
        tvSubmitNotice.setText(isEdit?"确认修改":"确认发布");
        // The title and button text are already set, but return skips wiring the submit button
        // once finish has been called.
        if(TextUtils.isEmpty(teamId)){
            ToastUtils.showToast(this,"获取团队信息失败!");
            finish();
            return;
        }
        // The onClick override below handles this button's id.
        setOnClickListener(tvSubmitNotice);
    }

    /**
     * 发布公告
     */
    private void publisNoticeReq(){
        String noticeContent = editNotice.getText().toString();
        // Only an empty field is rejected; text made of spaces alone still gets sent.
        if(TextUtils.isEmpty(noticeContent)){
            ToastUtils.showToast(this,"公告内容不能为空!");
            return;
        }
        // Created on the first submit and reused for later attempts.
        if(controlPubNotice==null){
            controlPubNotice = new Control_PubNotice(this);
        }
        showLoadingDialog();
        controlPubNotice.load(noticeContent,teamId);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.layout_activity_publishnotice;
    }

    @Override
    public void onReqSuccess(int requestId, Entity_PublishNotice data) {
        // The same success message is shown whether the notice was edited or newly published.
        EventBus.getDefault().post(new Event_Update(Event_Update.UpdateTeamDetail));
        ToastUtils.showToast(Activity_PublishNotice.this,"发布成功!");
        hideLoadingDialog();
        finish();
    }

    @Override
    public void onReqFailure(int requestId, RestError e) {
        // The screen stays open with the typed text so the user can submit again.
        toastError(e);
        hideLoadingDialog();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_SubmitNotice:
                publisNoticeReq();
                break;
        }
    }
}
