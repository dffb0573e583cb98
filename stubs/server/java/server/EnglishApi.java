package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

/**
 * Part of the backend stand-in (see ApiServer): the English word programme (jobs W1–W6) — a
 * member registers a child learner, enters at most seven new words a day (checked against the
 * dictionary), writes example sentences, reviews and takes tests, and earns hongbi (the member's
 * "money"): 1 per new word, 5 for the day's test.
 * Tables: en_dictionary (words with their examples), en_subusers (one learner per member),
 * en_words (a member's words; seed rows give "ago" in days, new ones a study_date; familiarity
 * "1"/"0" after a review), en_sentences (members' own example sentences), en_tests (test days).
 */
class EnglishApi {
    static final int MAX_PER_DAY = 7;
    static final int MAX_SENTENCES = 5;
    static final int TEST_HONGBI = 5;
    private static final Random RANDOM = new Random();

    static void install(final ApiServer s) {
        // W1 是否已开通（注册了学英语的孩子）
        s.route("app/subuser/findUserState", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject r = new JsonObject();
                r.addProperty("registerState", s.find("en_subusers", "member_id", me(q)) != null ? "1" : "0");
                return r;
            }
        });
        // W1 家长注册孩子；再次注册时替换
        s.route("app/subuser/registerSubuser", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String id = me(q);
                JsonObject u = new JsonObject();
                u.addProperty("subuser_id", "s" + id);
                u.addProperty("member_id", id);
                u.addProperty("chinese_name", q.need("chinese_name", "请输入中文姓名"));
                u.addProperty("english_name", q.str("english_name"));
                u.addProperty("birthday", q.need("birthday", "请选择生日"));
                u.addProperty("area", q.need("area", "请选择所在地区"));
                u.addProperty("grade", q.need("grade", "请选择所在年级"));
                u.addProperty("school", q.str("school"));
                String n = q.str("number_words") == null ? "" : q.str("number_words").replaceAll("\\D", "");
                u.addProperty("number_words", n.isEmpty() ? MAX_PER_DAY : Math.min(MAX_PER_DAY, Integer.parseInt(n)));
                s.table("en_subusers").remove(s.find("en_subusers", "member_id", id));
                s.table("en_subusers").add(u);
                return null;
            }
        });
        // W2 记单词首页：今天的单词、最近学习、统计
        s.route("app/myvocabulary/allStudyMessageV2", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject sub = sub(s, q);
                List<JsonObject> words = words(s, sub);
                JsonArray today = new JsonArray();
                JsonArray last = new JsonArray();
                for (JsonObject w : words) {
                    if (ago(w) == 0) {
                        today.add(word(s, w));
                    }
                }
                for (int i = words.size() - 1; i >= 0 && last.size() < 10; i--) {
                    JsonObject w = words.get(i);
                    if (ago(w) > 0) {
                        JsonObject item = word(s, w);
                        item.remove("examplesInformation");
                        item.addProperty("translation", meaning(s, w));
                        last.add(item);
                    }
                }
                JsonObject r = new JsonObject();
                // 学满一天的量后只提示分享一次
                boolean popup = today.size() >= MAX_PER_DAY && !today().equals(str(sub, "share_popup_date"));
                if (popup) {
                    sub.addProperty("share_popup_date", today());
                }
                r.addProperty("sharePopup", popup ? 1 : 0);
                r.addProperty("case", "今天认识了" + today.size() + "个新单词，分享给朋友们吧！");
                r.add("learnWordsToday", today);
                r.add("lastStudyList", last);
                r.add("studyCount", count(sub, words));
                r.addProperty("word_number", next(words));
                return r;
            }
        });
        // W2 分享学习成果
        s.route("app/share/share_words", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject sub = sub(s, q);
                StringBuilder list = new StringBuilder();
                int n = 0;
                for (JsonObject w : words(s, sub)) {
                    if (ago(w) == 0) {
                        list.append(n++ == 0 ? "" : ", ").append(str(w, "english_words"));
                    }
                }
                return share(sub, str(sub, "chinese_name") + "今天学会了" + n + "个英语单词", list.toString());
            }
        });
        // W2 单词验证：新单词查词典后存入今天的单词（每天最多7个），已有单词可改英文和中文；返回详情
        s.route("app/word/wordParsingV2", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject sub = sub(s, q);
                List<JsonObject> words = words(s, sub);
                JsonObject w = mine(words, q.num("word_number", -1));
                String en = q.str("english_words") == null ? "" : q.str("english_words").trim();
                String cn = q.str("chinese") == null ? "" : q.str("chinese").trim();
                if (!en.isEmpty() && (w == null || !en.equalsIgnoreCase(str(w, "english_words")))) {
                    JsonObject d = s.find("en_dictionary", "english_words", en.toLowerCase());
                    if (d == null) {
                        // 答复成功而无数据：单词详情页显示这句话（Activity_WordsDetail.onWorkPauseSuccess）
                        return new ApiServer.Said("词库里没有“" + en + "”，请检查拼写", null);
                    }
                    if (w == null) {
                        int todayCount = 0;
                        for (JsonObject o : words) {
                            todayCount += ago(o) == 0 ? 1 : 0;
                        }
                        if (todayCount >= MAX_PER_DAY) {
                            throw new ApiServer.Fail("每天最多学习" + MAX_PER_DAY + "个新单词，明天再来吧");
                        }
                        w = new JsonObject();
                        w.addProperty("word_number", next(words));
                        w.addProperty("vocabulary_id", str(sub, "member_id") + "-" + next(words));
                        w.addProperty("member_id", str(sub, "member_id"));
                        w.addProperty("study_date", today());
                        w.addProperty("chinese", "");
                        s.table("en_words").add(w);
                        String examples = q.str("example") == null ? "" : q.str("example");
                        for (String e : examples.split("\\|")) {
                            if (!e.trim().isEmpty()) {
                                addSentence(s, w, e.trim());
                            }
                        }
                    }
                    w.add("english_words", d.get("english_words"));
                    w.add("dictionary_id", d.get("dictionary_id"));
                }
                if (w == null) {
                    throw new ApiServer.Fail("单词不存在");
                }
                JsonObject d = dict(s, w);
                String tip = null;
                if (!cn.isEmpty()) {
                    w.addProperty("chinese", cn);
                    if (!str(d, "translation").contains(cn)) {
                        tip = "你写的中文意思和词典不一样哦，词典里是：" + str(d, "translation");
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("showTip", tip == null ? 0 : 1);
                JsonObject result = word(s, w);
                result.remove("examplesInformation");
                r.add("resultWord", result);
                r.add("systemSentences", d.get("examples"));
                r.add("userSentences", sentences(s, w));
                return new ApiServer.Said(tip == null ? "成功" : tip, r);
            }
        });
        // W2 今天的新单词第一次看详情时奖励1鸿币；giveCount 为今天已奖励的单词数
        s.route("app/myvocabulary/giveHongCoin", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject sub = sub(s, q);
                List<JsonObject> words = words(s, sub);
                JsonObject w = mine(words, q.num("word_number", -1));
                JsonObject r = new JsonObject();
                boolean give = w != null && ago(w) == 0 && !w.has("coin");
                int count = 0;
                if (give) {
                    w.addProperty("coin", true);
                    addMoney(q.user(), 1);
                    for (JsonObject o : words) {
                        count += ago(o) == 0 && o.has("coin") ? 1 : 0;
                    }
                }
                r.addProperty("give", give ? 1 : 0);
                r.addProperty("giveCount", count);
                r.addProperty("word_number", q.num("word_number", -1));
                r.add("subuser_id", sub.get("subuser_id"));
                return r;
            }
        });
        // W4 给单词加例句（每词最多5条）、删除自己的例句
        s.route("app/word/addSentence", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject w = mine(words(s, sub(s, q)), q.num("word_number", -1));
                if (w == null) {
                    throw new ApiServer.Fail("单词不存在");
                }
                String sentence = q.need("sentence", "请输入例句内容");
                if (sentences(s, w).size() >= MAX_SENTENCES) {
                    throw new ApiServer.Fail("每个单词最多添加" + MAX_SENTENCES + "条例句");
                }
                addSentence(s, w, sentence);
                return null;
            }
        });
        s.route("app/word/delSentence", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String id = me(q);
                for (JsonElement e : s.table("en_sentences")) {
                    JsonObject o = e.getAsJsonObject();
                    if (str(o, "examples_id").equals(q.str("examples_id")) && str(o, "member_id").equals(id)) {
                        s.table("en_sentences").remove(e);
                        return null;
                    }
                }
                throw new ApiServer.Fail("例句不存在");
            }
        });
        // W3 我的单词：1 已学、2 近一周、3 不熟悉，新的在前，分页
        s.route("app/word/myWordList", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                int type = q.num("type", 1);
                List<JsonObject> words = words(s, sub(s, q));
                JsonArray rows = new JsonArray();
                for (int i = words.size() - 1; i >= 0; i--) {
                    JsonObject w = words.get(i);
                    if (type == 1 || type == 2 && ago(w) < 7 || type == 3 && "0".equals(str(w, "familiarity"))) {
                        JsonObject o = word(s, w);
                        o.addProperty("chinese", meaning(s, w));
                        rows.add(o);
                    }
                }
                int size = Math.max(1, q.num("showCount", 10));
                int from = (Math.max(1, q.num("page", 1)) - 1) * size;
                JsonArray list = new JsonArray();
                for (int i = from; i < rows.size() && i < from + size; i++) {
                    list.add(rows.get(i));
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                r.addProperty("pageCount", (rows.size() + size - 1) / size);
                return r;
            }
        });
        // W5 复习：1 今天、2 近一周、3 近一月的单词
        s.route("app/myvocabulary/reviewList", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                int type = q.num("review_type", 2);
                int days = type == 1 ? 1 : type == 2 ? 7 : 30;
                JsonArray r = new JsonArray();
                for (JsonObject w : words(s, sub(s, q))) {
                    if (ago(w) < days) {
                        JsonObject o = new JsonObject();
                        o.add("word_number", w.get("word_number"));
                        o.add("english_words", w.get("english_words"));
                        o.addProperty("chinese", meaning(s, w));
                        r.add(o);
                    }
                }
                if (r.size() == 0) {
                    throw new ApiServer.Fail("暂时没有要复习的单词");
                }
                return r;
            }
        });
        // W5 记下复习结果：word_number 与 familiarity（1 熟悉、0 不熟悉）一一对应，逗号分隔
        s.route("app/word/changeWord", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                List<JsonObject> words = words(s, sub(s, q));
                String[] nos = q.need("word_number", "缺少单词").split(",");
                String[] fam = q.need("familiarity", "缺少熟悉度").split(",");
                for (int i = 0; i < nos.length && i < fam.length; i++) {
                    JsonObject w = mine(words, Integer.parseInt(nos[i].trim()));
                    if (w != null) {
                        w.addProperty("familiarity", fam[i].trim());
                    }
                }
                return new JsonArray();
            }
        });
        // W6 试卷：最近学的至多10个单词，题型轮换（选释义、看释义选词、听音选词、拼写）
        s.route("app/exam/testPaper", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                List<JsonObject> words = words(s, sub(s, q));
                if (words.isEmpty()) {
                    throw new ApiServer.Fail("还没有学过单词，先去记单词吧");
                }
                int[] types = {2, 3, 1, 4};
                JsonArray list = new JsonArray();
                for (int i = Math.max(0, words.size() - 10); i < words.size(); i++) {
                    list.add(question(s, dict(s, words.get(i)), types[list.size() % types.length]));
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return r;
            }
        });
        // W6 测试完成奖励鸿币，每天一次；已领过时 10002
        s.route("app/myvocabulary/give_test_hongbi", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject sub = sub(s, q);
                for (JsonElement e : s.table("en_tests")) {
                    if (str(e.getAsJsonObject(), "member_id").equals(str(sub, "member_id"))
                            && today().equals(str(e.getAsJsonObject(), "date"))) {
                        throw new ApiServer.Fail("10002", "今天的测试已完成");
                    }
                }
                JsonObject t = new JsonObject();
                t.add("member_id", sub.get("member_id"));
                t.addProperty("date", today());
                s.table("en_tests").add(t);
                addMoney(q.user(), TEST_HONGBI);
                return share(sub, str(sub, "chinese_name") + "完成了今天的英语单词测试",
                        "获得" + TEST_HONGBI + "枚鸿币");
            }
        });
    }

    private static String me(ApiServer.Req q) throws ApiServer.Fail {
        return q.user().get("created").getAsString();
    }

    private static JsonObject sub(ApiServer s, ApiServer.Req q) throws ApiServer.Fail {
        JsonObject sub = s.find("en_subusers", "member_id", me(q));
        if (sub == null) {
            throw new ApiServer.Fail("请先开通英语学习");
        }
        return sub;
    }

    private static void addMoney(JsonObject user, int n) {
        user.addProperty("money", (user.has("money") ? user.get("money").getAsInt() : 0) + n);
    }

    private static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The learner's words by word_number; seed rows get their study_date from "ago". */
    private static List<JsonObject> words(ApiServer s, JsonObject sub) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonElement e : s.table("en_words")) {
            JsonObject w = e.getAsJsonObject();
            if (str(w, "member_id").equals(str(sub, "member_id"))) {
                if (!w.has("study_date")) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, -w.get("ago").getAsInt());
                    w.addProperty("study_date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                }
                r.add(w);
            }
        }
        Collections.sort(r, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("word_number").getAsInt() - b.get("word_number").getAsInt();
            }
        });
        return r;
    }

    /** Days since the word was studied: 0 today. */
    private static int ago(JsonObject w) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long ms = f.parse(today()).getTime() - f.parse(str(w, "study_date")).getTime();
            return (int) Math.round(ms / 86400000.0);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject mine(List<JsonObject> words, int no) {
        for (JsonObject w : words) {
            if (w.get("word_number").getAsInt() == no) {
                return w;
            }
        }
        return null;
    }

    private static int next(List<JsonObject> words) {
        return words.isEmpty() ? 1 : words.get(words.size() - 1).get("word_number").getAsInt() + 1;
    }

    private static JsonObject dict(ApiServer s, JsonObject w) {
        return s.find("en_dictionary", "dictionary_id", str(w, "dictionary_id"));
    }

    /** The learner's own meaning, or the dictionary's. */
    private static String meaning(ApiServer s, JsonObject w) {
        return str(w, "chinese").isEmpty() ? str(dict(s, w), "translation") : str(w, "chinese");
    }

    /** A word as Entity_Words, with the learner's sentences as examplesInformation. */
    private static JsonObject word(ApiServer s, JsonObject w) {
        JsonObject d = dict(s, w);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"word_number", "vocabulary_id", "dictionary_id", "english_words", "chinese"}) {
            o.add(f, w.get(f));
        }
        for (String f : new String[]{"translation", "phonetic_alphabet", "pronunciation"}) {
            o.add(f, d.get(f));
        }
        o.addProperty("subuser_id", "s" + str(w, "member_id"));
        o.add("examplesInformation", sentences(s, w));
        return o;
    }

    private static JsonArray sentences(ApiServer s, JsonObject w) {
        JsonArray r = new JsonArray();
        for (JsonElement e : s.table("en_sentences")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "member_id").equals(str(w, "member_id")) && str(o, "word_number").equals(str(w, "word_number"))) {
                r.add(o);
            }
        }
        return r;
    }

    private static void addSentence(ApiServer s, JsonObject w, String sentence) {
        int id = 1;
        for (JsonElement e : s.table("en_sentences")) {
            id = Math.max(id, e.getAsJsonObject().get("examples_id").getAsInt() + 1);
        }
        JsonObject o = new JsonObject();
        o.addProperty("examples_id", "" + id);
        o.add("member_id", w.get("member_id"));
        o.add("word_number", w.get("word_number"));
        o.addProperty("sentence", sentence);
        s.table("en_sentences").add(o);
    }

    /** Entity_StudyCount: days in a row and in all, this week (7 days), month and year against the plan. */
    private static JsonObject count(JsonObject sub, List<JsonObject> words) {
        Set<Integer> days = new HashSet<Integer>();
        int week = 0, month = 0, year = 0, unfamiliar = 0;
        Calendar now = Calendar.getInstance();
        for (JsonObject w : words) {
            int ago = ago(w);
            days.add(ago);
            week += ago < 7 ? 1 : 0;
            unfamiliar += "0".equals(str(w, "familiarity")) ? 1 : 0;
            String date = str(w, "study_date");
            year += date.startsWith(now.get(Calendar.YEAR) + "-") ? 1 : 0;
            month += date.startsWith(new SimpleDateFormat("yyyy-MM-").format(now.getTime())) ? 1 : 0;
        }
        int inRow = 0;
        for (int d = days.contains(0) ? 0 : 1; days.contains(d); d++) {
            inRow++;
        }
        int plan = sub.get("number_words").getAsInt();
        int monthDays = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        JsonObject c = new JsonObject();
        c.addProperty("continuous_number", inRow);
        c.addProperty("study_day_count", days.size());
        c.addProperty("learned_number", words.size());
        c.addProperty("number_words", plan);
        c.addProperty("this_week_study_count", week);
        c.addProperty("unfamiliar_word_count", unfamiliar);
        c.addProperty("this_month_study_count", month);
        c.addProperty("days_of_the_month", monthDays);
        c.addProperty("monthly_plan_completion", String.format(Locale.US, "%.2f", Math.min(1f, month / (float) (plan * monthDays))));
        c.addProperty("this_year_study_count", year);
        c.addProperty("this_year", "" + now.get(Calendar.YEAR));
        c.addProperty("annual_plan_completion", String.format(Locale.US, "%.2f",
                Math.min(1f, year / (float) (plan * now.getActualMaximum(Calendar.DAY_OF_YEAR)))));
        return c;
    }

    /** One Entity_TestItem of the given type for a dictionary word. */
    private static JsonObject question(ApiServer s, JsonObject d, int type) {
        String en = str(d, "english_words");
        String cn = str(d, "translation");
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("pronunciation", str(d, "pronunciation"));
        t.addProperty("translation", cn);
        t.addProperty("wordAnswer", type == 2 ? en + "：" + cn : en);
        if (type == 4) {
            t.addProperty("question", "根据中文意思拼写单词：" + cn);
            t.addProperty("word", en);
            List<String> letters = new ArrayList<String>();
            for (char ch : en.toCharArray()) {
                letters.add("" + ch);
            }
            letters.add("" + (char) ('a' + RANDOM.nextInt(26)));
            Collections.shuffle(letters, RANDOM);
            JsonArray spell = new JsonArray();
            for (String l : letters) {
                spell.add(l);
            }
            t.add("spell", spell);
            return t;
        }
        t.addProperty("question", type == 2 ? "“" + en + "”的中文意思是？"
                : type == 3 ? "选出与中文意思相符的单词" : "听发音，选出你听到的单词");
        List<JsonObject> others = new ArrayList<JsonObject>();
        for (JsonElement e : s.table("en_dictionary")) {
            if (e.getAsJsonObject() != d) {
                others.add(e.getAsJsonObject());
            }
        }
        Collections.shuffle(others, RANDOM);
        int right = RANDOM.nextInt(4);
        String field = type == 2 ? "translation" : "english_words";
        for (int i = 0, o = 0; i < 4; i++) {
            t.addProperty("abcd".substring(i, i + 1), i == right ? str(d, field) : str(others.get(o++), field));
        }
        t.addProperty("answer", "abcd".substring(right, right + 1));
        return t;
    }

    private static JsonObject share(JsonObject sub, String title, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("share_title", title);
        r.addProperty("share_desc", desc);
        r.addProperty("share_logo", ApiServer.BASE + "img/en_share.png");
        r.addProperty("share_url", ApiServer.BASE + "app/share/words.html?member_id=" + str(sub, "member_id"));
        return r;
    }
}
