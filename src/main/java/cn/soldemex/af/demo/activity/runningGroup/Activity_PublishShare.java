/*
 * Screen where a user writes a short text and attaches a picture to publish a share for a team.
 * The team id arrives as an Intent extra; the screen closes at once if it is empty. Picking a
 * picture asks for storage permission, opens the image picker, shows the result and uploads it at
 * once, and a successful upload stores photoId. Submitting needs both non-blank text and a
 * photoId, then sends the publish request. On success the screen posts update events and finishes.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_PublishShare;
import cn.soldemex.af.demo.corp.CorpImageUploadController;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.entity.runningGroup.Entity_PublishShare;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.GetRealPathUtil;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.KeyboardUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布分享<p>
 */
public class Activity_PublishShare extends BaseActivity implements CommController.CommReqListener<Entity_PublishShare>, CorpImageUploadController.UploadListener, TextWatcher{

	@Bind(R.id.tv_SubmitShare)
	public TextView tvSubmitShare;
	@Bind(R.id.tv_StrNum)
	public TextView tvStrNum;
	@Bind(R.id.edit_TeamShare)
	public EditText editTeamShare;
	@Bind(R.id.img_Photo)
	public ImageView imgPhoto;
	@Bind(R.id.lin_SelectPhoto)
	public LinearLayout linSelectPhoto;
	/**
	 * Passed as the upload key and checked again in onUploadSuccess; only results carrying this
	 * key set photoId.
	 */
	protected final String uploadPicType = "team_share"; // 图片类型
	protected Control_PublishShare controlPublishShare;
	protected CorpImageUploadController mUploadController;
	/**
	 * Stays null until an upload succeeds and is cleared on each new pick, so checkData blocks a
	 * submit while an upload is pending.
	 */
	protected String photoId; // 图片上传ID
	/**
	 * Kept so the retry dialog in onUploadFailure can upload the same picture again.
	 */
	protected FileItem item;
	private String teamId;

	/**
	 * A null context does nothing; the transition animation is set only when the caller is an
	 * Activity.
	 */
	public static void open(Context context, String teamId) {
		if(context != null){
			Intent intent = new Intent(context, Activity_PublishShare.class);
			if (context instanceof Activity) {
				ActivityUtil.setActivityAnimation((Activity) context,
						AnimationUtil.MyAnimationType.Breathe);
			}
			intent.putExtra("teamId", teamId);
			context.startActivity(intent);
		}
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_publishshare;
	}

	@Override
	protected void initContentView(View contentview) {
		super.initContentView(contentview);
		// Must run before the bound fields are used a few lines below.
		ButterKnife.bind(this);
		teamId = getIntent().getStringExtra("teamId");
		setTitle("发布分享");
		if (TextUtils.isEmpty(teamId)) {
			ToastUtils.showToast(this, "获取团队信息失败!");
			
			finish();
			// Returning here skips creating the upload controller and listeners for a screen that
			// is already finishing.
			return;
		}
		mUploadController = new CorpImageUploadController(this);
		// Routes taps on the submit text to onClick below.
		setOnClickListener(tvSubmitShare);
		editTeamShare.addTextChangedListener(this);
	}

	/**
	 * 发布分享请求
	 */
	private void publisShareReq() {
		// Validation runs before the loading dialog, so a rejected submit shows only a toast.
		if (!checkData()) {
			return;
		}
		String title = editTeamShare.getText().toString();
		// Created on first submit and reused for later attempts.
		if(controlPublishShare == null){
			controlPublishShare = new Control_PublishShare(this);
		}
		showLoadingDialog();
		// The reply arrives in onReqSuccess or onReqFailure, and both hide the loading dialog.
		controlPublishShare.load(photoId, teamId, title);
	}

	@Override
	public void onReqSuccess(int requestId, Entity_PublishShare extra) {
		hideLoadingDialog();
		// Two events let listening screens refresh both the team detail and the full share list
		// before this screen closes.
		EventBus.getDefault().post(new Event_Update(Event_Update.UpdateTeamDetail));
		EventBus.getDefault().post(new Event_Update(Event_Update.UpdateTeamShareAllData));
		ToastUtils.showToast(this, "发布成功!");
		finish();
	}

