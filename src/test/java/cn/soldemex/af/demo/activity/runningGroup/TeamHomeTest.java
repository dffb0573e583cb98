/*
 * Opens each screen the team home leads to directly through its static open method, then checks
 * the screen and the server tables it changes. It reuses TeamCentreTest's helpers: login seeds
 * member 1001, caller gives a launching activity and next builds the started screen. finished,
 * confirm and the photo helpers drive the rest. The tests share the seeded team t2, read back
 * through team().
 */
package cn.soldemex.af.demo.activity.runningGroup;

import static cn.soldemex.af.demo.activity.runningGroup.TeamCentreTest.BASE;
import static cn.soldemex.af.demo.activity.runningGroup.TeamCentreTest.caller;
import static cn.soldemex.af.demo.activity.runningGroup.TeamCentreTest.confirm;
import static cn.soldemex.af.demo.activity.runningGroup.TeamCentreTest.finished;
import static cn.soldemex.af.demo.activity.runningGroup.TeamCentreTest.login;
import static cn.soldemex.af.demo.activity.runningGroup.TeamCentreTest.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.dialog.Dialog_TeamSharePhoto;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupDetail;

/**
 * What the team home (Activity_MyRunningGroup) opens, opened as it does for the organizer 1001
 * of team t2 (鸿信跑团): edit the team (T5), add members (T6), appoint a helper (T7), publish the
 * notice (T8), publish a photo share (T9) and browse, like and view shares (T9).
 */
public class TeamHomeTest extends ServerTestBase {

    /**
     * Reads team t2 from the server on each call, so assertions see what the screen's request
     * wrote.
     */
    private static JsonObject team() {
        return server.find("teams", "team_id", "t2");
    }

    @Test
    public void editNameAndSpirit() throws Exception {
        login("1001");
        // Only id, name and spirit are set on the detail the edit screen receives.
        Entity_RunningGroupDetail detail = new Entity_RunningGroupDetail();
        detail.setTeam_id("t2");
        detail.setTeam_name("鸿信跑团");
        detail.setTeam_spirit("每天一万步");
        Activity_EditTeam.open(caller(), detail);
        Activity a = next();
        EditText name = (EditText) a.findViewById(R.id.edit_TeamName);
        // The spirit field shows a label before the value. Only the name is changed, and
        // afterwards the server still holds the bare spirit and the existing logo.
        assertEquals("团队精神:每天一万步", ((EditText) a.findViewById(R.id.edit_TeamSpirit)).getText().toString());
        name.setText("鸿信健走团");
        a.findViewById(R.id.tv_ToCommit).performClick();
        finished(a);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("鸿信健走团", team().get("team_name").getAsString());
        assertEquals("每天一万步", team().get("team_spirit").getAsString());
        assertEquals("http://api.demo.example/img/team_logo.png", team().get("team_logo").getAsString());
    }

    @Test
    public void searchByPhoneAndInvite() throws Exception {
        login("1001");
        Activity_AddRunMember.open(caller(), "t2", "鸿信跑团");
        Activity a = next();
        EditText search = (EditText) a.findViewById(R.id.edit_Content);
        search.setText("13800000002");
        // The search runs from the keyboard's search action; the phone number must find one
        // member, 李静.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.tv_AddMember);
        waitFor(rows(rv, 1));
        assertEquals("李静", text(row(rv, 0), R.id.tv_Name));
        row(rv, 0).findViewById(R.id.tv_InviteJoin).performClick();
        // Inviting asks for confirmation. The sent message is addressed to 1002 for team t2, with
        // type 2.
        confirm(a);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "邀请已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        JsonArray msgs = server.table("messages");
        JsonObject m = msgs.get(msgs.size() - 1).getAsJsonObject();
        assertEquals("1002", m.get("member_id").getAsString());
        assertEquals("2", m.get("type").getAsString());
        assertEquals("t2", m.get("team_id").getAsString());
    }

    @Test
    public void appointHelper() throws Exception {
        login("1001");
        Activity_AddGroupHelp.open(caller(), "t2");
        Activity a = next();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv);
        waitFor(rows(rv, 2));
        assertEquals("孙磊", text(row(rv, 1), R.id.tv_Name));
        // Row 1 is chosen and the title bar's right button submits it; member 2003 must then hold
        // level 1 on the server.
        row(rv, 1).findViewById(R.id.lin_Invite).performClick();
        a.findViewById(R.id.TitleBarRight).performClick();
        finished(a);
        assertEquals("任命协助者成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.find("team_members", "member_id", "2003").get("level").getAsString());
    }

