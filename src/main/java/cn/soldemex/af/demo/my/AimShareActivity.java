/*
 * Share screen for a user's aim. It reads a fallback ShareInfo from the "af.data" extra, which
 * create builds, and stores it again in onSaveInstanceState. Each of the three share icons picks a
 * platform. share prefers the ShareInfo stored on the logged-in user for that platform, falls back
 * to the passed-in one, and shows a failure toast when both are null; otherwise it builds and
 * sends the share action.
 */
package cn.soldemex.af.demo.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.view.FlowLayout;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class AimShareActivity extends BaseActivity {

    private ImageView imageView;
    private FlowLayout f1;
    private ImageView shareQq;
    private ImageView shareWeixin;
    private ImageView shareCircle;
    /**
     * Fallback share data from the launch intent; stays null when the extra is absent.
     */
    ShareInfo shareInfo;

    @Override
    protected void initContentView(View rootView) {
        super.initContentView(rootView);
        setTitle("分享");

        imageView = (ImageView) rootView.findViewById(R.id.imageView);
        f1 = (FlowLayout) rootView.findViewById(R.id.f1);
        shareQq = (ImageView) rootView.findViewById(R.id.share_qq);
        shareWeixin = (ImageView) rootView.findViewById(R.id.share_weixin);
        shareCircle = (ImageView) rootView.findViewById(R.id.share_circle);
        setOnClickListener(shareCircle, shareQq, shareWeixin);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.my_aim_share;
    }

    @Override
    public void onClick(View v) {
        if (v == shareQq) {
            share(SHARE_MEDIA.QQ);
        } else if (v == shareWeixin) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (v == shareCircle) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        // The base class still receives every click, after any share for it has been started.
        super.onClick(v);
    }

    /**
     * 第三方分享
     *
     * @param shareMedia
     */
    private void share(SHARE_MEDIA shareMedia) {
        //获取用户存储空间内的分享资料
        ShareInfo info = null;
        if (null != AppConfig.getUser()) {
            // Each platform reads its own user field: moments for WEIXIN_CIRCLE, wechat for WEIXIN
            // and qq for QQ. Any other platform leaves info null.
            if (shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                info = AppConfig.getUser().aim_share_moments;
            } else if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
                info = AppConfig.getUser().aim_share_wechat;
            } else if (shareMedia.equals(SHARE_MEDIA.QQ)) {
                info = AppConfig.getUser().aim_share_qq;
            }
        }
        //当存储空间内没有数据，使用外部传进来的数据
        if (null == info) {
            info = shareInfo;
        }
        //当连外部传进来的数据都是null,那么无法分享
        if (null == info) {
            DialogUtils.showToast(this, "分享失败！");
            return;
        }
        //创建分享UI
        UMImage umImage = new UMImage(this, info.share_logo);
        // Title, text, logo image and target URL all come from whichever ShareInfo was chosen
        // above.
        new ShareAction(this)
                .withTitle(info.share_title)
                .withText(info.share_desc)
                .withMedia(umImage)
                .withTargetUrl(info.share_url)
                .setPlatform(shareMedia)
                .setDisplayList(shareMedia)
                .share();
    }

    @Override
    protected void initIntent(Bundle arg) {
        super.initIntent(arg);
        // Uses the same "af.data" key that create writes and onSaveInstanceState stores.
        shareInfo = (ShareInfo) arg.getSerializable("af.data");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("af.data", shareInfo);
        super.onSaveInstanceState(outState);
    }

    public static Intent create(Context context, ShareInfo shareInfo) {
        Intent intent = new Intent(context, AimShareActivity.class);
        intent.putExtra("af.data", shareInfo);
        return intent;
    }
}
