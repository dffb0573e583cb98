/*
 * Robolectric tests for the marathon event page and the sign-up form it opens, run against the
 * shared test server. Each test logs a member in, builds the screen, taps and types into it, then
 * checks both the views and the server's tables. The page and form are named by strings and loaded
 * at run time. When either class cannot be loaded, a JUnit assumption marks the test skipped
 * instead of failed.
 */
package cn.soldemex.af.demo.act;

import static cn.soldemex.af.demo.activity.tuBu.MarathonPhotoTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.tuBu.MarathonPhotoTest;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.common.ui.FragmentActivity;

/**
 * The marathon page (A1) and signing up from it (A2). ActFragmentNew is hosted by its class name,
 * as MainActivity's pager holds it. It and the sign-up screens compile only once the screens they
 * open do (Activity_RunningGroup, StepService, ProductDetailActivity); till then these tests are
 * skipped.
 */
public class MarathonPageTest extends ServerTestBase {
    /**
     * Held as strings, not class literals, so nothing here links against these classes at compile
     * time; assumeBuilt resolves them when a test runs.
     */
    private static final String PAGE = "cn.soldemex.af.demo.act.ActFragmentNew";
    private static final String APPLY = "cn.soldemex.af.demo.act.ActApply1Activity";

    /**
     * Class.forName loads and initialises the class; on ClassNotFoundException, assumeTrue(false)
     * throws an assumption failure, which JUnit reports as a skipped test with this message naming
     * the class.
     */
    private static void assumeBuilt(String name) {
        try {
            Class.forName(name);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is not in the build yet", false);
        }
    }

    private static Activity page() {
        // FragmentActivity gets the fragment's class name as the Intent action; setup() drives the
        // activity through create, start and resume, so its views exist before any lookup.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).setAction(PAGE);
        return Robolectric.buildActivity(FragmentActivity.class, i).setup().get();
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the
     * activity has no view with that id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eventPageShowsMyTeamPhotosAndShares() throws Exception {
        assumeBuilt(PAGE);
        login("1001");
        Activity a = page();
        // Waiting for tv_HB to read "120" syncs with the page's load; the assertions below read
        // views filled by that same load.
        waitFor(MarathonPhotoTest.shows(a, R.id.tv_HB, "120"));
        assertEquals("深圳马拉松团队", text(a, R.id.tv_TeamName));
        assertEquals("6820", text(a, R.id.tv_TeamStep));
        assertEquals("1", text(a, R.id.tv_NationRank));
        assertEquals("6820", text(a, R.id.tv_StepNum));
        // The recommended-picture list must hold 2 items and the new-picture list 4.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.mrv_RecommentPic)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.mrv_NewPic)).getAdapter().getItemCount());
        // The share tap must leave an AlertDialog showing; getLatestAlertDialog returns the most
        // recently created one.
        a.findViewById(R.id.TopBarShare).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void signUpThenEntryGoods() throws Exception {
        assumeBuilt(PAGE);
        login("1002");
        page().findViewById(R.id.iv_Apply).performClick();
        final Activity a = openStarted();
        ((EditText) a.findViewById(R.id.et_name)).setText("李静");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) a.findViewById(R.id.et_age)).setText("28");
        // The province tap starts a chain of three picks whose ids nest: "1" province, "12" a city
        // in it, "121" an area in that city.
        a.findViewById(R.id.et_province).performClick();
        pick(a, "1", "广东省");
        pick(a, "12", "广州市");
        pick(a, "121", "天河区");
        // another city, its area picker cancelled: 广州's 天河区 does not go with 深圳
        a.findViewById(R.id.et_city).performClick();
        pick(a, "11", "深圳市");
        // With the area picker cancelled the area stays empty, so the submit below must be refused
        // with the incomplete-form toast.
        cancel(a);
        a.findViewById(R.id.btn1).performClick();
        assertEquals("信息填写不完整，请检查后重新输入", ShadowToast.getTextOfLatestToast());
        // Picking 南山区 (id "111", under 深圳市 "11") fills the area again, which makes the form
        // complete.
        a.findViewById(R.id.tv_agea).performClick();
        pick(a, "111", "南山区");
        assertEquals("深圳马拉松团队", text(a, R.id.act_apply1_teamTips));
        a.findViewById(R.id.btn1).performClick();
        // The form finishes itself after a successful submit, so waiting on isFinishing syncs with
        // the server's reply.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        // The sign-up is checked in three tables: the signup row with its area, the user's sign
        // flag set to "1", and 1002 as the second entry of the team's members.
        JsonObject sign = server.find("marathon_signups", "member_id", "1002");
        assertEquals("南山区", sign.get("AREANAME").getAsString());
        assertEquals("1", server.find("users", "created", "1002").get("sign").getAsString());
        assertEquals("1002", server.find("marathon_teams", "team_name", "深圳马拉松团队")
                .getAsJsonArray("members").get(1).getAsString());
        // getNextStartedActivity takes the next queued intent; after sign-up it must be the
        // product detail screen.
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.soldemex.af.demo.eshop.ProductDetailActivity", goods.getComponent().getClassName());
    }

    @Test
    public void signUpNeedsAllFields() throws Exception {
        assumeBuilt(APPLY);
        login("1002");
        // Builds the form directly from its class name, without the event page; asSubclass throws
        // ClassCastException if the class is not an Activity.
        Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), APPLY);
        Activity a = Robolectric.buildActivity(Class.forName(APPLY).asSubclass(Activity.class), i).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("李静");
        a.findViewById(R.id.btn1).performClick();
        assertEquals("信息填写不完整，请检查后重新输入", ShadowToast.getTextOfLatestToast());
        // No signup row for 1002 proves the incomplete form sent nothing.
        assertNull(server.find("marathon_signups", "member_id", "1002"));
    }
}
