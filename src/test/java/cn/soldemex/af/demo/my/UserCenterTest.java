package cn.soldemex.af.demo.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.activity.usercenter.Activity_UserCenter;
import cn.soldemex.af.demo.common.ui.FragmentActivity;

import static org.junit.Assert.assertEquals;

/** The My page (hosted as MainActivity's page 4) and the personal space it opens (U1). */
public class UserCenterTest extends ServerTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    private static FragmentActivity myPage() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .setAction(MyFragment.class.getName());
        return Robolectric.buildActivity(FragmentActivity.class, in).setup().get();
    }

    @Test
    public void myPageWithoutLoginOffersLogin() {
        AppConfig.logout();
        FragmentActivity a = myPage();
        a.findViewById(R.id.btn_login).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myPageShowsUserAndOpensMyCard() throws Exception {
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
    }
}
