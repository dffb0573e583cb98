/*
 * Static helpers used across the app's screens. They show image-based dialogs with the shared
 * dialog style, keep the last phone number under the SharedPrefsUtils keys "phone" and "pwd", and
 * map numeric id strings to labels from string arrays. They also load the user's avatar, wrap a
 * web link in a browser chooser, open the share board for QQ and WeChat targets, and format
 * prices. None of the methods keep state in this class; the only shared state is those two
 * preference keys.
 */
package cn.soldemex.af.demo;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import cn.soldemex.af.demo.common.BuildingDialog;
import cn.soldemex.af.demo.common.BuildingDialog2;
import cn.soldemex.af.demo.common.BuildingDialog3;
import cn.soldemex.af.demo.eshop.FDialog;
import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.util.SharedPrefsUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

public class HongTuUtils {

    /**
     * 敬请期待弹框
     *
     * @param activity
     */
    public static void showBuilding(Activity activity) {
        // Plain building dialog with the fixed style and no dismiss listener, so the caller gets
        // no callback when it closes.
        BuildingDialog diadlog = new BuildingDialog();
        diadlog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
        diadlog.show(activity.getFragmentManager(), false);
    }

    /**
     * 敬请期待弹框
     *
     * @param activity
     */
    public static void showBuilding(Activity activity, DialogInterface.OnDismissListener l) {
        BuildingDialog2 diadlog = new BuildingDialog2();
        diadlog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
        diadlog.setDismissListener(l);
        // The rectangles and size are fixed values handed straight to the dialog; showTempJiang
        // reuses the same close rectangle and width but sets a different first rectangle, a
        // different height and its own image.
        diadlog.setDia(new Rect(55, 1263, 845, 1383));
        diadlog.setClose(new Rect(777, 88, 900, 210));
        diadlog.setSize(900, 1436);
        diadlog.show(activity.getFragmentManager(), false);
    }

    /**
     * 敬请期待弹框
     *
     * @param activity
     */
    public static void showTempJiang(Activity activity, DialogInterface.OnDismissListener l) {
        BuildingDialog2 diadlog = new BuildingDialog2();
        diadlog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
        diadlog.setDismissListener(l);
        diadlog.setDia(new Rect(55, 912, 845, 1032));
        diadlog.setClose(new Rect(777, 88, 900, 210));
        diadlog.setSize(900, 1085);
        diadlog.setResId(R.mipmap.temp_jiang);
        diadlog.show(activity.getFragmentManager(), false);
    }

    /**
     * 敬请期待弹框
     *
     * @param activity
     */
    public static void showTempGanji(Activity activity, DialogInterface.OnDismissListener l) {
        BuildingDialog2 diadlog = new BuildingDialog2();
        diadlog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
        diadlog.setDismissListener(l);
        // Unlike showBuilding and showTempJiang, no setDia call is made here or in showTempZou;
        // only the close rectangle, size and image are set.
        diadlog.setClose(new Rect(777, 88, 900, 210));
        diadlog.setSize(900, 915);
        diadlog.setResId(R.mipmap.temp_ganji);
        diadlog.show(activity.getFragmentManager(), false);
    }

    /**
     * 敬请期待弹框
     *
     * @param activity
     */
    public static void showTempZou(Activity activity, DialogInterface.OnDismissListener l) {
        BuildingDialog2 diadlog = new BuildingDialog2();
        diadlog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
        diadlog.setDismissListener(l);
        diadlog.setClose(new Rect(777, 88, 900, 210));
        diadlog.setSize(900, 918);
        diadlog.setResId(R.mipmap.temp_zou);
        diadlog.show(activity.getFragmentManager(), false);
    }

    public static void showBuilding3(Activity activity, int resId,
                                     DialogInterface.OnDismissListener l) {
        BuildingDialog3 diadlog = new BuildingDialog3();
        diadlog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
        diadlog.setResId(resId);
        diadlog.setDismissListener(l);
        // Lets a tap outside the image cancel the dialog.
        diadlog.setCanceledOnTouchOutside(true);
        diadlog.show(activity.getFragmentManager(), false);
    }

    public static void showShopDialog(Activity activity, DialogInterface.OnDismissListener l) {
        // Thin wrapper: the shop and friend dialogs differ only in the image resource handed to
        // showBuilding3.
        HongTuUtils.showBuilding3(activity, R.mipmap.temp_shop, l);
    }

    public static void showFriendDialog(Activity activity, DialogInterface.OnDismissListener l) {
        HongTuUtils.showBuilding3(activity, R.mipmap.temp_friend, l);
    }

