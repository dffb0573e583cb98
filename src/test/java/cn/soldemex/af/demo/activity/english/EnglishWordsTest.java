/*
 * Robolectric tests for English word learning: learner sign-up, the daily word list, unfamiliar
 * words, example sentences, the weekly review and the word test. enter() asks the server for the
 * logged-in member's learner status through Control_findUserState and opens either sign-up or the
 * English home from that answer; remember() then takes the words page out of the home's pager.
 * Taps go through click(), which runs the main looper after each one. Results are checked in the
 * server's tables, most through find(), which keeps only member 1002's rows. login must come
 * before enter, since enter sends AppConfig.getUid().
 */
package cn.soldemex.af.demo.activity.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_test_Input;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_test_selector;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.english.Control_findUserState;
import cn.soldemex.af.demo.dialog.Dialog_GetHB;
import cn.soldemex.af.demo.dialog.Dialog_WordsResult;
import cn.soldemex.af.demo.entity.english.register.Entity_UserStatus;
import cn.soldemex.af.demo.fragment.english.home.Fragment_RemeberWords;
import cn.soldemex.af.volley.RestError;

/**
 * English words W1–W6, entered as the home page's rl_English does; member 1001 has no learner,
 * 1002 has five words (cat unfamiliar, egg today with one sentence) and 18 hongbi.
 */
public class EnglishWordsTest extends ServerTestBase {

    /**
     * The token is mapped to the member in the server before AppConfig.login stores it.
     */
    private static void login(String id) {
        server.tokens.put("tk" + id, id);
        AppConfig.login(id, "tk" + id);
    }

