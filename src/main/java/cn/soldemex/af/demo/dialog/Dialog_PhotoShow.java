/*
 * A full-image viewer: setImgShow loads a URL into a zoomable PhotoView, and a tap either on or
 * outside the photo closes the dialog. Because bigPhoto is bound in onCreate, setImgShow applies
 * to a dialog that has already been shown.
 */
package cn.soldemex.af.demo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import cn.soldemex.af.demo.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.uk.co.senab.photoview.PhotoView;
import com.uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 描述：图片放大
 */

public class Dialog_PhotoShow extends Dialog implements PhotoViewAttacher.OnPhotoTapListener {
    protected PhotoView bigPhoto;
    protected Object data;
    /**
     * Last URL accepted by setImgShow; it is only stored here.
     */
    protected String imgUrl;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Dialog_PhotoShow(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_teamshare_photo);

        // Touches outside the window don't close it, but taps outside the image within the view
        // do, through onOutsidePhotoTap.
        setCanceledOnTouchOutside(false);
        initView();
    }


    protected void initView() {
        bigPhoto = (PhotoView) findViewById(R.id.bigPhoto);
        bigPhoto.setOnPhotoTapListener(this);
    }


    public void setImgShow(@NonNull String url) {
        // Empty URLs are ignored, keeping both the previous image and imgUrl.
        if (!TextUtils.isEmpty(url)) {
            this.imgUrl = url;
            ImageLoader.getInstance().displayImage(url, bigPhoto);
        }
    }

    /**
     * The tap coordinates are unused; any tap on the photo closes the dialog.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        dismiss();
    }

    @Override
    public void onOutsidePhotoTap() {
        dismiss();
    }
}
