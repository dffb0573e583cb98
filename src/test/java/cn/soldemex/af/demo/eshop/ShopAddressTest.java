/*
 * Drives the delivery address screens against the test server, with member 1001 logged in before
 * each test. The first test opens AddrListFragment in FragmentActivity, taps the add footer and
 * fills in AddrAddActivity. It walks the province, city and district pickers through pick(), which
 * builds each SelectDistrictActivity the add screen started and hands its result back by hand. It
 * then checks the saved row and deletes it again. The second test checks that a bad phone number
 * is refused before any row reaches the server. count, layout and find are static helpers that
 * ShopOrderTest also imports.
 */
package cn.soldemex.af.demo.eshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.common.ui.FragmentActivity;
import cn.soldemex.af.demo.corp.SelectDistrictActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job S12: delivery addresses (list, add with province/city/district, delete) against stubs/server. */
public class ShopAddressTest extends ServerTestBase {

    /** Logs member 1001 in, as LoginActivity leaves it (token and uid). */
    @Before
    public void login() {
        // The server side of the login: token tok-cart stands for uid 1001, the same pair
        // AppConfig.login stores in the app.
        server.tokens.put("tok-cart", "1001");
        AppConfig.login("1001", "tok-cart");
    }

    @Test
    public void addAddressWithDistrictsThenDelete() throws Exception {
        // OrderingActivity's address row opens the list the same way
        Intent it = new Intent(RuntimeEnvironment.application, FragmentActivity.class)
                .setAction(AddrListFragment.class.getName());
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class, it).setup().get();
        final RecyclerView rv = find(list.getWindow().getDecorView(), RecyclerView.class);
        waitFor(count(rv, 3)); // two addresses and the "add" footer
        // Rows exist only after a layout pass, so getChildAt below needs it.
        layout(list);
        assertEquals("张晓明", text(rv.getChildAt(0), R.id.tv_name));

        // Child 2 is the add footer, after the two stored addresses.
        rv.getChildAt(2).performClick();
        // Robolectric only records the started intent, so the test builds the add screen from it.
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        final AddrAddActivity add = Robolectric.buildActivity(AddrAddActivity.class, addIntent).setup().get();
        ((TextView) add.findViewById(R.id.et_name)).setText("王芳");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13900000009");
        ((TextView) add.findViewById(R.id.et_address)).setText("海岸城1栋");
        // Tapping the province field starts the first picker for a result, which pick reads next.
        add.findViewById(R.id.et_province).performClick();
        pick(add, "广东省"); // a province opens the city picker, a city the district picker
        pick(add, "深圳市");
        pick(add, "福田区");
        add.findViewById(R.id.btn_login).performClick();
        // Waits for both the server row and the screen finishing, so the list reload below follows
        // the app's own answer.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the server holds it and the app has had its answer
                return server.table("addresses").size() == 3 && add.isFinishing();
            }
        });
        // Index 2 is the third row, the one just added after the two already there.
        JsonObject saved = server.table("addresses").get(2).getAsJsonObject();
        // The three picks are joined with hyphens into the region field.
        assertEquals("广东省-深圳市-福田区", saved.get("extm_region").getAsString());
        assertEquals("王芳", saved.get("extm_consignee").getAsString());

        // the saved address is on top of the list; its delete button removes it on the server
        waitFor(count(rv, 4));
        layout(list);
        assertEquals("海岸城1栋", text(rv.getChildAt(0), R.id.tv_desc));
        // btn2 on the top row deletes that address. The count falling back to 3 shows the list
        // reloaded after the server removed it.
        rv.getChildAt(0).findViewById(R.id.btn2).performClick();
        waitFor(count(rv, 3));
        // The check goes by street text rather than by position, so no order of the remaining rows
        // is relied on.
        for (JsonElement e : server.table("addresses")) {
            assertTrue(!"海岸城1栋".equals(e.getAsJsonObject().get("extm_address").getAsString()));
        }
    }

    @Test
    public void wrongPhoneIsRefused() {
        // Built straight from AddrAddActivity.create with null, so no picker runs and the region
        // fields are typed in instead.
        AddrAddActivity add = Robolectric.buildActivity(AddrAddActivity.class,
                AddrAddActivity.create(RuntimeEnvironment.application, null)).setup().get();
        ((TextView) add.findViewById(R.id.et_name)).setText("王芳");
        ((TextView) add.findViewById(R.id.et_phone)).setText("12345");
        ((TextView) add.findViewById(R.id.et_address)).setText("科技园南路1号");
        ((TextView) add.findViewById(R.id.et_province)).setText("广东省");
        ((TextView) add.findViewById(R.id.et_city)).setText("深圳市");
        ((TextView) add.findViewById(R.id.et_district)).setText("南山区");
        add.findViewById(R.id.btn_login).performClick();
        // The phone error toast shows, and the table still holds only its two rows, so validation
        // stopped the request before it was sent.
        assertEquals("收件人手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("addresses").size());
    }

    /** Takes the picker the add screen started, waits for its districts, taps one, returns it. */
    private static void pick(AddrAddActivity add, String name) throws Exception {
        // Each call takes the next started-for-result intent. Calls must therefore follow the
        // order in which the add screen starts pickers: province, then city, then district.
        ShadowActivity.IntentForResult req = shadowOf(add).getNextStartedActivityForResult();
        SelectDistrictActivity picker = Robolectric.buildActivity(SelectDistrictActivity.class,
                req.intent).setup().get();
        final RecyclerView rv = find(picker.getWindow().getDecorView(), RecyclerView.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The picker's rows arrive from the server after setup, so wait until there is at
                // least one.
                return rv.getAdapter().getItemCount() > 0;
            }
        });
        layout(picker);
        // Only rows laid out in the 1280-pixel window are searched, so the name must be among
        // them. If no row matches, the isFinishing assertion below fails.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.equals(((TextView) rv.getChildAt(i)).getText().toString())) {
                rv.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // Delivers the picker's result to the add screen by hand. For province and city, this is
        // what starts the next picker that the following call takes.
        shadowOf(add).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * A waitFor condition that is true once the list has an adapter holding exactly n items. A
     * missing adapter counts as not ready.
     */
    static Callable<Boolean> count(final RecyclerView rv, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
            }
        };
    }

    /** Lays the screen out on a phone-sized window, so lists have their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Both dimensions are EXACTLY, 720 by 1280, so a RecyclerView gets a fixed height and
        // creates only the rows that fit in it.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /**
     * Depth-first search of the view tree that checks the view itself first and returns the first
     * match of the class. Returns null when there is none.
     */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
