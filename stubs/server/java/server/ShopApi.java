package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in (see ApiServer): the shop's browsing side. Tables: goods, stores,
 * shop_home (banner, goods-type tabs and the four home modules, which name their goods by id),
 * banners (by banner_type, for every banner list of the app), lottery_share and lottery_prizes
 * (goods ids), and what the app
 * reports: page_views, access_records, share_records. Applying to open a shop sets the member's
 * is_store to "1" (applied).
 */
class ShopApi {

    static void install(final ApiServer s) {
        // 商城首页顶部：轮播和商品分类
        s.route("goods/goodsHomePage.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                JsonObject home = s.data.getAsJsonObject("shop_home");
                JsonObject r = new JsonObject();
                r.add("banner_top", home.get("banner_top"));
                r.add("goodsType", home.get("goodsType"));
                return r;
            }
        });
        // 商城首页模块（module_1..4）和热店
        s.route("goods/list_2.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                JsonObject r = new JsonObject();
                JsonArray modules = s.data.getAsJsonObject("shop_home").getAsJsonArray("modules");
                for (int i = 0; i < modules.size(); i++) {
                    JsonArray lv2 = new JsonArray();
                    for (JsonElement e : modules.get(i).getAsJsonArray()) {
                        JsonObject m = ApiServer.without(e.getAsJsonObject(), "goods");
                        JsonArray goods = new JsonArray();
                        for (JsonElement id : e.getAsJsonObject().getAsJsonArray("goods")) {
                            JsonObject g = s.find("goods", "goods_id", id.getAsString());
                            if (g != null) {
                                goods.add(brief(g));
                            }
                        }
                        m.add("goods_list", goods);
                        lv2.add(m);
                    }
                    JsonObject module = new JsonObject();
                    module.add("module_lv2_list", lv2);
                    r.add("module_" + (i + 1), module);
                }
                JsonArray hot = new JsonArray();
                for (JsonElement e : s.table("stores")) {
                    if ("1".equals(str(e.getAsJsonObject(), "is_hot"))) {
                        hot.add(e);
                    }
                }
                r.add("store_list", hot);
                return r;
            }
        });
        // 商品列表：按分类(type)或关键字(keyWords)，分页
        s.route("goods/list.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                String type = q.str("type");
                String key = q.str("keyWords");
                List<JsonElement> found = new ArrayList<JsonElement>();
                for (JsonElement e : s.table("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if ((empty(type) || type.equals(str(g, "goods_type")))
                            && (empty(key) || str(g, "goods_name").contains(key))) {
                        found.add(brief(g));
                    }
                }
                return page(q, found, "list");
            }
        });
        s.route("app/statistics/updateViews.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String type = q.need("type", "缺少页面类型");
                JsonObject v = s.find("page_views", "type", type);
                if (v == null) {
                    v = new JsonObject();
                    v.addProperty("type", type);
                    v.addProperty("views", 0);
                    s.table("page_views").add(v);
                }
                v.addProperty("views", v.get("views").getAsInt() + 1);
                return null;
            }
        });
        // 轮播图：按 banner_type
        s.route("app/pictures/getBenner.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                JsonArray r = new JsonArray();
                for (JsonElement e : s.table("banners")) {
                    if (String.valueOf(q.str("banner_type")).equals(str(e.getAsJsonObject(), "banner_type"))) {
                        r.add(e);
                    }
                }
                return r;
            }
        });
        // 店铺列表：按店铺名称、是否热店，分页
        s.route("app/store/getStoreList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                String name = q.str("store_name");
                String hot = q.str("is_hot");
                List<JsonElement> found = new ArrayList<JsonElement>();
                for (JsonElement e : s.table("stores")) {
                    JsonObject st = e.getAsJsonObject();
                    if ((empty(name) || str(st, "store_name").contains(name))
                            && (empty(hot) || hot.equals(str(st, "is_hot")))) {
                        JsonObject item = ApiServer.without(st, "share", "type_list", "banner_list", "notice");
                        JsonArray goods = storeGoods(s, str(st, "store_id"), null, null);
                        item.addProperty("goods_count", String.valueOf(goods.size()));
                        item.add("goods_list", goods);
                        found.add(item);
                    }
                }
                return page(q, found, "list");
            }
        });
        // 申请开店：is_store 0 未申请, 1 已申请, 2 已开通
        s.route("app/member/apply_store.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject u = q.user();
                if ("2".equals(str(u, "is_store"))) {
                    throw new ApiServer.Fail("您已开通店铺");
                }
                u.addProperty("is_store", "1");
                return null;
            }
        });
        s.route("app/store/getStoreDetail.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject st = store(s, q);
                JsonObject store = ApiServer.without(st, "type_list", "is_hot", "sales_count");
                store.add("goods_list", storeGoods(s, str(st, "store_id"), null, null));
                JsonObject r = new JsonObject();
                r.add("store", store);
                return r;
            }
        });
        s.route("app/store/getGoodsTypeList.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject r = new JsonObject();
                r.add("type_list", store(s, q).get("type_list"));
                return r;
            }
        });
        // 店铺某分类的商品（type_id 为空是全部宝贝），分页
        s.route("app/store/getGoodsByType.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonArray goods = storeGoods(s, str(store(s, q), "store_id"), q.str("type_id"), q.str("goods_name"));
                List<JsonElement> found = new ArrayList<JsonElement>();
                for (JsonElement e : goods) {
                    found.add(e);
                }
                return page(q, found, "goods_list");
            }
        });
        s.route("app/mystore/addAccessRecord.do", record(s, "access_records"));
        s.route("app/mystore/addShareRecord.do", record(s, "share_records"));
        // 商品详情：商品、规格、店铺概况、分享内容
        s.route("goods/getGoodsDetail.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject g = s.find("goods", "goods_id", q.need("goods_id", "缺少商品"));
                if (g == null) {
                    throw new ApiServer.Fail("商品不存在");
                }
                JsonObject r = g.deepCopy();
                JsonObject st = s.find("stores", "store_id", str(g, "store_id"));
                if (st != null) {
                    r.add("store_name", st.get("store_name"));
                    r.add("store_logo", st.get("store_logo"));
                    JsonArray goods = storeGoods(s, str(st, "store_id"), null, null);
                    int news = 0;
                    for (JsonElement e : s.table("goods")) {
                        JsonObject o = e.getAsJsonObject();
                        if (str(st, "store_id").equals(str(o, "store_id")) && "1".equals(str(o, "is_new"))) {
                            news++;
                        }
                    }
                    r.addProperty("goods_count", goods.size());
                    r.addProperty("today_goods_count", news);
                }
                JsonObject share = new JsonObject();
                share.add("share_title", g.get("goods_name"));
                share.addProperty("share_desc", st == null ? "鸿心H商城" : str(st, "store_name"));
                share.add("share_logo", g.get("image"));
                share.addProperty("share_url", ApiServer.BASE + "goods/getGoodsDetail.do?goods_id=" + str(g, "goods_id"));
                r.add("goods_share", share);
                return r;
            }
        });
        // 抽奖页的分享内容
        s.route("app/game/getChoujiangShareObj.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                return s.data.get("lottery_share");
            }
        });
        // 抽奖页（H5）：我的鸿币和奖品（lottery_prizes 里的商品）
        s.route("app/game/big_turntable.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject u = q.user();
                StringBuilder b = new StringBuilder("<p>" + u.get("name").getAsString() + "，你有"
                        + (u.has("money") ? u.get("money").getAsInt() : 0) + "鸿币</p><p>奖品：</p>");
                for (JsonElement e : s.data.getAsJsonArray("lottery_prizes")) {
                    JsonObject g = s.find("goods", "goods_id", e.getAsString());
                    b.append("<p><img src=\"").append(g.get("image").getAsString()).append("\" width=\"60\">")
                            .append(g.get("goods_name").getAsString()).append("</p>");
                }
                return ApiServer.page(s.data.getAsJsonObject("lottery_share").getAsJsonObject("share")
                        .get("share_title").getAsString(), b + ApiServer.open("我的订单", "eshop.OrderActivity"));
            }
        });
    }

    /** Keeps a visit or a share of a shop or goods, with the member when logged in. */
    private static ApiServer.Endpoint record(final ApiServer s, final String table) {
        return new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                JsonObject r = new JsonObject();
                r.addProperty("store_id", q.str("store_id"));
                r.addProperty("goods_id", q.str("goods_id"));
                r.addProperty("created", s.tokens.get(q.str("token")));
                s.table(table).add(r);
                return null;
            }
        };
    }

    private static JsonObject store(ApiServer s, ApiServer.Req q) throws ApiServer.Fail {
        JsonObject st = s.find("stores", "store_id", q.need("store_id", "缺少店铺"));
        if (st == null) {
            throw new ApiServer.Fail("店铺不存在");
        }
        return st;
    }

    /** A store's goods, of one of its categories and matching a name when given. */
    private static JsonArray storeGoods(ApiServer s, String storeId, String typeId, String name) {
        JsonArray r = new JsonArray();
        for (JsonElement e : s.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (storeId.equals(str(g, "store_id")) && (empty(typeId) || typeId.equals(str(g, "type_id")))
                    && (empty(name) || str(g, "goods_name").contains(name))) {
                r.add(brief(g));
            }
        }
        return r;
    }

    /** A goods record as lists show it. */
    private static JsonObject brief(JsonObject g) {
        return ApiServer.without(g, "goods_image", "feature", "spec_list", "goods_type", "type_id", "is_new");
    }

    /** One page (page from 1, showCount per page) of a list, with the page count. */
    private static JsonObject page(ApiServer.Req q, List<JsonElement> all, String listKey) {
        int size = Math.max(1, q.num("showCount", 10));
        int page = Math.max(1, q.num("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject r = new JsonObject();
        r.add(listKey, list);
        r.addProperty("count", all.size());
        r.addProperty("pageSize", size);
        r.addProperty("pageCount", (all.size() + size - 1) / size);
        return r;
    }

    private static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
