/*
 * Runs the team-centre flows against the server from ServerTestBase and holds the helpers
 * TeamHomeTest imports. login seeds a token and a user, next builds whichever screen the app last
 * asked to start, and the Callable factories feed waitFor. Every test begins with centre, which
 * logs a member in, opens Activity_RunningGroup from a blank caller and waits for its three teams.
 * Each later step reaches the next screen through next, so an action that starts a screen must
 * come before the following next call. photo, pick, forResult and uploaded together answer the
 * image picker, the crop step and the upload.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.dialog.Dialog_Invite;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupMember;
import cn.soldemex.af.demo.my.UserInfo;

/**
 * The team centre as home (mBtn4) and the marathon page (ll_TeamGroup) open it: all teams, the
 * unread dot and customer service (T1), joining (T2), no team and creating one (T3), the team
 * home (T4).
 */
public class TeamCentreTest extends ServerTestBase {
    /**
     * Length of the server's base address, 24 characters. substring(BASE) turns a full file URL
     * returned by the server into the key under which server.uploads holds the bytes; a URL made
     * of that prefix plus img/a.png yields img/a.png.
     */
    static final int BASE = "http://api.demo.example/".length();

    /** A member logged in as the login screen leaves it: token, uid and user. */
    static void login(String id) {
        // The token is registered with the test server first so requests carrying it resolve to
        // that member; for id 1001 the token is tk1001.
        server.tokens.put("tk" + id, id);
        AppConfig.login(id, "tk" + id);
        // Only created is set on the user; MarathonPhotoTest's login also copies the sign field.
        UserInfo u = new UserInfo();
        u.created = id;
        AppConfig.setUser(u);
    }

