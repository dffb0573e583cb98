/*
 * Shows one picture post. open starts the screen with the picture id as an extra, initContentView
 * binds the views and reads that id, and initData fetches the post through Control_TuBuGetById,
 * whose callback fills the views and keeps the entity in tuBuPicItem. Tapping the picture opens a
 * full-screen viewer, the like count toggles a like after a login check, and the share count
 * records a share and starts sharing. Like and share results adjust the shown counts in place
 * instead of refetching, and each controller is created on first use and then reused.
 */
package cn.soldemex.af.demo.activity.tuBu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.tubu.Control_TuBuChangeLike;
import cn.soldemex.af.demo.controller.tubu.Control_TuBuGetById;
import cn.soldemex.af.demo.controller.tubu.Control_TuBuShare;
import cn.soldemex.af.demo.dialog.Dialog_PhotoShow;
import cn.soldemex.af.demo.entity.tubu.Entity_LikePic;
import cn.soldemex.af.demo.entity.tubu.Entity_TuBuPicItem;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.view.MyCircleImageView;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class Activity_TuBuPicDetail extends BaseActivity implements CommController.CommReqListener<Entity_TuBuPicItem> {

    public static void open(Context context, String picId) {
        // A null context does nothing; the transition animation is only set when the caller is an
        // Activity.
        if (context != null) {
            Intent intent = new Intent(context, Activity_TuBuPicDetail.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("picId", picId);
            context.startActivity(intent);
        }
    }
    @Bind(R.id.iv_Pic)
    public ImageView iv_Pic;
    @Bind(R.id.iv_UserHead)
    public MyCircleImageView iv_UserHead;
    @Bind(R.id.tv_Name)
    public TextView tv_Name;
    @Bind(R.id.tv_Time)
    public TextView tv_Time;
    @Bind(R.id.tv_Content)
    public TextView tv_Content;
    @Bind(R.id.tv_ViewNum)
    public TextView tv_ViewNum;
    @Bind(R.id.tv_LikeNum)
    public TextView tv_LikeNum;
    @Bind(R.id.tv_ShareNum)
    public TextView tv_ShareNum;
    @Bind(R.id.tv_TeamName)
    public TextView tv_TeamName;

    /**
     * Taken from the intent as-is and passed to every request; it is null if the screen was
     * started without the extra.
     */
    protected String picId;
    /**
     * Stays null until the detail request succeeds, so picture and share taps do nothing before
     * then.
     */
    protected Entity_TuBuPicItem tuBuPicItem;
    protected Control_TuBuGetById controlTuBuGetById;
    protected Control_TuBuChangeLike controlTuBuChangeLike;//发起点赞
    protected Control_TuBuShare controlTuBuShare;//发起分享

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mTitleBar.setBackgroundColor(AppUtils.getColor(mTitleBar.getContext(), R.color.black));
    }

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        // This fills the @Bind fields; every callback below writes to them, so none may run before
        // this bind.
        ButterKnife.bind(this);
        picId = getIntent().getStringExtra("picId");
        setTitle("图片详情");
    }

    @Override
    protected void initData() {
        super.initData();
        getPicDetailReq();
    }

    private void getPicDetailReq(){
        // This activity is the listener, so the result arrives in onReqSuccess or onReqFailure
        // below.
        if(controlTuBuGetById==null){
            controlTuBuGetById = new Control_TuBuGetById(this);
        }
        controlTuBuGetById.loadReq(picId);
    }

    @OnClick({R.id.iv_Pic,R.id.tv_LikeNum,R.id.tv_ShareNum})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_Pic:
                if (tuBuPicItem != null) {
                    showBigImg(tuBuPicItem.getUrl());
                }
                break;
            case R.id.tv_LikeNum:
                // A logged-out user is sent to the login screen and no like request is made.
                if(!AppConfig.isLogin()){
                    startActivity(LoginActivity.create(this));
                    return;
                }
                likePicReq();
                break;
            case R.id.tv_ShareNum:
                if(tuBuPicItem!=null){
                    // The share count is reported to the server at the same time as the share
                    // screen opens, so the count rises on server success whether or not the user
                    // finishes sharing.
                    sharePicReq();
                    HongTuUtils.share(this,tuBuPicItem);
                }
                break;
        }
    }


    private void likePicReq(){
        if(controlTuBuChangeLike==null){
            controlTuBuChangeLike = new Control_TuBuChangeLike(new CommController.CommReqListener<Entity_LikePic>() {
                @Override
                public void onReqSuccess(int requestId, Entity_LikePic entity) {
                    hideLoadingDialog();
                    boolean isSelected;
                    // Status 1 means the picture is now liked; any other value is treated as
                    // unliked.
                    if(entity.getStatus()==1){
                        isSelected = true;
                    } else {
                        isSelected = false;
                    }
                    tv_LikeNum.setSelected(isSelected);
                    // The new count is derived from the shown text, for example "12" with status 1
                    // becomes "13" and with status 0 becomes "11". Integer.valueOf throws
                    // NumberFormatException if the text is not a number.
                    int originLikeNum = Integer.valueOf(tv_LikeNum.getText().toString());
                    int afterLikeNum = isSelected? originLikeNum+1:originLikeNum-1;
                    tv_LikeNum.setText(afterLikeNum+"");

                    // Posts Event_Update carrying 501 on the default EventBus so subscribers
                    // elsewhere can react to the like change.
                    EventBus.getDefault().post(new Event_Update(501));
                }

                @Override
                public void onReqFailure(int requestId, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        showLoadingDialog();
        controlTuBuChangeLike.loadReq(picId);
    }

    private void sharePicReq(){
        if(controlTuBuShare==null){
            controlTuBuShare = new Control_TuBuShare(new CommController.CommReqListener<Object>() {
                @Override
                public void onReqSuccess(int requestId, Object o) {
                    String shareNumStr = tv_ShareNum.getText().toString();
                    // Empty text counts as zero, so "" becomes "1" and "7" becomes "8".
                    int origin = Integer.valueOf(TextUtils.isEmpty(shareNumStr)?"0":shareNumStr);
                    tv_ShareNum.setText((origin+1)+"");
                }

                @Override
                public void onReqFailure(int requestId, RestError error) {
                    // Failure only toasts, because sharePicReq shows no loading dialog.
                    toastError(error);
                }
            });
        }
        controlTuBuShare.loadReq(picId);
    }


    @Override
    public void onReqSuccess(int requestId, Entity_TuBuPicItem entity) {
        hideLoadingDialog();
        // A null entity leaves the views and tuBuPicItem as they were.
        if(entity!=null){
            tuBuPicItem = entity;
            ImageLoader.getInstance().displayImage(entity.getUrl(),iv_Pic);
            ImageLoader.getInstance().displayImage(entity.getHead(),iv_UserHead);
            tv_Name.setText(entity.getName());
            tv_Time.setText(entity.getCreate_time());
            tv_Content.setText(entity.getContent());
            // Numbers are turned into strings because TextView.setText(int) would treat them as
            // string resource ids.
            tv_ViewNum.setText(entity.getView()+"");
            tv_LikeNum.setText(entity.getLike()+"");
            // The selected state marks the like as active only when is_like equals 1.
            tv_LikeNum.setSelected(entity.getIs_like()==1);
            tv_ShareNum.setText(entity.getShare()+"");
            tv_TeamName.setText(entity.getTeam_name());
        }
    }

    @Override
    public void onReqFailure(int requestId, RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

    /**
     * 显示原图
     *
     */
    private void showBigImg(@NonNull String url) {
        // TextUtils.isEmpty also covers null, so a missing url opens no dialog.
        if (!TextUtils.isEmpty(url)) {
            Dialog_PhotoShow photoShow = new Dialog_PhotoShow(this,
                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            photoShow.show();
            photoShow.setImgShow(url);
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_tubupicdetail;
    }

}
