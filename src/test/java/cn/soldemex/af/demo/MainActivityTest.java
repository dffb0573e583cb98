/*
 * Starts MainActivity as the launcher would, with the music service bound in-process, and checks
 * the home page against the stub server's data. started builds a Service_MusicReq and registers
 * its binder with the shadow application before building the activity, so the activity's bind
 * connects to that instance. The tests drive the main looper through waitFor or idleFor and look
 * up views by id. badge reads the private badge count, and texts collects the visible text of a
 * view tree.
 */
package cn.soldemex.af.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.home.HomeFragmentNew;
import cn.soldemex.af.view.RadioBadgeView;
import cn.soldemex.af.view.ViewPagerV4;

import com.cyretro.musicdemo.service.PlayService;
import com.cyretro.musicdemo.service.Service_MusicReq;

/**
 * J1, J2: the app's start. Launches MainActivity as the launcher does (after MyApplication) against
 * stubs/server and prints what the start page shows; it is also the README's start command.
 */
public class MainActivityTest extends ServerTestBase {

    @Test
    public void opensOnHomePageWithUnreadDotAndLeavesOnSecondBack() throws Exception {
        // The server accepts token tk1001 as user 1001, so the login below is valid for its
        // requests.
        server.tokens.put("tk1001", "1001");
        AppConfig.login("1001", "tk1001");
        UserInfo user = new UserInfo();
        user.created = "1001";
        AppConfig.setUser(user);
        final MainActivity main = launch();
        final ViewPagerV4 pager = (ViewPagerV4) main.findViewById(R.id.view_pager);
        // The pager opens on item 2, the home page.
        assertEquals(2, pager.getCurrentItem());
        Fragment home = ((BaseFragmentAdapter) pager.getAdapter()).getItem(2);
        assertTrue(home instanceof HomeFragmentNew);
        final TextView steps = (TextView) home.getView().findViewById(R.id.tv_step);
        // Runs the main looper until both server answers arrive: the step count shown and the
        // unread badge count of 2.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return "6820".equals(steps.getText().toString()) && badge(main) == 2;
            }
        });
        StringBuilder shown = texts(home.getView(), new StringBuilder());
        // Prints the home page's texts followed by the bottom bar's, joined by " | ".
        System.out.println("[start page] " + texts(main.findViewById(R.id.bottomBar), shown));

        // The first back shows the toast and keeps the activity; only the second one finishes it.
        main.onBackPressed();
        assertEquals("请再次点击回到桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateCheckFindsNoNewVersion() {
        MainActivity main = launch();
        // Advances the main looper one second so that any dialog from the update check gets shown.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNotEquals("发现新版本", shadowOf(shown).getTitle());
        }
        assertFalse(main.isFinishing());
    }

    /** Starts MainActivity as the launcher does; its music service answers the bind as on a phone. */
    public static MainActivity launch() {
        return started().get();
    }

    public static ActivityController<MainActivity> started() {
        // onBind(null) gives this instance's PlayBinder, and registering it makes a bindService
        // for that component connect here.
        PlayService music = Robolectric.buildService(Service_MusicReq.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), Service_MusicReq.class),
                music.onBind(null));
        // setup takes the activity through create, start and resume, as a launch would.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static int badge(MainActivity main) throws Exception {
        RadioBadgeView my = (RadioBadgeView) main.findViewById(R.id.rb5);
        // Read by reflection because the count is a private field of the view.
        Field f = RadioBadgeView.class.getDeclaredField("mBadgeCount");
        f.setAccessible(true);
        return f.getInt(my);
    }

    /** The texts of the shown views, in layout order, separated by " | ". */
    private static StringBuilder texts(View v, StringBuilder out) {
        // Hidden views are skipped along with all their children.
        if (!v.isShown()) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // The separator goes only between entries, never before the first.
            out.append(out.length() > 0 ? " | " : "").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
