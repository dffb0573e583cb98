/*
 * Edit screen for the avatar on a user card. initData seeds the upload result with the current
 * user's head URL, and initEditData shows the card's image. Tapping the head row opens an image
 * chooser popup, and activity results are forwarded to that popup. A chosen image is shown at once
 * and uploaded. A successful upload replaces the stored result and shows the server copy. On next,
 * the stored result's full path is sent with the Card_Head event.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.controller.mainPage.Control_Fileupload;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.entity.mainPage.Entity_UploadFile;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.demo.popwindow.PopWindowForChooseImg;
import cn.soldemex.af.demo.view.MyCircleImageView;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * 用户信息编辑界面-头像
 */
public class Fragment_UserInfo_MyHead extends Fragment_BaseEdit implements Control_Fileupload.UploadListener,
		PopWindowForChooseImg.ChooseImgCallBack {
	/** 头像 */
	@Bind(R.id.img_Head)
	public MyCircleImageView img_Head;
	/** 选择图片 */
	protected PopWindowForChooseImg popWindowForChooseImg;

	/**
	 * Wraps the most recently chosen local image; it is rebuilt on each pick.
	 */
	protected FileItem item;
	/**
	 * The path in this result is what toNext submits; it begins as the user's existing head URL.
	 */
	protected Entity_UploadFile out;
	/** 上传控制接口 */
	private Control_Fileupload uploadController;

	public static Fragment_UserInfo_MyHead newInstance(boolean isEdit, Entity_UserCard card) {
		Fragment_UserInfo_MyHead ui = new Fragment_UserInfo_MyHead();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isEdit", isEdit);
		bundle.putSerializable("card", card);
		ui.setArguments(bundle);
		return ui;
	}

	@Override
	protected void initData() {
		super.initData();
		out = new Entity_UploadFile();
		// Because of this seed, pressing next without picking an image submits the head already on
		// file.
		out.setFullPath(AppConfig.getUser().getHead());
	}

	@Override
	protected void initEditData() {
		super.initEditData();
		final String sHead = card.getImage();
		// An empty image URL leaves the layout's default image in place.
		if (!TextUtils.isEmpty(sHead)) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.mipmap.head_default)
					.showImageOnFail(R.mipmap.head_default).cacheOnDisk(true).build();
			ImageLoader.getInstance().displayImage(sHead, img_Head, options);
		}
	}

	@Override
	protected int getContentLayout() {
		return R.layout.fragment_usercenter_head;
	}

	@Override
	public String getFragmentTag() {
		return "我的头像";
	}

	@OnClick({R.id.rel_Head,R.id.tv_Cancel, R.id.tv_Next})
	public void click(View v) {
		// baseClick runs for every target first; only the head row gets the extra handling below.
		baseClick(v);
		switch (v.getId()) {
			case R.id.rel_Head:
				showPhotoPop();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The popup is created on the first head tap, so results that arrive before then go only
		// to the superclass.
		if (popWindowForChooseImg != null) {
			popWindowForChooseImg.addActivityForResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 加载本地图片到头像控件并上传
	 */
	private void previewHead(Uri src) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.mipmap.head_default)
				.showImageOnFail(R.mipmap.head_default).cacheOnDisk(true).build();
		// Shows the local image right away, before the upload finishes.
		ImageLoader.getInstance().displayImage(src.toString(), img_Head, options);

		item = new FileItem(src);
		boolean useCompress = isEdit;
		// The controller is created once and reused for later uploads, with this fragment as its
		// listener.
		if (uploadController == null) {
			uploadController = new Control_Fileupload(this);
		}
		// The dialog is hidden in both the success and the failure callback.
		showLoadingDialog();
		uploadController.upload(item.getFile());
	}

	/**
	 * 提交头像信息
	 */
	@Override
	protected void toNext() {
		super.toNext();
		// While the path is still the seeded one, the user's existing head is what gets sent.
		if (out != null) {
			sendEventInfo(Event_MyCard.Card_Head, out.getFullPath());
		} else {
			ToastUtils.showToast(getActivity(), "请选择头像");
		}
	}

	@Override
	public void onUploadFailure(File file, RestError error) {
		hideLoadingDialog();
		// After a failure, out keeps its earlier value, so next still submits the previous head.
		toastError(error);
	}

	@Override
	public void onUploadSuccess(File file, Entity_UploadFile upload) {
		hideLoadingDialog();
		// A null result hides the dialog but keeps the previous value of out.
		if (upload != null) {
			out = upload;
			ImageLoader.getInstance().displayImage(upload.getFullPath(), img_Head);
		}
	}

	/**
	 * Progress updates are ignored; the loading dialog is the only feedback.
	 */
	@Override
	public void onProgress(long count, long current, int index) {
	}

	/**
	 * 弹出选择头像框
	 */
	private void showPhotoPop() {
		if (popWindowForChooseImg == null) {
			popWindowForChooseImg = new PopWindowForChooseImg(getActivity(), this);
			popWindowForChooseImg.setCallback(this);
		}
		popWindowForChooseImg.showAndMiss();
	}

	@Override
	public void onChooseImgResponse(PopWindowForChooseImg popWindowForChooseImg, boolean isCanceld, File imgFile, Uri inputUri) {
		// A cancelled or empty choice arrives with a null URI and changes nothing.
		if (inputUri != null) {
			previewHead(inputUri);
		}
	}

	@Override
	public int getFragmentType() {
		return 0;
	}
}