    @Test
    public void publishNotice() throws Exception {
        login("1001");
        Activity_PublishNotice.open(caller(), "t2", "", false);
        Activity a = next();
        assertEquals("确认发布", text(a.getWindow().getDecorView(), R.id.tv_SubmitNotice));
        a.findViewById(R.id.tv_SubmitNotice).performClick();
        // An empty notice is refused with a toast. After text is entered, submitting closes the
        // screen and stores the notice and a non-empty notice time.
        assertEquals("公告内容不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_Notice)).setText("周日上午九点公园集合");
        a.findViewById(R.id.tv_SubmitNotice).performClick();
        finished(a);
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("周日上午九点公园集合", team().get("team_notice").getAsString());
        assertTrue(team().get("notice_time").getAsString().length() > 0);
    }

    /** The preview of a picked file needs native graphics (LEGACY can't decode file URIs). */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void publishPhotoShare() throws Exception {
        login("1001");
        Activity_PublishShare.open(caller(), "t2");
        // Built with an ActivityController instead of next, because the test later pauses, stops,
        // restarts and resumes this same screen.
        ActivityController<Activity_PublishShare> screen = Robolectric.buildActivity(Activity_PublishShare.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity a = screen.get();
        a.findViewById(R.id.tv_SubmitShare).performClick();
        assertEquals("请输入图片主题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_TeamShare)).setText("雨中健走");
        // The counter shows the caption length out of 10; the caption has 4 characters, giving
        // 4/10.
        assertEquals("4/10", text(a.getWindow().getDecorView(), R.id.tv_StrNum));
        File photo = TeamCentreTest.photo(a);
        // Storage permissions are granted before the tap that opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.lin_SelectPhoto).performClick();
        TeamCentreTest.pick(a, photo);
        TeamCentreTest.uploaded(a, 1);
        // another photo whose upload fails while the user is away, its retry cancelled: the
        // placeholder is back and the first photo isn't published in its place
        File empty = new File(a.getCacheDir(), "empty.png");
        // createNewFile must report success, so a zero-byte file exists at that path.
        assertTrue(empty.createNewFile());
        // Tapping the picture already chosen picks a replacement.
        a.findViewById(R.id.img_Photo).performClick();
        TeamCentreTest.pick(a, empty);
        // Pausing, saving state and stopping put the screen in the background while its upload is
        // answered.
        screen.pause().saveInstanceState(new Bundle()).stop();
        // count stays at 1 because the failed upload adds no row; the wait ends once the loading
        // dialog is gone.
        TeamCentreTest.uploaded(a, 1); // failed: the server holds no new one
        // Main-looper work posted with a delay of up to 200 ms runs while the screen is still
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        screen.restart().resume();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_SelectPhoto).getVisibility());
        a.findViewById(R.id.tv_SubmitShare).performClick();
        assertEquals("请设置团队封面图片", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.lin_SelectPhoto).performClick();
        TeamCentreTest.pick(a, photo);
        // The good upload brings the total to two rows, since the failed one added none.
        TeamCentreTest.uploaded(a, 2);
        a.findViewById(R.id.tv_SubmitShare).performClick();
        finished(a);
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        JsonArray shares = server.table("team_shares");
        JsonObject s = shares.get(shares.size() - 1).getAsJsonObject();
        assertEquals("雨中健走", s.get("content").getAsString());
        assertEquals("t2", s.get("team_id").getAsString());
        // The share's image URL after BASE keys the uploaded bytes, which must be the first
        // photo's bytes.
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                server.uploads.get(s.get("share_image").getAsString().substring(BASE)));
    }

    @Test
    public void browseLikeAndViewShares() throws Exception {
        login("1001");
        Activity_TeamShare.open(caller(), "t2", 0);
        Activity_TeamShare a = next();
        // The list lives in the first page fragment of the screen's adapter, so the RecyclerView
        // is taken from that fragment's view.
        final RecyclerView rv = (RecyclerView) a.mAdapter.getItem(0).getView().findViewById(R.id.rv);
        waitFor(rows(rv, 2));
        assertEquals("湖边晨跑", text(row(rv, 0), R.id.tv_Content));
        // Liking row 1, share s2, turns its count text to 1 and puts 1001 first in s2's praised
        // array.
        row(rv, 1).findViewById(R.id.lin_Zan).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(text(row(rv, 1), R.id.tv_ZanNum));
            }
        });
        assertEquals("1001", server.find("team_shares", "team_share_id", "s2")
                .getAsJsonArray("praised").get(0).getAsString());
        // Opening row 0's picture shows Dialog_TeamSharePhoto and raises share s1's views to 9,
        // both on the row and on the server.
        row(rv, 0).findViewById(R.id.img_Pic).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_TeamSharePhoto);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "浏览数：9次".equals(text(row(rv, 0), R.id.tv_Views));
            }
        });
        assertEquals(9, server.find("team_shares", "team_share_id", "s1").get("views").getAsInt());
    }
}
