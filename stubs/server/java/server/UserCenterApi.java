package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (see ApiServer): business cards and friend requests of the user
 * centre (U1-U3).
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
                s.table("friend_applies").add(a);
                return null;
            }
        });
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
