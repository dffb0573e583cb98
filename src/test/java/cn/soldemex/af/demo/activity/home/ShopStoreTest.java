/*
 * Drives the goods search, shop list and shop detail screens against the test server from
 * ServerTestBase, and checks both what they show and what they write back. Each test starts from a
 * bare host activity and asks a screen's static open method to launch from it. It then builds the
 * started screen with next and waits on adapter counts before asserting, because the lists fill
 * after the screen is up. The shop list test also needs login and the users record of member 1001.
 * The detail test follows a chain of three started screens.
 */
package cn.soldemex.af.demo.activity.home;

import static cn.soldemex.af.demo.eshop.ShopBrowseTest.clickRow;
import static cn.soldemex.af.demo.eshop.ShopBrowseTest.login;
import static cn.soldemex.af.demo.eshop.ShopBrowseTest.next;
import static cn.soldemex.af.demo.eshop.ShopBrowseTest.waitCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.demo.my.LoginActivity;

/** Jobs S5, S6 and S7: searching goods, the shop list, a shop and its categories. */
public class ShopStoreTest extends ServerTestBase {

    /**
     * Waits for a RecyclerView to hold exactly count rows. The null check keeps the condition
     * false, rather than throwing, until the screen has attached its adapter.
     */
    private static void waitRows(final RecyclerView rv, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
            }
        });
    }

    /**
     * A started activity with no UI of its own, used as the context the screens' open methods
     * launch from; next then reads the intent it started.
     */
    private static Activity host() {
        return Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void searchFindsGoodsByKeyword() throws Exception {
        Activity a = host();
        Activity_SearchGoods.open(a);
        Activity_SearchGoods s = next(a, Activity_SearchGoods.class);
        s.searchEditView.setText("坚果");
        // Setting the text does not search by itself, so the test fires the keyboard's search
        // action after filling the box.
        s.searchEditView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AdapterView<?> grid = (AdapterView<?>) s.findViewById(R.id.rv);
        // The results grid is an AdapterView, so it is waited on with waitCount rather than
        // waitRows; the keyword is expected to match one item.
        waitCount(grid, 1);
        assertEquals("每日坚果", ((SaleInfo) grid.getAdapter().getItem(0)).name);
    }

    @Test
    public void shopListSearchesAndApplyingNeedsLoginThenIsStored() throws Exception {
        Activity a = host();
        Activity_ShopList.open(a);
        Activity_ShopList l = next(a, Activity_ShopList.class);
        // Three shops appear before any search. Waiting for that first means the later wait for
        // one row checks the filter and not the first load.
        waitRows(l.rv, 3);
        l.searchEditView.setText("书");
        l.tv_SearchBtn.performClick();
        waitRows(l.rv, 1);

        // While logged out, applying must start LoginActivity instead of asking for confirmation.
        l.tv_ApplyShop.performClick();
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(l).getNextStartedActivity().getComponent().getClassName());
        login();
        l.tv_ApplyShop.performClick();
        // After login the same tap shows a confirm dialog; pending fragment transactions are run
        // so the dialog exists before its positive button is clicked.
        l.getFragmentManager().executePendingTransactions();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's is_store flag for member 1001 and the success toast are waited on together,
        // since the request is answered after the click returns.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(server.find("users", "created", "1001").get("is_store").getAsString())
                        && "申请成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void shopDetailSharesAndOpensACategorysGoods() throws Exception {
        Activity a = host();
        // Opening shop s301 must fill three goods, show the shop's name and leave a row for s301
        // in access_records.
        Activity_ShopDetail.open(a, "s301");
        Activity_ShopDetail d = next(a, Activity_ShopDetail.class);
        waitCount(d.mrv_Goods, 3);
        assertEquals("鸿心运动旗舰店", d.tv_Name.getText().toString());
        assertNotNull(server.find("access_records", "store_id", "s301"));

        // Sharing shows an item dialog; choosing its first item leads to a share_records row for
        // s301, which is waited for because it is written later.
        d.findViewById(R.id.tv_Share).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.find("share_records", "store_id", "s301") != null;
            }
        });

        // ButterKnife lets the next tap through once the main looper has run
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The categories screen lists two rows; row 1 opens that category's goods, and the goods
        // screen's title must match the category name.
        d.findViewById(R.id.frag_FenLei).performClick();
        Activity_ShopDetail_Classify c = next(d, Activity_ShopDetail_Classify.class);
        waitRows(c.mListView, 2);
        clickRow(c.mListView, 1);
        Activity_ShopGoods g = next(c, Activity_ShopGoods.class);
        waitCount(g.mrv_Goods, 1);
        assertEquals("运动服饰", g.getTitle().toString());
    }
}
