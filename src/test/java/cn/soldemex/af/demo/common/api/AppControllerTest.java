/*
 * Checks the shared request and response handling through UserInfoController against the test
 * server from ServerTestBase. The first two tests set the login state in AppConfig and then call
 * load(). load() fires the request and waits until one of the two listener callbacks has stored
 * its result in the user or error field. The third test makes no request. It checks that
 * AppConfig.init rebuilds the login, the kept user and the UUID from what was stored before, and
 * that a logout survives the next init.
 */
package cn.soldemex.af.demo.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.MyApplication;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.my.UserInfoController;
import cn.soldemex.af.volley.RestError;

import org.junit.Test;

import java.util.concurrent.Callable;

/** The request/response rules of the base layer, through UserInfoController (GET app/member/user.do). */
public class AppControllerTest extends ServerTestBase {
    /**
     * JUnit builds a new instance for each test, so both fields start null. Only one callback
     * fills its field, and that shows which path the request took.
     */
    private UserInfo user;
    private RestError error;

    private final UserInfoController controller = new UserInfoController(
            new UserInfoController.UserListener() {
                @Override
                public void onUserInfoSuccess(UserInfo obj) {
                    user = obj;
                }

                @Override
                public void onUserInfoFail(RestError e) {
                    error = e;
                }
            });

    private void load() throws Exception {
        // Passes null. These tests vary the outcome only through AppConfig's login state.
        controller.getUserInfo(null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either callback ends the wait. A test that expects one path then dereferences
                // that field, so getting the other path fails that test.
                return user != null || error != null;
            }
        });
    }

    @Test
    public void requestFieldsReachServerAndDataIsParsed() throws Exception {
        // The server side of the login: token tok-1002 stands for uid 1002, the same pair
        // AppConfig.login stores. The server therefore answers with member 1002's record.
        server.tokens.put("tok-1002", "1002");
        AppConfig.login("1002", "tok-1002");
        load();
        // token and created (the uid) were sent; data became a UserInfo
        assertEquals("李静", user.name);
        assertEquals("13800000002", user.phone);
        assertFalse(user.isApply());
    }

    @Test
    public void logicErrorStatusReachesOnLogicError() throws Exception {
        // Logged out, the request fails at logic level. The failure arrives as a RestError whose
        // cause is a LogicError carrying the server's status string.
        AppConfig.logout();
        load();
        assertEquals("10004", ((LogicError) error.getCause()).getStatus());
    }

    @Test
    public void loginStateKeptAcrossRestart() {
        AppConfig.login("1001", "tok");
        UserInfo u = new UserInfo();
        u.name = "张晓明";
        u.sign = "1";
        AppConfig.setUser(u);
        String uuid = AppConfig.getUUID();

        // init reads back what login, setUser and getUUID stored, as it would at a fresh start.
        // isApply comes from the kept user, here the one with sign "1".
        AppConfig.init(MyApplication.getContext());
        assertTrue(AppConfig.isLogin());
        assertEquals("1001", AppConfig.getUid());
        assertEquals("张晓明", AppConfig.getUser().name);
        assertTrue(AppConfig.isApply());
        assertEquals(uuid, AppConfig.getUUID());

        // Logout must clear the login but keep the same UUID across the next init.
        AppConfig.logout();
        AppConfig.init(MyApplication.getContext());
        assertFalse(AppConfig.isLogin());
        assertEquals(uuid, AppConfig.getUUID());
    }
}
