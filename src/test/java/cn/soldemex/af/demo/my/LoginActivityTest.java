/*
 * Tests the login screen and the account actions on the My page against the test server. Each test
 * builds LoginActivity, fills fields by id with type() and clicks submit, then waits until
 * AppConfig holds a user or a server table changes, because the requests finish later. The
 * activity field always holds the screen in use, so type() also works on the change-password
 * screen built from the My page's intent. The server maps tokens to member ids, and it keeps each
 * issued SMS code by phone number. Tests read the code from server.codes, not from a message.
 */
package cn.soldemex.af.demo.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.common.ui.FragmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job L1: login, a wrong password, register with the SMS code the server issued, log out and
 * change the password from the My page.
 */
public class LoginActivityTest extends ServerTestBase {
    /**
     * Set by open() and again in myPageChangesPassword. type() and the clicks always act on
     * whichever screen was assigned last.
     */
    private LoginActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Login finishes after a server reply, so a non-null AppConfig user is taken as the sign that
     * it is done.
     */
    private void waitForUser() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.getUser() != null;
            }
        });
    }

    @Test
    public void storedUserLogsIn() throws Exception {
        open();
        type(R.id.et_phone, "13800000001");
        type(R.id.et_pwd, "123456");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForUser();
        assertEquals("张晓明", AppConfig.getUser().name);
        assertEquals("1001", AppConfig.getUid());
        // The server's token map sends the token the app was given back to member 1001, so the app
        // holds a token the server issued for this member.
        assertEquals("1001", server.tokens.get(AppConfig.getToken()));
        // the phone is kept for the next login, the password is not
        assertEquals("13800000001", HongTuUtils.getPhone());
        assertNull(HongTuUtils.getPwd());
        // A successful login closes the login screen.
        assertTrue(activity.isFinishing());
    }

    /**
     * The same steps as storedUserLogsIn without its checks, used to start the My-page tests
     * logged in.
     */
    private void logInStoredUser() throws Exception {
        open();
        type(R.id.et_phone, "13800000001");
        type(R.id.et_pwd, "123456");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForUser();
    }

    @Test
    public void myPageLogsOut() throws Exception {
        logInStoredUser();
        // The token is kept before logging out, so the server can then be checked for having
        // dropped it.
        String token = AppConfig.getToken();
        final FragmentActivity my = UserCenterTest.myPage();
        my.findViewById(R.id.btn_logout).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The login button showing again on the My page is taken as the sign that logout
                // has finished.
                return my.findViewById(R.id.btn_login).getVisibility() == View.VISIBLE;
            }
        });
        assertFalse(server.tokens.containsKey(token));
        assertNull(HongTuUtils.getPwd());
    }

    @Test
    public void myPageChangesPassword() throws Exception {
        logInStoredUser();
        FragmentActivity my = UserCenterTest.myPage();
        my.findViewById(R.id.my_pwd).performClick();
        Intent next = Shadows.shadowOf(my).getNextStartedActivity();
        // The My page's my_pwd row starts LoginActivity, and the screen is rebuilt from that
        // intent. The click on btn_change_pwd comes before a code is asked for.
        activity = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        activity.findViewById(R.id.btn_change_pwd).performClick();
        activity.findViewById(R.id.btn_code).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The code is issued under 13800000001, the stored member's phone.
                return server.codes.containsKey("13800000001");
            }
        });
        type(R.id.et_code, server.codes.get("13800000001"));
        type(R.id.et_pwd, "654abc");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Success is read from the server's users row, polled until its password becomes
                // 654abc.
                return "654abc".equals(server.find("users", "phone", "13800000001").get("pwd").getAsString());
            }
        });
    }

    @Test
    public void wrongPasswordIsShown() throws Exception {
        open();
        type(R.id.et_phone, "13800000001");
        type(R.id.et_pwd, "000000");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // A wrong password gives the toast and leaves the app logged out.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.isLogin());
    }

    @Test
    public void registerWithIssuedCode() throws Exception {
        final String phone = "13900000009";
        open();
        activity.findViewById(R.id.tv_register).performClick();
        type(R.id.et_name, "王小步");
        type(R.id.et_phone, phone);
        activity.findViewById(R.id.btn_code).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.codes.containsKey(phone);
            }
        });
        type(R.id.et_code, server.codes.get(phone));
        type(R.id.et_pwd, "abc123");
        activity.findViewById(R.id.btn_submit).performClick();
        // Registration logs the new member in, so the app's user becomes non-null and carries the
        // new phone.
        waitForUser();
        assertEquals(phone, AppConfig.getUser().phone);
        // The server's users table now has a row for the registered phone.
        assertNotNull(server.find("users", "phone", phone));
    }
}
