/*
 * Drives the home page fragment inside a FragmentActivity under Robolectric, against the shared
 * test server of ServerTestBase, and checks both what each screen shows and what it writes back to
 * the server tables. Most tests first log in through HomeScreensTest.login and then build the page
 * with home(). They click a control and then wait on a condition that is re-checked until it
 * holds, because the page's data comes from server answers that arrive after the click. The
 * helpers share no state of their own, only the server's tables. Screens opened from the page are
 * taken with openStarted(), and loaded URLs are read through Robolectric shadows.
 */
package cn.soldemex.af.demo.home;

import static cn.soldemex.af.demo.activity.home.HomeScreensTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.FragmentActivity;
import cn.soldemex.af.demo.stepui.RankActivity;

/**
 * The home page (HomeFragmentNew) hosted in an activity as MainActivity's start page, and the
 * screens it opens: dashboard (H1), rankings (H2), sign-in (H3), Q&A (H7), coming soon (H8),
 * statistics (H9).
 */
public class HomePageTest extends ServerTestBase {
    /**
     * The intent's action carries HomeFragmentNew's class name, the page this activity is started
     * with. setup() takes the activity through create, start and resume, so the fragment's views
     * exist when this returns.
     */
    private static Activity home() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .setAction(HomeFragmentNew.class.getName());
        return Robolectric.buildActivity(FragmentActivity.class, i).setup().get();
    }

    /**
     * Returns a condition that reads the view's text again on every check. Putting the expected
     * string first means a null text from the view gives false instead of a NullPointerException.
     */
    private static Callable<Boolean> shows(final View root, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(root, id));
            }
        };
    }

    /** Pulls the list down: the layout calls its refresh listener. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so reflection
        // reads it and onRefresh runs directly, skipping the drag gesture. If the library names
        // the field differently, getDeclaredField throws NoSuchFieldException.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
    }

    /**
     * The decor view is the top of the window, so findViewById from it reaches every view of the
     * activity, including those inside fragments and included layouts.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void dashboardLoadsRefreshesAndExplainsFunds() throws Exception {
        login();
        Activity a = home();
        // The other fields are asserted only once the level shows, so the dashboard's answer has
        // been applied before they are read.
        waitFor(shows(root(a), R.id.tv_NowLv, "LV3"));
        assertEquals("6820", text(root(a), R.id.tv_step));
        assertEquals("今日排名:3", text(root(a), R.id.tv_Rank));
        assertEquals("4", text(root(a), R.id.tv_AllRankNo));
        assertEquals("王强", text(root(a), R.id.tv_top));
        assertEquals("35", text(root(a), R.id.tv_ear_coin));
        RecyclerView feed = (RecyclerView) a.findViewById(R.id.mrv_DongTai);
        assertEquals(3, feed.getAdapter().getItemCount());
        assertEquals("鸿心寄语：走出健康", text(row(feed, 0), R.id.tv_Name));

        // Member 1001's team fund changes on the server before the pull. The value 150 can
        // therefore only appear if the refresh asks the server again.
        server.find("walkers", "member_id", "1001").addProperty("team_fund", "150");
        pull((SwipeRefreshLayout) a.findViewById(R.id.refresh));
        waitFor(shows(root(a), R.id.tv_team_coin, "150"));

        a.findViewById(R.id.lin_team_coin).performClick();
        // The application shadow returns the most recently shown popup, so this is the bubble that
        // the click on the team-fund row opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertTrue(text(pop.getContentView(), R.id.popup_bubble).startsWith("可直接抵扣鸿风公开课金额"));
    }

    @Test
    public void rankingsShowAndLikeAWalker() throws Exception {
        login();
        home().findViewById(R.id.btn1).performClick();
        final Activity a = openStarted();
        // Searching inside the first rank fragment's own view keeps the lookup to that tab's
        // podium, not any other page that has a view with the same id.
        final View top2 = a.getFragmentManager().findFragmentByTag("RankFragment1").getView().findViewById(R.id.top2);
        waitFor(shows(top2, R.id.tv_name, "赵敏"));
        waitFor(shows(root(a), R.id.tv_no, "3."));
        top2.findViewById(R.id.ll_vote).performClick();
        waitFor(shows(top2, R.id.tv_vote, "1"));
        // toString() of the likes array is searched as text, so this checks that member 1001
        // appears among member 2002's likes after the vote.
        assertTrue(server.find("walkers", "member_id", "2002").getAsJsonArray("likes").toString().contains("1001"));

        // 赵敏 has no card; 李静 (4th) then opens her own card
        top2.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该用户尚未设置名片".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ((ListView) a.getFragmentManager().findFragmentByTag("RankFragment1").getView().findViewById(R.id.listView))
                .performItemClick(null, 3, 3);
        // The card screen starts only after a server reply, so the test polls with
        // peekNextStartedActivity, which does not consume the intent. getNextStartedActivity then
        // takes that same intent and checks that list position 3 (the fourth row) carried uid
        // 1002.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
        assertEquals("1002", shadowOf(a).getNextStartedActivity().getStringExtra("uid"));

        // The third tab's fragment may not exist, or may have no view yet, right after the click.
        // That is why the check below tests both for null before reading its podium.
        a.findViewById(R.id.rb3).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.app.Fragment f = a.getFragmentManager().findFragmentByTag("RankFragment3");
                return f != null && f.getView() != null
                        && "张晓明".equals(text(f.getView().findViewById(R.id.top2), R.id.tv_name));
            }
        });
        // my_rank is the member's own row below the list. In the third ranking it reads "2.".
        assertEquals("2.", text(a.findViewById(R.id.my_rank), R.id.tv_no));
    }

    @Test
    public void rankingsLoadMoreWithoutRepeatsAndPullBackToTheTop() throws Exception {
        for (int i = 1; i <= 10; i++) { // 15 walkers: a full first page and 5 more
            // deepCopy gives each added walker its own object. The ids built from "300" + i run
            // 3001 to 30010, and the steps run from 100 for i=1 to 1000 for i=10, so the new
            // walkers rank below the others.
            JsonObject w = server.find("walkers", "member_id", "2003").deepCopy();
            w.addProperty("member_id", "300" + i);
            w.addProperty("name", "步友" + i);
            w.addProperty("steps", 100 * i);
            server.table("walkers").add(w);
        }
        login();
        home().findViewById(R.id.btn1).performClick();
        final RankActivity a = openStarted();
        final View page = a.getFragmentManager().findFragmentByTag("RankFragment1").getView();
        final ListView list = (ListView) page.findViewById(R.id.listView);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) a.findViewById(R.id.refresh);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A first page holds 10 rows, leaving 5 of the 15 walkers for the next page.
                return list.getAdapter().getCount() == 10;
            }
        });
        // scrolled to the bottom twice: the short last page is asked for again, not repeated
        for (int i = 0; i < 2; i++) {
            // The load-more entry of the activity is called directly rather than scrolling the
            // list. After each call the test waits for the spinner to stop. The count must stay
            // 15, so the second call must not append the same 5 walkers again.
            a.onLoadMore();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !refresh.isRefreshing();
                }
            });
            assertEquals(15, list.getAdapter().getCount());
        }
        // pulled down: page 1 replaces the list, podium included
        server.find("walkers", "member_id", "3001").addProperty("steps", 20000);
        // Walker 3001 now has 20000 steps. It can only reach first place on the podium if page 1
        // is fetched afresh, and the list drops back to 10 rows rather than keeping 15.
        pull(refresh);
        waitFor(shows(page.findViewById(R.id.top1), R.id.tv_name, "步友1"));
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void signInShowsDialogAndCalendar() throws Exception {
        login();
        home();
        // No click is needed: opening the home page as a logged-in member brings up the sign-in
        // dialog by itself.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("坚持徒步1天", text(d.getWindow().getDecorView(), R.id.tv_TuBuNum));
        assertTrue(text(d.getWindow().getDecorView(), R.id.tv_TuBuNotice).startsWith("今日签到成功"));
        // The server's member_signs row for 1001 records a run of 1 day, matching the dialog text.
        assertEquals(1, server.find("member_signs", "member_id", "1001").get("serial_days").getAsInt());
        d.findViewById(R.id.tv_ToDetail).performClick();
        WebView web = (WebView) openStarted().findViewById(R.id.webView);
        // The month calendar URL carries the member id as created and the session token, both from
        // the login.
        assertEquals(URLConst.BASE + "app/memberSign/toMonthSign.do?created=1001&token=tk1001",
                shadowOf(web).getLastLoadedUrl());
        String page = fetch(shadowOf(web).getLastLoadedUrl());
        // The expected cell is built from today's day of month on the device clock, so the check
        // follows whatever date the test runs on.
        assertTrue(page.contains("<td>" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) + "✔</td>"));
        assertTrue(page.contains("本月签到1天，已连续签到1天"));
        // Tapping the page's ranking link must start RankActivity, checked through the
        // application's queue of started activities.
        tap(web, page, "徒步排名");
        assertEquals(RankActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askAQuestionAndSeeItFirst() throws Exception {
        login();
        Activity a = home();
        final RecyclerView qa = (RecyclerView) a.findViewById(R.id.mrv_QA);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list shows 3 questions, while the server's questions table holds 4.
                // Publishing makes the table 5, and the new question must become the first row.
                return qa.getAdapter().getItemCount() == 3;
            }
        });
        assertEquals("签到有什么奖励？", text(row(qa, 0), R.id.tv_Title));
        a.findViewById(R.id.tv_ToAnswer).performClick();
        Activity ask = openStarted();
        ((EditText) ask.findViewById(R.id.edit_Content)).setText("怎样坚持徒步？");
        ask.findViewById(R.id.tv_ToPublish).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "怎样坚持徒步？".equals(text(row(qa, 0), R.id.tv_Title));
            }
        });
        assertEquals(5, server.table("questions").size());
        assertTrue(ask.isFinishing());
    }

    @Test
    public void askWithoutContentIsRefused() throws Exception {
        login();
        home().findViewById(R.id.tv_ToAnswer).performClick();
        Activity ask = openStarted();
        ask.findViewById(R.id.tv_ToPublish).performClick();
        // An empty question is refused on the device with a toast, so the server's table stays at
        // 4 rows.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.table("questions").size());
    }

    @Test
    public void loggedOutRankingsAskForLogin() throws Exception {
        // No login happens in this test. The page shows its login prompt, and the rankings button
        // starts LoginActivity instead of the rankings.
        Activity a = home();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_ToLogin).getVisibility());
        a.findViewById(R.id.btn1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.soldemex.af.demo.my.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void thirdButtonShowsComingSoon() throws Exception {
        final Activity a = home();
        a.findViewById(R.id.btn3).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog fragment is tagged with its class name, so it is found by that tag
                // once the click has been handled.
                return a.getFragmentManager().findFragmentByTag(
                        "cn.soldemex.af.demo.common.BuildingDialog2") != null;
            }
        });
        DialogFragment d = (DialogFragment) a.getFragmentManager().findFragmentByTag(
                "cn.soldemex.af.demo.common.BuildingDialog2");
        ImageView img = (ImageView) d.getDialog().findViewById(R.id.imageView);
        assertEquals(R.mipmap.temp_ganji, shadowOf(img.getDrawable()).getCreatedFromResId());
        // The image gets a 900 by 915 size so the touch coordinates land inside it. An ACTION_UP
        // at (838, 150), near the top right, is what the assertion below expects to close the
        // dialog.
        img.layout(0, 0, 900, 915);
        img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 838, 150, 0));
        // Idling the main looper runs the dismissal that the touch queued, before the dialog's
        // state is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(d.getDialog() != null && d.getDialog().isShowing());
    }

    @Test
    public void stepCircleOpensMyStatistics() throws Exception {
        login();
        home().findViewById(R.id.img_Circle).performClick();
        Activity h5 = openStarted();
        assertEquals("个人数据统计", h5.getTitle().toString());
        WebView web = (WebView) h5.findViewById(R.id.webView);
        assertEquals(URLConst.BASE + "app/memberStatistics/toMemberStatistics.do?created=1001&token=tk1001",
                shadowOf(web).getLastLoadedUrl());
        String page = fetch(shadowOf(web).getLastLoadedUrl());
        // The statistics page shows the same 6820 steps and rank 3 that the dashboard shows, both
        // read from the server.
        assertTrue(page.contains("今日：6820步，排名第3"));
        assertTrue(page.contains("鸿币：35"));
        tap(web, page, "徒步排名");
        assertEquals(RankActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
