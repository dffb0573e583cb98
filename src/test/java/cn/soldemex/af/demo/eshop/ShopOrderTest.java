/*
 * Covers the cart, checkout with payment, and the order list and detail screens against the test
 * server, with member 1001 logged in before each test. Tests open CartActivity, OrderActivity or
 * OrderDetailActivity through their create methods. They then follow each started intent by
 * building the next activity from it. The private factories return waitFor conditions on server
 * rows, toasts or loaded text. PayStandIn.paid decides whether payment succeeds; it is static, so
 * the test that sets it resets it in finally. count, find and layout come from ShopAddressTest.
 */
package cn.soldemex.af.demo.eshop;

import static cn.soldemex.af.demo.eshop.ShopAddressTest.count;
import static cn.soldemex.af.demo.eshop.ShopAddressTest.find;
import static cn.soldemex.af.demo.eshop.ShopAddressTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.activity.other.Activity_H5;
import cn.soldemex.af.demo.activity.usercenter.Activity_ExpressList;
import cn.soldemex.pay.PayStandIn;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs S9 (cart), S10 (checkout and payment), S11 (orders) against stubs/server. */
public class ShopOrderTest extends ServerTestBase {

    @Before
    public void login() {
        server.tokens.put("tok-cart", "1001");
        AppConfig.login("1001", "tok-cart");
    }

