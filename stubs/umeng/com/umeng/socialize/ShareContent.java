package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the share content of Umeng's share SDK, which can't be had here: what one
 * platform of a share board shares.
 */
public class ShareContent {
    public String mTitle;
    public String mText;
    public String mTargetUrl;
    public UMImage mMedia;
}