    public static void showEshopFDialog(Activity activity) {
        FDialog diadlog = new FDialog();
        diadlog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog);
        diadlog.show(activity.getFragmentManager(), false);
    }






    public static void setPwd(String phone, String pwd) {
        // Stores the phone under key "phone" so getPhone can read it back later; clearPwd removes
        // both keys.
        SharedPrefsUtils.putString("phone", phone);
        // The token keeps the login, so the password itself is not kept on the device.
        SharedPrefsUtils.remove("pwd");
    }

    public static void clearPwd() {
        SharedPrefsUtils.remove("phone");
        SharedPrefsUtils.remove("pwd");
    }

    public static String getPwd() {
        // Reads key "pwd", which setPwd and clearPwd both remove; the result comes straight from
        // SharedPrefsUtils.getString.
        return SharedPrefsUtils.getString("pwd");
    }

    public static String getPhone() {
        return SharedPrefsUtils.getString("phone");

    }

    /**
     * The id is parsed and wrapped by the array length: with 10 entries, "12" gives index 2. A
     * non-numeric or null id, a negative id such as "-3" (index -3) or an empty array all throw
     * inside the try, so the method returns null.
     */
    public static String getIndustry(Activity a, String id) {
        String[] array = a.getResources().getStringArray(R.array.industry);
        if (array != null) {
            try {
                return array[Integer.parseInt(id) % array.length];
            } catch (Exception ignored) {

            }
        }
        return null;
    }

    /**
     * Same lookup as getIndustry, run against the corp_scale array, with the same null result on
     * bad input.
     */
    public static String getScale(Activity a, String id) {
        String[] array = a.getResources().getStringArray(R.array.corp_scale);
        if (array != null) {
            try {
                return array[Integer.parseInt(id) % array.length];
            } catch (Exception ignored) {

            }
        }
        return null;
    }

    public static void setHead(ImageView iv) {
        // An empty head URL or a failed load both show head_default, and loaded images are cached
        // on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.head_default)
                .showImageOnFail(R.mipmap.head_default).cacheOnDisk(true).build();

        // AppConfig.getUser() must return a non-null user here, or the getHead call throws; the
        // image is loaded into iv asynchronously by the image loader.
        ImageLoader.getInstance().displayImage(AppConfig.getUser().getHead(), iv, options);

    }

    public static Intent getH5Intent(String url) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.addCategory(Intent.CATEGORY_BROWSABLE);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setData(Uri.parse(url));
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 声明了 CATEGORY_BROWSABLE 的 activity
        // 都可以响应 intent
        Intent chooserIt = Intent.createChooser(it,
                "请选择要打开网页的浏览器"
        );
        // Callers receive the chooser wrapper, so the user picks a browser from the list; the
        // caller still has to start the returned intent.
        return chooserIt;
    }

    public static void share(Activity activity, ShareInfo info) {
        // A null info shows a short toast and shares nothing; the other share overload and
        // shareQWP use the same guard.
        if (info == null) {
            Toast.makeText(activity, "暂无可分享数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // Board centred, circular item backgrounds, cancel button shown; every share method here
        // builds this same config.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        // Logo, title, description and target URL all come from info, and only QQ, WeChat and
        // WeChat Moments appear on the board.
        UMImage urlImage = new UMImage(activity, info.share_logo);
        new ShareAction(activity).withTitle(info.share_title)
                .withText(info.share_desc)
                .withMedia(urlImage)
                .withTargetUrl(info.share_url)
                .setDisplayList(SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .open(config);
    }

    public static void share(Activity activity, ShareInfo info,
                             UMShareListener l) {
        // Delegates with a null board listener, which the four-argument version skips.
        share(activity, info, l, null);
    }

    public static void share(Activity activity, ShareInfo info,
                             UMShareListener l, ShareBoardlistener sb) {
        if (info == null) {
            Toast.makeText(activity, "暂无可分享数据", Toast.LENGTH_SHORT).show();
            return;
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);

        UMImage urlImage = new UMImage(activity, info.share_logo);
        // Same content as the two-argument share, plus l, which receives the share result
        // callbacks.
        ShareAction action = new ShareAction(activity).withTitle(info.share_title)
                .withText(info.share_desc)
                .withMedia(urlImage)
                .setCallback(l)
                .withTargetUrl(info.share_url)
                .setDisplayList(SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        // A board click callback is set only when sb is non-null; otherwise none is set on the
        // action.
        if (sb != null) {
            action.setShareboardclickCallback(sb);
        }
        action.open(config);
    }

    public static void shareQWP(Activity activity, ShareInfo info,
                                ShareInfo info2, ShareInfo info3) {
        // All three infos are required; if any is null the toast is shown and the board does not
        // open.
        if (info == null || info2 == null || info3 == null) {
            Toast.makeText(activity, "暂无可分享数据", Toast.LENGTH_SHORT).show();
            return;
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);

        // Each info becomes a separate content entry via toShareContent, passed in the order info,
        // info2, info3.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.QQ,
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setContentList(info.toShareContent(activity),
                        info2.toShareContent(activity),
                        info3.toShareContent(activity)).open(config);
    }

    public static String getPrice(float price) {
        // Prefixes the currency sign to getWellFloat's text, e.g. 12.0f gives "￥12" and 12.5f
        // gives "￥12.5".
        return String.format("￥%s", getWellFloat(price));
    }

    public static String getPrice2(float price) {
        // Same number text without a sign; formatting with "%s" returns it unchanged.
        return String.format("%s", getWellFloat(price));
    }

    public static String getWellFloat(float price) {
        // Truncating to int and comparing detects whole values: 12.0f prints "12" rather than
        // "12.0", while 12.5f fails the test and prints "12.5" through String.valueOf(float).
        int twoDouble = (int) price;
        if (twoDouble == price) {
            return String.valueOf(twoDouble);
        } else {
            return String.valueOf(price);
        }
    }

    public static String getPrice3(float price1) {
        // Always two decimals with rounding, e.g. 12f gives "¥12.00" and 3.456f gives "¥3.46";
        // String.format uses the default locale, which can change the decimal separator.
        return String.format("¥%.2f", price1);
    }

}