    @Test
    public void cartQuantityTotalsAndDelete() throws Exception {
        CartActivity cart = openCart();
        ListView lv = (ListView) cart.findViewById(R.id.listView);
        // The first CarListItem_New found in the list is the cup, cart_id 1.
        CarListItem_New row = find(lv, CarListItem_New.class);
        assertEquals("鸿心运动水杯", text(row, R.id.tv_title));
        row.findViewById(R.id.btn_plus).performClick();
        // The plus button changes the quantity on the server; wait until cart_id 1 holds 2.
        waitFor(quantity(1, 2));

        bottom(cart, R.id.checkbox).performClick(); // 全选
        // 39.9×2 + 89×2 + 49.5, freight once per goods: 5 + 8 + 0
        assertEquals("￥307.3", text(cart.findViewById(R.id.bottomBar), R.id.tv_price1));
        // Goods: 79.8 + 178 + 49.5 = 307.3. Freight: 5 + 8 + 0 = 13.
        assertEquals("￥13", text(cart.findViewById(R.id.bottomBar), R.id.tv_price2));

        ((ViewGroup) cart.findViewById(R.id.base_title_right)).getChildAt(0).performClick();
        // confirm taps OK on the delete question. The wait ends when the server's cart table is
        // empty.
        confirm();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.table("cart").size() == 0;
            }
        });
    }

    @Test
    public void deleteQuestionIsNotShownEmptyAfterTurningThePhone() throws Exception {
        CartActivity cart = openCart();
        ((ViewGroup) cart.findViewById(R.id.base_title_right)).getChildAt(0).performClick();
        // The dialog becomes visible to ShadowDialog only after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Recreating the activity, as turning the phone does, must not leave the delete question
        // showing.
        cart.recreate();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void submitOrderStaysUnpaidThenPays() throws Exception {
        CartActivity cart = openCart();
        find((ListView) cart.findViewById(R.id.listView), CarListItem_New.class).findViewById(R.id.btn_plus).performClick();
        waitFor(quantity(1, 2)); // a second cup
        bottom(cart, R.id.checkbox).performClick();
        bottom(cart, R.id.btn_done).performClick();
        // Checkout starts OrderingActivity, and the test builds it from that intent.
        final OrderingActivity ord = Robolectric.buildActivity(OrderingActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        final View done = bottom(ord, R.id.btn_done);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // address and notice loaded
                return done.isEnabled() && ord.dialogOrderInfoNotice != null
                        && text(ord.findViewById(R.id.ll), R.id.tv_desc).contains("科技园南路88号");
            }
        });
        // Chooses WeChat; its request is logged under the Wxpay tag and read below.
        ord.findViewById(R.id.tv_wechat).performClick();
        done.performClick();
        // With paid false, payment ends in the failure toast, but the order is already stored on
        // the server by then.
        waitFor(toast("支付失败"));
        // the server holds a new unpaid order; the ordered goods left the cart
        JsonObject o = server.table("orders").get(3).getAsJsonObject();
        assertEquals("1", o.get("trans_status").getAsString());
        assertEquals("320.30", o.get("trans_amount").getAsString()); // 39.9×2 + 89×2 + 49.5 + freight 13
        // the WeChat order is for the same amount, in fen
        assertEquals("32030", ShadowLog.getLogsForTag("Wxpay").get(0).msg.replaceAll(".*&total_fee=(\\d+)&.*", "$1"));
        // The line above kept only the digits of total_fee from the Wxpay log: 320.30 becomes
        // 32030 fen. The ordered goods also left the server's cart.
        assertEquals(0, server.table("cart").size());
        // After a failed payment the order screen stays open, so the same button can be tapped
        // again.
        assertFalse(ord.isFinishing());

        PayStandIn.paid = true; // the paid path, once
        try {
            // The second tap now succeeds, shows the notice dialog, and dismissing that dialog
            // starts OrderActivity.
            done.performClick();
            waitFor(toast("支付成功"));
            assertTrue(ord.dialogOrderInfoNotice.isShowing());
            ord.dialogOrderInfoNotice.dismiss();
            ShadowLooper.idleMainLooper();
            assertEquals(OrderActivity.class.getName(),
                    shadowOf(ord).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Reset even if an assertion fails, since the flag is static and would make later
            // tests pay.
            PayStandIn.paid = false;
        }
    }

    @Test
    public void repayUnpaidOrderFromDetail() throws Exception {
        // An unpaid order, so the detail screen's bottom button offers payment.
        OrderDetailActivity detail = openDetail("HX201812010003");
        TextView pay = (TextView) bottom(detail, R.id.btn_done);
        assertEquals("立即支付", pay.getText().toString());
        pay.performClick();
        final OrderingActivity ord = Robolectric.buildActivity(OrderingActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final View done = bottom(ord, R.id.btn_done);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done.isEnabled();
            }
        });
        // The order's stored message and the tv_price2 amount carry over into OrderingActivity.
        assertEquals("尽快发货", ((TextView) ord.findViewById(R.id.edit_LiuYan)).getText().toString());
        assertEquals("￥97", text(ord.findViewById(R.id.bottomBar), R.id.tv_price2));
        done.performClick();
        waitFor(toast("支付失败")); // rechecked by the server, then the pay stand-in answers unpaid
        // Still three orders: repaying pays the existing order and adds no new one.
        assertEquals(3, server.table("orders").size());
    }

    @Test
    public void ordersByStateReceiptTrackingAndDelete() throws Exception {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                OrderActivity.create(RuntimeEnvironment.application)).setup().get();
        // 待付款: the unpaid order can be deleted
        RecyclerView unpaid = tab(orders, 1, 1);
        assertEquals("HX201812010003", text(unpaid.getChildAt(0), R.id.tv_no));
        unpaid.getChildAt(0).findViewById(R.id.btn_DelOrder).performClick();
        confirm();
        waitFor(count(unpaid, 0));
        // Deleting removes the order from the server, not only from the list.
        assertNull(server.find("orders", "trans_order_id", "HX201812010003"));

        // 待收货: open it, confirm receipt, then track its parcel
        RecyclerView toReceive = tab(orders, 2, 1);
        // The first row of tab 2 opens its OrderDetailActivity.
        toReceive.getChildAt(0).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        final TextView btn = (TextView) bottom(detail, R.id.btn_done);
        assertEquals("确认收货", btn.getText().toString());
        // The button text is set before the data arrives, so wait for the order number before
        // tapping.
        waitFor(loaded(detail));
        btn.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The receipt button hides once the server has answered, and is_delivery then
                // reads 1.
                return btn.getVisibility() == View.GONE;
            }
        });
        assertEquals("1", server.find("orders", "trans_order_id", "HX201811200002").get("is_delivery").getAsString());

        bottom(detail, R.id.tv_WuLiu).performClick();
        Activity_ExpressList parcels = Robolectric.buildActivity(Activity_ExpressList.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Tapping the first parcel starts Activity_H5 with the tracking query for its number.
        parcels.lv_ExpressList.performItemClick(null, 0, 0);
        Intent h5 = shadowOf(parcels).getNextStartedActivity();
        assertEquals(Activity_H5.class.getName(), h5.getComponent().getClassName());
        assertEquals("http://api.demo.example/app/express/query.do?nu=SF1234567890", h5.getStringExtra("url"));
    }

    private CartActivity openCart() throws Exception {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class,
                CartActivity.create(RuntimeEnvironment.application)).setup().get();
        final ListView lv = (ListView) cart.findViewById(R.id.listView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list gets its adapter once the cart has loaded.
                return lv.getAdapter() != null;
            }
        });
        layout(cart);
        return cart;
    }

    private OrderDetailActivity openDetail(String id) throws Exception {
        // The detail screen takes the order as an OrderInfo, built here from the server row with
        // Gson.
        JsonObject o = server.find("orders", "trans_order_id", id);
        OrderInfo info = new Gson().fromJson(o, OrderInfo.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.create(RuntimeEnvironment.application, info)).setup().get();
        waitFor(loaded(detail));
        return detail;
    }

    /** Shows tab i of the order list and waits for n or more rows. */
    private static RecyclerView tab(OrderActivity orders, int i, final int n) throws Exception {
        orders.mViewPager.setCurrentItem(i);
        // Idling the looper lets the selected page's fragment create its view before find runs.
        ShadowLooper.idleMainLooper();
        // getItem(i) gives the page fragment, and its RecyclerView is found in that fragment's
        // view.
        final RecyclerView rv = find(orders.mAdapter.getItem(i).getView(), RecyclerView.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Uses at least n rather than exactly n, since a tab may list more orders.
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n;
            }
        });
        layout(orders);
        return rv;
    }

    private static Callable<Boolean> loaded(final OrderDetailActivity detail) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Loaded once the order number text is non-empty.
                return text(detail.findViewById(R.id.refresh), R.id.tv_order_no).length() > 0;
            }
        };
    }

    private static Callable<Boolean> quantity(final int cartId, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A missing row makes find return null, and get then throws.
                return server.find("cart", "cart_id", "" + cartId).get("goods_quantity").getAsInt() == n;
            }
        };
    }

    private static Callable<Boolean> toast(final String start) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String t = ShadowToast.getTextOfLatestToast();
                // Prefix match, so toasts with more text after the word still count. Before any
                // toast the text is null, which counts as not yet.
                return t != null && t.startsWith(start);
            }
        };
    }

    private static View bottom(Activity a, int id) {
        // Looks only inside bottomBar, so a view elsewhere on the screen with the same id is not
        // picked.
        return a.findViewById(R.id.bottomBar).findViewById(id);
    }

    /** Taps OK in the confirm dialog the screen opened. */
    private static void confirm() {
        // Runs pending posts so the dialog exists before it is read. The latest dialog must be an
        // AlertDialog.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
