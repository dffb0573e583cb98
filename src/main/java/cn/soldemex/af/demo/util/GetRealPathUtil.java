/*
 * Resolves a Uri to a file-system path. A file Uri gives its own path; any other Uri is looked up
 * in the media store's DATA column through the activity's content resolver.
 */
package cn.soldemex.af.demo.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由Uri取得文件的真实路径
 */
public class GetRealPathUtil {

    public static String getPath(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // Only the first row is read; null comes back when the query gives no cursor or no
                // row.
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }
}
