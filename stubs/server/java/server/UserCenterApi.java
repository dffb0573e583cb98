package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (see ApiServer): business cards and friend requests of the user
 * centre (U1-U3), brand stories with their news (corp_news) and news pages (U4-U6).
 */
class UserCenterApi {

    static void install(final ApiServer s) {
        // 名片：自己的或别人的；is_friend 来自好友表
        s.route("app/businesscard/getBusinessCardInfo.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject me = q.user();
                String uid = q.need("user_id", "缺少用户");
                JsonObject r = new JsonObject();
                r.addProperty("is_friend", isFriend(s, me.get("created").getAsString(), uid) ? "1" : "0");
                JsonObject card = s.find("cards", "created", uid);
                if (card != null) {
                    r.add("card", card);
                }
                return r;
            }
        });
        // 申请加好友：对方的好友申请列表里多一条
        s.route("app/businesscard/applyFriend.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject me = q.user();
                String uid = q.need("user_id", "缺少用户");
                String myId = me.get("created").getAsString();
                if (isFriend(s, myId, uid)) {
                    throw new ApiServer.Fail("你们已经是好友了");
                }
                JsonObject a = new JsonObject();
                a.addProperty("apply_id", "" + (s.table("friend_applies").size() + 1));
                a.addProperty("member_id", uid);
                a.addProperty("from_id", myId);
                a.addProperty("title", "好友申请");
                a.addProperty("content", me.get("name").getAsString() + "申请加你为好友");
                a.addProperty("state", "0");
                a.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                s.table("friend_applies").add(a);
                return null;
            }
        });
        // 新建名片（向导提交整张名片）：每人一张
        s.route("app/businesscard/saveBusinessCard.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String myId = q.user().get("created").getAsString();
                if (s.find("cards", "created", myId) != null) {
                    throw new ApiServer.Fail("名片已存在");
                }
                JsonObject card = new JsonObject();
                card.addProperty("card_id", "" + (s.table("cards").size() + 1));
                card.addProperty("created", myId);
                copyCard(q, card);
                s.table("cards").add(card);
                return null;
            }
        });
        // 修改名片：请求里带来的字段覆盖原值
        s.route("app/businesscard/editBusinessCard.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject card = s.find("cards", "created", q.user().get("created").getAsString());
                if (card == null || !card.get("card_id").getAsString().equals(q.str("card_id"))) {
                    throw new ApiServer.Fail("名片不存在");
                }
                copyCard(q, card);
                return null;
            }
        });
        // 名片图片上传（头像、照片）
        s.route("app/fileupload/upload.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                if (q.str("created") == null || s.find("users", "created", q.str("created")) == null) {
                    throw new ApiServer.Fail(ApiServer.NO_LOGIN, "请先登录");
                }
                byte[] file = q.files.get("file");
                if (file == null || file.length == 0) {
                    throw new ApiServer.Fail("请选择图片");
                }
                String path = "img/up/card" + (s.table("fileuploads").size() + 1) + ".jpg";
                s.uploads.put(path, file);
                JsonObject f = new JsonObject();
                f.addProperty("fileupload_id", "" + (s.table("fileuploads").size() + 1));
                f.addProperty("fullPath", ApiServer.BASE + path);
                s.table("fileuploads").add(f);
                return f;
            }
        });
        installCorps(s);
    }

    static final java.util.List<String> NOT_CARD = java.util.Arrays.asList(
            "card_id", "created", "token", "secret", "version", "uuid", "appKey", "uid");

    /** The request's fields onto the card (lists arrive as JSON text); child_num follows child_list. */
    static void copyCard(ApiServer.Req q, JsonObject card) {
        for (java.util.Map.Entry<String, JsonElement> e : q.p.entrySet()) {
            if (!NOT_CARD.contains(e.getKey()) && !e.getValue().isJsonNull()) {
                JsonElement v = e.getValue();
                card.add(e.getKey(), v.isJsonPrimitive() && v.getAsString().startsWith("[")
                        ? new com.google.gson.JsonParser().parse(v.getAsString()) : v);
            }
        }
        if (card.has("child_list")) {
            card.addProperty("child_num", card.getAsJsonArray("child_list").size());
        }
    }

    /** The caller's user id, or null when the request carries no valid token. */
    static String me(ApiServer.Req q) {
        try {
            return q.user().get("created").getAsString();
        } catch (ApiServer.Fail f) {
            return null;
        }
    }

    static int praises(ApiServer s, String companyId, String member) {
        int n = 0;
        for (JsonElement e : s.table("corp_praises")) {
            JsonObject p = e.getAsJsonObject();
            if (companyId.equals(p.get("company_id").getAsString())
                    && (member == null || member.equals(p.get("member_id").getAsString()))) {
                n++;
            }
        }
        return n;
    }

    /** One comment as CommentInfo: the commenter's id, name and head. */
    static JsonObject comment(ApiServer s, JsonObject me, String companyId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("company_id", companyId);
        c.addProperty("id", me.get("created").getAsString());
        c.addProperty("name", me.get("name").getAsString());
        c.add("head", me.get("head") != null && me.get("head").isJsonObject()
                ? me.getAsJsonObject("head").get("fullPath") : me.get("head"));
        c.addProperty("content", content);
        c.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        return c;
    }

    /** The brand stories, most visited first (rownum is the index + 1). */
    static java.util.List<JsonObject> rankedCorps(ApiServer s) {
        java.util.List<JsonObject> all = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : s.table("corps")) {
            all.add(e.getAsJsonObject());
        }
        java.util.Collections.sort(all, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("access_times").getAsInt() - a.get("access_times").getAsInt();
            }
        });
        return all;
    }

    static JsonObject corpPage(ApiServer s, ApiServer.Req q, String me) {
        java.util.List<JsonObject> all = rankedCorps(s);
        int page = Math.max(1, q.num("page", 1));
        int size = 10;
        JsonArray list = new JsonArray();
        // 第一页前面是品牌新闻（type news），新的在前
        if (page == 1) {
            for (int i = s.table("corp_news").size() - 1; i >= 0; i--) {
                list.add(ApiServer.without(s.table("corp_news").get(i).getAsJsonObject(), "content"));
            }
        }
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            JsonObject c = ApiServer.without(all.get(i), "core_product");
            StringBuilder cp = new StringBuilder();
            for (JsonElement e : all.get(i).getAsJsonArray("core_product")) {
                cp.append(cp.length() == 0 ? "" : ",").append(e.getAsString());
            }
            c.addProperty("core_product", cp.toString());
            c.addProperty("type", "company");
            c.addProperty("rownum", i + 1);
            c.addProperty("my", c.get("created").getAsString().equals(me));
            list.add(c);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("count", all.size());
        r.addProperty("pageSize", size);
        r.addProperty("pageCount", (all.size() + size - 1) / size);
        return r;
    }

    static java.util.Map<String, Integer> provinces(ApiServer s) {
        java.util.Map<String, Integer> n = new java.util.TreeMap<String, Integer>();
        for (JsonElement e : s.table("corps")) {
            String p = e.getAsJsonObject().get("province_name").getAsString();
            n.put(p, n.containsKey(p) ? n.get(p) + 1 : 1);
        }
        return n;
    }

    static void installCorps(final ApiServer s) {
        // 品牌动态：按累计访问排名的公司，核心产品以逗号连成一串；my 标出我自己的
        s.route("companys/getBrandDynamic.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                return corpPage(s, q, me(q));
            }
        });
        // 企业分布：按省份统计公司数和占比（pageCount 即每页条数，CorpStatsActivity 这样用）
        s.route("app/statistics/statisticsSelectAll.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                java.util.Map<String, Integer> n = provinces(s);
                int total = s.table("corps").size();
                JsonArray list = new JsonArray();
                for (java.util.Map.Entry<String, Integer> e : n.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("areacode", list.size() + 1);
                    o.addProperty("areaname", e.getKey());
                    o.addProperty("memberNum", e.getValue());
                    o.addProperty("proportion", e.getValue() * 100 / total + "%");
                    list.add(o);
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                r.addProperty("count", list.size());
                r.addProperty("pageSize", 10);
                r.addProperty("pageCount", 10);
                return r;
            }
        });
        s.route("app/statistics/statisticsCount.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                java.util.Set<String> city = new java.util.HashSet<String>();
                java.util.Set<String> industry = new java.util.HashSet<String>();
                for (JsonElement e : s.table("corps")) {
                    city.add(e.getAsJsonObject().get("city_name").getAsString());
                    industry.add(e.getAsJsonObject().get("industry").getAsString());
                }
                JsonObject r = new JsonObject();
                r.addProperty("member", s.table("users").size());
                r.addProperty("preferential", s.table("corps").size());
                r.addProperty("province", provinces(s).size());
                r.addProperty("city", city.size());
                r.addProperty("industry", industry.size());
                return r;
            }
        });
        s.route("app/statistics/mapstatistics.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
                for (java.util.Map.Entry<String, Integer> e : provinces(s).entrySet()) {
                    h.append("<p>").append(e.getKey()).append(": ").append(e.getValue()).append("</p>");
                }
                return new ApiServer.Page(h.append("</body></html>").toString());
            }
        });
        // 品牌新闻正文（H5），每次打开阅读数加一
        s.route("app/news/details.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject n = s.find("corp_news", "news_id", q.need("news_id", "缺少新闻"));
                if (n == null) {
                    throw new ApiServer.Fail("新闻不存在");
                }
                n.addProperty("read_count", n.get("read_count").getAsInt() + 1);
                StringBuilder b = new StringBuilder("<p>" + n.get("create_time").getAsString() + "</p><p>"
                        + n.get("content").getAsString() + "</p>");
                for (JsonElement e : n.getAsJsonArray("images")) {
                    b.append("<p><img src=\"").append(e.getAsString()).append("\" width=\"100%\"></p>");
                }
                return ApiServer.page(n.get("title").getAsString(), b.toString());
            }
        });
        // 发布/修改我的品牌故事：每人一家公司，已有则覆盖
        s.route("companys/save.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = q.user().get("created").getAsString();
                q.need("company_title", "请填写公司名称");
                JsonObject c = s.find("corps", "created", me);
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("company_id", "c" + (s.table("corps").size() + 1));
                    c.addProperty("created", me);
                    c.addProperty("access_times", 0);
                    c.addProperty("today_access", 0);
                    c.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                    s.table("corps").add(c);
                }
                for (java.util.Map.Entry<String, JsonElement> e : q.p.entrySet()) {
                    String k = e.getKey();
                    if (NOT_CARD.contains(k) || k.equals("company_id") || k.startsWith("vo")) {
                        continue;
                    }
                    String v = e.getValue().getAsString();
                    if (v.isEmpty()) {
                        continue;
                    }
                    if (k.equals("core_product")) {
                        JsonArray a = new JsonArray();
                        for (String x : v.split(",")) {
                            if (!x.isEmpty()) {
                                a.add(x);
                            }
                        }
                        c.add(k, a);
                    } else if (v.startsWith("{") || v.startsWith("[")) {
                        c.add(k, uploaded(s, new com.google.gson.JsonParser().parse(v)));
                    } else {
                        c.addProperty(k, v);
                    }
                }
                c.addProperty("province_name", q.str("voProvince"));
                c.addProperty("city_name", q.str("voCity"));
                c.addProperty("area_name", q.str("voArea"));
                JsonObject r = c.deepCopy();
                r.addProperty("my", true);
                return r;
            }
        });
        // 品牌故事详情：点赞数和我是否已点赞来自点赞表
        s.route("companys/getById.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String id = q.need("company_id", "缺少公司");
                JsonObject c = s.find("corps", "company_id", id);
                if (c == null) {
                    throw new ApiServer.Fail("品牌故事不存在");
                }
                c = c.deepCopy();
                String me = me(q);
                c.addProperty("number", praises(s, id, null));
                c.addProperty("point", me != null && praises(s, id, me) > 0 ? "1" : "0");
                return c;
            }
        });
        // 评论列表，新的在前，分页
        s.route("app/praise_replay/getPraiseAndReplay.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String id = q.need("company_id", "缺少公司");
                int page = Math.max(1, q.num("page", 1));
                int size = Math.max(1, q.num("showCount", 10));
                JsonArray all = new JsonArray();
                JsonArray t = s.table("corp_comments");
                for (int i = t.size() - 1; i >= 0; i--) {
                    if (id.equals(t.get(i).getAsJsonObject().get("company_id").getAsString())) {
                        all.add(t.get(i));
                    }
                }
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                    list.add(all.get(i));
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                r.addProperty("pageSize", size);
                r.addProperty("pageCount", (all.size() + size - 1) / size);
                return r;
            }
        });
        s.route("app/praise_replay/saveReplay.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject me = q.user();
                String id = q.need("company_id", "缺少公司");
                JsonObject c = comment(s, me, id, q.need("content", "评论不能为空"));
                s.table("corp_comments").add(c);
                return c;
            }
        });
        // 点赞：每人每个品牌一次
        s.route("app/praise_replay/savePraise.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject me = q.user();
                String id = q.need("company_id", "缺少公司");
                String my = me.get("created").getAsString();
                if (praises(s, id, my) > 0) {
                    throw new ApiServer.Fail("已经点过赞了");
                }
                JsonObject p = new JsonObject();
                p.addProperty("company_id", id);
                p.addProperty("member_id", my);
                s.table("corp_praises").add(p);
                return comment(s, me, id, "");
            }
        });
        s.route("app/praise_replay/deletePraise.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject me = q.user();
                String id = q.need("company_id", "缺少公司");
                String my = me.get("created").getAsString();
                JsonArray t = s.table("corp_praises");
                for (int i = t.size() - 1; i >= 0; i--) {
                    JsonObject p = t.get(i).getAsJsonObject();
                    if (id.equals(p.get("company_id").getAsString()) && my.equals(p.get("member_id").getAsString())) {
                        t.remove(i);
                    }
                }
                return comment(s, me, id, "");
            }
        });
    }

    /** Pictures sent by their upload ids (logo, banner …) as the stored uploads; other values as they are. */
    static JsonElement uploaded(ApiServer s, JsonElement v) {
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) {
                a.add(uploaded(s, e));
            }
            return a;
        }
        JsonElement id = v.isJsonObject() ? v.getAsJsonObject().get("fileupload_id") : null;
        JsonObject f = id == null || id.isJsonNull() ? null : s.find("fileuploads", "fileupload_id", id.getAsString());
        return f == null ? v : ApiServer.without(f, "content_type");
    }

    static boolean isFriend(ApiServer s, String me, String other) {
        if (me.equals(other)) {
            return true;
        }
        for (JsonElement e : s.table("friends")) {
            JsonObject f = e.getAsJsonObject();
            if (me.equals(f.get("member_id").getAsString()) && other.equals(f.get("friend_id").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
