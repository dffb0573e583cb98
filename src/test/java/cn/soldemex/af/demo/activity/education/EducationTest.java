/*
 * Robolectric tests of the education screens: articles, the video list, audio lessons and
 * questions with answers. Each test opens its first screen through a static open call on a bare
 * caller activity, follows each started activity by tapping rows, and checks views alongside the
 * test server's tables. The audio test caches a built music service in AppCache, and the @After
 * hook clears it.
 */
package cn.soldemex.af.demo.activity.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.activity.other.Activity_Video;

import com.cyretro.musicdemo.config.AppCache;
import com.cyretro.musicdemo.service.PlayService;
import com.cyretro.musicdemo.service.Service_MusicReq;

/** Education jobs E2–E5, each from the call that opens its screen. */
public class EducationTest extends ServerTestBase {

    /**
     * AppCache is static, so a service left by the audio test would otherwise carry over into
     * later tests.
     */
    @After
    public void dropPlayService() {
        AppCache.setPlayService(null);
    }

    /**
     * The token goes into the server's token map before AppConfig.login, so requests carrying
     * "tk1001" map to member 1001.
     */
    private static void login() {
        server.tokens.put("tk1001", "1001");
        AppConfig.login("1001", "tk1001");
    }

    /** A screen of the app to open others from, as the program does. */
    private static Activity caller() {
        // A plain Activity with no layout; it serves only as a Context for the open calls.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void readLikeAndShareArticle() throws Exception {
        login();
        Activity_MoreEducation.open(caller(), "1", "家庭教育");
        Activity list = openStarted();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
        // The list fills asynchronously; the two rows must be present before row 0 is read or
        // tapped.
        waitFor(rows(rv, 2));
        assertEquals("和孩子好好说话", text(row(rv, 0), R.id.tv_Name));
        row(rv, 0).performClick();

        Activity_ArticleH5 a = openStarted();
        waitFor(shows(a.tv_ViewNum, "86"));
        a.findViewById(R.id.lin_Zan).performClick();
        // A like must check the box and show a count of 10.
        waitFor(shows(a.cb_Zan, "10"));
        assertTrue(a.cb_Zan.isChecked());
        a.tv_ShareNum.performClick();
        // The share tap must raise the count to 4, both on screen and in the article's
        // edu_articles row.
        waitFor(shows(a.tv_ShareNum, "4"));
        assertEquals(4, server.find("edu_articles", "edu_id", "2").get("share_count").getAsInt());
    }

