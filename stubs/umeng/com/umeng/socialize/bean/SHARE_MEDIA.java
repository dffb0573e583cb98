package com.umeng.socialize.bean;

/**
 * Stand-in for the platform list of Umeng's share SDK, which can't be had here: the platforms
 * the app shares to, with the names the share board shows.
 */
public enum SHARE_MEDIA {
    QQ("QQ"), WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
