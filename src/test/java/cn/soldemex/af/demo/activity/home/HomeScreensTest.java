/*
 * Robolectric tests of home screens opened straight from static open calls: the message list with
 * a team invitation, friend requests, and a 寄语 page with likes, shares and an embedded web page.
 * Each test logs in member 1001 with a user object, waits for the list or page to load, acts
 * through taps and the Dialog_Invite confirm, then waits for the screen and the server's tables to
 * agree.
 */
package cn.soldemex.af.demo.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.activity.education.Activity_JiYu;
import cn.soldemex.af.demo.dialog.Dialog_Invite;
import cn.soldemex.af.demo.my.UserInfo;

/** Home jobs whose screens open straight from a call: messages (H4), friend requests (H5), 寄语 (H6). */
public class HomeScreensTest extends ServerTestBase {

    /** Logs in member 1001 as the login screen leaves it: token, uid and user in AppConfig. */
    public static void login() {
        // The server token map is filled first, then AppConfig gets the uid, the token and a user
        // whose created id matches that uid.
        server.tokens.put("tk1001", "1001");
        AppConfig.login("1001", "tk1001");
        UserInfo u = new UserInfo();
        u.created = "1001";
        u.name = "张晓明";
        AppConfig.setUser(u);
    }

    /** A screen to open others from, as the app's own screens do. */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps the right button (同意) of the Dialog_Invite the list opened. */
    private static void agreeInDialog(Activity a) throws Exception {
        // Dialog_Invite is a DialogFragment tagged with its class name; the wait ensures it has
        // been added before its Dialog is reached.
        waitFor(dialogShown(a));
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag(Dialog_Invite.class.getName());
        d.getDialog().findViewById(R.id.tv_RightBtn).performClick();
    }

    private static Callable<Boolean> dialogShown(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.getFragmentManager().findFragmentByTag(Dialog_Invite.class.getName()) != null;
            }
        };
    }

    @Test
    public void acceptTeamInvitation() throws Exception {
        login();
        Activity_Msg.open(caller());
        Activity a = openStarted();
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv);
        waitFor(rows(rv, 3));
        // The third message row is the team invitation.
        View invite = row(rv, 2);
        assertEquals("王强邀请你加入远航跑团", text(invite, R.id.tv_Content));
        invite.findViewById(R.id.tv_Invite).performClick();
        agreeInDialog(a);
        // m is fetched once, so the condition below sees accept change only if the server updates
        // this same row object.
        final JsonObject m = server.find("messages", "message_id", "1");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(m.get("accept").getAsString())
                        && "已同意".equals(text(row(rv, 2), R.id.tv_FeedBack));
            }
        });
        // The invite button must be hidden after agreeing.
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.tv_Invite).getVisibility());
        // A substring match on the table's JSON, so it holds only if the team_members row starts
        // with team_id "t1" followed by member_id "1001".
        assertTrue(server.table("team_members").toString().contains("{\"team_id\":\"t1\",\"member_id\":\"1001\""));
    }

    @Test
    public void agreeFriendRequest() throws Exception {
        login();
        Activity_FriendApplyMsg.open(caller());
        Activity a = openStarted();
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv);
        waitFor(rows(rv, 2));
        assertEquals("孙磊申请加你为好友", text(row(rv, 0), R.id.tv_Content));
        row(rv, 0).findViewById(R.id.tv_Invite).performClick();
        agreeInDialog(a);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已接受".equals(text(row(rv, 0), R.id.tv_FeedBack));
            }
        });
        // Agreeing marks application 2 with state "1" and adds 2003 as a friend of 1001.
        assertEquals("1", server.find("friend_applies", "apply_id", "2").get("state").getAsString());
        assertEquals("2003", server.find("friends", "member_id", "1001").get("friend_id").getAsString());
    }

    @Test
    public void likeAndShareJiYu() throws Exception {
        login();
        Activity_JiYu.open(caller(), "m1",
                "http://api.demo.example/app/homepage/toMsg.do?msg_id=m1");
        final Activity a = openStarted();
        final CheckBox zan = (CheckBox) a.findViewById(R.id.cb_Zan);
        // A like count of "1" shows the page's data has arrived.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(zan.getText().toString());
            }
        });
        // Looked up from the decor view, so any view in the window is searched.
        assertEquals("121", text(a.getWindow().getDecorView(), R.id.tv_ViewNum));
        a.findViewById(R.id.lin_Zan).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return zan.isChecked() && "2".equals(zan.getText().toString());
            }
        });
        // The share tap opens a dialog, and the share count must reach 9 both on screen and in the
        // home_msgs row.
        a.findViewById(R.id.tv_ShareNum).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "9".equals(text(a.getWindow().getDecorView(), R.id.tv_ShareNum));
            }
        });
        assertEquals(9, server.find("home_msgs", "msg_id", "m1").get("share_count").getAsInt());
        WebView web = ((Activity_JiYu) a).webView;
        // The WebView's last loaded URL is fetched as HTML; tapping the 本周徒步之星 link in it must
        // start a screen whose msgId extra is m2.
        String page = fetch(shadowOf(web).getLastLoadedUrl());
        assertTrue(page.contains("每一步都算数，和家人一起走起来"));
        tap(web, page, "本周徒步之星");
        assertEquals("m2", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("msgId"));
    }
}
