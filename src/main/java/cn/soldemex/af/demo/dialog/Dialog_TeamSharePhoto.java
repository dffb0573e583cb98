/*
 * Shows a team share's image full-size in a pinch-zoomable PhotoView and, as it opens, asks the
 * server to count one more view of that share. When the count request succeeds, it posts two
 * EventBus update events so the share list and the team detail screens refresh their view numbers.
 * A failed request only shows a toast. If the share is missing or has no image URL, the dialog
 * closes at once and no request is sent. Tapping the photo or the area around it closes the
 * dialog.
 */
package cn.soldemex.af.demo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.VolleyUtils;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_AddImgViews;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShare;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeanShareViews;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.uk.co.senab.photoview.PhotoView;
import com.uk.co.senab.photoview.PhotoViewAttacher;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子里面的照片
 */
public class Dialog_TeamSharePhoto extends Dialog implements CommController.CommReqListener<Entity_TeanShareViews>, PhotoViewAttacher.OnPhotoTapListener {

    /**
     * Looked up in initView, so it is null until onCreate has run.
     */
    protected PhotoView bigPhoto;

    /**
     * Only stored and returned through getData/setData; nothing else in this class reads it.
     */
    protected Object data;
    protected Entity_TeamShare teamShare;
    /**
     * Created lazily in addViews with this dialog as its listener, so results arrive in
     * onReqSuccess or onReqFailure.
     */
    protected Control_AddImgViews controlAddImgViews;

    public Dialog_TeamSharePhoto(Context context, int themeResId,Entity_TeamShare teamShare) {
        super(context, themeResId);
        this.teamShare = teamShare;
    }

    public Dialog_TeamSharePhoto(Context context,Entity_TeamShare teamShare) {
        super(context);
        this.teamShare = teamShare;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_teamshare_photo);
        setCanceledOnTouchOutside(false);
        initView();
    }

    protected void initView() {
        bigPhoto = (PhotoView) findViewById(R.id.bigPhoto);

        // An image is loaded and a view counted only when there is a share with a non-empty image
        // URL.
        if (teamShare != null && !TextUtils.isEmpty(teamShare.getShare_image())) {
            ImageLoader.getInstance().displayImage(teamShare.getShare_image(),bigPhoto);

            addViews();
        } else {
            dismiss();
        }
        // Set in both branches, so the listener is attached even when the dialog has already been
        // dismissed.
        bigPhoto.setOnPhotoTapListener(this);
    }

    /**
     * 添加浏览数
     */
    private void addViews() {
        if (teamShare != null) {
            // The controller is reused if addViews runs again, instead of creating a second one.
            if (controlAddImgViews == null) {
                controlAddImgViews = new Control_AddImgViews(this);
            }
            controlAddImgViews.load(teamShare.getTeam_share_id());
        }
    }

    /**
     * teamShare is never null here, because load is only called from addViews after a null check;
     * the result itself is ignored.
     */
    @Override
    public void onReqSuccess(int code, Entity_TeanShareViews result) {
        //通知 分享列表 更新访问数据变化
        EventBus.getDefault().post(new Event_Update(Event_Update.UpdateTeamShare,teamShare.getTeam_share_id()));
        // The first event carries the share id so one list item can update; this one has no id and
        // refreshes team detail as a whole.
        EventBus.getDefault().post(new Event_Update(Event_Update.UpdateTeamDetail));
    }

    @Override
    public void onReqFailure(int code, RestError error) {
        // The dialog stays open on failure, and the view count is not retried.
        VolleyUtils.toastError(getContext(), error);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        dismiss();
    }

    @Override
    public void onOutsidePhotoTap() {
        dismiss();
    }
}