	@Override
	public void onReqFailure(int requestId, RestError e) {
		toastError(e);
		hideLoadingDialog();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_SubmitShare: // 完成
			publisShareReq();
			break;

		default:
			break;
		}
	}

	@OnClick({R.id.img_Photo, R.id.lin_SelectPhoto, R.id.tv_StrNum})
	public void click(View view) {
		switch (view.getId()) {
		case R.id.img_Photo:
		case R.id.lin_SelectPhoto:
			// The preview and its placeholder both lead to the permission request and then the
			// picker.
			reqPermission();
			break;
		case R.id.tv_StrNum:
			KeyboardUtils.showSoftInput(editTeamShare);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		// Only a successful pick is handled; other results go straight to super.
		if (resultCode == RESULT_OK) {
			if (requestCode == Crop.REQUEST_PICK) {
				try {
					// If the path can't be resolved, for example when it is null and new File
					// throws, the exception is swallowed and the screen stays unchanged.
					String filePath = GetRealPathUtil.getPath(this, result.getData());
					File mFile = new File(filePath);
					if (mFile.exists()) {
						previewHead(Uri.fromFile(mFile));
					}
				} catch (Exception e) {
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, result);
	}

	private void previewHead(Uri uri) {
		// Hides the placeholder and shows the chosen picture in its place.
		linSelectPhoto.setVisibility(View.GONE);
		imgPhoto.setVisibility(View.VISIBLE);
		
		imgPhoto.setImageURI(uri);
		// The earlier photo's id no longer matches the picture shown.
		photoId = null;
		item = new FileItem(uri);
		// Upload starts right after the pick; photoId is set only once it finishes.
		doUpload(item.getFile());
	}

	protected void doUpload(File file) {
		// A missing file shows a toast only, with no retry dialog.
		if (file != null && file.exists()) {
			showLoadingDialog();
			mUploadController.upload(file, uploadPicType);
		} else {
			ToastUtils.showToast(this, "文件不存在！");
		}
	}
	
	protected boolean checkData(){
		// Trimmed, so text that is only whitespace fails; the text is checked before the photo.
		if(TextUtils.isEmpty(editTeamShare.getText().toString().trim())){
			ToastUtils.showToast(this, "请输入图片主题");
			return false;
		}
		if(TextUtils.isEmpty(photoId)){
			ToastUtils.showToast(this, "请设置团队封面图片");
			return false;
		}
		return true;
	}

	@Override
	public void onUploadFailure(File file, RestError e) {
		toastError(e);
		hideLoadingDialog();
		// The 200 ms delay posts the retry dialog through the title bar's message queue rather
		// than showing it inside the callback.
		if (item != null) {
			mTitleBar.postDelayed(new Runnable() {

				@Override
				public void run() {
					DialogUtils.showAlert(Activity_PublishShare.this, android.R.drawable.ic_dialog_alert, null,
							"上传图片失败，是否重试？", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Retries with the file of the last picked item.
									doUpload(item.getFile());
								}
							}, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Declining restores the placeholder; photoId stays null from
									// previewHead, so submitting still needs a new picture.
									linSelectPhoto.setVisibility(View.VISIBLE);
									imgPhoto.setVisibility(View.GONE);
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
	public void onUploadSuccess(File file, FileItem item, String key) {
		hideLoadingDialog();
			if (uploadPicType.equals(key)) {
				if (item != null) {
					try {
						photoId = item.id;
					} catch (Exception e) {
						ToastUtils.showToast(this, "图片上传异常");
					}
				}
			}
	}

	@Override
	public void onProgress(long cur, long total, int percent) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.toString() != null) {
			// Shows the character count against 10; for example, seven characters display as 7/10.
			tvStrNum.setText(s.length() + "/10");
		}
	}
	/**
	 * 请求权限
	 */
	private void reqPermission(){
		// Asks for both storage permissions. Once granted, the Crop picker opens and its result
		// returns to onActivityResult with REQUEST_PICK. On denial, a toast lists the denied
		// permissions.
		Acp.getInstance(this).request(new AcpOptions.Builder()
				.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.build(), new AcpListener() {
			@Override
			public void onGranted() {
				Crop.pickImage(Activity_PublishShare.this);
			}
			@Override
			public void onDenied(List<String> permissions) {
				ToastUtils.showToast(Activity_PublishShare.this, permissions.toString() + "权限拒绝");
			}
		});
	}
}
