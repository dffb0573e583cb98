/*
 * Shows a full-screen sheet that offers two ways to get an image: the camera or the gallery.
 * Tapping an option launches that source, and the host screen must then pass its activity result
 * into onActivityResult or addActivityForResult. The result is either cropped to the w:h aspect
 * into a cache file, or, when notCrop is set, compressed with Luban. The outcome goes to
 * ChooseImgCallBack. When a fragment is supplied, the launches go through the fragment, so the
 * result arrives at the fragment. Results are ignored until isChooseIng has been set by tapping an
 * option.
 */
package cn.soldemex.af.demo.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.util.AppUtil;
import cn.soldemex.af.demo.util.FileUtil;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.lang.ref.WeakReference;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 选择图片弹出框
 */
public class PopWindowForChooseImg implements View.OnClickListener {

    /**
     * Held weakly so the popup does not keep the activity reachable; every use calls get() again.
     */
    private WeakReference<Activity> activityWeakReference;
	/**
	 * Non-null only when the two-argument constructor was used, and every branch tests this to
	 * decide whether to start camera, picker and crop through the fragment.
	 */
	private WeakReference<BaseFragment> fragmentWeakReference;

    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Request code passed to the camera launch and matched again in onActivityResult.
     */
    final int Event_ChooseByPhoto = 10025;
    final int Event_ChooseByFile = 10026;
    final int Result_CropImg = 10027;

    private ChooseImgCallBack callback;
	private Object tag;
	/**
	 * The defaults of 100 by 100 give a square crop until setCropRect replaces them.
	 */
	private int w = 100;
	private int h = 100;

    /**
     * 不截图拿背景图
     */
    protected boolean notCrop;

    public PopWindowForChooseImg(Activity activity) {
        activityWeakReference = new WeakReference<Activity>(activity);
        popupView = LayoutInflater.from(activity).inflate(R.layout.popwind_upload_pic, null);
        // The popup fills the screen, so any tap outside the option buttons lands on popupView
        // itself and reaches onClick.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideButtom);
        // A background drawable is set because, on older platform versions, PopupWindow only
        // closes on an outside touch or back press when it has one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

	public PopWindowForChooseImg(Activity activity, BaseFragment fragment) {
		activityWeakReference = new WeakReference<Activity>(activity);
		fragmentWeakReference = new WeakReference<BaseFragment>(fragment);
		popupView = LayoutInflater.from(activity).inflate(R.layout.popwind_upload_pic, null);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.PopAnimationSilideButtom);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		initView();
	}
	/**
	 * Returns this so it can be chained; the values are read only when a crop starts, so with w=4
	 * and H=3 the crop box is 4:3.
	 */
	public PopWindowForChooseImg setCropRect(int  w,int H ){
		this.w = w;
		this.h = H;
		return this;

	}


    public void setCallback(ChooseImgCallBack callback) {
        this.callback = callback;
    }

    private void initView() {
        // Taps on the backdrop and on the cancel button match neither id in onClick, so they only
        // dismiss.
        popupView.setOnClickListener(this);
        popupView.findViewById(R.id.dialog_account_info_alterForPhoto).setOnClickListener(this);
        popupView.findViewById(R.id.dialog_account_info_alterForFile).setOnClickListener(this);
        View alterToCancle = popupView.findViewById(R.id.dialog_account_info_alterToCancle);
        alterToCancle.setOnClickListener(this);
    }

    public interface ChooseImgCallBack {
        /**
         * @param popWindowForChooseImg
         *         当前选择框
         * @param isOk
         *         成功
         * @param compressFile
         *         压缩过的图片
         * @param outPutUri
         * 		裁剪后的图片路径
         */
        void onChooseImgResponse(PopWindowForChooseImg popWindowForChooseImg, boolean isOk, File compressFile, Uri outPutUri);
    }

    public void addActivityForResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

	public PopWindowForChooseImg setTag( Object o) {
		this.tag = o;
		return this;
	}
	public Object getTag() {
		return tag;
	}






    @Override
    public void onClick(View v) {
        // Every click closes the sheet first, whatever its id.
        dismiss();
        Context context = activityWeakReference.get();
        int id = v.getId();
        if (id == R.id.dialog_account_info_alterForPhoto) {//相机
            // This flag opens the gate in onActivityResult; without a tap here, incoming results
            // are skipped.
            isChooseIng = true;
            if (fragmentWeakReference != null) {
                // FileUtil launches the camera with Event_ChooseByPhoto, which comes back to the
                // Event_ChooseByPhoto case.
                FileUtil.choseHeadImageFromCameraF(fragmentWeakReference.get(), Event_ChooseByPhoto);
            } else {
                FileUtil.choseHeadImageFromCamera((Activity) context, Event_ChooseByPhoto);
            }
        } else if (id == R.id.dialog_account_info_alterForFile) {//文件
            isChooseIng = true;
			if (fragmentWeakReference != null) {
				// The picker returns with Crop.REQUEST_PICK, which the first case of
				// onActivityResult handles.
				Crop.pickImage(activityWeakReference.get(), fragmentWeakReference.get());
			}else{
				Crop.pickImage(activityWeakReference.get());
			}
        }

    }

