package cn.soldemex.af.demo.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.activity.usercenter.Activity_CardView;
import cn.soldemex.af.demo.activity.usercenter.Activity_CorpStoryDetail;
import cn.soldemex.af.demo.activity.usercenter.Activity_CorpStoryPreview;
import cn.soldemex.af.demo.activity.usercenter.Activity_EditMyCard;
import cn.soldemex.af.demo.activity.usercenter.Activity_UserCenter;
import cn.soldemex.af.demo.common.ui.FragmentActivity;
import cn.soldemex.af.demo.corp.CorpItemLayout;
import cn.soldemex.af.demo.corp.CorpListActivity;
import cn.soldemex.af.demo.corp.CorpStoryRequest;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.fragment.FragmentUtil;

import static org.junit.Assert.assertEquals;

/** The My page (hosted as MainActivity's page 4) and the personal space it opens (U1). */
public class UserCenterTest extends ServerTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    private static FragmentActivity myPage() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .setAction(MyFragment.class.getName());
        return Robolectric.buildActivity(FragmentActivity.class, in).setup().get();
    }

    @Test
    public void myPageWithoutLoginOffersLogin() {
        AppConfig.logout();
        FragmentActivity a = myPage();
        a.findViewById(R.id.btn_login).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myPageShowsUserOpensMyCardAndAboutUs() throws Exception {
        server.tokens.put("tk1001", "1001");
        AppConfig.login("1001", "tk1001");
        final FragmentActivity a = myPage();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "张晓明".equals(text(a, R.id.tv_name));
            }
        });
        a.findViewById(R.id.my_card).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_UserCenter.class.getName(), next.getComponent().getClassName());
        a.findViewById(R.id.my_about).performClick();
        Activity about = Robolectric.buildActivity(AboutUsActivity.class,
                Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("V1.5.3", text(about, R.id.tv_VersonNo));
    }

    private static void login() {
        server.tokens.put("tk1001", "1001");
        AppConfig.login("1001", "tk1001");
    }

    private static void waitText(final Activity a, final int id, final String want) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return want.equals(text(a, id));
            }
        });
    }

    /** How many rows of a server table hold field=value (and field2=value2). */
    private static int rows(String table, String f, String v, String f2, String v2) {
        int n = 0;
        for (JsonElement e : server.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (v.equals(o.get(f).getAsString()) && v2.equals(o.get(f2).getAsString())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void strangersCardSendsFriendRequest() throws Exception {
        login();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_CardView.class).putExtra("uid", "1002");
        Activity a = Robolectric.buildActivity(Activity_CardView.class, in).setup().get();
        waitText(a, R.id.tv_RealName, "李静");
        a.findViewById(R.id.lin_AddFriends).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_RightBtn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows("friend_applies", "member_id", "1002", "from_id", "1001") == 1;
            }
        });
    }

    @Test
    public void brandStoryLikeAndComment() throws Exception {
        login();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_CorpStoryDetail.class).putExtra("af.data", "c2");
        final Activity a = Robolectric.buildActivity(Activity_CorpStoryDetail.class, in).setup().get();
        waitText(a, R.id.tv_name, "鸿途户外");
        waitText(a, R.id.btn_praise, "1");
        a.findViewById(R.id.btn_praise).performClick();
        waitText(a, R.id.btn_praise, "2");
        assertEquals(1, rows("corp_praises", "company_id", "c2", "member_id", "1001"));
        ((EditText) a.findViewById(R.id.et1)).setText("很棒的品牌");
        a.findViewById(R.id.tv_comment).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows("corp_comments", "company_id", "c2", "content", "很棒的品牌") == 1;
            }
        });
    }

    /** The first TextView under v showing text, or null. */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void brandListOpensStory() throws Exception {
        login();
        final Activity a = Robolectric.buildActivity(CorpListActivity.class,
                CorpListActivity.create(RuntimeEnvironment.getApplication())).setup().visible().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(a.getWindow().getDecorView(), "远航物流") != null;
            }
        });
        View row = find(a.getWindow().getDecorView(), "远航物流");
        while (!(row instanceof CorpItemLayout)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("c1", next.getStringExtra("af.data"));
    }

    @Test
    public void friendsSpaceShowsCard() throws Exception {
        login();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_UserCenter.class)
                .putExtra("isMySelf", false).putExtra("uid", "1002");
        // Here the card can arrive before the pager makes its first page (on a phone the network
        // is slower): make that page, as the pager would, before the main looper runs.
        ActivityController<Activity_UserCenter> c = Robolectric.buildActivity(Activity_UserCenter.class, in)
                .create().start().postCreate(null).resume();
        final Activity_UserCenter a = c.get();
        PagerAdapter pa = a.vp_Title.getAdapter();
        pa.startUpdate(a.vp_Title);
        pa.instantiateItem(a.vp_Title, 0);
        pa.finishUpdate(a.vp_Title);
        c.visible();
        waitText(a, R.id.tv_RealName, "李静");
        assertEquals("鸿途跑团 团长", text(a, R.id.tv_Company));
    }

    @Test
    public void editMyNickName() throws Exception {
        login();
        Entity_UserCard card = new Gson().fromJson(server.find("cards", "created", "1001"), Entity_UserCard.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_EditMyCard.class)
                .putExtra("isEditSingle", true).putExtra("card", card)
                .putExtra("fragmentId", FragmentUtil.FragmentType_MyNickName);
        Activity a = Robolectric.buildActivity(Activity_EditMyCard.class, in).setup().visible().get();
        ((EditText) a.findViewById(R.id.edit_Introducer)).setText("");
        a.findViewById(R.id.tv_Next).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.edit_Introducer)).setText("小明哥");
        a.findViewById(R.id.tv_Next).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "小明哥".equals(server.find("cards", "created", "1001").get("nick_name").getAsString());
            }
        });
    }

    @Test
    public void publishMyBrandStory() throws Exception {
        login();
        CorpStoryRequest r = new CorpStoryRequest();
        r.company_title = "晓明茶社";
        r.industry = "餐饮";
        r.core_product = "红茶,绿茶";
        r.voProvince = "广东省";
        r.banner = new java.util.ArrayList<cn.soldemex.af.demo.corp.FileItem>();
        Activity a = Robolectric.buildActivity(Activity_CorpStoryPreview.class,
                Activity_CorpStoryPreview.create(RuntimeEnvironment.getApplication(), r)).setup().get();
        a.findViewById(R.id.btn1).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                JsonObject c = server.find("corps", "created", "1001");
                return c != null && "晓明茶社".equals(c.get("company_title").getAsString());
            }
        });
        assertEquals(2, server.find("corps", "created", "1001").getAsJsonArray("core_product").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes the crop only with native graphics
    public void profileHeadUpload() throws Exception {
        login();
        AppConfig.setUser(new Gson().fromJson(server.find("users", "created", "1001"), UserInfo.class));
        final UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.create(RuntimeEnvironment.getApplication())).setup().get();
        java.io.File f = java.io.File.createTempFile("head", ".png");
        java.io.FileOutputStream out = new java.io.FileOutputStream(f);
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        a.onActivityResult(Crop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f)));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the server holds the upload and the app has had its answer
                JsonObject up = server.find("fileuploads", "content_type", "head");
                return up != null && AppConfig.getUser().head != null
                        && up.get("fullPath").getAsString().equals(AppConfig.getUser().head.path);
            }
        });
    }
}
