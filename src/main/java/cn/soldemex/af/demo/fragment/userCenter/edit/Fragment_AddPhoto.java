/*
 * Lets the user pick an image, crop it to a wide frame, upload it, and pass the uploaded file's
 * path on as the card's photo. A tap on the upload area starts the picker. onActivityResult chains
 * the pick result into the crop and the crop result into uploadFile. The upload controller reports
 * back through the UploadListener callbacks, which store the server result in out, and toNext
 * sends that path over the event bus or asks for an upload if none has succeeded.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.controller.mainPage.Control_Fileupload;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.entity.mainPage.Entity_UploadFile;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.RatioImageView;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * 添加照片
 */

public class Fragment_AddPhoto extends Fragment_BaseEdit implements Control_Fileupload.UploadListener {

    @Bind(R.id.img_Photo)
    public RatioImageView img_Photo;

    private Control_Fileupload uploadController;
    /**
     * Wraps the cropped image's Uri and is replaced on every upload.
     */
    protected FileItem item;
    /**
     * Set only by a successful upload. In edit mode the card's photo is shown but this stays null,
     * so toNext refuses to continue until a new photo has been uploaded.
     */
    protected Entity_UploadFile out;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_photo;
    }

    @Override
    public String getFragmentTag() {
        return "家缘照片";
    }

    @Override
    public int getFragmentType() {
        // Step number 21; each edit fragment in these files returns its own number, from 18 to 21.
        return 21;
    }

    /**
     * Stores the values that Fragment_BaseEdit.initData reads back under the keys isEdit and card.
     */
    public static Fragment_AddPhoto newInstance(boolean isEdit, Entity_UserCard card) {
        Fragment_AddPhoto fragment = new Fragment_AddPhoto();
        Bundle args = new Bundle();
        args.putBoolean("isEdit", isEdit);
        args.putSerializable("card", card);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({ R.id.tv_Cancel, R.id.lin_UpLoadPic ,R.id.tv_Next})
    public void click(View view) {
        // Cancel and next are handled by the base class; only the upload area needs handling here.
        baseClick(view);
        if (view.getId() == R.id.lin_UpLoadPic) {
            // Passing this fragment makes the pick result come back to its own onActivityResult
            // with Crop.REQUEST_PICK.
            Crop.pickImage(getActivity(), this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A cancelled pick or crop does nothing here apart from the super call below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Crop.REQUEST_PICK) {
                Uri uri = result.getData();
                // The current time in milliseconds names the crop output in the app cache
                // directory, so each crop writes a separate file.
                String picName = System.currentTimeMillis() + ".png";
                // The crop frame keeps a 920:360 ratio, about 2.56 units wide for each unit of
                // height, and its result returns here with Crop.REQUEST_CROP.
                Crop.of(uri, Uri.fromFile(new File(getActivity().getCacheDir(), picName))) //
                        .withAspect(920, 360) //
                        .start(getActivity(), this);
            } else if (requestCode == Crop.REQUEST_CROP) {
                Uri output = Crop.getOutput(result);
                // The output Uri is the cache file chosen when the crop was started.
                uploadFile(output);
            }
        }
        // Runs for every result, so the base class still sees request codes this fragment ignores.
        super.onActivityResult(requestCode, resultCode, result);
    }

    private void uploadFile(Uri output) {
        item = new FileItem(output);
        // The controller is created on the first upload and reused for later ones.
        if (uploadController == null) {
            uploadController = new Control_Fileupload(this);
        }
        // The dialog stays up until onUploadSuccess or onUploadFailure hides it.
        showLoadingDialog();
        uploadController.upload(item.getFile());
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        ImageLoader.getInstance().displayImage(card.getPhoto(),img_Photo);
    }


    //点击＂确定＂或＂下一步＂按钮
    @Override
    protected void toNext() {
        super.toNext();
        if (out != null) {
            // Sends the server-side full path of the upload, not the local cropped file.
            sendEventInfo(Event_MyCard.Card_FamilyPhoto, out.getFullPath());
        } else {
            ToastUtils.showToast(getActivity(), "请上传家缘照片");
        }
    }

    @Override
    public void onProgress(long bytesTransferred, long totalBytes, int percent) {
        // Progress is only logged; the loading dialog shows no percentage.
        MLog.d("aaaaa", "progress==" + percent);
    }

    @Override
    public void onUploadFailure(File localFile, RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

    @Override
    public void onUploadSuccess(File localFile, Entity_UploadFile data) {
        hideLoadingDialog();
        // A null result closes the dialog but keeps the earlier out and the image already shown.
        if (data != null) {
            out = data;
            ImageLoader.getInstance().displayImage(data.getFullPath(), img_Photo);
        }
    }


}
