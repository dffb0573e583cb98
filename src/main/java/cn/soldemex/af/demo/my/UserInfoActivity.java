/*
 * Screen that shows the stored user's avatar and phone. Tapping the head row starts a chain of
 * three steps: pick an image, crop it to a square, and upload it. onActivityResult moves from pick
 * to crop by request code. previewHead then shows the cropped image locally, opens a loading
 * dialog and uploads the file through CorpImageUploadController with the tag "head". The upload
 * callbacks close that dialog. On success, the returned FileItem is set on the AppConfig user,
 * which saves it, and the header is redrawn.
 */
package cn.soldemex.af.demo.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.corp.CorpImageUploadController;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.view.Preference;
import cn.soldemex.af.volley.RestError;

import com.soundcloud.android.crop.Crop;

import java.io.File;

public class UserInfoActivity extends BaseActivity implements CorpImageUploadController.UploadListener {
    private View layoutHead;
    private Preference layoutName;
    private Preference layoutPhone;
    private ImageView ivHead;

    /**
     * Built with this activity as listener, so upload results arrive in the onUpload callbacks
     * below.
     */
    private CorpImageUploadController uploadController = new CorpImageUploadController(this);

    @Override
    protected int getContentLayout() {
        return R.layout.my_activity_user_info;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("个人信息");
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        layoutHead = findViewById(R.id.layoutHead);
        ivHead = (ImageView) findViewById(R.id.iv_head);

        layoutName = (Preference) findViewById(R.id.layoutName);
        layoutPhone = (Preference) findViewById(R.id.layoutPhone);
        setOnClickListener(layoutHead);
        // showHead uses ivHead and layoutPhone, so it must run after the findViewById calls above.
        showHead();
    }

    @Override
    public void onClick(View v) {
        if (v == layoutHead) {
            // The picked image comes back to onActivityResult under Crop.REQUEST_PICK.
            Crop.pickImage(this);
        }
        super.onClick(v);
    }

    /**
     * Builds an explicit intent for this screen; the caller is responsible for starting it.
     */
    public static Intent create(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Cancelled results skip both branches but still reach the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == Crop.REQUEST_PICK) {
                Uri sourceUri = result.getData();
                // A millisecond timestamp gives each crop its own cache file name instead of
                // overwriting a single file.
                String str = System.currentTimeMillis() + ".png";
                Uri destUri = Uri.fromFile(new File(getCacheDir(), str));
                // The cropped result returns under Crop.REQUEST_CROP, handled by the next branch.
                Crop.of(sourceUri, destUri).asSquare().start(this);
            } else if (requestCode == Crop.REQUEST_CROP) {
                Uri resultUri = Crop.getOutput(result);
                previewHead(resultUri);
            }
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    private void showHead() {
        HongTuUtils.setHead(ivHead);
        // The phone summary is filled only when a user is stored in AppConfig.
        if (AppConfig.getUser() != null) {
            layoutPhone.getSummaryWidget().setText(AppConfig.getUser().phone);
        }
    }

    private void previewHead(Uri item) {
        ivHead.setImageURI(item);
        FileItem fi = new FileItem(item);
        showLoadingDialog();
        uploadController.upload(fi.getFile(), "head");
    }

    @Override
    public void onUploadFailure(File file, RestError e) {
        hideLoadingDialog();
        // The local preview set in previewHead stays visible even though the upload failed.
        toastError(e);
    }

    @Override
    public void onUploadSuccess(File file, FileItem retItem, String tag) {
        hideLoadingDialog();
        if (AppConfig.getUser() != null) {
            // setHead also saves the user, so the new avatar is stored before showHead redraws it.
            AppConfig.getUser().setHead(retItem);
        }
        showHead();
    }

    @Override
    public void onProgress(long total, long totalSize, int usProgress) {

    }
}
