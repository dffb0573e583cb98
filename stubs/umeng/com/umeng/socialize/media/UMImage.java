package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the image of a share in Umeng's share SDK, which can't be had here. The
 * stand-in sends nothing, so the image's address is not kept.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
