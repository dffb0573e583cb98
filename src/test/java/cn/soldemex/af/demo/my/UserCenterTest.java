/*
 * Covers the My page and the screens it reaches: the personal space, card editing, friend
 * requests, brand stories, the company list, the head upload and goal sharing. Most tests log in
 * through login(id) and build the screen under test with Robolectric. They then check both its
 * views and the server's tables, polling where a server reply must arrive first. find and corpRow
 * locate views by their text, waitText polls a text, and rows counts matching server rows. Two
 * tests run others as their first step: uploadedHeadIsTheMembersHead runs profileHeadUpload, and
 * friendRequestShowsItsTime runs strangersCardSendsFriendRequest. Changing those changes these as
 * well.
 */
package cn.soldemex.af.demo.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.activity.home.Activity_FriendApplyMsg;
import cn.soldemex.af.demo.activity.home.HomeScreensTest;
import cn.soldemex.af.demo.activity.usercenter.Activity_CardView;
import cn.soldemex.af.demo.activity.usercenter.Activity_CorpStoryDetail;
import cn.soldemex.af.demo.activity.usercenter.Activity_CorpStoryPreview;
import cn.soldemex.af.demo.activity.usercenter.Activity_EditMyCard;
import cn.soldemex.af.demo.activity.usercenter.Activity_UserCenter;
import cn.soldemex.af.demo.activity.usercenter.Activity_UserInfo_AddChildren;
import cn.soldemex.af.demo.common.ui.H5Activity;
import cn.soldemex.af.demo.common.ui.FragmentActivity;
import cn.soldemex.af.demo.corp.CorpEditActivity;
import cn.soldemex.af.demo.corp.CorpItemLayout;
import cn.soldemex.af.demo.corp.CorpListActivity;
import cn.soldemex.af.demo.corp.CorpStoryRequest;
import cn.soldemex.af.demo.corp.SelectIndustryActivity;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.fragment.FragmentUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The My page (hosted as MainActivity's page 4) and the personal space it opens (U1). */
public class UserCenterTest extends ServerTestBase {

    /**
     * Reads from the decor view so fragment views are found too. The cast fails with
     * ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /**
     * Package-private so LoginActivityTest can open the My page too. The intent's action names
     * MyFragment, the page this activity hosts.
     */
    static FragmentActivity myPage() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .setAction(MyFragment.class.getName());
        return Robolectric.buildActivity(FragmentActivity.class, in).setup().get();
    }

    @Test
    public void myPageWithoutLoginOffersLogin() {
        // Logging out first keeps a user left from an earlier test from changing what the page
        // shows.
        AppConfig.logout();
        FragmentActivity a = myPage();
        a.findViewById(R.id.btn_login).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myPageShowsUserOpensMyCardAndAboutUs() throws Exception {
        // The token is put on the server before AppConfig uses it, so requests made with tk1001
        // resolve to member 1001.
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
        // The About screen is built from the intent that the my_about click started.
        Activity about = Robolectric.buildActivity(AboutUsActivity.class,
                Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("V1.5.3", text(about, R.id.tv_VersonNo));
    }

    private static void login() {
        login("1001");
    }

    /**
     * The token is "tk" plus the id, so id 1002 gives tk1002, mapped to 1002 on the server. The
     * user object is parsed with Gson from the users row whose created field is the id. The app
     * therefore has a full user before any screen asks the server.
     */
    private static void login(String id) {
        server.tokens.put("tk" + id, id);
        AppConfig.login(id, "tk" + id);
        AppConfig.setUser(new Gson().fromJson(server.find("users", "created", id), UserInfo.class));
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
        // Counts only rows where both fields match. Each row of the table is expected to carry
        // both fields, since getAsString is called on each.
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
        // Idling lets the confirm dialog open before it is looked up as the latest dialog.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_RightBtn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one matching row is required, so a doubled request would fail the check
                // as surely as a missing one.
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
        // The story starts with 1 praise and shows 2 after the click. The server must then hold
        // exactly one praise row for member 1001 on story c2.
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
        // opened again, the story's list inside the scroll view shows both comments
        final Activity again = Robolectric.buildActivity(Activity_CorpStoryDetail.class, in).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // a frame passes, so the list lays out the rows it was given
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
                // getChildCount counts the rows the list has laid out, not its adapter's items.
                // That is why each check first lets a frame pass on the main looper.
                return ((ListView) again.findViewById(R.id.listView)).getChildCount() == 2;
            }
        });
    }

    /** The first TextView under v showing text, or null. */
    private static View find(View v, String text) {
        // Searches depth first, with children in index order, and returns the first exact text
        // match. Callers click the result directly, so a text that is not found ends in a
        // NullPointerException there.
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
    public void friendsSpaceShowsCard() throws Exception {
        login();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_UserCenter.class)
                .putExtra("isMySelf", false).putExtra("uid", "1002");
        final Activity_UserCenter a = Robolectric.buildActivity(Activity_UserCenter.class, in).setup().get();
        waitText(a, R.id.tv_RealName, "李静");
        // The company line joins the company and the title from member 1002's card.
        assertEquals("鸿途跑团 团长", text(a, R.id.tv_Company));
    }

    @Test
    public void othersSchoolRowOpensNoEditor() throws Exception {
        // Logged in as 1002 while viewing 1001's space. A click on a school row must start no
        // editor, so getNextStartedActivity stays null.
        login("1002");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_UserCenter.class)
                .putExtra("isMySelf", false).putExtra("uid", "1001");
        Activity_UserCenter a = Robolectric.buildActivity(Activity_UserCenter.class, in).setup().get();
        waitText(a, R.id.tv_RealName, "张晓明");
        row((RecyclerView) a.findViewById(R.id.mrv_SchoolList), 0).performClick();
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    /** My space, opened from the My page's 我的名片 as the app does. */
    private static Activity_UserCenter mySpace() {
        // Builds the space from the intent that the My page's my_card click started, with the same
        // extras the app passes.
        FragmentActivity my = myPage();
        my.findViewById(R.id.my_card).performClick();
        return Robolectric.buildActivity(Activity_UserCenter.class,
                Shadows.shadowOf(my).getNextStartedActivity()).setup().get();
    }

    @Test
    public void mySpaceFillsFiveTabs() throws Exception {
        login();
        Activity_UserCenter a = mySpace();
        waitText(a, R.id.tv_RealName, "张晓明");
        String[] tabs = {"价值", "交谊", "信任", "缘起"};
        int[] ids = {R.id.tv_SelfInfo, R.id.tv_Content1, R.id.tv_IdCard, R.id.tv_Relation};
        String[] want = {"热爱走路", "户外运动", "440300198506010011", "同事"};
        // The three arrays are aligned by index. For example, i=2 clicks the third tab and expects
        // tv_IdCard to show the ID number.
        for (int i = 0; i < tabs.length; i++) {
            find(a.getWindow().getDecorView(), tabs[i]).performClick();
            assertEquals(want[i], text(a, ids[i]));
        }
    }

    @Test
    public void mySpaceWithoutCardOpensCardWizard() throws Exception {
        login();
        // Removing member 1001's card row makes the space load with no card.
        server.table("cards").remove(server.find("cards", "created", "1001"));
        final Activity_UserCenter a = mySpace();
        // a row says 获取信息失败 until the answer (no card) is in, then opens the whole card wizard
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row is clicked on every check. getNextStartedActivity consumes each intent,
                // so a check only sees what its own click started. A missing isEditSingle extra
                // defaults to true and so does not count as the wizard.
                a.findViewById(R.id.lin_Name).performClick();
                Intent next = Shadows.shadowOf(a).getNextStartedActivity();
                return next != null && !next.getBooleanExtra("isEditSingle", true);
            }
        });
    }

    /** Activity_EditMyCard on one field of member 1001's card, as a row of my space opens it. */
    private static Activity editOneField(int fragmentId) {
        // The card comes from the server row and goes in as an extra. fragmentId selects the one
        // field the editor shows. visible() also makes the activity's window visible.
        Entity_UserCard card = new Gson().fromJson(server.find("cards", "created", "1001"), Entity_UserCard.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Activity_EditMyCard.class)
                .putExtra("isEditSingle", true).putExtra("card", card).putExtra("fragmentId", fragmentId);
        return Robolectric.buildActivity(Activity_EditMyCard.class, in).setup().visible().get();
    }

    @Test
    public void editMyNickName() throws Exception {
        login();
        Activity a = editOneField(FragmentUtil.FragmentType_MyNickName);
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
    public void companyAddressNeedsCityAndDistrict() throws Exception {
        login();
        Activity a = editOneField(FragmentUtil.FragmentType_MyAddress);
        a.findViewById(R.id.tv_SelectAddress).performClick();
        pick(a, "1", "广东省");
        // With only a province picked and the city picker cancelled, the address is incomplete.
        // Saving is refused with a toast.
        cancel(a); // the city picker
        ((EditText) a.findViewById(R.id.edit_DetailAdd)).setText("科技园南路88号");
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_Next).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // The first company's address on the server still reads the earlier city, so nothing was
        // saved.
        assertEquals("深圳", server.find("cards", "created", "1001").getAsJsonArray("company_list")
                .get(0).getAsJsonObject().get("company_address").getAsString());
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brandStoryEditPicksIndustry() throws Exception {
        login();
        CorpEditActivity e = Robolectric.buildActivity(CorpEditActivity.class,
                CorpEditActivity.create(RuntimeEnvironment.getApplication(), 0)).setup().get();
        e.findViewById(R.id.et_industry).performClick();
        // The editor opened the industry list for a result. The recorded intent starts that screen
        // and later identifies the request when the result is delivered.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(e).getNextStartedActivityForResult();
        Activity s = Robolectric.buildActivity(SelectIndustryActivity.class, pick.intent).setup().get();
        find(s.getWindow().getDecorView(), "餐饮").performClick();
        ((ViewGroup) s.findViewById(R.id.base_title_right)).getChildAt(0).performClick();
        // Hands the picker's result code and data back to the editor, as the system would when the
        // picker finishes.
        Shadows.shadowOf(e).receiveResult(pick.intent, Shadows.shadowOf(s).getResultCode(),
                Shadows.shadowOf(s).getResultIntent());
        assertEquals("餐饮", text(e, R.id.et_industry));
    }

    @Test
    public void publishMyBrandStory() throws Exception {
        login();
        CorpStoryRequest r = new CorpStoryRequest();
        r.company_title = "晓明茶社";
        r.industry = "餐饮";
        // The products go in as one comma-separated string. The server's row ends up with an array
        // of 2 products.
        r.core_product = "红茶,绿茶";
        r.voProvince = "广东省";
        r.banner = new java.util.ArrayList<cn.soldemex.af.demo.corp.FileItem>();
        final Activity a = Robolectric.buildActivity(Activity_CorpStoryPreview.class,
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
        final UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.create(RuntimeEnvironment.getApplication())).setup().get();
        // A 4 by 4 PNG is written to a temp file to act as the cropped picture.
        java.io.File f = java.io.File.createTempFile("head", ".png");
        java.io.FileOutputStream out = new java.io.FileOutputStream(f);
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Calls the result handler directly with the crop request code and the file's URI, as if
        // the crop screen had returned it.
        a.onActivityResult(Crop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f)));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the server holds the upload and the app has had its answer
                JsonObject up = server.find("fileuploads", "content_type", "head");
                // Both sides must agree: the server's stored upload path and the path now on the
                // app's user head.
                return up != null && AppConfig.getUser().head != null
                        && up.get("fullPath").getAsString().equals(AppConfig.getUser().head.path);
            }
        });
    }

    /**
     * U4: companies with their rank, the news on top, a news item's page, a company's story; the
     * bottom bar shows the member's own company with the rank that the list gives it.
     */
    @Test
    public void brandListRanksCompaniesOpensNewsAndStory() throws Exception {
        login("1002");
        RuntimeEnvironment.setQualifiers("+h1000dp"); // the news on top and both companies in view
        final Activity a = Robolectric.buildActivity(CorpListActivity.class,
                CorpListActivity.create(RuntimeEnvironment.getApplication())).setup().visible().get();
        // The bottom bar's own rank view, found inside my_corp so that the list rows' rank views
        // are not picked up.
        final TextView myRank = (TextView) a.findViewById(R.id.my_corp).findViewById(R.id.tv_rank);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(a.getWindow().getDecorView(), "远航物流") != null && "排名冠军".equals(myRank.getText().toString());
            }
        });
        assertEquals("排名冠军", ((TextView) corpRow(a, "鸿途户外").findViewById(R.id.tv_rank)).getText().toString());
        assertNotNull(find(a.getWindow().getDecorView(), "鸿信品牌故事上线"));
        // The news row is also a CorpItemLayout. Its click starts an H5Activity, whose page is
        // then fetched from the server.
        corpRow(a, "五月企业徒步榜").performClick();
        Activity news = Robolectric.buildActivity(H5Activity.class, Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        String page = fetch(Shadows.shadowOf((WebView) news.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(page.contains("五月企业徒步榜出炉"));
        // After the news page is opened, the server's read count for news n2 is 8.
        assertEquals(8, server.find("corp_news", "news_id", "n2").get("read_count").getAsInt());
        corpRow(a, "远航物流").performClick();
        // A company row opens that company's story, passing its id c1 as af.data.
        assertEquals("c1", Shadows.shadowOf(a).getNextStartedActivity().getStringExtra("af.data"));
    }

    /** The list row (CorpItemLayout) that shows a text. */
    private static View corpRow(Activity a, String text) {
        // Climbs from the view with the text to the nearest CorpItemLayout. A text that is not
        // found gives null and a NullPointerException. With no such ancestor, the cast fails once
        // the parent is no longer a View.
        View row = find(a.getWindow().getDecorView(), text);
        while (!(row instanceof CorpItemLayout)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** U7: the uploaded head is the member's head, which the My page reads (user.do). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedHeadIsTheMembersHead() throws Exception {
        // Runs the whole upload test first, including its login and its wait for the server.
        profileHeadUpload();
        assertEquals(server.find("fileuploads", "content_type", "head").get("fullPath"),
                server.find("users", "created", "1001").getAsJsonObject("head").get("fullPath"));
    }

    /** U7: 分享我的目标 shares the member's goal, whose link is the member's statistics page. */
    @Test
    public void shareMyAim() throws Exception {
        login();
        final FragmentActivity a = myPage();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the My page has had user.do's answer, which carries the shares
                return "张晓明".equals(text(a, R.id.tv_name)) && AppConfig.getUser().aim_share_wechat != null;
            }
        });
        // The share screen is built from the intent that the my_aim click started.
        a.findViewById(R.id.my_aim).performClick();
        Activity share = Robolectric.buildActivity(AimShareActivity.class, Shadows.shadowOf(a).getNextStartedActivity())
                .setup().get();
        share.findViewById(R.id.share_weixin).performClick();
        // No toast at all may appear when sharing to WeChat.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("我的目标：每天一万步", AppConfig.getUser().aim_share_wechat.share_title);
        // The share link is fetched from the test server and must show today's 6820 steps.
        assertTrue(fetch(AppConfig.getUser().aim_share_wechat.share_url).contains("今日步数：6820"));
    }

    /** U6: the stored story's logo and pictures are the uploaded files. */
    @Test
    public void publishedStoryPointsAtUploadedPictures() throws Exception {
        login();
        java.io.File f = java.io.File.createTempFile("logo", ".png");
        java.io.FileOutputStream out = new java.io.FileOutputStream(f);
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        CorpStoryRequest r = new CorpStoryRequest();
        r.company_title = "晓明茶社";
        r.core_product = "红茶";
        // The logo and the single banner use the same file. The server records them as uploads
        // with the content types logo and cbanner.
        r.logo = new FileItem(Uri.fromFile(f));
        r.banner = new java.util.ArrayList<FileItem>();
        r.banner.add(new FileItem(Uri.fromFile(f)));
        final Activity a = Robolectric.buildActivity(Activity_CorpStoryPreview.class,
                Activity_CorpStoryPreview.create(RuntimeEnvironment.getApplication(), r)).setup().get();
        a.findViewById(R.id.btn1).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The preview closing is taken as the sign that the story was published.
                return a.isFinishing();
            }
        });
        // my story as the app now holds it (user.do)
        assertEquals(server.find("fileuploads", "content_type", "logo").get("fullPath").getAsString(),
                AppConfig.getUser().my.getLogoUrl());
        assertEquals(server.find("fileuploads", "content_type", "cbanner").get("fullPath").getAsString(),
                AppConfig.getUser().my.banner.get(0).getUrl2());
    }

    /** U2: 添加子女 in my space: the card counts its children. */
    @Test
    public void addedChildIsCounted() throws Exception {
        login();
        Activity a = editOneField(FragmentUtil.FragmentType_MyChildren);
        // Adding a child opens its own screen, built from the started intent after idling the
        // queue.
        a.findViewById(R.id.lin_AddChildren).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Activity add = Robolectric.buildActivity(Activity_UserInfo_AddChildren.class,
                Shadows.shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.edit_ChildName)).setText("张小风");
        add.findViewById(R.id.fram_TimeOk).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_Next).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_Next).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The server's child count must reach 2, and the child list below must have 2
                // entries to match.
                return server.find("cards", "created", "1001").get("child_num").getAsInt() == 2;
            }
        });
        assertEquals(2, server.find("cards", "created", "1001").getAsJsonArray("child_list").size());
    }

    /** U3 then H5: the request shows in the other member's 好友申请 with its time. */
    @Test
    public void friendRequestShowsItsTime() throws Exception {
        // Sends the request as member 1001, then switches the app to member 1002 with its token,
        // to see the request from the other side.
        strangersCardSendsFriendRequest();
        server.tokens.put("tk1002", "1002");
        AppConfig.login("1002", "tk1002");
        Activity_FriendApplyMsg.open(HomeScreensTest.caller());
        Activity a = openStarted();
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 1;
            }
        });
        // Only the first 10 characters of the row's time are compared, the yyyy-MM-dd date,
        // against today's date on the device.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                ((TextView) row(rv, 0).findViewById(R.id.tv_Time)).getText().toString().substring(0, 10));
    }
}
