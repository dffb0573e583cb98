package server;

import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (see ApiServer): the step service's report (job ST1). The user's
 * "steps" is today's count as the phone last reported it; each full 10000 steps newly reported
 * earn 1 hongbi ("money") and add to "total_step". The answer is the user's hongbi.
 */
class StepApi {

    static void install(final ApiServer s) {
        s.route("app/member/updateHongbi.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject u = q.user();
                long now = Long.parseLong(q.need("steps", "步数为空"));
                long before = u.has("steps") ? u.get("steps").getAsLong() : 0;
                int money = u.has("money") ? u.get("money").getAsInt() : 0;
                if (now > before) {
                    money += (int) (now / 10000 - before / 10000);
                    long total = u.has("total_step") ? u.get("total_step").getAsLong() : 0;
                    u.addProperty("total_step", total + now - before);
                    u.addProperty("money", money);
                }
                u.addProperty("steps", String.valueOf(now));
                return money;
            }
        });
    }
}
