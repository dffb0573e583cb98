package cn.soldemex.af.volley;

import static org.junit.Assert.assertEquals;

import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.common.api.LogicError;
import cn.soldemex.af.demo.common.api.VolleyUtils;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.my.UserInfoController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * A refusal from the server (here: user info asked for while logged out) reaches the caller as a
 * RestError whose cause carries the server's status and message.
 */
public class RestErrorTest extends ServerTestBase {

    @Test
    public void logicErrorReachesCallerAsRestError() throws Exception {
        final RestError[] got = new RestError[1];
        new UserInfoController(new UserInfoController.UserListener() {
            @Override
            public void onUserInfoSuccess(UserInfo obj) {
            }

            @Override
            public void onUserInfoFail(RestError error) {
                got[0] = error;
            }
        }).getUserInfo(null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return got[0] != null;
            }
        });
        assertEquals("10004", ((LogicError) got[0].getCause()).getStatus());
        assertEquals("请先登录", VolleyUtils.getError(RuntimeEnvironment.getApplication(), got[0]));
    }
}