    protected boolean isChooseIng = false;

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void show() {
        if (!isShow()) {
            Context context = activityWeakReference.get();
            // Centered over the activity's root view from AppUtil, covering the whole screen.
            popupWindow.showAtLocation(AppUtil.getRootView((Activity) context), Gravity.CENTER, 0, 0);
        }

    }

    public void dismiss() {
        if (isShow()) {
            popupWindow.dismiss();
        }
    }

    public void showAndMiss() {
        if (!isShow()) {
            show();
        } else {
            dismiss();
        }
    }

	/**
	 * Flow: pick or capture, then a crop at the set aspect (square by default), then the callback
	 * with the cropped Uri. With notCrop, the source file is compressed instead, and the callback
	 * receives the compressed file.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		// This activity is used for path lookup and the toast, while launches still use
		// activityWeakReference directly.
		Activity activity;
		if (fragmentWeakReference == null) {
			activity = activityWeakReference.get();
		}else {
			activity = fragmentWeakReference.get().getActivity();
		}
		if (isChooseIng) {
			switch (requestCode) {
				case Crop.REQUEST_PICK:
					if (resultCode == Activity.RESULT_OK) {
						if (result != null) {
							Uri source = result.getData();
							// A millisecond timestamp plus .png, so each pick writes a new file in
							// the cache directory.
							String fileName = System.currentTimeMillis() + ".png";
							Uri destination = Uri.fromFile(new File(activityWeakReference.get().getCacheDir(), fileName));
							// Skips cropping: the content Uri is turned into a file path by
							// FileUtil.getPath and compressed, and the callback comes from
							// compressImage.
							if (notCrop) {
								String path = FileUtil.getPath(activity, source);
								compressImage(new File(path));
								return;
							}
							if (fragmentWeakReference != null) {
								// The crop result comes back as Crop.REQUEST_CROP and is handled
								// by the next case.
								Crop.of(source, destination).withAspect(w, h).start( activityWeakReference.get(), fragmentWeakReference.get());

							}else{
								Crop.of(source, destination).withAspect(w, h).start(activityWeakReference.get());
							}

						} else {
							// A RESULT_OK with no intent counts as a failure. Other result codes
							// fall through with no callback and leave the flag set.
							isChooseIng = false;
							if (callback != null) {
								callback.onChooseImgResponse(this, false, null, null);
							}

						}
					}
					break;
				case Crop.REQUEST_CROP:
					if (resultCode == Activity.RESULT_OK) {
						if (result != null) {
							// The cropped image's Uri is read back from the result, and
							// compressFile is passed as null on this path.
							Uri output = Crop.getOutput(result);
							if (callback != null) {
								callback.onChooseImgResponse(this, true, null, output);
							}

						} else {
							isChooseIng = false;
							if (callback != null) {
								callback.onChooseImgResponse(this, false, null, null);
							}
						}
					}
					break;
				case Event_ChooseByPhoto:
					if (resultCode == Activity.RESULT_OK) {
						// FileUtil supplies the Uri for the photo the camera wrote; null is
						// treated as a failed save.
						Uri imageUri = FileUtil.getImageUri();
						if (imageUri != null) {
							String fileName = System.currentTimeMillis() + ".png";
							Uri destination = Uri.fromFile(new File(activityWeakReference.get().getCacheDir(), fileName));
							if (notCrop) {
								// The Uri's path is used directly as the file path for
								// compression.
								compressImage(new File(imageUri.getPath()));
								return;
							}
							if (fragmentWeakReference != null) {
								Crop.of(imageUri, destination).withAspect(w, h).start( activityWeakReference.get(), fragmentWeakReference.get());

							}else{
								Crop.of(imageUri, destination).withAspect(w, h).start(activityWeakReference.get());
							}

						} else {
							isChooseIng = false;
							if (callback != null) {
								callback.onChooseImgResponse(this, false, null, null);
							}
							// The toast follows the failure callback, so the caller learns of the
							// failure before the user sees the message.
							Toast.makeText(activity, "拍照保存失败，请检测sd卡是否已满。", Toast.LENGTH_SHORT).show();

						}

					}
					break;
			}
		}
    }

    public boolean isNotCrop() {
        return notCrop;
    }

    public void setNotCrop(boolean notCrop) {
        this.notCrop = notCrop;
    }

    private void compressImage(File sourceFile) {
        // A missing source file returns with no callback at all.
        if (sourceFile == null || !sourceFile.exists()) {
            return;
        }
        Context context;
        if (fragmentWeakReference == null) {
            context = activityWeakReference.get();
        } else {
            context = fragmentWeakReference.get().getActivity();
        }
        // Compressed output lands in the cache directory. A compression failure is reported with
        // isOk false.
        Luban.with(context).load(sourceFile).ignoreBy(500).setTargetDir(context.getCacheDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                if (callback != null) {
                    // 图片压缩成功,文件地址为file
                    callback.onChooseImgResponse(PopWindowForChooseImg.this, true, file, Uri.fromFile(file));
                }

            }

            @Override
            public void onError(Throwable e) {
                // On a compression error the flag is cleared and a failure is reported.
                isChooseIng = false;
                if (callback != null) {
                    callback.onChooseImgResponse(PopWindowForChooseImg.this, false, null, null);
                }
            }
        }).launch();
    }
}
