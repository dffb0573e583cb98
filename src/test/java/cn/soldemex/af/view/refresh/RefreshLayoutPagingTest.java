package cn.soldemex.af.view.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;


import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.activity.home.Activity_Msg;
import cn.soldemex.af.demo.adapter.Adapter_Message;

/**
 * Load more in RefreshLayout, on the message list (pages of 10): pulling up at the end of the
 * list appends the next page, and after the last page a pull starts no load.
 */
public class RefreshLayoutPagingTest extends ServerTestBase {

    @Test
    public void pullUpAppendsNextPageUntilTheLast() throws Exception {
        server.tokens.put("tk1001", "1001");
        AppConfig.login("1001", "tk1001");
        // 3 seeded + 12 = 15 messages: pages of 10 and 5
        for (int i = 0; i < 12; i++) {
            JsonObject m = server.find("messages", "message_id", "3").deepCopy();
            m.addProperty("message_id", "n" + i);
            server.table("messages").add(m);
        }
        Activity a = Robolectric.buildActivity(Activity_Msg.class).setup().get();
        RefreshLayout refresh = (RefreshLayout) a.findViewById(R.id.refresh);
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv);
        waitFor(rows(rv, 10));
        rv.scrollToPosition(9);
        pullUp(refresh);
        waitFor(rows(rv, 15));
        // the oldest message ends the second page
        Adapter_Message adapter = (Adapter_Message) rv.getAdapter();
        assertEquals("王强邀请你加入远航跑团", adapter.getItem(14).getContent());
        pullUp(refresh);
        assertFalse(refresh.isLoadMore());
    }

    private static void pullUp(View v) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 250, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

}
