package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in (see ApiServer): the home page (jobs H1–H9) — the dashboard, step
 * rankings and likes, daily sign-in and its month calendar page, messages, friend requests, the
 * hongxin/jiang messages and their pages, the statistics page, the latest Q&A and asking a
 * question. RankActivity's present_banner banners are in ShopApi's banners.
 * Tables: walkers (ranking data; a walker that is also a user takes today's and total steps,
 * name and head from users), home_banners, home_goods, home_msgs, home_news,
 * member_signs (days: the days signed), messages, friend_applies, friends, questions; accepting a
 * team message adds a row to TeamApi's team_members.
 */
class HomeApi {
    /** Ranking fields per rank_statistics.do type: 1 today, 2 this week, 3 last week. */
    private static final String[] RANK_FIELD = {"steps", "week_steps", "last_week_steps"};

    static void install(final ApiServer s) {
        // H1 首页
        s.route("app/homepage/v2_1/list.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject r = new JsonObject();
                String me = s.tokens.get(q.str("token"));
                if (me != null) {
                    r.add("user", homeUser(s, me));
                    JsonObject w = s.find("walkers", "member_id", me);
                    if (w != null && w.has("user_banner")) {
                        r.add("user_banner", w.get("user_banner"));
                    }
                }
                List<JsonObject> today = ranking(s, "steps");
                if (!today.isEmpty()) {
                    JsonObject top = new JsonObject();
                    top.add("name", field(s, today.get(0), "name"));
                    r.add("top_one", top);
                }
                JsonArray home = new JsonArray();
                JsonArray th = new JsonArray();
                for (JsonElement e : s.table("home_banners")) {
                    ("th".equals(e.getAsJsonObject().get("place").getAsString()) ? th : home).add(e);
                }
                r.add("home_banner", home);
                r.add("th_banner", th);
                r.add("goods", s.table("home_goods"));
                for (JsonElement e : s.table("home_msgs")) {
                    JsonObject m = e.getAsJsonObject();
                    r.add(m.get("kind").getAsString() + "_msg", msg(m, me));
                }
                r.add("list", s.table("home_news"));
                return r;
            }
        });
        // H2 排名
        s.route("app/statistics/rank_statistics.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                String field = rankField(q);
                List<JsonObject> list = ranking(s, field);
                for (int i = 0; i < list.size(); i++) {
                    rows.add(rankInfo(s, list.get(i), i + 1, field, s.tokens.get(q.str("token"))));
                }
                return page(rows, q);
            }
        });
        s.route("app/statistics/getMyRanking.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = q.user().get("created").getAsString();
                String field = rankField(q);
                List<JsonObject> list = ranking(s, field);
                for (int i = 0; i < list.size(); i++) {
                    if (me.equals(list.get(i).get("member_id").getAsString())) {
                        return rankInfo(s, list.get(i), i + 1, field, me);
                    }
                }
                throw new ApiServer.Fail("暂无排名");
            }
        });
        // 点赞：再点一次取消
        s.route("app/statistics/pointLike.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = q.user().get("created").getAsString();
                JsonObject w = s.find("walkers", "member_id", q.need("user_id", "缺少用户"));
                if (w == null) {
                    throw new ApiServer.Fail("用户不存在");
                }
                boolean liked = ApiServer.toggle(w.getAsJsonArray("likes"), me);
                JsonObject r = new JsonObject();
                r.addProperty("like_count", w.getAsJsonArray("likes").size());
                r.addProperty("is_like", liked ? 1 : 0);
                return r;
            }
        });
        // H3 签到：每天一次，昨天签过则连续天数加一
        s.route("app/memberSign/memberSign.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = q.user().get("created").getAsString();
                JsonObject sign = s.find("member_signs", "member_id", me);
                if (sign == null) {
                    sign = new JsonObject();
                    sign.addProperty("member_id", me);
                    sign.addProperty("last_day", "");
                    sign.addProperty("serial_days", 0);
                    sign.add("days", new JsonArray());
                    s.table("member_signs").add(sign);
                }
                String today = day(0);
                JsonObject r = new JsonObject();
                if (!today.equals(sign.get("last_day").getAsString())) {
                    int serial = day(-1).equals(sign.get("last_day").getAsString())
                            ? sign.get("serial_days").getAsInt() + 1 : 1;
                    sign.addProperty("last_day", today);
                    sign.addProperty("serial_days", serial);
                    sign.getAsJsonArray("days").add(today);
                    r.addProperty("words1", "今日签到成功");
                    r.addProperty("words2", "已连续签到" + serial + "天");
                    r.addProperty("tips", "坚持每天徒步，连续签到有奖励");
                }
                r.add("serial_days", sign.get("serial_days"));
                return r;
            }
        });
        // H3 本月签到日历（H5，Activity_SignInH5 的 hxApi 可打开 app 页面）
        s.route("app/memberSign/toMonthSign.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject sign = s.find("member_signs", "member_id", q.user().get("created").getAsString());
                JsonArray days = sign == null ? new JsonArray() : sign.getAsJsonArray("days");
                Calendar c = Calendar.getInstance();
                String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
                c.set(Calendar.DAY_OF_MONTH, 1);
                StringBuilder b = new StringBuilder("<table><tr>");
                for (String w : "日一二三四五六".split("")) {
                    b.append("<th>").append(w).append("</th>");
                }
                b.append("</tr><tr>");
                for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
                    b.append("<td></td>");
                }
                int n = 0;
                for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                    boolean signed = days.contains(new JsonPrimitive(String.format("%s-%02d", month, d)));
                    n += signed ? 1 : 0;
                    b.append("<td>").append(d).append(signed ? "✔" : "").append("</td>");
                    c.set(Calendar.DAY_OF_MONTH, d);
                    b.append(c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ? "</tr><tr>" : "");
                }
                b.append("</tr></table><p>本月签到").append(n).append("天，已连续签到")
                        .append(sign == null ? 0 : sign.get("serial_days").getAsInt()).append("天</p>");
                return ApiServer.page(month + " 徒步打卡", b + ApiServer.open("徒步排名", "stepui.RankActivity"));
            }
        });
        // H4 消息
        s.route("app/message/getMessageList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                return page(mine(s, "messages", q.user()), q);
            }
        });
        s.route("app/message/getUnreadMessage.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                int n = 0;
                for (JsonObject m : mine(s, "messages", q.user())) {
                    n += "0".equals(m.get("state").getAsString()) ? 1 : 0;
                }
                return n;
            }
        });
        s.route("app/message/readMessage.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                mineById(s, "messages", "message_id", q).addProperty("state", "1");
                return null;
            }
        });
        // operation 1 接受邀请 2 拒绝邀请 3 接受申请 4 拒绝申请
        s.route("app/message/msgHandle.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject m = mineById(s, "messages", "message_id", q);
                if (!"0".equals(m.get("accept").getAsString())) {
                    throw new ApiServer.Fail("该消息已处理");
                }
                boolean accept = q.num("operation", 0) % 2 == 1;
                m.addProperty("accept", accept ? "1" : "2");
                m.addProperty("accept_str", accept ? "已同意" : "已拒绝");
                m.addProperty("state", "1");
                // 同意邀请：自己入团；同意申请：申请人入团（团队见 TeamApi 的 team_members）
                String team = m.get("team_id").getAsString();
                String member = m.get("1".equals(m.get("type").getAsString()) ? "from_id" : "member_id").getAsString();
                if (accept && !team.isEmpty() && !isMember(s, team, member)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("team_id", team);
                    row.addProperty("member_id", member);
                    row.addProperty("level", "0");
                    row.add("praised", new JsonArray());
                    s.table("team_members").add(row);
                }
                return null;
            }
        });
        // H5 好友申请
        s.route("app/businesscard/getFriendApplyList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                return page(mine(s, "friend_applies", q.user()), q);
            }
        });
        s.route("app/businesscard/agreeApply.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject a = handleApply(s, q, "1");
                for (String[] pair : new String[][]{{"member_id", "from_id"}, {"from_id", "member_id"}}) {
                    JsonObject f = new JsonObject();
                    f.add("member_id", a.get(pair[0]));
                    f.add("friend_id", a.get(pair[1]));
                    s.table("friends").add(f);
                }
                return null;
            }
        });
        s.route("app/businesscard/refuseApply.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                handleApply(s, q, "2");
                return null;
            }
        });
        // H6 寄语：每次打开浏览数加一，点赞再点取消
        s.route("app/homepage/getHongxinMsg.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject m = homeMsg(s, q);
                m.addProperty("views", m.get("views").getAsInt() + 1);
                JsonObject r = new JsonObject();
                r.add("msg", msg(m, s.tokens.get(q.str("token"))));
                return r;
            }
        });
        s.route("app/homepage/praiseHongxinMsg.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                ApiServer.toggle(homeMsg(s, q).getAsJsonArray("praised"), q.user().get("created").getAsString());
                return null;
            }
        });
        s.route("app/homepage/addMsgShareCount.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject m = homeMsg(s, q);
                m.addProperty("share_count", m.get("share_count").getAsInt() + 1);
                return null;
            }
        });
        // H6 寄语正文（H5）；其他寄语经 Activity_JiYu 的 Toyun.share 打开
        s.route("app/homepage/toMsg.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject m = homeMsg(s, q);
                StringBuilder b = new StringBuilder("<p>" + m.get("desc").getAsString() + "</p>");
                for (JsonElement e : s.table("home_msgs")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o != m) {
                        JsonObject share = new JsonObject();
                        share.add("share_wechat", msg(o, null).get("share"));
                        b.append(ApiServer.link(o.get("title").getAsString(), "Toyun.share('" + share + "')"));
                    }
                }
                return ApiServer.page(m.get("title").getAsString(), b.toString());
            }
        });
        // H9 个人数据统计（H5）：步数、鸿币和各项排名；也是"分享我的目标"的链接
        s.route("app/memberStatistics/toMemberStatistics.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject u = s.find("users", "created", q.need("created", "缺少用户"));
                if (u == null) {
                    throw new ApiServer.Fail("用户不存在");
                }
                JsonObject h = homeUser(s, u.get("created").getAsString());
                StringBuilder b = new StringBuilder("<p>今日步数：" + u.get("steps").getAsString() + "</p><p>累计步数："
                        + h.get("total_step").getAsInt() + "</p><p>鸿币：" + (u.has("money") ? u.get("money").getAsInt() : 0)
                        + "</p>");
                String[][] ranks = {{"today_ranking", "今日"}, {"week_ranking", "本周"}, {"month_ranking", "本月"},
                        {"total_ranking", "累计"}};
                for (String[] k : ranks) {
                    if (h.has(k[0])) {
                        JsonObject r = h.getAsJsonObject(k[0]);
                        b.append("<p>").append(k[1]).append("：").append(r.get("steps").getAsInt()).append("步，排名第")
                                .append(r.get("rownum").getAsInt()).append("</p>");
                    }
                }
                return ApiServer.page("徒步数据统计", b + ApiServer.open("徒步排名", "stepui.RankActivity"));
            }
        });
        // H7 问答：最新的在前
        s.route("app/question/getQuestionList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonElement e : s.table("questions")) {
                    JsonObject o = ApiServer.without(e.getAsJsonObject(), "answers");
                    JsonArray answers = e.getAsJsonObject().getAsJsonArray("answers");
                    if (answers != null && answers.size() > 0) {
                        o.add("first_answer", answers.get(0));
                    }
                    rows.add(0, o);
                }
                return page(rows, q);
            }
        });
        s.route("app/question/addQuestion.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject u = q.user();
                JsonObject o = new JsonObject();
                o.addProperty("q_id", "" + (s.table("questions").size() + 1));
                o.add("member_id", u.get("created"));
                o.add("user_name", u.get("name"));
                o.add("head_image", u.has("head") ? u.getAsJsonObject("head").get("fullPath") : null);
                o.addProperty("content", q.need("content", "请输入内容"));
                o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                o.addProperty("views", 0);
                o.add("answers", new JsonArray());
                s.table("questions").add(o);
                return null;
            }
        });
    }

    /** The home page's user block: funds, levels and the four rankings. */
    private static JsonObject homeUser(ApiServer s, String me) {
        JsonObject u = s.find("users", "created", me);
        JsonObject w = s.find("walkers", "member_id", me);
        JsonObject r = new JsonObject();
        if (w != null) {
            for (String f : new String[]{"user_level", "user_last_level", "words4lvlup", "team_fund"}) {
                if (w.has(f)) {
                    r.add(f, w.get(f));
                }
            }
            String[][] ranks = {{"today_ranking", "steps"}, {"week_ranking", "week_steps"},
                    {"month_ranking", "month_steps"}, {"total_ranking", "total_step"}};
            for (String[] k : ranks) {
                List<JsonObject> list = ranking(s, k[1]);
                JsonObject rank = new JsonObject();
                rank.addProperty("rownum", list.indexOf(w) + 1);
                rank.addProperty("steps", value(s, w, k[1]));
                r.add(k[0], rank);
            }
        }
        r.addProperty("total_step", value(s, w == null ? u : w, "total_step"));
        r.add("money", u.get("money"));
        r.add("education_fund", u.get("education_fund"));
        return r;
    }

    /** Walkers by the field, most steps first (rownum is the index + 1). */
    private static List<JsonObject> ranking(final ApiServer s, final String field) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : s.table("walkers")) {
            list.add(e.getAsJsonObject());
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return value(s, b, field) - value(s, a, field);
            }
        });
        return list;
    }

    /** A walker's field; today's and total steps, name and head of a user come from users. */
    private static JsonElement field(ApiServer s, JsonObject w, String f) {
        JsonObject u = w.has("member_id") ? s.find("users", "created", w.get("member_id").getAsString()) : w;
        boolean fromUser = u != null && u.has(f)
                && ("steps".equals(f) || "total_step".equals(f) || "name".equals(f) || "head".equals(f));
        return fromUser ? u.get(f) : w.get(f);
    }

    private static int value(ApiServer s, JsonObject w, String f) {
        JsonElement e = field(s, w, f);
        return e == null ? 0 : e.getAsInt();
    }

    private static String rankField(ApiServer.Req q) {
        return RANK_FIELD[Math.max(1, Math.min(3, q.num("type", 1))) - 1];
    }

    /** One row of a ranking (RankInfo): the top three have won; likes counted for the given member. */
    private static JsonObject rankInfo(ApiServer s, JsonObject w, int rownum, String field, String me) {
        JsonObject r = new JsonObject();
        r.addProperty("rownum", rownum);
        for (String f : new String[]{"member_id", "name", "head", "company_name", "self_info"}) {
            r.add(f, field(s, w, f));
        }
        r.addProperty("steps", value(s, w, field));
        r.addProperty("hasWin", rownum <= 3 ? "1" : "0");
        JsonArray likes = w.getAsJsonArray("likes");
        r.addProperty("like_count", likes.size());
        r.addProperty("is_like", me != null && likes.contains(new JsonPrimitive(me)) ? 1 : 0);
        return r;
    }

    /** A page of rows: {list, count, pageSize, pageCount}. */
    private static JsonObject page(List<JsonObject> rows, ApiServer.Req q) {
        JsonObject r = ApiServer.listPage(rows, q);
        r.addProperty("count", rows.size());
        r.addProperty("pageSize", Math.max(1, q.num("showCount", 10)));
        return r;
    }

    /** The user's records of a table (member_id is the receiver), newest first. */
    private static List<JsonObject> mine(ApiServer s, String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement e : s.table(table)) {
            if (e.getAsJsonObject().get("member_id").getAsString().equals(user.get("created").getAsString())) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject mineById(ApiServer s, String table, String idField, ApiServer.Req q)
            throws ApiServer.Fail {
        String id = q.need(idField, "缺少参数");
        for (JsonObject o : mine(s, table, q.user())) {
            if (id.equals(o.get(idField).getAsString())) {
                return o;
            }
        }
        throw new ApiServer.Fail("记录不存在");
    }

    private static JsonObject handleApply(ApiServer s, ApiServer.Req q, String state) throws ApiServer.Fail {
        JsonObject a = mineById(s, "friend_applies", "apply_id", q);
        if (!"0".equals(a.get("state").getAsString())) {
            throw new ApiServer.Fail("该申请已处理");
        }
        a.addProperty("state", state);
        return a;
    }

    private static JsonObject homeMsg(ApiServer s, ApiServer.Req q) throws ApiServer.Fail {
        JsonObject m = s.find("home_msgs", "msg_id", q.need("msg_id", "缺少寄语"));
        if (m == null) {
            throw new ApiServer.Fail("寄语不存在");
        }
        return m;
    }

    private static boolean isMember(ApiServer s, String team, String member) {
        for (JsonElement e : s.table("team_members")) {
            JsonObject r = e.getAsJsonObject();
            if (team.equals(r.get("team_id").getAsString()) && member.equals(r.get("member_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A hongxin/jiang message as the app reads it, praise counted for the given member. */
    private static JsonObject msg(JsonObject m, String me) {
        JsonObject r = ApiServer.without(m, "praised", "kind");
        JsonArray praised = m.getAsJsonArray("praised");
        r.addProperty("praise_num", praised.size());
        r.addProperty("has_praise", me != null && praised.contains(new JsonPrimitive(me)) ? "1" : "0");
        JsonObject share = new JsonObject();
        share.add("share_title", m.get("title"));
        share.add("share_desc", m.get("desc"));
        share.add("share_logo", m.get("image"));
        share.add("share_url", m.get("url"));
        share.add("msg_id", m.get("msg_id"));
        r.add("share", share);
        return r;
    }

    /** A day relative to today, as yyyy-MM-dd. */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }
}