    @Test
    public void videoListOpensPlayerWithShare() throws Exception {
        Activity_Education_VideoList.open(caller());
        final Activity_Education_VideoList list = openStarted();
        waitFor(rows(list.rv, 2));
        // The slide strip must be visible before a row is tapped.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.lin_Slide.getVisibility() == View.VISIBLE;
            }
        });
        row(list.rv, 1).performClick();

        Activity_Video v = openStarted();
        assertEquals("亲子运动小游戏", v.videoPlayer.titleTextView.getText().toString());
        v.videoPlayer.shareButton.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void audioLessonsPlayPauseAndSwitch() throws Exception {
        // MainActivity starts and binds the music service; its connection caches it in AppCache
        final PlayService service = Robolectric.buildService(Service_MusicReq.class).create().get();
        // Only create() runs, with no binding; the service is cached by hand instead.
        AppCache.setPlayService(service);
        // The service loads its music list on its own; tapping rows before that list exists would
        // have nothing to play.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return service.getmMusicList() != null;
            }
        });
        // Each audio URL is registered with ShadowMediaPlayer as 60000 ms long with no preparation
        // delay, so the shadow player has media to play for those data sources.
        for (String url : new String[]{"audio3.mp3", "audio4.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.demo.example/media/" + url),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Activity_MusicList.open(caller());
        Activity_MusicList a = openStarted();
        RecyclerView rv = a.rv_MusicList;
        waitFor(rows(rv, 2));
        assertEquals("睡前故事：小熊散步", text(row(rv, 0), R.id.tv_Name));

        // Tapping row 0 plays it and selects its status icon, tapping it again pauses and clears
        // the icon, and tapping row 1 switches playback to position 1.
        row(rv, 0).performClick();
        waitFor(playing(service, true));
        assertTrue(row(rv, 0).findViewById(R.id.img_PlayStatus).isSelected());
        row(rv, 0).performClick();
        waitFor(playing(service, false));
        assertFalse(row(rv, 0).findViewById(R.id.img_PlayStatus).isSelected());
        row(rv, 1).performClick();
        waitFor(playing(service, true));
        assertEquals(1, service.getPlayingPosition());
        assertTrue(row(rv, 1).findViewById(R.id.img_PlayStatus).isSelected());
    }

    /**
     * Builds a wait condition that holds once isPlaying matches the wanted state, in either
     * direction.
     */
    private static Callable<Boolean> playing(final PlayService service, final boolean playing) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return service.isPlaying() == playing;
            }
        };
    }

    @Test
    public void readQuestionAnswerItAndAsk() throws Exception {
        login();
        Activity_Education_FAQ.open(caller());
        Activity_Education_FAQ list = openStarted();
        // The list must reach four questions; row 3 is the one followed below.
        waitFor(rows(list.rv, 4));
        assertEquals("每天走多少步合适？", text(row(list.rv, 3), R.id.tv_Title));
        row(list.rv, 3).performClick();

        Activity_Education_FAQDetail d = openStarted();
        waitFor(shows(d.tv_Title, "每天走多少步合适？"));
        waitFor(rows(d.mrv_Answer, 1));
        // The question record's view count must read 31 once its detail has opened.
        assertEquals(31, server.find("questions", "q_id", "1").get("views").getAsInt());

        // Answering through the separate answer screen adds a second answer row to the still-open
        // detail and finishes that screen.
        d.tv_ToAnswer.performClick();
        Activity_ToAnswer answer = openStarted();
        answer.edit_Content.setText("饭后走半小时");
        answer.tv_ToPublish.performClick();
        waitFor(rows(d.mrv_Answer, 2));
        assertEquals("饭后走半小时", text(row(d.mrv_Answer, 1), R.id.tv_Content));
        assertTrue(answer.isFinishing());
        // the box under the question answers it too
        d.tv_ToPublish.performClick();
        // An empty inline answer is refused with a toast; a filled one adds a third row, clears
        // the box and shows 提交成功.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        d.edit_Answer.setText("谢谢分享，很有用");
        d.tv_ToPublish.performClick();
        waitFor(rows(d.mrv_Answer, 3));
        assertEquals("谢谢分享，很有用", text(row(d.mrv_Answer, 2), R.id.tv_Content));
        assertEquals("", d.edit_Answer.getText().toString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The top bar's edit button opens the same answer screen for a new question, which must
        // appear at the top of the list, now 5 rows.
        d.tv_TopBar_Edit.performClick();
        Activity_ToAnswer ask = openStarted();
        ask.edit_Content.setText("走路能减肥吗？");
        ask.tv_ToPublish.performClick();
        waitFor(rows(list.rv, 5));
        assertEquals("走路能减肥吗？", text(row(list.rv, 0), R.id.tv_Title));
    }

    @Test
    public void emptyAnswerIsNotSent() throws Exception {
        login();
        // Opened directly in answer mode for question "2", with no list or detail screen behind
        // it.
        Activity_ToAnswer.open(caller(), Activity_ToAnswer.Type_ToAnswer, "2");
        Activity_ToAnswer a = openStarted();
        a.tv_ToPublish.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Question 2's answers array must stay empty after the refused tap.
        assertEquals(0, server.find("questions", "q_id", "2").getAsJsonArray("answers").size());
    }
}