    /** HomeFragmentNew.getUserStatus: registered learners go to the English home, others sign up. */
    private static <T extends Activity> T enter() throws Exception {
        // A one-element array lets the anonymous listener hand its result back, since only
        // effectively final locals can be captured.
        final Entity_UserStatus[] state = new Entity_UserStatus[1];
        new Control_findUserState(new CommController.CommReqListener<Entity_UserStatus>() {
            @Override
            public void onReqSuccess(int reqType, Entity_UserStatus rs) {
                state[0] = rs;
            }

            @Override
            public void onReqFailure(int reqType, RestError e) {
                // A failed status request becomes an AssertionError instead of leaving the wait
                // below without a result.
                throw new AssertionError(e);
            }
        }).loadData(AppConfig.getUid());
        // Waits until the success callback has stored a status.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state[0] != null;
            }
        });
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // "1".equals also copes with a null register state, which is sent to sign-up like any
        // other value but "1".
        if ("1".equals(state[0].getRegisterState())) {
            Activity_EnglishHome.open(caller);
        } else {
            Activity_OpenEnglish.open(caller);
        }
        // The result is cast to whatever type the caller assigns it to, so a wrong screen fails
        // with ClassCastException at the call site, for example Activity_OpenEnglish a = enter()
        // when the home opened.
        return openStarted();
    }

    /** The 记单词 page of the English home, once its study info is shown. */
    private static Fragment_RemeberWords remember(Activity_EnglishHome h) throws Exception {
        // Pager position 1; the page counts as ready only once today's words show at least one
        // row.
        final Fragment_RemeberWords f = (Fragment_RemeberWords) page(h, 1);
        waitFor(rows(f.mrv_TodayWords, 1));
        return f;
    }

    private static Fragment page(Activity_EnglishHome h, int i) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so a
        // page not yet created gives null here.
        return h.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
    }

    /** A tap, then the main looper runs (ButterKnife re-enables clicks there). */
    private static void click(View v) {
        v.performClick();
        // Runs all tasks queued on the main looper, so work posted by the click takes effect
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Member 1002's row of an English table whose field has the value. */
    private static JsonObject find(String table, String field, String value) {
        // Scans the whole table and returns the first match, or null; a row without member_id or
        // the field throws NullPointerException from Gson's get returning null.
        for (JsonElement e : server.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if ("1002".equals(o.get("member_id").getAsString()) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /**
     * Checks every dialog shown so far; isInstance also matches subclasses, and the dialog must
     * still be showing.
     */
    private static boolean shown(Class<? extends Dialog> c) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (c.isInstance(d) && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds only at an exact balance; member 1002 starts at 18, so one verified word makes it 19.
     */
    private static Callable<Boolean> money(final String id, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.find("users", "created", id).get("money").getAsInt() == n;
            }
        };
    }

    /** W1: name, birthday, region, grade and words a day, then the English home opens. */
    @Test
    public void signUpChildLearner() throws Exception {
        login("1001");
        Activity_OpenEnglish a = enter();
        a.et_InputCNName.setText("张小明");
        click(a.tv_Birthday);
        // Confirms the birthday popup without changing its date.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm));
        click(a.tv_Address);
        // Each region pick is a startActivityForResult; the test answers it with the id and name
        // in the result extras, nesting 1 → 11 → 111. The screen must ask again after each answer,
        // or the next getNextStartedActivityForResult has no request to read.
        String[][] picks = {{"1", "广东省"}, {"11", "深圳市"}, {"111", "南山区"}};
        for (String[] p : picks) {
            Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(req, Activity.RESULT_OK,
                    new Intent().putExtra(Intent.EXTRA_UID, p[0]).putExtra(Intent.EXTRA_RETURN_RESULT, p[1]));
        }
        click(a.tv_Grade);
        RecyclerView grades = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_Grade);
        // Row 4 of the grade list must read 四年级, yet the server stores grade "5" for it.
        click(row(grades, 4));
        assertEquals("四年级", a.tv_Grade.getText().toString());
        // The third words-a-day button is stored as number_words 7.
        click(a.radioGroup.getChildAt(2));
        click(a.findViewById(R.id.tv_OpenEnglish));
        // peekNextStartedActivity waits without consuming, so getNextStartedActivity below can
        // still read the intent.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        assertEquals(Activity_EnglishHome.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        JsonObject sub = server.find("en_subusers", "member_id", "1001");
        // The three region names are stored joined by single spaces.
        assertEquals("广东省 深圳市 南山区", sub.get("area").getAsString());
        assertEquals("5", sub.get("grade").getAsString());
        assertEquals(7, sub.get("number_words").getAsInt());
    }

    @Test
    public void signUpNeedsChineseName() throws Exception {
        login("1001");
        Activity_OpenEnglish a = enter();
        // With no Chinese name, sign-up stops at the toast and no learner row is written.
        click(a.findViewById(R.id.tv_OpenEnglish));
        assertEquals("请输入中文姓名", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("en_subusers", "member_id", "1001"));
    }

    /** W2: today's plan, a new word entered and verified, its hongbi; the 家长 tab reports. */
    @Test
    public void enterAndVerifyNewWord() throws Exception {
        login("1002");
        Activity_EnglishHome h = enter();
        Fragment_RemeberWords f = remember(h);
        // 1002 starts with 5 words learned, 1 of them unfamiliar.
        assertEquals("5", f.tv_AlreadyNum.getText().toString());
        assertEquals("1", f.tv_UnfamiliarNum.getText().toString());
        Activity_WordsDetail d = verifyNewWord(f, "fish", "鱼");
        waitFor(shows(d.tv_EnWord, "fish"));
        // Verifying a new word adds one hongbi: 18 → 19.
        waitFor(money("1002", 19));
        assertEquals("鱼", find("en_words", "english_words", "fish").get("chinese").getAsString());
        assertTrue(shown(Dialog_WordsResult.class));

        // The first tab's plan text reports 5 words a day.
        click(h.findViewById(R.id.rb_english1));
        TextView plan = (TextView) page(h, 0).getView().findViewById(R.id.tv_Plan);
        waitFor(shows(plan, "每天计划学习 5 个单词"));
    }

    @Test
    public void newWordWaitsForLastOne() throws Exception {
        login("1002");
        Fragment_RemeberWords f = remember(EnglishWordsTest.<Activity_EnglishHome>enter());
        // The first tap adds a blank row, making 2; the second is refused while that row is
        // unsaved, so the count stays 2.
        click(f.fl_AddNewWords);
        click(f.fl_AddNewWords);
        assertEquals("请先提交上一个单词", ShadowToast.getTextOfLatestToast());
        assertEquals(2, f.mrv_TodayWords.getAdapter().getItemCount());
    }

    /** W3: the unfamiliar list, then a word's detail. */
    @Test
    public void unfamiliarWordsOpenDetail() throws Exception {
        login("1002");
        click(remember(EnglishWordsTest.<Activity_EnglishHome>enter()).getView().findViewById(R.id.ll_RightWords));
        Activity_WordsList l = openStarted();
        waitFor(rows(l.rv, 1));
        assertEquals("cat", text(row(l.rv, 0), R.id.tv_TodayEnWord));
        click(row(l.rv, 0));
        Activity_WordsDetail d = openStarted();
        waitFor(shows(d.tv_EnWord, "cat"));
    }

    /** W3, W4 from the 学单词 and 例句 tabs: my unfamiliar words; a sentence for a word. */
    @Test
    public void studyWordsAndSentenceTabs() throws Exception {
        login("1002");
        Activity_EnglishHome h = enter();
        click(h.findViewById(R.id.rb_english3));
        View study = page(h, 2).getView();
        // The third button of rg_WordsType lists unfamiliar words, only cat.
        click(((ViewGroup) study.findViewById(R.id.rg_WordsType)).getChildAt(2));
        RecyclerView rv = (RecyclerView) study.findViewById(R.id.rv);
        waitFor(rows(rv, 1));
        assertEquals("cat", text(row(rv, 0), R.id.tv_TodayEnWord));
        click(h.findViewById(R.id.rb_english4));
        rv = (RecyclerView) page(h, 3).getView().findViewById(R.id.rv);
        // The sentence tab lists all 5 words; row 1's edit dialog saves a new sentence.
        waitFor(rows(rv, 5));
        click(row(rv, 1));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_EditContent)).setText("The dog runs.");
        click(d.findViewById(R.id.tv_RightBtn));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find("en_sentences", "sentence", "The dog runs.") != null;
            }
        });
    }

    /** W4: a sentence added to today's word, then its old one deleted. */
    @Test
    public void addAndDeleteSentence() throws Exception {
        login("1002");
        Fragment_RemeberWords f = remember(EnglishWordsTest.<Activity_EnglishHome>enter());
        // The tap adds an input row after the existing example, so the new sentence goes into
        // examples row 1.
        click(row(f.mrv_TodayWords, 0).findViewById(R.id.tv_TodayAddExample));
        View r = row(f.mrv_TodayWords, 0);
        RecyclerView examples = (RecyclerView) r.findViewById(R.id.mrv_Example);
        ((EditText) row(examples, 1).findViewById(R.id.et_AddExample)).setText("Eggs are good.");
        click(r.findViewById(R.id.tv_TodaySaveExample));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find("en_sentences", "sentence", "Eggs are good.") != null;
            }
        });
        // After saving, the list reloads; the rows and the examples list are looked up again,
        // since the old views may have been replaced.
        waitFor(rows(f.mrv_TodayWords, 1));
        examples = (RecyclerView) row(f.mrv_TodayWords, 0).findViewById(R.id.mrv_Example);
        waitFor(rows(examples, 2));
        click(row(examples, 0).findViewById(R.id.tv_DelExample));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_RightBtn));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find("en_sentences", "sentence", "I like eggs.") == null;
            }
        });
    }

    /** W5: one round of the weekly review writing the English; the server keeps familiarity. */
    @Test
    public void weeklyReviewMarksFamiliarity() throws Exception {
        login("1002");
        click(remember(EnglishWordsTest.<Activity_EnglishHome>enter()).getView().findViewById(R.id.tv_WeekReview));
        Activity_ReviewList r = openStarted();
        waitFor(rows(r.rv, 3));
        // Each answer is typed into its row and sent with IME_ACTION_NEXT; "dig" misses dog, which
        // the server must mark familiarity 0, while cat is marked 1.
        String[] answers = {"cat", "dig", "egg"};
        for (int i = 0; i < answers.length; i++) {
            EditText en = (EditText) row(r.rv, i).findViewById(R.id.tv_EnWord);
            en.setText(answers[i]);
            en.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        }
        assertEquals("继续复习", r.tv_Commit.getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find("en_words", "english_words", "dog").has("familiarity");
            }
        });
        assertEquals("0", find("en_words", "english_words", "dog").get("familiarity").getAsString());
        assertEquals("1", find("en_words", "english_words", "cat").get("familiarity").getAsString());
    }

    /** W6: every question answered right, then the test's hongbi and its share dialog. */
    @Test
    public void wordTestEarnsHongbi() throws Exception {
        login("1002");
        click(remember(EnglishWordsTest.<Activity_EnglishHome>enter()).getView().findViewById(R.id.tv_Test));
        final Activity_TestList t = openStarted();
        // The pager adapter is set only once the questions have loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return t.vp_EditContent.getAdapter() != null;
            }
        });
        BaseFragmentAdapter pages = (BaseFragmentAdapter) t.vp_EditContent.getAdapter();
        assertEquals(5, pages.getCount());
        for (int i = 0; i < pages.getCount(); i++) {
            View v = pages.getItem(i).getView();
            RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv_Select);
            // A choice question: the adapter's right index is tapped, then the main clock is
            // advanced one second so delayed tasks, such as moving to the next question, run.
            if (rv.getAdapter() instanceof Adapter_test_selector) {
                click(row(rv, ((Adapter_test_selector) rv.getAdapter()).getRightIndex1()));
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                continue;
            }
            Adapter_test_Input letters = (Adapter_test_Input) rv.getAdapter();
            // A spelling question: the Chinese is the title minus its fixed prompt, and its
            // English comes from the dictionary table. For "egg", e is tapped, then the first
            // unselected g, then the next unselected g.
            String cn = text(v, R.id.tv_Type2_Title).substring("根据中文意思拼写单词：".length());
            for (char c : server.find("en_dictionary", "translation", cn).get("english_words").getAsString().toCharArray()) {
                // The last item is left out of the search; it is the submit button tapped after
                // the letters.
                for (int p = 0; p < letters.getItemCount() - 1; p++) {
                    if (!letters.getItem(p).isSelect() && letters.getItem(p).getWord().equals("" + c)) {
                        click(row(rv, p));
                        break;
                    }
                }
            }
            click(row(rv, letters.getItemCount() - 1));
        }
        // Five questions answered right bring the balance from 18 to 23.
        waitFor(money("1002", 23));
        assertTrue(shown(Dialog_GetHB.class));
    }

    /** + 添加新单词, the word and its meaning typed in, then 单词验证: the word's detail. */
    private static Activity_WordsDetail verifyNewWord(Fragment_RemeberWords f, String en, String cn) throws Exception {
        // The new word always lands in row 1, after today's single word.
        click(f.fl_AddNewWords);
        View r = row(f.mrv_TodayWords, 1);
        ((EditText) r.findViewById(R.id.et_En)).setText(en);
        ((EditText) r.findViewById(R.id.et_Cn)).setText(cn);
        click(r.findViewById(R.id.tv_TodayWordParsing));
        return openStarted();
    }

    /** W2: a word the dictionary lacks: the detail says so. */
    @Test
    public void unknownWordShowsWhy() throws Exception {
        login("1002");
        Fragment_RemeberWords f = remember(EnglishWordsTest.<Activity_EnglishHome>enter());
        Activity_WordsDetail d = verifyNewWord(f, "zebra", "斑马");
        waitFor(shows(d.tv_WordNotice, "词库里没有“zebra”，请检查拼写"));
        assertTrue(d.tv_WordNotice.isShown());
        // Runs pending fragment transactions so a removed "loading" fragment is really gone before
        // the lookup.
        d.getFragmentManager().executePendingTransactions();
        assertNull(d.getFragmentManager().findFragmentByTag("loading"));
        // A word missing from the dictionary must not be saved to the member's words.
        assertNull(find("en_words", "english_words", "zebra"));
    }
}
