/*
 * Screen that lets a user either post a new question or answer an existing one, chosen by the
 * "type" extra that open puts into the launching Intent along with the question id.
 * initContentView reads both extras and sets the title, hint and button text for that mode. click
 * checks login and non-empty text, then hands the text to a controller that is created on first
 * use. Questions report back to this activity's own onReqSuccess/onReqFailure under a loading
 * dialog, while answers use an anonymous listener with no dialog. Both success paths post an
 * Event_Update on EventBus and close the screen.
 */
package cn.soldemex.af.demo.activity.education;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.education.Control_AddAnswer;
import cn.soldemex.af.demo.controller.education.Control_SendQuestion;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import org.greenrobot.eventbus.EventBus;

public class Activity_ToAnswer extends BaseActivity implements CommController.CommReqListener<Object> {

    /**
     * Does nothing for a null context, and the transition animation is applied only when the
     * caller is an Activity. q_id is read only by Type_ToAnswer submissions.
     */
    public static void open(Context context,int type,String q_id){
        if(context != null){
            Intent intent = new Intent(context,Activity_ToAnswer.class);
            if(context instanceof  Activity){
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("type",type);
            intent.putExtra("q_id",q_id);
            context.startActivity(intent);
        }
    }

    public static final int Type_ToAsk = 0; //我要提问
    public static final int Type_ToAnswer = 1; //我要回答

    @Bind(R.id.edit_Content) public EditText edit_Content;
    @Bind(R.id.tv_ToPublish) public TextView tv_ToPublish;
    protected int type = Type_ToAsk;
    protected String q_id;
    protected Control_AddAnswer control_addAnswer;
    protected Control_SendQuestion control_sendQuestion;


    @Override
    protected void initContentView(View rootView) {
        super.initContentView(rootView);
        ButterKnife.bind(this);
        // A missing "type" extra falls back to Type_ToAsk, and any value other than Type_ToAsk
        // gets the answer texts below. q_id stays null when the extra is absent.
        type = getIntent().getIntExtra("type",Type_ToAsk);
        q_id = getIntent().getStringExtra("q_id");
        setTitle(type == Type_ToAsk ? "我要提问" : "我要回答");
        edit_Content.setHint(type == Type_ToAsk ? "说点什么吧..." : "请输入回答的内容...");
        tv_ToPublish.setText(type == Type_ToAsk ? "确认提问" : "确认回答");
    }

    @OnClick(R.id.tv_ToPublish)
    public void click(View v){
        if(v.getId() == R.id.tv_ToPublish){
            // A user who is not logged in is sent to the login screen and nothing is submitted;
            // the typed text stays in the field for a retry.
            if(!AppConfig.isLogin()){
                startActivity(LoginActivity.create(this));
                return;
            }
            String content = edit_Content.getText().toString();
            // Only an empty string is rejected, so whitespace-only content is still submitted.
            if(TextUtils.isEmpty(content)){
                ToastUtils.showToast(this,"请输入内容");
                return;
            }
            // Type values other than the two constants fall through without sending any request.
            switch (type){
                case Type_ToAsk:
                    //我要提问
                    submitAsk(content);
                    break;
                case Type_ToAnswer:
                    //我要回答
                    submitAnswer(content);
                    break;
            }
        }
    }


    /**
     * 提交问题
     * @param content 问题内容
     */
    private void submitAsk(String content){
        // The controller is created once with this activity as its listener and reused for later
        // taps, so results arrive in onReqSuccess/onReqFailure below.
        if(control_sendQuestion == null){
            control_sendQuestion = new Control_SendQuestion(this);
        }
        showLoadingDialog("正在提交");
        control_sendQuestion.loadData(content);
    }

    /**
     * 提交回答
     * @param content 回答内容
     */
    private void submitAnswer(String content){
        // This path shows no loading dialog and has its own listener, separate from the
        // activity's, so on success it posts Update_AddCommentSucess instead of the question
        // event.
        if(control_addAnswer == null){
            control_addAnswer = new Control_AddAnswer(new CommController.CommReqListener<Object>() {
                @Override
                public void onReqSuccess(int id, Object response) {
                    ToastUtils.showToast(Activity_ToAnswer.this,"提交成功");
                    EventBus.getDefault().post(new Event_Update(Event_Update.Update_AddCommentSucess));
                    finish();
                }
                @Override
                public void onReqFailure(int id, RestError error) {
                    toastError(error);
                }
            });
        }
        control_addAnswer.loadData(q_id,content);
    }



    @Override
    protected int getContentLayout() {
        return R.layout.activity_toanswer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    public void onReqSuccess(int id, Object response) {
        hideLoadingDialog();
        ToastUtils.showToast(this,"提交成功");
        EventBus.getDefault().post(new Event_Update(Event_Update.Update_AddQuestionSucess));
        finish();
    }

    @Override
    public void onReqFailure(int id, RestError error) {
        hideLoadingDialog();
        toastError(error);
    }
}
