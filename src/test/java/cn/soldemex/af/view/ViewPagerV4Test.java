/*
 * Builds the English home activity, drags across its ViewPagerV4 from right to left like a
 * page-turning swipe, and checks that the current page has not changed.
 */
package cn.soldemex.af.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.activity.english.Activity_EnglishHome;

/** The English programme's pages change only through its bottom tabs: a swipe leaves the page. */
public class ViewPagerV4Test extends ServerTestBase {

    @Test
    public void disabledSwipeKeepsPage() {
        Activity_EnglishHome home = Robolectric.buildActivity(Activity_EnglishHome.class).setup().get();
        ViewPagerV4 pager = (ViewPagerV4) home.findViewById(R.id.view_pager);
        // Lays the pager out at 1000 by 1500, so the drag from x 900 to x 100 covers most of its
        // width.
        pager.layout(0, 0, 1000, 1500);
        int page = pager.getCurrentItem();
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 500, 0));
        for (int x = 800; x >= 100; x -= 100) {
            // Moves in 100 px steps from x 800 to x 100, each timed (900 - x) / 10 ms after the
            // down event, so x 800 lands at 10 ms and x 100 at 80 ms. The up event at 100 ms then
            // ends an 800 px leftward drag.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + (900 - x) / 10, MotionEvent.ACTION_MOVE, x, 500, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        assertEquals(page, pager.getCurrentItem());
    }
}
