package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the backend stand-in (see ApiServer): education (jobs E1–E5) — the education home,
 * articles by category with likes, shares and the H5 article page, videos and audio lessons
 * (type "1" video, "0" audio) with play counts, and Q&A details, answers and view counts.
 * Tables: edu_types (the four categories and their buttons), edu_articles (praised: the members
 * who liked it), videos, questions (shared with HomeApi; answers oldest first); the education
 * home's banners are banners of type edu_banner.
 */
class EduApi {

    static void install(final ApiServer s) {
        // E1 教育首页：推荐视频、四个分类按钮、轮播、各分类最新三篇文章
        s.route("app/education/getEduPage.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                JsonObject r = new JsonObject();
                for (JsonElement e : s.table("videos")) {
                    if ("1".equals(e.getAsJsonObject().get("type").getAsString())) {
                        r.add("video", e);
                        break;
                    }
                }
                JsonArray btns = new JsonArray();
                JsonArray types = new JsonArray();
                for (JsonElement e : s.table("edu_types")) {
                    JsonObject t = e.getAsJsonObject();
                    JsonObject b = new JsonObject();
                    b.add("btn_icon", t.get("btn_icon"));
                    b.add("btn_name", t.get("type_name"));
                    b.add("type", t.get("type"));
                    btns.add(b);
                    JsonObject item = new JsonObject();
                    item.add("type", t.get("type"));
                    item.add("type_name", t.get("type_name"));
                    JsonArray list = articles(s, t.get("type").getAsString());
                    while (list.size() > 3) {
                        list.remove(3);
                    }
                    item.add("edu_list", list);
                    types.add(item);
                }
                JsonArray banners = new JsonArray();
                for (JsonElement e : s.table("banners")) {
                    if ("edu_banner".equals(e.getAsJsonObject().get("banner_type").getAsString())) {
                        banners.add(e);
                    }
                }
                r.add("edu_btn", btns);
                r.add("edu_banner", banners);
                r.add("edu_type_list", types);
                return r;
            }
        });
        // E2 分类文章，分页
        s.route("app/education/getEduList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                return ApiServer.listPage(articles(s, q.str("type")), q);
            }
        });
        // 文章计数和分享内容；has_praise 是当前登录会员是否已点赞
        s.route("app/education/getEduDetail.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject a = article(s, q);
                JsonObject d = new JsonObject();
                for (String f : new String[]{"title", "views", "share_count", "praise_num"}) {
                    d.add(f, a.get(f));
                }
                String me = s.tokens.get(q.str("token"));
                d.addProperty("has_praise", me != null && a.getAsJsonArray("praised").contains(new JsonPrimitive(me)) ? "1" : "0");
                JsonObject share = new JsonObject();
                share.add("share_title", a.get("title"));
                share.add("share_desc", a.get("desc"));
                share.add("share_logo", a.get("image"));
                share.addProperty("share_url", ApiServer.BASE + "app/education/educationdetails.do?edu_id=" + a.get("edu_id").getAsString());
                d.add("share", share);
                JsonObject r = new JsonObject();
                r.add("education", d);
                return r;
            }
        });
        // 文章正文（H5），每次打开计一次浏览
        s.route("app/education/educationdetails.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject a = article(s, q);
                a.addProperty("views", a.get("views").getAsInt() + 1);
                return ApiServer.page(a.get("title").getAsString(), "<p>" + a.get("create_time").getAsString()
                        + "</p><p>" + a.get("content").getAsString() + "</p>");
            }
        });
        s.route("app/education/eduPraise.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonPrimitive me = new JsonPrimitive(q.user().get("created").getAsString());
                JsonObject a = article(s, q);
                if (a.getAsJsonArray("praised").contains(me)) {
                    throw new ApiServer.Fail("您已经点过赞了");
                }
                a.getAsJsonArray("praised").add(me);
                a.addProperty("praise_num", a.get("praise_num").getAsInt() + 1);
                return null;
            }
        });
        s.route("app/education/addShareCount.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject a = article(s, q);
                a.addProperty("share_count", a.get("share_count").getAsInt() + 1);
                return null;
            }
        });
        // E3/E4 视频(type 1)或音频(type 0)列表
        s.route("app/video/getVideoList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.table("videos")) {
                    if (e.getAsJsonObject().get("type").getAsString().equals(q.str("type"))) {
                        list.add(e);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return r;
            }
        });
        s.route("app/video/addViews.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject v = s.find("videos", "v_id", q.need("v_id", "缺少视频id"));
                if (v == null) {
                    throw new ApiServer.Fail("视频不存在");
                }
                v.addProperty("views", v.get("views").getAsInt() + 1);
                return null;
            }
        });
        // E5 问答详情、回答列表、浏览数、回答
        s.route("app/question/getQuestionDetail.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                return ApiServer.without(question(s, q), "answers");
            }
        });
        s.route("app/question/getAnswerList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                return ApiServer.listPage(question(s, q).getAsJsonArray("answers"), q);
            }
        });
        s.route("app/question/addViews.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject o = question(s, q);
                o.addProperty("views", o.get("views").getAsInt() + 1);
                return null;
            }
        });
        s.route("app/question/addAnswer.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject u = q.user();
                JsonObject o = question(s, q);
                JsonObject a = new JsonObject();
                a.add("member_id", u.get("created"));
                a.add("user_name", u.get("name"));
                a.add("head_image", u.getAsJsonObject("head").get("fullPath"));
                a.addProperty("content", q.need("content", "请输入内容"));
                a.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                o.getAsJsonArray("answers").add(a);
                return null;
            }
        });
    }

    /** A category's articles as list items, newest (last stored) first. */
    private static JsonArray articles(ApiServer s, String type) {
        JsonArray all = s.table("edu_articles");
        JsonArray rows = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (a.get("type").getAsString().equals(type)) {
                rows.add(ApiServer.without(a, "content", "praised", "share_count"));
            }
        }
        return rows;
    }

    private static JsonObject article(ApiServer s, ApiServer.Req q) throws ApiServer.Fail {
        JsonObject a = s.find("edu_articles", "edu_id", q.need("edu_id", "缺少文章id"));
        if (a == null) {
            throw new ApiServer.Fail("文章不存在");
        }
        return a;
    }

    private static JsonObject question(ApiServer s, ApiServer.Req q) throws ApiServer.Fail {
        JsonObject o = s.find("questions", "q_id", q.need("q_id", "缺少问题id"));
        if (o == null) {
            throw new ApiServer.Fail("问题不存在");
        }
        return o;
    }
}
