package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see ApiServer): the marathon event (jobs A1–A4) — the event page,
 * signing up, and the event's photos (lists, detail, likes, shares, upload).
 * Data: marathon (share info, banners, entry_goods_id: the goods a new sign-up is offered),
 * marathon_teams (team_name, members; a team's steps are its members' steps), marathon_signups
 * (one per member, fields as Entity_SignInfo, plus activity_money), marathon_pics (likes: the
 * members who like it; recommend 1 marks the organisers' picks).
 */
class MarathonApi {
    private static final int GRID = 6;

    static void install(final ApiServer s) {
        // A1 活动首页
        s.route("app/marathon/index", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                JsonObject m = s.data.getAsJsonObject("marathon");
                JsonObject r = ApiServer.without(m, "banners", "entry_goods_id");
                r.add("bannerList", m.get("banners"));
                String me = q.str("member_id");
                JsonObject u = me == null ? null : s.find("users", "created", me);
                if (u != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("mystep", Integer.parseInt(u.get("steps").getAsString()));
                    JsonObject sign = s.find("marathon_signups", "member_id", me);
                    info.addProperty("activity_money", sign == null ? 0 : sign.get("activity_money").getAsInt());
                    List<JsonObject> teams = teams(s);
                    for (int i = 0; i < teams.size(); i++) {
                        if (isMember(teams.get(i), me)) {
                            info.add("team_name", teams.get(i).get("team_name"));
                            info.addProperty("team_step", teamStep(s, teams.get(i)));
                            info.addProperty("team_ranking", i + 1);
                        }
                    }
                    r.add("userinfo", info);
                }
                r.add("recommend", group(s, sorted(s, 1), me));
                r.add("hot", group(s, sorted(s, 2), me));
                r.add("update", group(s, sorted(s, 3), me));
                return r;
            }
        });
        // A2 我的报名信息
        s.route("app/marathon/findSignById", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                return s.find("marathon_signups", "member_id", q.user().get("created").getAsString());
            }
        });
        // A2 报名或修改报名；新报名时返回报名费商品
        s.route("app/signupuserInterface/v1_2/savaUser.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject u = q.user();
                String me = u.get("created").getAsString();
                for (String f : new String[]{"su_name", "su_phone", "su_age", "province", "city", "area"}) {
                    q.need(f, "信息填写不完整");
                }
                JsonObject sign = s.find("marathon_signups", "member_id", me);
                boolean isNew = sign == null;
                if (isNew) {
                    sign = new JsonObject();
                    sign.addProperty("signupuser_id", "" + (s.table("marathon_signups").size() + 1));
                    sign.addProperty("member_id", me);
                    sign.addProperty("created", me);
                    sign.addProperty("create_time", now());
                    sign.addProperty("activity_money", 0);
                    s.table("marathon_signups").add(sign);
                }
                for (String f : new String[]{"su_name", "su_sex", "su_phone", "su_number", "su_pcname",
                        "bring_child", "su_reason", "su_advantage", "su_origin"}) {
                    sign.addProperty(f, q.str(f));
                }
                sign.addProperty("su_age", q.num("su_age", 0));
                sign.addProperty("province", q.num("province", 0));
                sign.addProperty("city", q.num("city", 0));
                sign.addProperty("area", q.num("area", 0));
                sign.addProperty("PROVINCENAME", q.str("su_pcname"));
                sign.addProperty("CITYNAME", q.str("city_name"));
                sign.addProperty("AREANAME", q.str("area_name"));
                sign.addProperty("organizer", q.num("organizer", 1));
                sign.addProperty("child_count", q.num("child_count", 0));
                joinTeam(s, me, q.str("city_name").replace("市", "") + "马拉松团队");
                u.addProperty("sign", "1");
                JsonObject r = new JsonObject();
                JsonObject g = s.find("goods", "goods_id", s.data.getAsJsonObject("marathon").get("entry_goods_id").getAsString());
                if (isNew && g != null) {
                    JsonObject goods = new JsonObject();
                    for (String f : new String[]{"goods_id", "goods_name", "price", "discount_price", "express_cost"}) {
                        goods.add(f, g.get(f));
                    }
                    r.add("goods", goods);
                }
                return r;
            }
        });
        // A3 图片列表：sort 1 推荐，2 最热，3 最新（每页一天）
        s.route("app/marathon/picList", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                int sort = q.num("sort", 1);
                int page = q.num("page", 1);
                int row = q.num("row", 10);
                String me = q.str("member_id");
                List<JsonObject> all = sorted(s, sort);
                JsonObject r = new JsonObject();
                JsonArray list = new JsonArray();
                if (sort == 3) {
                    Map<String, List<JsonObject>> days = new LinkedHashMap<String, List<JsonObject>>();
                    for (JsonObject p : all) {
                        String day = p.get("create_time").getAsString().substring(0, 10);
                        if (!days.containsKey(day)) {
                            days.put(day, new ArrayList<JsonObject>());
                        }
                        days.get(day).add(p);
                    }
                    List<String> keys = new ArrayList<String>(days.keySet());
                    r.addProperty("pageCount", keys.size());
                    if (page <= keys.size()) {
                        String day = keys.get(page - 1);
                        r.addProperty("time", day);
                        r.addProperty("timeStr", Integer.parseInt(day.substring(5, 7)) + "月"
                                + Integer.parseInt(day.substring(8)) + "日");
                        for (JsonObject p : days.get(day)) {
                            list.add(item(s, p, me));
                        }
                    }
                } else {
                    r.addProperty("pageCount", (all.size() + row - 1) / row);
                    for (int i = (page - 1) * row; i < all.size() && i < page * row; i++) {
                        list.add(item(s, all.get(i), me));
                    }
                }
                r.add("list", list);
                return r;
            }
        });
        // A3 图片详情：每次打开浏览数加一
        s.route("app/userPicture/getById", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject p = pic(s, q);
                p.addProperty("view", p.get("view").getAsInt() + 1);
                return item(s, p, q.str("member_id"));
            }
        });
        // A3 点赞：再点一次取消
        s.route("app/userPicture/changeLike", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = q.user().get("created").getAsString();
                JsonObject p = pic(s, q);
                JsonArray likes = p.getAsJsonArray("likes");
                boolean liked = isIn(likes, me);
                if (liked) {
                    for (int i = likes.size() - 1; i >= 0; i--) {
                        if (me.equals(likes.get(i).getAsString())) {
                            likes.remove(i);
                        }
                    }
                } else {
                    likes.add(me);
                }
                JsonObject r = new JsonObject();
                r.addProperty("like_id", p.get("picture_id").getAsString() + "_" + me);
                r.addProperty("status", liked ? 0 : 1);
                return r;
            }
        });
        // A3 分享次数
        s.route("app/userPicture/addShare", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject p = pic(s, q);
                p.addProperty("share", p.get("share").getAsInt() + 1);
                return null;
            }
        });
        // A4 发表图片：保存文件，加入最新图片
        s.route("app/userPicture/uploadPic", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = q.need("member_id", "请先登录");
                if (s.find("users", "created", me) == null) {
                    throw new ApiServer.Fail(ApiServer.NO_LOGIN, "请先登录");
                }
                byte[] file = q.files.get("file");
                if (file == null || file.length == 0) {
                    throw new ApiServer.Fail("请选择图片");
                }
                String id = "" + (s.table("marathon_pics").size() + 1);
                while (s.find("marathon_pics", "picture_id", id) != null) {
                    id = "" + (Integer.parseInt(id) + 1);
                }
                String path = "img/up/" + id + ".jpg";
                s.uploads.put(path, file);
                JsonObject p = new JsonObject();
                p.addProperty("picture_id", id);
                p.addProperty("member_id", me);
                p.addProperty("url", ApiServer.BASE + path);
                p.addProperty("content", q.need("content", "请输入内容"));
                p.addProperty("create_time", now());
                p.addProperty("view", 0);
                p.addProperty("share", 0);
                p.addProperty("recommend", 0);
                p.add("likes", new JsonArray());
                s.table("marathon_pics").add(p);
                JsonObject r = new JsonObject();
                r.addProperty("fullPath", ApiServer.BASE + path);
                return r;
            }
        });
    }

    private static JsonObject pic(ApiServer s, ApiServer.Req q) throws ApiServer.Fail {
        JsonObject p = s.find("marathon_pics", "picture_id", q.need("picture_id", "图片不存在"));
        if (p == null) {
            throw new ApiServer.Fail("图片不存在");
        }
        return p;
    }

    /** The pictures of a list: 1 recommended and 3 new, newest first; 2 hot, most liked first. */
    private static List<JsonObject> sorted(ApiServer s, final int sort) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : s.table("marathon_pics")) {
            JsonObject p = e.getAsJsonObject();
            if (sort != 1 || p.get("recommend").getAsInt() == 1) {
                list.add(0, p); // 后存的在前：同一分钟发表的，新的排前面
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int d = sort == 2 ? b.getAsJsonArray("likes").size() - a.getAsJsonArray("likes").size() : 0;
                return d != 0 ? d : b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString());
            }
        });
        return list;
    }

    /** One grid of the event page: the first pictures and the time of the newest. */
    private static JsonObject group(ApiServer s, List<JsonObject> list, String me) {
        JsonObject g = new JsonObject();
        JsonArray items = new JsonArray();
        String time = null;
        for (int i = 0; i < list.size() && i < GRID; i++) {
            String t = list.get(i).get("create_time").getAsString();
            time = time == null || t.compareTo(time) > 0 ? t : time;
            items.add(item(s, list.get(i), me));
        }
        g.addProperty("time", time);
        g.add("list", items);
        return g;
    }

    /** A picture as the app reads it: with its author, counts, whether I like it, and share info. */
    private static JsonObject item(ApiServer s, JsonObject p, String me) {
        JsonObject r = ApiServer.without(p, "likes", "member_id", "recommend");
        String author = p.get("member_id").getAsString();
        JsonObject u = s.find("users", "created", author);
        if (u != null) {
            r.add("name", u.get("name"));
            r.add("head", u.getAsJsonObject("head").get("fullPath"));
        }
        for (JsonObject t : teams(s)) {
            if (isMember(t, author)) {
                r.add("team_name", t.get("team_name"));
            }
        }
        r.addProperty("like", p.getAsJsonArray("likes").size());
        r.addProperty("is_like", me != null && isIn(p.getAsJsonArray("likes"), me) ? 1 : 0);
        r.addProperty("share_title", s.data.getAsJsonObject("marathon").get("share_title").getAsString());
        r.add("share_desc", p.get("content"));
        r.add("share_logo", p.get("url"));
        r.add("share_url", p.get("url"));
        return r;
    }

    /** The teams, most steps first. */
    private static List<JsonObject> teams(final ApiServer s) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : s.table("marathon_teams")) {
            list.add(e.getAsJsonObject());
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return teamStep(s, b) - teamStep(s, a);
            }
        });
        return list;
    }

    private static int teamStep(ApiServer s, JsonObject team) {
        int sum = 0;
        for (JsonElement e : team.getAsJsonArray("members")) {
            JsonObject u = s.find("users", "created", e.getAsString());
            sum += u == null ? 0 : Integer.parseInt(u.get("steps").getAsString());
        }
        return sum;
    }

    /** Moves a member into the named team (made when missing). */
    private static void joinTeam(ApiServer s, String me, String name) {
        for (JsonElement e : s.table("marathon_teams")) {
            JsonArray members = e.getAsJsonObject().getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (me.equals(members.get(i).getAsString())) {
                    members.remove(i);
                }
            }
        }
        JsonObject team = s.find("marathon_teams", "team_name", name);
        if (team == null) {
            team = new JsonObject();
            team.addProperty("team_name", name);
            team.add("members", new JsonArray());
            s.table("marathon_teams").add(team);
        }
        team.getAsJsonArray("members").add(me);
    }

    private static boolean isMember(JsonObject team, String me) {
        return isIn(team.getAsJsonArray("members"), me);
    }

    private static boolean isIn(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (v.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
