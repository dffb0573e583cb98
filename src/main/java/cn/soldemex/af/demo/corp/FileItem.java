/*
 * Describes an image that is either already on the server, with an id or an http path, or a local
 * file still waiting for upload. `isUploaded` decides which, and the upload flow and `getUrl` both
 * depend on it.
 */
package cn.soldemex.af.demo.corp;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class FileItem implements Serializable {
    @SerializedName("fileupload_id")
    public String id;
    @SerializedName("fullPath")
    public String path;

    public String thumb;
    public File file;

    private static final String SCHEMA_HTTP = "http://";
    private static final String SCHEMA_FILE = "file://";

    /**
     * Builds the File from `path` on first use and then returns that same cached object, which
     * lets callers match upload callbacks by identity.
     */
    public File getFile() {
        if (file == null) {
            file = new File(path);
        }
        return file;
    }

    public FileItem() {
    }

    public FileItem(Uri uri) {
        this.file = new File(uri.getPath());
        this.path = uri.getPath();
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEmpty() {
        return id == null && path == null;
    }

    /**
     * True when the item has no id and no path, has a non-empty id, or has an http path; only a
     * local item with no id counts as pending.
     */
    public boolean isUploaded() {
        return id == null && path == null
               || !TextUtils.isEmpty(id)
               || (path != null && path.startsWith(SCHEMA_HTTP));
    }

    public String getUrl2() {
        return path;
    }

    /**
     * Pending local items return a file URI, and uploaded ones return their stored path.
     */
    public String getUrl() {
        if (isUploaded()) {
            return path;
        } else {
            if (getFile() != null) {
                return Uri.fromFile(getFile()).toString();
            } else {
                return null;
            }
        }
    }

    @Override
    public String toString() {
        return id;
    }
}
