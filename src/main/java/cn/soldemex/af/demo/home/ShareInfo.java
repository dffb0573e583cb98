/*
 * Holds the title, description, logo address, link and message id of one share, and copies the
 * first four into a ShareContent for the share panel.
 */
package cn.soldemex.af.demo.home;

import android.app.Activity;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.media.UMImage;

import java.io.Serializable;

/**
 * 分享内容：标题、描述、图片、链接
 */
public class ShareInfo implements Serializable {
    public String share_title;
    public String share_desc;
    public String share_logo;
    public String share_url;
    public String msg_id;

    public String getMsg_id() {
        return msg_id;
    }

    /**
     * 转为分享面板中一个平台的分享内容
     */
    public ShareContent toShareContent(Activity activity) {
        ShareContent content = new ShareContent();
        content.mTitle = share_title;
        content.mText = share_desc;
        content.mTargetUrl = share_url;
        // The logo string goes to UMImage as it is, and a new image object is built on every call.
        content.mMedia = new UMImage(activity, share_logo);
        return content;
    }
}
