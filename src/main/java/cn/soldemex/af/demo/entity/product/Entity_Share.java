/*
 * Bundles four ShareInfo objects, one per share target named by the fields: QQ, a general share,
 * moments and WeChat. No getter fills in a default, so any target the data leaves out comes back
 * null and must be checked before use.
 */
package cn.soldemex.af.demo.entity.product;

import cn.soldemex.af.demo.home.ShareInfo;

/**
 * 商品详情页中，分享的实体
 */
public class Entity_Share {
    private ShareInfo share_qq;
    private ShareInfo share;
    private ShareInfo share_moments;
    private ShareInfo share_wechat;

    public ShareInfo getShare_qq() {
        return share_qq;
    }

    public void setShare_qq(ShareInfo share_qq) {
        this.share_qq = share_qq;
    }

    public ShareInfo getShare() {
        return share;
    }

    public void setShare(ShareInfo share) {
        this.share = share;
    }

    public ShareInfo getShare_moments() {
        return share_moments;
    }

    public void setShare_moments(ShareInfo share_moments) {
        this.share_moments = share_moments;
    }

    public ShareInfo getShare_wechat() {
        return share_wechat;
    }

    public void setShare_wechat(ShareInfo share_wechat) {
        this.share_wechat = share_wechat;
    }
}
