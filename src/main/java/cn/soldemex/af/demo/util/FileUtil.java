/*
 * Starts a camera capture, from an activity or a fragment, that writes its photo to a new
 * timestamp-named JPEG in the app's cache. The file's Uri is kept in one static field for
 * getImageUri to read once the result comes back. getPath turns a Uri into a file path through
 * GetRealPathUtil.
 */
package cn.soldemex.af.demo.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照文件与路径工具
 */
public class FileUtil {
    /**
     * 最近一次拍照的输出文件
     */
    private static Uri imageUri;

    /**
     * 打开相机拍照，照片写入新的缓存文件，结果由 getImageUri 取得
     */
    public static void choseHeadImageFromCamera(Activity activity, int requestCode) {
        activity.startActivityForResult(cameraIntent(activity), requestCode);
    }

    public static void choseHeadImageFromCameraF(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(cameraIntent(fragment.getActivity()), requestCode);
    }

    private static Intent cameraIntent(Context context) {
        // The external cache is preferred; the internal cache is used when getExternalCacheDir
        // returns null.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // Each call replaces imageUri, so getImageUri returns the file of the latest capture
        // started.
        imageUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }

    public static Uri getImageUri() {
        return imageUri;
    }

    public static String getPath(Activity activity, Uri uri) {
        return GetRealPathUtil.getPath(activity, uri);
    }
}
