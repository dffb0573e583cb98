/*
 * Walks the shop tab, the goods lists, the lottery page and the product detail screen against the
 * test server. openShop hosts ShopFragment in a plain Activity and waits until its tab row, hot
 * shops and bottom goods have loaded. Tests then tap rows and follow each started intent with
 * next(), which checks the target class and builds that activity. openProduct and submitPopup do
 * the same for ProductDetailActivity and its spec popup. login sets up member 1001 on both the
 * server and the app, including the user record. Tests that first check the redirect to
 * LoginActivity call login only after that check.
 */
package cn.soldemex.af.demo.eshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.activity.home.Activity_GoodsList;
import cn.soldemex.af.demo.activity.home.Activity_MainGoods;
import cn.soldemex.af.demo.activity.other.Activity_H5;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.my.UserInfo;

/** Jobs S1, S2, S3, S4, S8 and S13: the shop tab and a product, against stubs/server. */
public class ShopBrowseTest extends ServerTestBase {

    /** Logs member 1001 in as the login screen leaves it: token, uid and user kept. */
    public static void login() {
        // Same token mapping as the other shop tests, plus the user record from the server's users
        // table. Screens that read AppConfig.getUser therefore see a full member.
        server.tokens.put("t1001", "1001");
        AppConfig.login("1001", "t1001");
        AppConfig.setUser(new Gson().fromJson(server.find("users", "created", "1001"), UserInfo.class));
    }

