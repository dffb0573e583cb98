/*
 * Lets the user pick a picture, type some text and publish both in one upload. The first tap on
 * iv_Photo creates a picker popup, and it is reused after that. onActivityResult forwards results
 * to the popup, and the popup reports the chosen image through onChooseImgResponse, which shows a
 * preview and stores the file. Tapping tv_Publish checks for a file and non-empty text, then shows
 * a loading dialog and starts the upload. The upload callbacks hide the dialog; on success they
 * also post an update event and close the screen.
 */
package cn.soldemex.af.demo.activity.tuBu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.tubu.Control_TuBuFileupload;
import cn.soldemex.af.demo.entity.mainPage.Entity_UploadFile;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.popwindow.PopWindowForChooseImg;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class Activity_PublishTuBuPic extends BaseActivity implements PopWindowForChooseImg.ChooseImgCallBack,
Control_TuBuFileupload.UploadListener
{


    /**
     * Starts this screen from any Context and does nothing when the context is null; the
     * transition animation is set only when the context is an Activity.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent inte = new Intent(context, Activity_PublishTuBuPic.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(inte);
        }
    }

    /**
     * Created on the first tap of iv_Photo and kept afterwards, so it goes on receiving
     * onActivityResult calls.
     */
    protected PopWindowForChooseImg popWindowForChooseImg;
    @Bind(R.id.iv_Camera)
    public ImageView iv_Camera;
    @Bind(R.id.iv_Photo)
    public ImageView iv_Photo;
    @Bind(R.id.et_Input)
    public EditText et_Input;
    protected Control_TuBuFileupload controlTuBuUploadPic;
    /**
     * Stays null until a pick is confirmed, and the publish tap will not upload while it is null.
     */
    protected File file;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mTitleBar.setBackgroundColor(AppUtils.getColor(mTitleBar.getContext(), R.color.color_98d559));
    }


    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        // Fills the @Bind fields and attaches the click listeners; these fields are null before
        // this call.
        ButterKnife.bind(this);
        setTitle("发表图片");
    }



    @OnClick({R.id.iv_Photo, R.id.tv_Publish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_Photo:
                if (popWindowForChooseImg == null) {
                    popWindowForChooseImg = new PopWindowForChooseImg(this);
                    popWindowForChooseImg.setCallback(this);
                    popWindowForChooseImg.setNotCrop(true);
                }
                popWindowForChooseImg.showAndMiss();
                break;
            case R.id.tv_Publish:
                // The checks run in order, missing picture first and empty text second. Each shows
                // a toast and returns before any loading dialog or upload starts.
                if (file == null) {
                    ToastUtils.showToast(Activity_PublishTuBuPic.this, "请选择图片");
                    return;
                }

                String setinput = et_Input.getText().toString();
                if (TextUtils.isEmpty(setinput)) {
                    ToastUtils.showToast(Activity_PublishTuBuPic.this, "请输入内容");
                    return;
                }

                // Created on the first valid publish and reused for later attempts.
                if (controlTuBuUploadPic == null) {
                    controlTuBuUploadPic = new Control_TuBuFileupload(Activity_PublishTuBuPic.this);
                }
                // The dialog shown here is hidden again in both onUploadFailure and
                // onUploadSuccess.
                showLoadingDialog();
                controlTuBuUploadPic.upload(file, setinput);
                break;
        }
    }

    @Override
    public void onChooseImgResponse(PopWindowForChooseImg popWindow, boolean mYes, File file, Uri uri) {

            // A declined pick leaves the earlier file and preview as they were.
            if (mYes) {
                DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.mipmap.head_default) // resource
                        // or
                        // drawable
                        .showImageOnFail(R.mipmap.head_default) // resource or
                        // drawable
                        .cacheOnDisk(true).build();
                ImageLoader.getInstance().displayImage(
                        uri.toString(), iv_Photo, mOptions);
                // The stored file is rebuilt from the uri's path, and the camera placeholder is
                // hidden once a picture exists.
                this.file = new File(uri.getPath());
                iv_Camera.setVisibility(View.GONE);
            }
    }

    @Override
    public void onProgress(long max, long progress, int index) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the popup only after a tap on iv_Photo has created it; the superclass
        // still receives every result.
        if (popWindowForChooseImg != null) {
            popWindowForChooseImg.addActivityForResult(requestCode, resultCode,
                    data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadFailure(File file, RestError e) {
        hideLoadingDialog();
        toastError(e);
    }

    @Override
    public void onUploadSuccess(File file, Entity_UploadFile entity_uploadFile) {
        hideLoadingDialog();
        ToastUtils.showToast(Activity_PublishTuBuPic.this,"发表成功");
        // Posts an Update_TuBuPic event so that subscribers can reload before this screen
        // finishes.
        EventBus.getDefault().post(new Event_Update(Event_Update.Update_TuBuPic));
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_publishtubupic;
    }
}
