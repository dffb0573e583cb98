/*
 * Opens EduNewFragment inside FragmentActivity and waits until two things are true: the featured
 * video's name is shown and the server holds a page view of type 2. It then checks the category
 * buttons, the view count and the four category sections. Next it taps the player's start button
 * and waits for the on-screen count and the server's stored views to go from 210 to 211. Finally
 * the share button must leave an alert dialog.
 */
package cn.soldemex.af.demo.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import cn.jzvd.JZVideoPlayer;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.common.ui.FragmentActivity;
import cn.soldemex.af.demo.view.video.JZVideoPlayerShare;

/** E1: the education home, hosted in an activity as MainActivity's tab 3 hosts it. */
public class EduHomeTest extends ServerTestBase {

    @Test
    public void homeShowsCategoriesAndFeaturedVideoAndCountsPlay() throws Exception {
        // FragmentActivity picks the fragment to host from the intent action, so the fragment's
        // class name goes there.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .setAction(EduNewFragment.class.getName());
        final FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class, in).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold. Checking only the screen could let the assertions run
                // before the view had been counted on the server.
                return "家长课堂：情绪管理".equals(text(a.getWindow().getDecorView(), R.id.tv_Name))
                        && server.find("page_views", "type", "2") != null;
            }
        });
        View root = a.getWindow().getDecorView();
        assertEquals("家庭教育", text(root, R.id.btn1));
        assertEquals("学习方法", text(root, R.id.btn4));
        assertEquals("210", text(root, R.id.tv_ViewNum));
        // four categories; the first one's newest article on top
        ViewGroup content = (ViewGroup) root.findViewById(R.id.main_content);
        assertEquals(4, content.getChildCount());
        // The first category's section is child 3 of main_content, the last of its four children.
        RecyclerView first = (RecyclerView) content.getChildAt(3).findViewById(R.id.mrv_EducationInfo);
        // Robolectric does not lay views out on its own, so the list is measured at 1080 wide and
        // laid out 2000 tall so that row 0's holder exists. The height spec 0 means UNSPECIFIED
        // with size 0.
        first.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        first.layout(0, 0, 1080, 2000);
        assertEquals("和孩子好好说话", text(first.findViewHolderForAdapterPosition(0).itemView, R.id.tv_Name));

        // play the featured video: one play counted on the server and on screen
        final JZVideoPlayerShare player = (JZVideoPlayerShare) root.findViewById(R.id.videoPlayer);
        // Marks the Wi-Fi tip as already shown, so the start click goes straight to playing
        // instead of stopping at that dialog.
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        player.startButton.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One play adds exactly one: 210 before, 211 after.
                return "211".equals(text(a.getWindow().getDecorView(), R.id.tv_ViewNum));
            }
        });
        assertEquals(211, server.find("videos", "v_id", "1").get("views").getAsInt());

        // Sharing opens an alert dialog; only its existence is checked.
        player.shareButton.performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
