package server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * Part of the backend stand-in (see ApiServer): members, SMS codes, login and passwords
 * (URLConst.User), and the crash log host.
 */
class UserApi {
    private static final Random RANDOM = new Random();

    static void install(final ApiServer s) {
        // 发送短信验证码：the code is kept and printed here instead of going out by SMS
        s.route("app/member/getCode_2.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String phone = q.need("phone", "请输入手机号");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                s.codes.put(phone, code);
                System.out.println("[server] SMS code for " + phone + ": " + code);
                return null;
            }
        });
        s.route("app/member/save.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String phone = checkCode(s, q);
                if (s.find("users", "phone", phone) != null) {
                    throw new ApiServer.Fail("该手机号已注册");
                }
                int id = 1000 + s.table("users").size() + 1;
                while (s.find("users", "created", "" + id) != null) {
                    id++;
                }
                JsonObject u = new JsonObject();
                u.addProperty("created", "" + id);
                u.addProperty("name", q.str("name"));
                u.addProperty("phone", phone);
                u.addProperty("pwd", q.need("pwd", "请输入密码"));
                u.addProperty("steps", "0");
                s.table("users").add(u);
                s.codes.remove(phone);
                return null;
            }
        });
        s.route("app/member/login.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject u = s.find("users", "phone", q.need("phone", "请输入手机号"));
                if (u == null) {
                    throw new ApiServer.Fail("该手机号未注册");
                }
                if (!u.get("pwd").getAsString().equals(q.str("pwd"))) {
                    throw new ApiServer.Fail("密码错误");
                }
                String token = UUID.randomUUID().toString();
                s.tokens.put(token, u.get("created").getAsString());
                JsonObject r = new JsonObject();
                r.addProperty("token", token);
                r.addProperty("member_id", u.get("created").getAsString());
                r.add("steps", u.get("steps"));
                return r;
            }
        });
        s.route("logout", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                s.tokens.remove(q.str("token"));
                return null;
            }
        });
        s.route("app/member/user.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject me = q.user();
                String id = q.str("created");
                JsonObject u = id == null ? me : s.find("users", "created", id);
                if (u == null) {
                    throw new ApiServer.Fail("用户不存在");
                }
                JsonObject r = ApiServer.without(u, "pwd");
                // 我的品牌故事（UserCenterApi 的 corps 表）
                JsonObject my = s.find("corps", "created", u.get("created").getAsString());
                if (my != null) {
                    int rownum = UserCenterApi.rankedCorps(s).indexOf(my) + 1;
                    my = ApiServer.without(my);
                    my.addProperty("rownum", rownum);
                    r.add("my", my);
                }
                // 分享我的目标（三个平台同一内容）：今天和累计步数，链接到我的数据统计页
                JsonObject aim = new JsonObject();
                aim.addProperty("share_title", "我的目标：" + (u.has("aim") ? u.get("aim").getAsString() : "每天一万步"));
                aim.addProperty("share_desc", "我今天走了" + (u.has("steps") ? u.get("steps").getAsString() : "0") + "步，累计"
                        + (u.has("total_step") ? u.get("total_step").getAsString() : "0") + "步，一起来徒步吧");
                aim.addProperty("share_logo", u.has("head") ? u.getAsJsonObject("head").get("fullPath").getAsString()
                        : ApiServer.BASE + "img/head.png");
                aim.addProperty("share_url", ApiServer.BASE + "app/memberStatistics/toMemberStatistics.do?created="
                        + u.get("created").getAsString());
                for (String f : new String[]{"aim_share_wechat", "aim_share_moments", "aim_share_qq"}) {
                    r.add(f, aim);
                }
                return r;
            }
        });
        // 忘记密码
        s.route("forget", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                setPwd(s, q, s.find("users", "phone", checkCode(s, q)));
                return null;
            }
        });
        // 修改密码：only the logged-in member's own phone
        s.route("app/member/updatePwd.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject u = s.find("users", "phone", checkCode(s, q));
                if (u != null && !u.get("created").getAsString().equals(q.str("uid"))) {
                    throw new ApiServer.Fail("只能修改自己的密码");
                }
                setPwd(s, q, u);
                return null;
            }
        });
        s.route(ApiServer.CRASH, "Api/LogManage/submitLog", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                s.table("crashlogs").add(q.p);
                System.out.println("[server] crash report from " + q.str("phone_model") + ": "
                        + q.str("log_contents"));
                return null;
            }
        });
    }

    /** Checks the SMS code issued to the request's phone and returns the phone. */
    private static String checkCode(ApiServer s, ApiServer.Req q) throws ApiServer.Fail {
        String phone = q.need("phone", "请输入手机号");
        if (!q.need("code", "请输入验证码").equals(s.codes.get(phone))) {
            throw new ApiServer.Fail("验证码错误");
        }
        return phone;
    }

    private static void setPwd(ApiServer s, ApiServer.Req q, JsonObject u) throws ApiServer.Fail {
        if (u == null) {
            throw new ApiServer.Fail("该手机号未注册");
        }
        u.addProperty("pwd", q.need("pwd", "请输入新密码"));
        s.codes.remove(u.get("phone").getAsString());
    }
}
