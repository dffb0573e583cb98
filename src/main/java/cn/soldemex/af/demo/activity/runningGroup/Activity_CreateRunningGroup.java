/*
 * Screen where a logged-in user creates a team from a name, a team spirit text and a cover image,
 * with a web page shown on the same screen. Tapping the photo area opens the gallery picker. The
 * picked image is cropped square into the cache directory, shown as a preview and uploaded, and
 * the id the upload returns is kept in photoId. Tapping create validates all three values and
 * sends them through Control_SaveTeam, whose reply arrives in onReqSuccess or onReqFailure. A
 * loading dialog is shown before each upload or request and hidden in its callbacks; photoId is
 * the shared state linking the upload callbacks to the create request.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_SaveTeam;
import cn.soldemex.af.demo.corp.CorpImageUploadController;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.entity.runningGroup.Entity_CreateTeam;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import com.soundcloud.android.crop.Crop;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建跑团界面
 * 
 */
public class Activity_CreateRunningGroup extends BaseActivity implements CommController.CommReqListener<Entity_CreateTeam>,
        CorpImageUploadController.UploadListener {

    @Bind(R.id.img_Photo)
    public ImageView imgPhoto;
    @Bind(R.id.lin_SelectPhoto)
    public LinearLayout linSelectPhoto;
    @Bind(R.id.edit_TeamName)
    public EditText editTeamName;
    @Bind(R.id.edit_TeamSpirit)
    public EditText editTeamSpirit;
    @Bind(R.id.webView)
    public WebView mWebView;

    /**
     * Id of the uploaded cover image; null until an upload succeeds and reset to null whenever a
     * new image is picked, so checkData blocks creation while an upload is pending or has failed.
     */
    protected String photoId;

    /**
     * Sent with every upload; onUploadSuccess ignores results whose type differs.
     */
    protected final String uploadPicType = "team_logo";

    /**
     * The last picked image, kept so a failed upload can be retried with the same file.
     */
    protected FileItem item;
    /**
     * Created on the first create request that passes validation and reused for later ones.
     */
    protected Control_SaveTeam controlSaveTeam;

    private CorpImageUploadController mUploadController;
    public static final int FromTeamCenter = 0; // 创建跑团入口，来自跑团中心
    public static final int FromMyTeamList = 1; // 创建跑团入口，来自我的跑团列表
    /**
     * Entry point read from the intent; it decides whether a successful create also opens the team
     * list.
     */
    protected int from;

    /**
     * Does nothing without a context or when no user is logged in. The transition animation is set
     * on the caller only when it is an Activity.
     */
    public static void open(Context ctx, int from) {
        if (ctx == null) {
            return;
        }
        if (!AppConfig.isLogin()) {
            return;
        }
        Intent intent = new Intent(ctx, Activity_CreateRunningGroup.class);
        if (ctx instanceof Activity) {
            ActivityUtil.setActivityAnimation((Activity) ctx, AnimationUtil.MyAnimationType.Breathe);
        }
        intent.putExtra("from", from);
        ctx.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_create_runninggroup;
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        ButterKnife.bind(this);
        setTitle("创建团队");
        // Falls back to FromTeamCenter when the extra is absent.
        from = getIntent().getIntExtra("from", FromTeamCenter);
        // The activity is the upload listener, so results arrive in onUploadSuccess and
        // onUploadFailure.
        mUploadController = new CorpImageUploadController(this);
        //init webView
        mWebView.getSettings().setJavaScriptEnabled(true);// 很重要，供Webview进行JavaScript执行
        // With no cache mode the page is fetched fresh on each load.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    protected void initData() {
        super.initData();
        URLConst.Url u = new URLConst.Url("app/team/teamh5.do");
        // Runs after initContentView has applied the web view settings, so the page loads with
        // JavaScript and DOM storage enabled.
        mWebView.loadUrl(u.getUrl());
    }

    /**
     * Checks name, spirit and image in that order and shows a toast for the first one missing;
     * text of only spaces counts as empty. Returns true only when all three are present.
     */
    protected boolean checkData() {
        if (TextUtils.isEmpty(editTeamName.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入团队名称");
            return false;
        }
        if (TextUtils.isEmpty(editTeamSpirit.getText().toString().trim())) {
            ToastUtils.showToast(this, "请设置团队精神");
            return false;
        }
        if (TextUtils.isEmpty(photoId)) {
            ToastUtils.showToast(this, "请设置团队封面图片");
            return false;
        }
        return true;
    }

    protected void createTeam() {
        if (checkData()) {
            if (controlSaveTeam == null) {
                controlSaveTeam = new Control_SaveTeam(this);
            }
            String teamName = editTeamName.getText().toString().trim();
            String teamSpirit = editTeamSpirit.getText().toString().trim();
            // The dialog stays up until onReqSuccess or onReqFailure hides it.
            showLoadingDialog();
            MLog.d("aaaaa", "创建团队的参数===" + teamName + "@" + teamSpirit + "@@" + photoId);
            controlSaveTeam.load(photoId, teamName, teamSpirit);
        }
    }

    /**
     * A null file is skipped without a dialog or upload.
     */
    protected void doUpload(File file) {
        if (file != null) {
            showLoadingDialog();
            mUploadController.upload(file, uploadPicType);
        }
    }

    @OnClick({
            R.id.img_Photo, R.id.lin_SelectPhoto, R.id.tv_CreateGroup
    })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_Photo:
            case R.id.lin_SelectPhoto:
                // 选择头像
                Crop.pickImage(this);
                break;
            case R.id.tv_CreateGroup: {
                // 创建跑团
                createTeam();
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A cancelled pick or crop does nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == Crop.REQUEST_PICK) {
                // 选择相册中的图片
                Uri filePath = result.getData();

                // A millisecond timestamp name gives each crop its own cache file, so a second
                // pick does not overwrite the first.
                String photoName = System.currentTimeMillis() + ".png";
                Uri destination = Uri.fromFile(new File(getCacheDir(), photoName));
                // crop image
                Crop.of(filePath, destination).asSquare().start(this);
            } else if (requestCode == Crop.REQUEST_CROP) {
                // crop image success
                previewHead(Crop.getOutput(result));
            }
        }
        // The base class receives every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, result);
    }

    /**
     * The preview shows before the upload finishes. photoId is cleared and set again when this
     * upload succeeds.
     */
    private void previewHead(Uri uri) {
        linSelectPhoto.setVisibility(View.GONE);
        imgPhoto.setVisibility(View.VISIBLE);
        imgPhoto.setImageURI(uri);
        photoId = null;
        item = new FileItem(uri);
        doUpload(item.getFile());
    }

    //------------------------------网络联网------------------------------
    @Override
    public void onReqSuccess(int requestId, Entity_CreateTeam result) {
        // A null result counts as failure and leaves the screen open.
        if (result != null) {
            ToastUtils.showToast(this, "创建成功!");
            EventBus.getDefault().post(new Event_Update(Event_Update.UpdateHasUserTeam));
            // Only the team-center entry opens the team list; from the list entry the screen
            // simply closes.
            if (from == FromTeamCenter) {
                // 跳入我的团队列表
                Activity_MyAllGroup.open(this);
            }
            finish();
        } else {
            ToastUtils.showToast(this, "创建失败!");
        }
        // The dialog is hidden on both branches, after finish when creation worked.
        hideLoadingDialog();
    }

    @Override
    public void onReqFailure(int requestId, RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

    @Override
    public void onProgress(long total, long current, int percent) {
    }

    @Override
    public void onUploadFailure(File file, RestError error) {
        // The error is shown and the dialog hidden whether or not a retry is offered.
        toastError(error);
        hideLoadingDialog();
        if (item != null) {
            // The retry prompt appears 200 ms after the loading dialog is hidden. Retry re-uploads
            // the same file; declining restores the picker, with no photoId.
            mTitleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showAlert(Activity_CreateRunningGroup.this, android.R.drawable.ic_dialog_alert, null, "上传图片失败，是否重试？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retry uses item as it is when the button is tapped.
                                    doUpload(item.getFile());
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    linSelectPhoto.setVisibility(View.VISIBLE);
                                    imgPhoto.setVisibility(View.GONE);
                                    // Any exception from setting the placeholder image is
                                    // swallowed.
                                    try {
                                        imgPhoto.setImageResource(R.mipmap.ic_takephoto);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                }
            }, 200);
        }
    }

    @Override
    public void onUploadSuccess(File file, FileItem item, String uploadType) {
        hideLoadingDialog();
        // A result of another upload type, or with no item, leaves photoId unchanged, so creation
        // stays blocked.
        if (uploadPicType.equals(uploadType) && item != null) {
            try {
                photoId = item.id;
            } catch (Exception e) {
                // An exception while reading the id leaves photoId null and shows a toast.
                ToastUtils.showToast(this, "图片上传异常");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            // The web view is resumed and paused together with the activity.
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The web view is destroyed before the base class's onDestroy runs.
            mWebView.destroy();
        }
        super.onDestroy();
    }

}