    /**
     * A started blank activity that the screens' static open methods can launch from.
     */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Waits until the app asks to start a screen, and builds it with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws Exception {
        // peek leaves the intent queued, so the wait does not consume it. The get call below
        // removes it, so two next calls in a row need two started screens.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is loaded from the intent's component name. The caller picks T by assignment,
        // and a screen of another type fails with ClassCastException at the call site.
        Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
        // Building with the intent itself hands its extras to the screen; setup runs create, start
        // and resume.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static Callable<Boolean> shows(final Activity a, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The expected text goes first, so a null read from the view gives false instead
                // of throwing.
                return text.equals(text(a.getWindow().getDecorView(), id));
            }
        };
    }

    static Callable<Boolean> rows(final Object list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A RecyclerView is counted by getItemCount; anything else is cast to ListView and
                // read by getCount, so another list type throws ClassCastException. The adapter
                // must already be set, or the call throws.
                return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() == n
                        : ((ListView) list).getAdapter().getCount() == n;
            }
        };
    }

    /** Waits until the screen is closed. */
    static void finished(final Activity a) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isFinishing turns true as soon as finish is called, before the activity is
                // destroyed, which is enough to know the screen closed itself.
                return a.isFinishing();
            }
        });
    }

    /** Taps the right button (确定) of the Dialog_Invite the screen opened. */
    static void confirm(final Activity a) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog is found by a fragment tag equal to Dialog_Invite's class name. It is
                // waited for because the tap that shows it may have returned before it was added.
                return a.getFragmentManager().findFragmentByTag(Dialog_Invite.class.getName()) != null;
            }
        });
        ((DialogFragment) a.getFragmentManager().findFragmentByTag(Dialog_Invite.class.getName()))
                .getDialog().findViewById(R.id.tv_RightBtn).performClick();
    }

    /** A small picture in the screen's cache folder. */
    static File photo(Activity a) throws Exception {
        // An 8 by 8 ARGB PNG; the fixed name means a second call on the same activity overwrites
        // the first file.
        File f = new File(a.getCacheDir(), "team.png");
        FileOutputStream out = new FileOutputStream(f);
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }

    /** The next intent the screen started for a result whose text has what in it. */
    static Intent forResult(Activity a, String what) {
        Intent i;
        // Pops started-for-result intents until one whose text contains what, discarding those it
        // skips. If none match, the queue runs dry and the null result throws
        // NullPointerException.
        do {
            i = shadowOf(a).getNextStartedActivityForResult().intent;
        } while (!i.toString().contains(what));
        return i;
    }

    /** Answers the image picker the screen opened with the photo. */
    static void pick(Activity a, File photo) {
        // The picker is found by ACTION_GET_CONTENT in its intent text and answered RESULT_OK with
        // the file's URI as data, as a gallery would.
        Intent pick = forResult(a, Intent.ACTION_GET_CONTENT);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * Waits until the upload the screen started is answered (its loading dialog is gone) and the
     * server holds count uploads.
     */
    static void uploaded(final Activity a, final int count) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // the loading dialog is added first
        // count is the total of fileuploads rows, not the new ones, so a screen's second upload
        // waits for 2. The loading fragment must also be gone, so the screen has handled the
        // reply.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.table("fileuploads").size() == count
                        && a.getFragmentManager().findFragmentByTag("loading") == null;
            }
        });
    }

    /** The team centre opened by a logged-in member as home and the marathon page do, its list loaded. */
    private static Activity centre(String id) throws Exception {
        // The member is logged in before the screen opens, so its first load already runs as that
        // member.
        login(id);
        Activity_RunningGroup.open(caller());
        Activity a = next();
        waitFor(rows((View) a.findViewById(R.id.ahlv_RunningGroup), 3));
        return a;
    }

    private static ListView teams(Activity a) {
        return (ListView) a.findViewById(R.id.ahlv_RunningGroup);
    }

    static Callable<Boolean> visible(final Activity a, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view is looked up on each check, so id must exist in the screen's layout or
                // the wait throws.
                return a.findViewById(id).getVisibility() == View.VISIBLE;
            }
        };
    }

    @Test
    public void teamCentreShowsTeamsUnreadDotAndCallsService() throws Exception {
        Activity a = centre("1001");
        // getView with a null convert view inflates row 1 straight from the adapter, so its text
        // can be read without laying the list out.
        View row = teams(a).getAdapter().getView(1, null, teams(a));
        assertEquals("鸿信跑团", text(row, R.id.tv_Name));
        assertEquals("组织者:张晓明", text(row, R.id.tv_Manager));
        assertEquals("今日总步数:9870", text(row, R.id.tv_AllSteps));
        // The unread dot appears after its own request, so it is waited for rather than asserted.
        waitFor(visible(a, R.id.tv_MsgCircle));
        // CALL_PHONE is granted before the tap, and the started intent is then expected to be
        // ACTION_CALL to the service number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.TitleBarRight).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void applyToJoinATeam() throws Exception {
        Activity a = centre("1001");
        // Tapping row 0 opens the screen that offers to join that team, which shows the team's
        // name and member count.
        teams(a).performItemClick(null, 0, 0);
        Activity join = next();
        waitFor(shows(join, R.id.tv_TeamName, "远航跑团"));
        assertEquals("人数:2人", text(join.getWindow().getDecorView(), R.id.tv_TeamNum));
        join.findViewById(R.id.tv_JoinGroup).performClick();
        // Joining asks for confirmation in Dialog_Invite. After confirming, the screen closes, and
        // the last message is from 1001 to member 2001 about team t1.
        confirm(join);
        finished(join);
        assertEquals("申请已发送", ShadowToast.getTextOfLatestToast());
        JsonArray msgs = server.table("messages");
        JsonObject m = msgs.get(msgs.size() - 1).getAsJsonObject();
        assertEquals("2001", m.get("member_id").getAsString());
        assertEquals("1001", m.get("from_id").getAsString());
        assertEquals("t1", m.get("team_id").getAsString());
        // The team's views field is expected at 37 once the join screen has shown it.
        assertEquals(37, server.find("teams", "team_id", "t1").get("views").getAsInt());
    }

    /** The preview of a picked file needs native graphics (LEGACY can't decode file URIs). */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void withoutTeamCreateOneAndSeeItInMyTeams() throws Exception {
        // Member 1002 has no team, so My Team opens a screen whose description holds a clickable
        // span. Its first span is fired directly, as a tap on the link would, to reach the create
        // screen.
        Activity a = centre("1002");
        a.findViewById(R.id.img_MyTeam).performClick();
        Activity none = next();
        TextView desc = (TextView) none.findViewById(R.id.tv_Desc);
        ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(desc);
        Activity create = next();
        // Creating with an empty name is refused with a toast.
        create.findViewById(R.id.tv_CreateGroup).performClick();
        assertEquals("请输入团队名称", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.edit_TeamName)).setText("快乐健走队");
        ((EditText) create.findViewById(R.id.edit_TeamSpirit)).setText("快乐每一天");
        File photo = photo(create);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
        // The photo goes through two steps started for a result: the picker, then a crop screen
        // found by its name in the intent text.
        create.findViewById(R.id.lin_SelectPhoto).performClick();
        pick(create, photo);
        Intent crop = forResult(create, "CropImageActivity");
        Uri cropped = crop.getParcelableExtra("output");
        // The crop screen never runs here, so the test itself writes the cropped file at the
        // output URI the intent names before reporting success. Files.copy throws if that file
        // already exists.
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", cropped));
        // One upload on the server and no loading dialog mean the logo is in place before create
        // is tapped.
        uploaded(create, 1);
        create.findViewById(R.id.tv_CreateGroup).performClick();
        finished(create);
        assertEquals("创建成功!", ShadowToast.getTextOfLatestToast());

        // Closing the create screen starts the member's team list, which must now show the new
        // team.
        Activity mine = next();
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.rv);
        waitFor(rows(rv, 1));
        // The RecyclerView binds holders only after measure and layout, here at a fixed 1080-pixel
        // width, and findViewHolderForAdapterPosition needs a bound holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 2000);
        assertEquals("快乐健走队", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_Name));
        assertEquals(View.GONE, mine.findViewById(R.id.TitleBarRight).getVisibility());
        String logo = server.find("teams", "organizer", "1002").get("team_logo").getAsString();
        // The new team's logo URL without the BASE prefix keys the uploaded bytes, which must
        // equal the picked photo byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.uploads.get(logo.substring(BASE)));
    }

    @Test
    public void teamHomeLikesAMemberSharesAndOpensACard() throws Exception {
        Activity a = centre("1001");
        // Row 1 is the team whose organizer is 张晓明, and its home must show the edit button for
        // member 1001.
        teams(a).performItemClick(null, 1, 1);
        Activity home = next();
        waitFor(shows(home, R.id.tv_Organizer, "组织者:张晓明"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_EditTeam).getVisibility());
        assertEquals(2, ((AdapterView<?>) home.findViewById(R.id.gridView_Hottest)).getAdapter().getCount());
        final ListView members = (ListView) home.findViewById(R.id.ahlv_GroupMember);
        waitFor(rows(members, 2));
        View sun = members.getAdapter().getView(1, null, members);
        assertEquals("孙磊", text(sun, R.id.tv_Name));
        // The like is checked on the adapter's item data: its praise count reaches 2 and
        // has_praise becomes 1.
        sun.findViewById(R.id.lin_Zan).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListAdapter ad = members.getAdapter();
                return ((Entity_RunningGroupMember) ad.getItem(1)).getPraise_count() == 2;
            }
        });
        assertEquals("1", ((Entity_RunningGroupMember) members.getAdapter().getItem(1)).getHas_praise());

        // Share shows an alert dialog. A member row tap then starts the card screen, matched by
        // the end of its class name.
        home.findViewById(R.id.lin_Share).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        members.performItemClick(null, 1, 1);
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(card.getComponent().getClassName().endsWith("Activity_CardView"));
    }
}
