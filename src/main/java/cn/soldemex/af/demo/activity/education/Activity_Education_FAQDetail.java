/*
 * Shows one question, read by q_id from the launching Intent, with its author, time, text and view
 * count above a paged list of answers, and lets a logged-in user post a new answer.
 * Pull-to-refresh resets the answer list to page one and reloads the question; load-more asks for
 * the next page, and isRefresh tells the shared answer callback whether to clear the list first. A
 * Control_AddQuestionNum request is fired once per opening and its result is ignored. After a
 * posted answer succeeds, an Event_Update is broadcast and received by this same screen, which
 * refreshes itself.
 */
package cn.soldemex.af.demo.activity.education;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.education.Adapter_EducationAnswer;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.education.Control_AddAnswer;
import cn.soldemex.af.demo.controller.education.Control_AddQuestionNum;
import cn.soldemex.af.demo.controller.education.Control_GetQuestionAnswerList;
import cn.soldemex.af.demo.controller.education.Control_GetQuestionDetail;
import cn.soldemex.af.demo.entity.education.question.Entity_Question;
import cn.soldemex.af.demo.entity.education.question.Entity_Question_Answer;
import cn.soldemex.af.demo.entity.education.question.Entity_Question_AnswerList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.view.MyCircleImageView;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Activity_Education_FAQDetail extends BaseActivity implements RefreshLayout.OnRefreshListener,
        CommController.CommReqListener<Entity_Question> {
    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    @Bind(R.id.mrv_Answer)
    public MyRecyclerView mrv_Answer;
    @Bind(R.id.img_MyHead)
    public MyCircleImageView img_MyHead;
    @Bind(R.id.tv_Name)
    public TextView tv_Name;
    @Bind(R.id.tv_Time)
    public TextView tv_Time;
    @Bind(R.id.tv_Title)
    public TextView tv_Title;
    @Bind(R.id.tv_ViewNum)
    public TextView tv_ViewNum;
    @Bind(R.id.tv_ToAnswer)
    public TextView tv_ToAnswer;
    @Bind(R.id.lin_ToComment)
    public LinearLayout lin_ToComment;
    @Bind(R.id.edit_Answer)
    public EditText edit_Answer;
    @Bind(R.id.tv_ToPublish)
    public TextView tv_ToPublish;
    /**
     * Taken from a separately inflated layout placed in the title bar, not bound by ButterKnife.
     */
    protected TextView tv_TopBar_Edit;
    protected List<Entity_Question_Answer> answerList;
    protected Adapter_EducationAnswer adapterEducationAnswer;
    protected Control_GetQuestionAnswerList controlGetQuestionAnswerList;
    protected Control_GetQuestionDetail controlGetQuestionDetail;
    /**
     * True for a refresh and false for a load-more; the answer-list callback reads it to decide
     * whether to clear answerList before appending the new page.
     */
    protected boolean isRefresh=true;
    /**
     * Question id from the Intent extra "q_id", passed to every request this screen makes.
     */
    protected String q_id;
    protected Control_AddQuestionNum controlAddQuestionNum;

    /**
     * Does nothing for a null context; the transition animation is applied only when the context
     * is an Activity, and q_id is stored under the same key initContentView reads back.
     */
    public static void open(Context context,String q_id) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_Education_FAQDetail.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("q_id",q_id);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_education_faqdetail;
    }

    @Override
    protected void initContentView(View mRealContentView) {
        super.initContentView(mRealContentView);
        ButterKnife.bind(this);
        setShowTitleBar(true);
        setTitle("问答详情");
        q_id= getIntent().getStringExtra("q_id");

        // tv_TopBar_Edit is looked up here because it lives in this separate view rather than in
        // the content layout ButterKnife bound; initData then attaches its click listener.
        View topbarRightView = LayoutInflater.from(this).inflate(R.layout.topbar_faqdetail, null);
        tv_TopBar_Edit=(TextView)topbarRightView.findViewById(R.id.tv_TopBar_Edit);
        mTitleBar.setRight(topbarRightView);
        //初始化RefreshLayout
        mRefreshLayout.setMode(3);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.hideEmptyView();

        controlGetQuestionDetail=new Control_GetQuestionDetail(this);

        // Both callbacks are empty, so the outcome of this request has no effect on the screen.
        controlAddQuestionNum=new Control_AddQuestionNum(new CommController.CommReqListener<Object>() {
            @Override
            public void onReqSuccess(int reqId, Object result) {

            }

            @Override
            public void onReqFailure(int reqId, RestError error) {

            }
        });

        controlAddQuestionNum.loadData(q_id);

        // initAnswerList must run before onRefresh, since onRefresh calls into
        // controlGetQuestionAnswerList and would hit a null field otherwise.
        initAnswerList();
        mRefreshLayout.onRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        // tv_TopBar_Edit is assigned in initContentView, so this relies on that method having run
        // first.
        setOnClickListener(tv_TopBar_Edit,tv_ToAnswer, tv_ToPublish);
        mrv_Answer.setLayoutManager(new LinearLayoutManager(this));

        // The answer-list callbacks clear and extend answerList and then notify this adapter, so
        // both must exist before the first answer response arrives.
        answerList=new ArrayList<Entity_Question_Answer>();
        adapterEducationAnswer=new Adapter_EducationAnswer(this,answerList);
        mrv_Answer.setAdapter(adapterEducationAnswer);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each of the three buttons first checks login; when logged out it opens the login screen
        // and stops there instead of acting.
        switch (v.getId()){
            case R.id.tv_TopBar_Edit:
                if(!AppConfig.isLogin()){
                    startActivity(LoginActivity.create(this));
                    break;
                }
                // The top-bar button opens Activity_ToAnswer with 0 and an empty id, while
                // tv_ToAnswer below passes 1 and this question's q_id.
                Activity_ToAnswer.open(this,0,"");
                break;
            case R.id.tv_ToAnswer:
                if(!AppConfig.isLogin()){
                    startActivity(LoginActivity.create(this));
                    break;
                }
                Activity_ToAnswer.open(this,1,q_id);
                break;
            case R.id.tv_ToPublish:
                if(!AppConfig.isLogin()){
                    startActivity(LoginActivity.create(this));
                    break;
                }
                // TextUtils.isEmpty rejects only an empty string; text made only of spaces passes
                // and is sent.
                if(TextUtils.isEmpty(edit_Answer.getText().toString())){
                    ToastUtils.showToast(this,"评论内容不能为空");
                    break;
                }
                // Answers this question as 确认回答 does; Event_Update(11) reloads the answers.
                new Control_AddAnswer(new CommController.CommReqListener<Object>() {
                    @Override
                    public void onReqSuccess(int id, Object response) {
                        ToastUtils.showToast(Activity_Education_FAQDetail.this,"提交成功");
                        // The field is cleared on success only; on failure the typed text stays so
                        // it can be sent again.
                        edit_Answer.setText("");
                        EventBus.getDefault().post(new Event_Update(Event_Update.Update_AddCommentSucess));
                    }
                    @Override
                    public void onReqFailure(int id, RestError error) {
                        toastError(error);
                    }
                }).loadData(q_id,edit_Answer.getText().toString());
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        //刷新问答列表
        //问答详情
        if(mRefreshLayout.isLoadMore()){
            return;
        }
        isRefresh=true;
        // The page number goes back to 1 before the request. The success callback advances it, so
        // after a successful load it names the next page to fetch.
        controlGetQuestionAnswerList.setPageNum(1);
        controlGetQuestionAnswerList.loadByPageNum(q_id);
        // The question header is reloaded alongside the list; its reply goes to this activity's
        // onReqSuccess and onReqFailure, not to the answer callback.
        controlGetQuestionDetail.loadData(q_id);
    }

    @Override
    public void onLoadMore() {
        if(mRefreshLayout.isRefresh()){
            return;
        }
        isRefresh=false;
        // No page change here: pageNum already holds the next page, because the previous
        // successful load advanced it.
        controlGetQuestionAnswerList.loadByPageNum(q_id);

    }

    @Override
    public void onReqSuccess(int reqId, Entity_Question result) {
        // A null result leaves the previous header in place.
        if(result!=null){
            ImageLoader.getInstance().displayImage(result.getHead_image(),img_MyHead);
            tv_Name.setText(result.getUser_name());
            tv_Time.setText(result.getCreate_time());
            tv_Title.setText(result.getContent());
            // Concatenated with an empty string so setText gets a CharSequence.
            tv_ViewNum.setText(result.getViews()+"");
        }
    }

    @Override
    public void onReqFailure(int reqId, RestError error) {
        // Only a toast; ending the refresh indicator is left to the answer-list callback.
        toastError(error);
    }
    private void initAnswerList() {
        controlGetQuestionAnswerList=new Control_GetQuestionAnswerList(new CommController.CommReqListener<Entity_Question_AnswerList>() {
            @Override
            public void onReqSuccess(int reqId, Entity_Question_AnswerList result) {
                // ButterKnife.unbind in onDestroy nulls the fields, so a reply arriving after the
                // screen closed stops here.
                if (mRefreshLayout == null) {
                    return;
                }
                if(isRefresh){
                    answerList.clear();
                }
                if(result!=null){
                    // Worked paging with pageCount 3: refresh loads page 1, and 1<3 moves pageNum
                    // to 2 and enables load-more. Load-more fetches page 2 and moves pageNum to 3.
                    // Fetching page 3 gives 3<3 false, so load-more is switched off and pageNum
                    // stays 3.
                    if(controlGetQuestionAnswerList.getPageNum()<result.getPageCount()){
                        controlGetQuestionAnswerList.addPageNumOne();
                        mRefreshLayout.setEnableLoadMore(true);
                    }else{
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    answerList.addAll(result.getList());
                    adapterEducationAnswer.notifyDataSetChanged();
                }
                else{
                    adapterEducationAnswer.notifyDataSetChanged();
                    mRefreshLayout.setEnableLoadMore(false);
                }
                // Reached on every success path, so the refresh or load-more indicator always
                // ends.
                mRefreshLayout.onRefreshComplete();

            }

            @Override
            public void onReqFailure(int reqId, RestError error) {
                if (mRefreshLayout == null) {
                    return;
                }
                // On failure the page number is not advanced, so the next load-more asks for the
                // same page, and a failed refresh keeps the old list.
                mRefreshLayout.onRefreshComplete();
                toastError(error);
            }
        });
    }

    //接收页面更新 eventbus
    @Subscribe
    public void eventBus(Event_Update event){
        // Other codes are ignored; this one restarts loading the same way the initial call in
        // initContentView does, going back to page one.
        if(event!=null){
            switch (event.getCode()){
                case Event_Update.Update_AddCommentSucess:
                    mRefreshLayout.onRefresh();
                    break;
            }
        }
    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }
}
