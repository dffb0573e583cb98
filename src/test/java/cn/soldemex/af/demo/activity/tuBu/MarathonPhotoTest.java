/*
 * Exercises the marathon photo screens against the server from ServerTestBase: the recommended and
 * newest lists, the detail's like, share and zoom, and publishing with a picked picture. Screens
 * are opened with their static open methods from a blank caller and built through openStarted, so
 * each open comes right before its openStarted. Its login copies the member's sign field from the
 * server's users table, so the member must have a users row.
 */
package cn.soldemex.af.demo.activity.tuBu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.dialog.Dialog_PhotoShow;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.my.UserInfo;

/** Marathon photos: browse, open, like, share and full screen (A3); publish one (A4). */
public class MarathonPhotoTest extends ServerTestBase {

    /** A member logged in as the login screen leaves it: token, uid and user (with its sign-up mark). */
    public static void login(String id) {
        server.tokens.put("tk" + id, id);
        AppConfig.login(id, "tk" + id);
        UserInfo u = new UserInfo();
        u.created = id;
        // The id must have a users row holding sign, or this line fails before the user is set.
        u.sign = server.find("users", "created", id).get("sign").getAsString();
        AppConfig.setUser(u);
    }

    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static Callable<Boolean> shows(final Activity a, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view is cast to TextView on each check, so id must name a TextView.
                return text.equals(((TextView) a.findViewById(id)).getText().toString());
            }
        };
    }

    @Test
    public void browseRecommendedOpenLikeShareAndZoom() throws Exception {
        login("1001");
        Activity_TuBuPic.open(caller(), Activity_TuBuPic.Type_Recommend);
        Activity list = openStarted();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 2;
            }
        });
        // Measure and layout at a fixed width bind the RecyclerView's holders, so the item view at
        // position 0 can be read and clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 2000);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("一万步打卡", ((TextView) first.findViewById(R.id.tv_PicContent)).getText().toString());
        first.performClick();

        Activity detail = openStarted();
        waitFor(shows(detail, R.id.tv_Content, "一万步打卡"));
        assertEquals("13", ((TextView) detail.findViewById(R.id.tv_ViewNum)).getText().toString());
        // Tapping the like count while logged in raises it to 1, selects it and puts 1001 first in
        // picture 3's likes.
        detail.findViewById(R.id.tv_LikeNum).performClick();
        waitFor(shows(detail, R.id.tv_LikeNum, "1"));
        assertTrue(detail.findViewById(R.id.tv_LikeNum).isSelected());
        assertEquals("1001", server.find("marathon_pics", "picture_id", "3").getAsJsonArray("likes").get(0).getAsString());

        // Share shows an alert dialog, and the share count then becomes 2.
        detail.findViewById(R.id.tv_ShareNum).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        waitFor(shows(detail, R.id.tv_ShareNum, "2"));

        // Tapping the picture opens it full screen in Dialog_PhotoShow.
        detail.findViewById(R.id.iv_Pic).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_PhotoShow);
    }

    @Test
    public void likeNeedsLogin() throws Exception {
        Activity_TuBuPicDetail.open(caller(), "3");
        Activity detail = openStarted();
        waitFor(shows(detail, R.id.tv_Content, "一万步打卡"));
        // Without login, liking starts LoginActivity and picture 3's likes stay empty.
        detail.findViewById(R.id.tv_LikeNum).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(0, server.find("marathon_pics", "picture_id", "3").getAsJsonArray("likes").size());
    }

    @Test
    public void publishPhotoWithCaption() throws Exception {
        login("1001");
        // Publishing twice leaves the second caption as the last marathon_pics row.
        publish("起跑");
        File photo = publish("冲过终点");
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        JsonArray pics = server.table("marathon_pics");
        JsonObject p = pics.get(pics.size() - 1).getAsJsonObject();
        assertEquals("冲过终点", p.get("content").getAsString());
        assertEquals("1001", p.get("member_id").getAsString());
        // The base address prefix is 24 characters, as TeamCentreTest.BASE, so the substring
        // leaves the key of the uploaded bytes.
        String path = p.get("url").getAsString().substring("http://api.demo.example/".length());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.uploads.get(path));
        // 最新图片: today's header, then the last posted first (both the same minute, as a rule)
        Activity_TuBuPic.open(caller(), Activity_TuBuPic.Type_New);
        final RecyclerView rv = (RecyclerView) openStarted().findViewById(R.id.rv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 3;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // The 4000-pixel height keeps position 1 inside the laid-out area, so its holder is bound.
        rv.layout(0, 0, 1080, 4000);
        assertEquals("冲过终点", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_PicContent)).getText().toString());
    }

    /** Posts a photo with a caption from 发表图片, as the member does, and returns the photo. */
    private static File publish(String caption) throws Exception {
        // Each call opens a fresh publish screen and writes an 8 by 8 PNG to its cache under a
        // fixed name, so the second call overwrites the first file.
        Activity_PublishTuBuPic.open(caller());
        final Activity_PublishTuBuPic a = openStarted();
        ((EditText) a.findViewById(R.id.et_Input)).setText(caption);
        File photo = new File(a.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        a.findViewById(R.id.iv_Photo).performClick();
        // The photo button shows a popup window; its file option starts the picker for a result,
        // answered with the file's URI.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_account_info_alterForFile).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The camera placeholder going GONE shows the picked picture has been taken in.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.findViewById(R.id.iv_Camera).getVisibility() == View.GONE;
            }
        });

        // Publishing closes the screen when it is done, so finishing is the sign that the post was
        // accepted.
        a.findViewById(R.id.tv_Publish).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        return photo;
    }

    @Test
    public void publishNeedsPhoto() throws Exception {
        login("1001");
        Activity_PublishTuBuPic.open(caller());
        Activity a = openStarted();
        ((EditText) a.findViewById(R.id.et_Input)).setText("冲过终点");
        a.findViewById(R.id.tv_Publish).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Without a photo the post is refused with a toast, and marathon_pics stays at 4 rows.
        assertEquals(4, server.table("marathon_pics").size());
    }
}
