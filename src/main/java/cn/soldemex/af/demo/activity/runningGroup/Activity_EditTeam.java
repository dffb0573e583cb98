/*
 * Screen that edits an existing team, received as a serialized Entity_RunningGroupDetail in the
 * intent. The form is prefilled with the team's name, its spirit behind a label prefix, and its
 * logo loaded by ImageLoader, or a placeholder view when there is no logo. A new image goes
 * through gallery pick, square crop, preview and upload, and the upload's id is stored in photoId.
 * Commit strips the label from the spirit and sends name, spirit, photoId and team id through
 * Control_EditTeam. A loading dialog covers each upload and request and is hidden in their
 * callbacks; on success two update events are posted and the screen closes.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_EditTeam;
import cn.soldemex.af.demo.corp.CorpImageUploadController;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupDetail;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑团队
 */
public class Activity_EditTeam extends BaseActivity implements CommController.CommReqListener<Object>,
        CorpImageUploadController.UploadListener {

    @Bind(R.id.img_Photo)
    public ImageView imgPhoto;
    @Bind(R.id.img_Front)
    public ImageView imgFront;
    @Bind(R.id.lin_SelectPhoto)
    public RelativeLayout linSelectPhoto;
    @Bind(R.id.edit_TeamName)
    public EditText editTeamName;
    @Bind(R.id.edit_TeamSpirit)
    public EditText editTeamSpirit;

    /**
     * Id of a newly uploaded image; starts null, is reset to null when another image is picked,
     * and is set only by onUploadSuccess. editTeam sends whatever value it holds.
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
    protected Control_EditTeam controlEditTeam;

    private CorpImageUploadController mUploadController;
    /**
     * The team being edited; its team id goes into every edit request.
     */
    protected Entity_RunningGroupDetail entityRunningGroup;

    /**
     * Does nothing without a context or a team. The team travels as a Serializable extra, and the
     * animation is set only when the caller is an Activity.
     */
    public static void open(Context ctx, Entity_RunningGroupDetail entityRunningGroup) {
        if (ctx == null) {
            return;
        }
        if (entityRunningGroup == null) {
            return;
        }
        Intent intent = new Intent(ctx, Activity_EditTeam.class);
        if (ctx instanceof Activity) {
            ActivityUtil.setActivityAnimation((Activity) ctx, AnimationUtil.MyAnimationType.Breathe);
        }
        intent.putExtra("entityRunningGroup", entityRunningGroup);
        ctx.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_runninggroup;
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        ButterKnife.bind(this);
        setTitle("编辑团队");

        entityRunningGroup = (Entity_RunningGroupDetail) getIntent().getSerializableExtra("entityRunningGroup");
        if (entityRunningGroup == null) {
            finish();
        }
        // The activity is the upload listener, so results arrive in onUploadSuccess and
        // onUploadFailure.
        mUploadController = new CorpImageUploadController(this);

        // Fills the form from the team read above.
        resumeData();
    }

    private void resumeData() {
        editTeamName.setText(entityRunningGroup.getTeam_name());
        // The label is added here and removed again in editTeam before sending.
        editTeamSpirit.setText("团队精神:" + entityRunningGroup.getTeam_spirit());
        // An empty logo shows the placeholder view imgFront instead of the photo view.
        if (TextUtils.isEmpty(entityRunningGroup.getTeam_logo())) {
            imgFront.setVisibility(View.VISIBLE);
            imgPhoto.setVisibility(View.GONE);
        } else {
            imgFront.setVisibility(View.GONE);
            imgPhoto.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(entityRunningGroup.getTeam_logo(), imgPhoto);
        }

    }

    @OnClick({
            R.id.img_Photo, R.id.lin_SelectPhoto, R.id.tv_Cancel, R.id.tv_ToCommit
    })
    public void click(View v) {
        // The photo views open the gallery picker, cancel closes without saving, and commit sends
        // the edit.
        switch (v.getId()) {
            case R.id.img_Photo:
            case R.id.lin_SelectPhoto:
                // 选择头像
                Crop.pickImage(this);
                break;
            case R.id.tv_Cancel: {
                // 取消
                finish();
            }
            break;
            case R.id.tv_ToCommit: {
                editTeam();
            }
            break;
        }
    }

    /**
     * Checks name, spirit and image in that order and shows a toast for the first one missing;
     * text of only spaces counts as empty.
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

    protected void editTeam() {
        // Created on the first commit and reused for later ones.
        if (controlEditTeam == null) {
            controlEditTeam = new Control_EditTeam(this);
        }
        String teamName = editTeamName.getText().toString().trim();
        String teamSpirit = editTeamSpirit.getText().toString().trim();

        // replaceAll removes every copy of the label, not just the leading one; for example the
        // trimmed text "团队精神:Keep going" becomes "Keep going", and the label alone becomes an
        // empty string.
        if (!TextUtils.isEmpty(teamSpirit) && teamSpirit.startsWith("团队精神:")) {
            teamSpirit = teamSpirit.replaceAll("团队精神:", "");
        }
        // The dialog stays up until onReqSuccess or onReqFailure hides it.
        showLoadingDialog();
        MLog.d("aaaaa", "更新团队的参数===" + teamName + "@" + teamSpirit + "@@" + photoId);
        controlEditTeam.load(photoId, teamName, teamSpirit, entityRunningGroup.getTeam_id());
    }

    protected void doUpload(File file) {
        // A null file is skipped without a dialog or upload.
        if (file != null) {
            showLoadingDialog();
            mUploadController.upload(file, uploadPicType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A cancelled pick or crop does nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == Crop.REQUEST_PICK) {
                // 选择相册中的图片
                Uri filePath = result.getData();

                // A millisecond timestamp name gives each crop its own cache file.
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
     * The new image replaces the displayed logo at once; photoId is cleared and set again when the
     * upload succeeds.
     */
    private void previewHead(Uri uri) {
        imgFront.setVisibility(View.GONE);
        imgPhoto.setVisibility(View.VISIBLE);
        imgPhoto.setImageURI(uri);
        photoId = null;
        item = new FileItem(uri);
        doUpload(item.getFile());
    }

    //------------------------------网络联网------------------------------
    @Override
    public void onReqSuccess(int requestId, Object result) {
        // A null result counts as failure and leaves the screen open.
        if (result != null) {
            ToastUtils.showToast(this, "修改成功!");
            // Two events are posted, so listeners for the team detail and for the user's team
            // state are both notified.
            EventBus.getDefault().post(new Event_Update(Event_Update.UpdateTeamDetail));
            EventBus.getDefault().post(new Event_Update(Event_Update.UpdateHasUserTeam));
            finish();
        } else {
            ToastUtils.showToast(this, "修改失败!");
        }
        // The dialog is hidden on both branches, after finish when the edit worked.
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
            // The retry prompt appears 200 ms after the loading dialog is hidden. Declining
            // restores the picker, with no photoId.
            mTitleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showAlert(Activity_EditTeam.this, android.R.drawable.ic_dialog_alert, null, "上传图片失败，是否重试？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retry uploads the file of item as it is when the button is
                                    // tapped.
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
        // A result of another upload type, or with no item, leaves photoId unchanged.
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
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding runs after the base class's onDestroy and clears the bound view fields.
        ButterKnife.unbind(this);
    }

}
