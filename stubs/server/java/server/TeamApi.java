package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in (see ApiServer): running groups / teams (jobs T1–T9) — the team
 * centre, a team's detail and members, applying and inviting (as messages in HomeApi's
 * "messages": type 1 application to the organizer, type 2 invitation; accepting one in HomeApi's
 * msgHandle adds the member), creating and editing a team, helpers, the notice, photo shares with
 * likes and views, member likes, and the image upload (app/fileupload/save.do) the create, edit
 * and share screens use.
 * Data: teams (organizer: the member id), team_members (level 2 organizer, 1 helper, 0 member;
 * praised: who liked the member in this team), team_shares (praised: who liked it),
 * team_service (the customer-service number), fileuploads (made at run time).
 * A member's name, head and today's steps come from users, else from walkers.
 */
class TeamApi {
    /** Today's steps from which a member counts as active in a team's activity ring. */
    private static final int ACTIVE_STEPS = 5000;

    static void install(final ApiServer s) {
        // T1 团队中心：全部团队
        s.route("app/team/getTeamList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonElement t : s.table("teams")) {
                    rows.add(team(s, t.getAsJsonObject(), me));
                }
                JsonObject r = ApiServer.listPage(rows, q);
                r.add("customerService", s.data.get("team_service"));
                return r;
            }
        });
        // T1/T3 我是否有团队
        s.route("app/team/getUserTeam.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                List<JsonObject> mine = myTeams(s, me(q));
                JsonArray list = new JsonArray();
                for (JsonObject t : mine) {
                    list.add(t);
                }
                JsonObject r = new JsonObject();
                r.add("team", list);
                r.addProperty("has_team", mine.isEmpty() ? "0" : "1");
                return r;
            }
        });
        // T3 我的团队
        s.route("app/team/getMyTeamList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                JsonObject r = ApiServer.listPage(myTeams(s, me), q);
                r.addProperty("is_created", s.find("teams", "organizer", me) != null ? "1" : "0");
                return r;
            }
        });
        // T2/T4 团队详情
        s.route("app/team/getTeamDetail.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                JsonObject t = teamOf(s, q);
                JsonObject r = team(s, t, me);
                r.addProperty("is_manager", isManager(s, t, me) ? "1" : "0");
                String id = t.get("team_id").getAsString();
                JsonObject share = new JsonObject();
                share.add("share_title", t.get("team_name"));
                share.add("share_desc", t.get("team_spirit"));
                share.add("share_logo", t.get("team_logo"));
                share.addProperty("share_url", ApiServer.BASE + "app/team/teamh5.do?team_id=" + id);
                r.add("team_share", share);
                r.add("hottest", shares(s, id, "1", me));
                r.add("latest", shares(s, id, "0", me));
                JsonArray members = new JsonArray();
                for (JsonObject m : members(s, id, "1", me)) {
                    members.add(m);
                }
                r.add("member_list", members);
                return r;
            }
        });
        s.route("app/team/addTeamViews.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject t = teamOf(s, q);
                t.addProperty("views", t.get("views").getAsInt() + 1);
                return new JsonObject();
            }
        });
        // T2 申请加入：给组织者发一条入团申请（同意后由消息处理加入）
        s.route("app/message/applyTeam.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                JsonObject t = teamOf(s, q);
                String id = t.get("team_id").getAsString();
                if (member(s, id, me) != null) {
                    throw new ApiServer.Fail("您已经是该团队成员");
                }
                String organizer = t.get("organizer").getAsString();
                if (pending(s, "1", organizer, me, id)) {
                    throw new ApiServer.Fail("10003", "您已申请过，请等待组织者审核");
                }
                message(s, "1", organizer, me, id, "入团申请",
                        name(s, me) + "申请加入" + t.get("team_name").getAsString());
                return new JsonObject();
            }
        });
        // T3 创建团队
        s.route("app/team/saveTeam.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                if (s.find("teams", "organizer", me) != null) {
                    throw new ApiServer.Fail("您已创建过团队");
                }
                int n = s.table("teams").size() + 1;
                while (s.find("teams", "team_id", "t" + n) != null) {
                    n++;
                }
                JsonObject t = new JsonObject();
                t.addProperty("team_id", "t" + n);
                t.addProperty("team_name", q.need("team_name", "请输入团队名称"));
                t.addProperty("team_spirit", q.need("team_spirit", "请设置团队精神"));
                t.addProperty("team_logo", image(s, q.need("team_logo", "请设置团队封面图片")));
                t.addProperty("organizer", me);
                t.addProperty("team_notice", "");
                t.addProperty("notice_time", "");
                t.addProperty("views", 0);
                s.table("teams").add(t);
                s.table("team_members").add(memberRow(t.get("team_id").getAsString(), me, "2"));
                JsonObject r = new JsonObject();
                r.add("team_id", t.get("team_id"));
                return r;
            }
        });
        // T5 编辑团队：没有新封面时保留原封面
        s.route("app/team/updateTeamInfo.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                JsonObject t = managed(s, q, me);
                t.addProperty("team_name", q.need("team_name", "请输入团队名称"));
                t.addProperty("team_spirit", q.need("team_spirit", "请设置团队精神"));
                String logo = q.str("team_logo");
                if (logo != null && !logo.isEmpty()) {
                    t.addProperty("team_logo", image(s, logo));
                }
                return team(s, t, me);
            }
        });
        // T4 成员（operation 1 按今日步数排名，2 按身份：任命协助者用）
        s.route("app/team/getTeamMember.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject t = teamOf(s, q);
                return ApiServer.listPage(members(s, t.get("team_id").getAsString(), q.str("operation"), me(q)), q);
            }
        });
        // T7 任命协助者：helper 为逗号分隔的成员ID，未列出的成员不再是协助者
        s.route("app/team/setHelper.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                JsonObject t = teamOf(s, q);
                if (!me.equals(t.get("organizer").getAsString())) {
                    throw new ApiServer.Fail("只有组织者可以任命协助者");
                }
                List<String> helpers = new ArrayList<String>();
                for (String h : String.valueOf(q.str("helper")).split(",")) {
                    helpers.add(h.trim());
                }
                for (JsonElement e : s.table("team_members")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("team_id").equals(t.get("team_id")) && !"2".equals(m.get("level").getAsString())) {
                        m.addProperty("level", helpers.contains(m.get("member_id").getAsString()) ? "1" : "0");
                    }
                }
                return new JsonObject();
            }
        });
        // T6 按手机号找用户
        s.route("app/message/getUserByPhone.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                me(q);
                String phone = q.need("phone", "请输入手机号");
                String team = q.str("team_id");
                JsonArray r = new JsonArray();
                for (JsonElement e : s.table("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.get("phone").getAsString().contains(phone)) {
                        String id = u.get("created").getAsString();
                        JsonObject p = person(s, id);
                        p.addProperty("member_id", id);
                        p.addProperty("is_join", member(s, team, id) != null ? "1" : "0");
                        r.add(p);
                    }
                }
                return r;
            }
        });
        // T6 邀请加入：给对方发一条跑团邀请
        s.route("app/message/inviteMember.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                JsonObject t = managed(s, q, me);
                String id = t.get("team_id").getAsString();
                String who = q.need("member_id", "请选择要邀请的用户");
                if (member(s, id, who) != null) {
                    throw new ApiServer.Fail("该用户已经是您的队员了");
                }
                if (pending(s, "2", who, me, id)) {
                    throw new ApiServer.Fail("已邀请过该用户，请等待对方处理");
                }
                message(s, "2", who, me, id, "跑团邀请",
                        name(s, me) + "邀请你加入" + t.get("team_name").getAsString());
                return new JsonObject();
            }
        });
        // T8 发布/编辑公告
        s.route("app/team/pubNotice.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject t = managed(s, q, me(q));
                t.addProperty("team_notice", q.need("team_notice", "公告内容不能为空!"));
                t.addProperty("notice_time", now());
                return new JsonObject();
            }
        });
        // T9 发布分享（成员才可发布）
        s.route("app/team/pubShare.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                JsonObject t = teamOf(s, q);
                if (member(s, t.get("team_id").getAsString(), me) == null) {
                    throw new ApiServer.Fail("只有团队成员才能发布分享");
                }
                int n = s.table("team_shares").size() + 1;
                while (s.find("team_shares", "team_share_id", "s" + n) != null) {
                    n++;
                }
                String img = image(s, q.need("share_image", "请设置图片"));
                JsonObject sh = new JsonObject();
                sh.addProperty("team_share_id", "s" + n);
                sh.add("team_id", t.get("team_id"));
                sh.addProperty("member_id", me);
                sh.addProperty("share_image", img);
                sh.addProperty("share_image_thumb", img);
                sh.addProperty("content", q.need("content", "请输入图片主题"));
                sh.addProperty("city", q.str("city") == null ? "" : q.str("city"));
                sh.addProperty("views", 0);
                sh.add("praised", new JsonArray());
                s.table("team_shares").add(sh);
                return new JsonObject();
            }
        });
        // T9 照片列表：share_type 1 最热（赞多的在前），0 最新
        s.route("app/team/getTeamShare.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject t = teamOf(s, q);
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonElement e : shares(s, t.get("team_id").getAsString(), q.str("share_type"), me(q))) {
                    rows.add(e.getAsJsonObject());
                }
                return ApiServer.listPage(rows, q);
            }
        });
        // T9 照片点赞：再点取消
        s.route("app/team/teamSharePraise.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                JsonObject sh = shareOf(s, q);
                boolean on = ApiServer.toggle(sh.getAsJsonArray("praised"), me);
                JsonObject r = new JsonObject();
                r.add("team_share_id", sh.get("team_share_id"));
                r.addProperty("praise_count", sh.getAsJsonArray("praised").size());
                r.addProperty("has_praise", on ? "1" : "0");
                return r;
            }
        });
        s.route("app/team/addTeamShareViews.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject sh = shareOf(s, q);
                sh.addProperty("views", sh.get("views").getAsInt() + 1);
                JsonObject r = new JsonObject();
                r.add("team_share_id", sh.get("team_share_id"));
                return r;
            }
        });
        // T4 成员点赞：再点取消
        s.route("app/team/teamMemberPraise.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = me(q);
                JsonObject t = teamOf(s, q);
                JsonObject m = member(s, t.get("team_id").getAsString(), q.need("member_id", "成员不存在"));
                if (m == null) {
                    throw new ApiServer.Fail("成员不存在");
                }
                boolean on = ApiServer.toggle(m.getAsJsonArray("praised"), me);
                JsonObject r = new JsonObject();
                r.add("team_id", t.get("team_id"));
                r.add("member_id", m.get("member_id"));
                r.addProperty("praise_count", m.getAsJsonArray("praised").size());
                r.addProperty("has_praise", on ? "1" : "0");
                return r;
            }
        });
        // 图片上传（团队封面 team_logo、团队分享 team_share、头像 head …）：上传者为 created
        s.route("app/fileupload/save.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String me = q.str("created");
                if (me == null || s.find("users", "created", me) == null) {
                    throw new ApiServer.Fail(ApiServer.NO_LOGIN, "请先登录");
                }
                byte[] file = q.files.get("file");
                if (file == null || file.length == 0) {
                    throw new ApiServer.Fail("请选择图片");
                }
                String id = "" + (s.table("fileuploads").size() + 1);
                String path = "img/up/file" + id + ".jpg";
                s.uploads.put(path, file);
                JsonObject f = new JsonObject();
                f.addProperty("fileupload_id", id);
                f.addProperty("fullPath", ApiServer.BASE + path);
                f.addProperty("content_type", q.str("content_type"));
                s.table("fileuploads").add(f);
                // 头像（个人资料）即会员的 head
                if ("head".equals(q.str("content_type"))) {
                    s.find("users", "created", me).add("head", ApiServer.without(f, "content_type"));
                }
                return ApiServer.without(f, "content_type");
            }
        });
        // 创建团队页顶部的说明页
        s.route("app/team/teamh5.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                return new ApiServer.Page("<html><body><h3>创建团队</h3>"
                        + "<p>上传封面，写下团队名称和团队精神，邀请好友一起运动。</p></body></html>");
            }
        });
    }

    private static String me(ApiServer.Req q) throws ApiServer.Fail {
        return q.user().get("created").getAsString();
    }

    private static JsonObject teamOf(ApiServer s, ApiServer.Req q) throws ApiServer.Fail {
        JsonObject t = s.find("teams", "team_id", q.need("team_id", "团队不存在"));
        if (t == null) {
            throw new ApiServer.Fail("团队不存在");
        }
        return t;
    }

    /** The request's team, which the member must manage (organizer or helper). */
    private static JsonObject managed(ApiServer s, ApiServer.Req q, String me) throws ApiServer.Fail {
        JsonObject t = teamOf(s, q);
        if (!isManager(s, t, me)) {
            throw new ApiServer.Fail("只有团队管理者才能操作");
        }
        return t;
    }

    private static boolean isManager(ApiServer s, JsonObject t, String me) {
        JsonObject m = member(s, t.get("team_id").getAsString(), me);
        return m != null && !"0".equals(m.get("level").getAsString());
    }

    private static JsonObject shareOf(ApiServer s, ApiServer.Req q) throws ApiServer.Fail {
        JsonObject sh = s.find("team_shares", "team_share_id", q.need("team_share_id", "分享不存在"));
        if (sh == null) {
            throw new ApiServer.Fail("分享不存在");
        }
        return sh;
    }

    private static JsonObject member(ApiServer s, String team, String id) {
        for (JsonElement e : s.table("team_members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("team_id").getAsString().equals(team) && m.get("member_id").getAsString().equals(id)) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject memberRow(String team, String id, String level) {
        JsonObject m = new JsonObject();
        m.addProperty("team_id", team);
        m.addProperty("member_id", id);
        m.addProperty("level", level);
        m.add("praised", new JsonArray());
        return m;
    }

    /** Name, head and today's steps of a member, from users or else walkers. */
    private static JsonObject person(ApiServer s, String id) {
        JsonObject u = s.find("users", "created", id);
        if (u == null) {
            u = s.find("walkers", "member_id", id);
        }
        JsonObject p = new JsonObject();
        p.addProperty("name", u == null || !u.has("name") ? id : u.get("name").getAsString());
        p.addProperty("head", u == null || !u.has("head") ? "" : u.getAsJsonObject("head").get("fullPath").getAsString());
        p.addProperty("steps", u == null || !u.has("steps") ? 0 : u.get("steps").getAsInt());
        return p;
    }

    private static String name(ApiServer s, String id) {
        return person(s, id).get("name").getAsString();
    }

    /** A team as Entity_RunningGroup reads it, for the member me. */
    private static JsonObject team(ApiServer s, JsonObject t, String me) {
        String id = t.get("team_id").getAsString();
        JsonObject r = ApiServer.without(t, "organizer");
        JsonObject org = new JsonObject();
        org.add("member_id", t.get("organizer"));
        org.addProperty("member_name", name(s, t.get("organizer").getAsString()));
        r.add("organizer", org);
        int count = 0;
        int steps = 0;
        int active = 0;
        for (JsonElement e : s.table("team_members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("team_id").getAsString().equals(id)) {
                int st = person(s, m.get("member_id").getAsString()).get("steps").getAsInt();
                count++;
                steps += st;
                active += st >= ACTIVE_STEPS ? 1 : 0;
            }
        }
        int percent = count == 0 ? 0 : active * 100 / count;
        r.addProperty("member_count", count);
        r.addProperty("team_steps", steps);
        r.addProperty("activity", "" + percent);
        r.addProperty("activityDegree", percent + "%");
        r.addProperty("is_join", member(s, id, me) != null ? "1" : "0");
        return r;
    }

    private static List<JsonObject> myTeams(ApiServer s, String me) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonElement e : s.table("teams")) {
            if (member(s, e.getAsJsonObject().get("team_id").getAsString(), me) != null) {
                r.add(team(s, e.getAsJsonObject(), me));
            }
        }
        return r;
    }

    /** A team's members as Entity_RunningGroupMember: "1" by today's steps, else by level. */
    private static List<JsonObject> members(ApiServer s, String team, String operation, String me) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonElement e : s.table("team_members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("team_id").getAsString().equals(team)) {
                JsonObject p = person(s, m.get("member_id").getAsString());
                JsonObject o = new JsonObject();
                o.add("team_id", m.get("team_id"));
                o.add("member_id", m.get("member_id"));
                o.add("member_name", p.get("name"));
                o.add("member_head", p.get("head"));
                o.add("steps", p.get("steps"));
                o.add("level", m.get("level"));
                o.addProperty("praise_count", m.getAsJsonArray("praised").size());
                o.addProperty("has_praise", m.getAsJsonArray("praised").contains(new JsonPrimitive(me)) ? "1" : "0");
                r.add(o);
            }
        }
        final boolean bySteps = "1".equals(operation);
        Collections.sort(r, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return bySteps ? b.get("steps").getAsInt() - a.get("steps").getAsInt()
                        : b.get("level").getAsString().compareTo(a.get("level").getAsString());
            }
        });
        return r;
    }

    /** A team's shares as Entity_TeamShare: type "1" most liked first, else newest first. */
    private static JsonArray shares(ApiServer s, String team, String type, String me) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonElement e : s.table("team_shares")) {
            JsonObject sh = e.getAsJsonObject();
            if (sh.get("team_id").getAsString().equals(team)) {
                JsonObject p = person(s, sh.get("member_id").getAsString());
                JsonObject o = ApiServer.without(sh, "praised", "member_id", "team_id");
                o.add("name", p.get("name"));
                o.add("head", p.get("head"));
                o.addProperty("praise_count", sh.getAsJsonArray("praised").size());
                o.addProperty("has_praise", sh.getAsJsonArray("praised").contains(new JsonPrimitive(me)) ? "1" : "0");
                r.add(0, o);
            }
        }
        if ("1".equals(type)) {
            Collections.sort(r, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return b.get("praise_count").getAsInt() - a.get("praise_count").getAsInt();
                }
            });
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : r) {
            a.add(o);
        }
        return a;
    }

    /** The URL of an uploaded image by its fileupload_id. */
    private static String image(ApiServer s, String id) throws ApiServer.Fail {
        JsonObject f = s.find("fileuploads", "fileupload_id", id);
        if (f == null) {
            throw new ApiServer.Fail("图片不存在，请重新上传");
        }
        return f.get("fullPath").getAsString();
    }

    /** Whether an unhandled message of the type from one member to another about the team waits. */
    private static boolean pending(ApiServer s, String type, String to, String from, String team) {
        for (JsonElement e : s.table("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (type.equals(m.get("type").getAsString()) && to.equals(m.get("member_id").getAsString())
                    && from.equals(m.get("from_id").getAsString()) && team.equals(m.get("team_id").getAsString())
                    && "0".equals(m.get("accept").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static void message(ApiServer s, String type, String to, String from, String team, String title,
                                String content) {
        int id = 0;
        for (JsonElement e : s.table("messages")) {
            id = Math.max(id, Integer.parseInt(e.getAsJsonObject().get("message_id").getAsString()));
        }
        JsonObject m = new JsonObject();
        m.addProperty("message_id", "" + (id + 1));
        m.addProperty("member_id", to);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("create_time", now());
        m.addProperty("state", "0");
        m.addProperty("accept", "0");
        m.addProperty("accept_str", "");
        m.addProperty("team_id", team);
        m.addProperty("from_id", from);
        s.table("messages").add(m);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