    /** The screen the activity started last, opened the way the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen can be taken only once.
        Intent it = Shadows.shadowOf(from).getNextStartedActivity();
        // Fails right here if the screen started something other than the expected class.
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(cls, it).setup().get();
    }

    public static void waitCount(final AdapterView<?> list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    public static void clickItem(AdapterView<?> list, int position) {
        // Calls the item-click listener directly, with no view and the position as both position
        // and id, so the row need not be laid out.
        list.performItemClick(null, position, position);
    }

    /** Taps the row of a RecyclerView at a position, as its adapter's click listener gets it. */
    @SuppressWarnings("unchecked")
    public static void clickRow(RecyclerView rv, int position) {
        RecyclerView.Adapter a = rv.getAdapter();
        // Creates and binds a fresh holder for the position instead of using a laid-out row, so
        // rows that are off screen or not yet laid out can still be tapped. The click reaches
        // whatever listener the adapter sets while binding.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        h.itemView.performClick();
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly. Returns null when
     * none is found.
     */
    public static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The shop tab, hosted in an activity as MainActivity hosts it, with its tabs loaded. */
    private ShopFragment openShop() throws Exception {
        final ShopFragment f = new ShopFragment();
        Activity a = Robolectric.setupActivity(Activity.class);
        // commitNow attaches the fragment at once, so its view and fields exist before waiting
        // starts.
        a.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All three loads must be done, because the tests below read data from each of
                // them.
                return f.mrvTop.getAdapter() != null && f.hotShopList.size() > 0
                        && f.mAdapter.getItemCount() > 0;
            }
        });
        return f;
    }

    @Test
    public void shopHomeShowsTabsModulesShopsAndGoodsAndCountsAView() throws Exception {
        ShopFragment f = openShop();
        View v = f.getView();
        // Four top tabs. The tests use index 0 for a goods-type list and index 3 for the lottery
        // page.
        assertEquals(4, f.mrvTop.getAdapter().getItemCount());
        assertEquals(2, ((AdapterView<?>) v.findViewById(R.id.rv_Recomment)).getAdapter().getCount());
        assertEquals(2, ((AdapterView<?>) v.findViewById(R.id.rv_HotShop)).getAdapter().getCount());
        assertEquals(6, f.mAdapter.getItemCount());
        // Opening the tab counted exactly one page view of type 2 on the server.
        assertEquals(1, server.find("page_views", "type", "2").get("views").getAsInt());
        // Tapping the first bottom goods passes its SaleInfo to ProductDetailActivity under the
        // af.data extra.
        clickRow(f.rv_BottomProductList, 0);
        Intent it = Shadows.shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), it.getComponent().getClassName());
        assertEquals(f.mAdapter.getItem(0).pid, ((SaleInfo) it.getSerializableExtra("af.data")).pid);
    }

    @Test
    public void goodsTypeTabListsItsGoodsWithBanner() throws Exception {
        ShopFragment f = openShop();
        clickRow(f.mrvTop, 0);
        Activity_GoodsList list = next(f.getActivity(), Activity_GoodsList.class);
        AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.rv);
        // The grid fills from the server; waiting for all three items makes getItem(0) safe to
        // read.
        waitCount(grid, 3);
        assertEquals("运动", list.getTitle().toString());
        assertEquals("鸿心运动水杯", ((SaleInfo) grid.getAdapter().getItem(0)).name);
    }

    @Test
    public void lotteryTabNeedsLoginThenOpensTheLotteryPageAndShares() throws Exception {
        ShopFragment f = openShop();
        // Tab 3 while logged out starts LoginActivity instead of the lottery page.
        clickRow(f.mrvTop, 3);
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
        login();
        clickRow(f.mrvTop, 3);
        // peek leaves the intent queued, so next() below can still take it.
        Intent it = Shadows.shadowOf(f.getActivity()).peekNextStartedActivity();
        // The URL carries the uid as created and the token, the two values login() set.
        assertTrue(it.getStringExtra("url").endsWith("app/game/big_turntable.do?created=1001&token=t1001"));
        final Activity_H5 h5 = next(f.getActivity(), Activity_H5.class);
        // The share dialog appears after the tap, not during it, hence the wait.
        findText(h5.getWindow().getDecorView(), "分享").performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void moduleTileOpensItsGoodsAndAGoodsOpensItsDetail() throws Exception {
        ShopFragment f = openShop();
        // The first recommended module opens Activity_MainGoods, titled after that module and
        // listing three goods.
        clickItem((AdapterView<?>) f.getView().findViewById(R.id.rv_Recomment), 0);
        Activity_MainGoods goods = next(f.getActivity(), Activity_MainGoods.class);
        assertEquals("跑步必备", goods.getTitle().toString());
        assertEquals(3, goods.mrv_Goods.getAdapter().getCount());
        // Item 2 is goods g204; its SaleInfo is passed on under af.data.
        clickItem(goods.mrv_Goods, 2);
        Intent it = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals("g204", ((SaleInfo) it.getSerializableExtra("af.data")).pid);
    }

    @Test
    public void moreChannelsPanelOpens() throws Exception {
        ShopFragment f = openShop();
        // The fab shows FDialog. executePendingTransactions makes the dialog fragment findable by
        // its class-name tag straight away.
        f.getView().findViewById(R.id.fab).performClick();
        f.getActivity().getFragmentManager().executePendingTransactions();
        FDialog d = (FDialog) f.getActivity().getFragmentManager().findFragmentByTag(FDialog.class.getName());
        assertNotNull(findText(d.getView(), "每日秒杀"));
    }

    private ProductDetailActivity openProduct(String pid) throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        final ProductDetailActivity p = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.create(a, null, pid)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // btn_done turns enabled once the product has loaded, so the test uses it as the
                // ready signal.
                return p.findViewById(R.id.btn_done).isEnabled();
            }
        });
        return p;
    }

    /** Submits the spec and quantity popup the button opened (first spec chosen, one piece). */
    private void submitPopup(final ProductDetailActivity p, int button) throws Exception {
        p.findViewById(button).performClick();
        // Robolectric keeps the last popup shown. tv_ToCommitOrder submits it with the choices it
        // opened with.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_ToCommitOrder).performClick();
    }

    @Test
    public void productDetailAddsTheChosenSpecToTheCart() throws Exception {
        ProductDetailActivity p = openProduct("g202");
        assertEquals("速干跑步T恤", ((TextView) p.findViewById(R.id.tv_name)).getText().toString());
        // Logged out, the add button starts LoginActivity and no popup is submitted.
        p.findViewById(R.id.btn_done).performClick();
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        login();
        // Counted after login, just before the add, so the check below measures exactly one new
        // cart line.
        int before = server.table("cart").size();
        submitPopup(p, R.id.btn_done);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已成功添加到购物车".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        JsonElement line = server.table("cart").get(server.table("cart").size() - 1);
        assertEquals(before + 1, server.table("cart").size());
        assertEquals("g202", ((JsonObject) line).get("goods_id").getAsString());
        // spec_id 11 is the spec the popup had chosen for g202 when it opened.
        assertEquals("11", ((JsonObject) line).get("spec_id").getAsString());
    }

    @Test
    public void buyPopupShowsTheTotalToTheFen() throws Exception {
        login();
        ProductDetailActivity p = openProduct("g201");
        p.findViewById(R.id.btn_buy).performClick();
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each tap on lin_Add raises the quantity by one, so two taps take it from 1 to 3. The
        // total is shown to two decimals.
        pop.findViewById(R.id.lin_Add).performClick();
        pop.findViewById(R.id.lin_Add).performClick();
        assertEquals("¥124.70", text(pop, R.id.tv_BuyPrice)); // 39.9 × 3 + freight 5
    }

    @Test
    public void buyNowAddsToCartAndOpensTheCart() throws Exception {
        login();
        final ProductDetailActivity p = openProduct("g204");
        // Buy now adds the cart line and then starts the cart screen, so a started intent means
        // both have happened.
        submitPopup(p, R.id.btn_buy);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(p).peekNextStartedActivity() != null;
            }
        });
        assertEquals(CartActivity.class.getName(),
                Shadows.shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // The newest cart line is the one buy now added.
        assertEquals("g204", ((JsonObject) server.table("cart").get(server.table("cart").size() - 1))
                .get("goods_id").getAsString());
    }

    @Test
    public void lotteryPageShowsMyHongbiAndPrizesAndOpensMyOrders() throws Exception {
        ShopFragment f = openShop();
        login();
        clickRow(f.mrvTop, 3);
        Activity_H5 h5 = next(f.getActivity(), Activity_H5.class);
        // The web view's last loaded URL is passed to fetch. The returned page text must hold the
        // member's greeting with their count and a prize name.
        String page = fetch(Shadows.shadowOf(h5.webView).getLastLoadedUrl());
        assertTrue(page.contains("张晓明，你有35鸿币"));
        assertTrue(page.contains("每日坚果"));
        // Following the link labelled 我的订单 must start OrderActivity.
        tap(h5.webView, page, "我的订单");
        assertEquals(OrderActivity.class.getName(),
                Shadows.shadowOf(h5).getNextStartedActivity().getComponent().getClassName());
    }
}
