/*
 * Checks that the H5 screen exposes a JavaScript interface named hxApi, whose open method starts
 * an activity named by package and class. The screen is built with a title and a page address
 * under URLConst.BASE. The interface object is then taken from the Robolectric shadow of its
 * WebView, so no page script runs.
 */
package cn.soldemex.af.demo.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.eshop.OrderActivity;

/** M2: an H5 page's script calls hxApi.open(package, class) and the app opens that screen. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {

    @Test
    public void pageOpensScreenByClassName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_H5.class)
                .putExtra("title", "保活步骤")
                .putExtra("url", URLConst.BASE + "app/phonemodel/toPhoneModel.do?model_name=x");
        Activity_H5 h5 = Robolectric.buildActivity(Activity_H5.class, intent).setup().get();
        // The WebView shadow keeps each interface added under its name, so the test calls the
        // object directly, as page script would.
        Activity_H5.JavaWebViewInterface hxApi = (Activity_H5.JavaWebViewInterface)
                shadowOf(h5.webView).getJavascriptInterface("hxApi");

        hxApi.open("cn.branedex.hongxin", OrderActivity.class.getName());
        Intent next = shadowOf(h5).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // the app's own package: the intent resolves to the installed screen
        assertEquals("cn.branedex.hongxin", h5.getPackageName());
        assertNotNull(h5.getPackageManager().resolveActivity(next, 0));

        // An empty class name is answered with a toast saying the target is missing.
        hxApi.open("cn.branedex.hongxin", "");
        assertEquals("跳转页面参数为空", ShadowToast.getTextOfLatestToast());
    }
}
