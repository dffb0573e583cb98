package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in (see ApiServer): the shop's cart, orders, delivery addresses,
 * districts and parcel tracking. Tables: cart, orders, addresses, areas, order_words,
 * order_comment, express_track; goods are read from the shop's goods table when added to the
 * cart. Payment never reaches this server (the pay stand-in answers unpaid), so a submitted
 * order stays unpaid (trans_status 1).
 */
class CartApi {

    static void install(final ApiServer s) {
        // ---------------- cart ----------------
        s.route("goods/addToCart.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String uid = uid(q);
                String goodsId = q.need("goods_id", "请选择商品");
                int quantity = q.num("goods_quantity", 1);
                if (quantity < 1) {
                    throw new ApiServer.Fail("购买数量不正确");
                }
                JsonObject g = s.find("goods", "goods_id", goodsId);
                if (g == null) {
                    throw new ApiServer.Fail("商品不存在");
                }
                String specId = q.str("spec_id");
                JsonObject spec = null;
                if (g.has("spec_list") && g.get("spec_list").isJsonArray()) {
                    for (JsonElement e : g.getAsJsonArray("spec_list")) {
                        if (e.getAsJsonObject().get("id").getAsString().equals(specId)) {
                            spec = e.getAsJsonObject();
                        }
                    }
                    if (spec == null && g.getAsJsonArray("spec_list").size() > 0) {
                        throw new ApiServer.Fail("请选择商品规格");
                    }
                }
                String spec_id = spec == null ? "0" : specId;
                for (JsonObject c : mine(s, "cart", uid)) {
                    if (goodsId.equals(str(c, "goods_id")) && spec_id.equals(str(c, "spec_id"))) {
                        c.addProperty("goods_quantity", c.get("goods_quantity").getAsInt() + quantity);
                        return null;
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("cart_id", nextId(s, "cart", "cart_id"));
                c.addProperty("created", uid);
                for (String f : new String[]{"goods_id", "goods_name", "image", "price",
                        "discount_price", "express_cost", "store_id", "store_name"}) {
                    if (g.has(f)) {
                        c.add(f, g.get(f));
                    }
                }
                c.add("unit_hongbi", g.has("hongbi") ? g.get("hongbi") : null);
                c.addProperty("spec_id", spec_id);
                if (spec != null) {
                    c.add("spec_name", spec.get("spec_name"));
                    c.add("price", spec.get("price"));
                    c.add("discount_price", spec.get("discount_price"));
                }
                if (!c.has("store_name")) {
                    JsonObject store = s.find("stores", "store_id", str(g, "store_id"));
                    c.add("store_name", store == null ? null : store.get("store_name"));
                }
                c.addProperty("goods_quantity", quantity);
                s.table("cart").add(c);
                return null;
            }
        });
        // 购物车：按店铺分组
        s.route("goods/getUserCart.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                Map<String, JsonObject> stores = new LinkedHashMap<String, JsonObject>();
                for (JsonObject c : mine(s, "cart", uid(q))) {
                    JsonObject store = stores.get(str(c, "store_id"));
                    if (store == null) {
                        store = new JsonObject();
                        store.add("store_id", c.get("store_id"));
                        store.add("store_name", c.get("store_name"));
                        store.add("cart_list", new JsonArray());
                        stores.put(str(c, "store_id"), store);
                    }
                    JsonObject line = ApiServer.without(c, "created", "unit_hongbi");
                    line.addProperty("hongbi", lineHongbi(c));
                    store.getAsJsonArray("cart_list").add(line);
                }
                return new ArrayList<JsonObject>(stores.values());
            }
        });
        s.route("goods/updateCartQuantity.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject c = cartLine(s, uid(q), q.need("cart_id", "请选择商品"));
                int quantity = q.num("goods_quantity", 0);
                if (quantity < 1) {
                    throw new ApiServer.Fail("购买数量不正确");
                }
                c.addProperty("goods_quantity", quantity);
                JsonObject r = new JsonObject();
                r.addProperty("cart_id", str(c, "cart_id"));
                r.addProperty("hongbi", String.valueOf(lineHongbi(c)));
                return r;
            }
        });
        // ids: cart ids joined by commas
        s.route("goods/delCartGoods.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String uid = uid(q);
                Set<String> ids = new HashSet<String>(Arrays.asList(q.need("ids", "请选择商品").split(",")));
                for (Iterator<JsonElement> it = s.table("cart").iterator(); it.hasNext(); ) {
                    JsonObject c = it.next().getAsJsonObject();
                    if (uid.equals(str(c, "created")) && ids.contains(str(c, "cart_id"))) {
                        it.remove();
                    }
                }
                return null;
            }
        });

        // ---------------- orders ----------------
        // 提交订单（JSON body）：goods_list 里的购物车商品生成一个待付款订单，并移出购物车
        s.route("goods/countCart.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject user = q.user();
                String uid = str(user, "created");
                JsonElement goods = q.p.get("goods_list");
                if (goods == null || !goods.isJsonArray() || goods.getAsJsonArray().size() == 0) {
                    throw new ApiServer.Fail("请选择商品");
                }
                JsonElement extm = q.p.get("orderExtm");
                JsonObject addr = extm == null || !extm.isJsonObject() ? null
                        : mineById(s, "addresses", uid, "extm_id", str(extm.getAsJsonObject(), "extm_id"));
                if (addr == null) {
                    throw new ApiServer.Fail("请选择收货地址");
                }
                List<JsonObject> lines = new ArrayList<JsonObject>();
                for (JsonElement e : goods.getAsJsonArray()) {
                    lines.add(cartLine(s, uid, str(e.getAsJsonObject(), "cart_id")));
                }
                BigDecimal total = BigDecimal.ZERO;
                BigDecimal ship = BigDecimal.ZERO;
                BigDecimal hongbiMax = BigDecimal.ZERO;
                Set<String> shipped = new HashSet<String>();
                JsonArray list = new JsonArray();
                int num = 0;
                for (JsonObject c : lines) {
                    int n = c.get("goods_quantity").getAsInt();
                    num += n;
                    total = total.add(c.get("discount_price").getAsBigDecimal().multiply(new BigDecimal(n)));
                    // 运费每种商品只算一次
                    if (shipped.add(str(c, "goods_id")) && c.has("express_cost")) {
                        ship = ship.add(c.get("express_cost").getAsBigDecimal());
                    }
                    hongbiMax = hongbiMax.add(new BigDecimal(String.valueOf(lineHongbi(c))));
                    list.add(ApiServer.without(c, "created", "unit_hongbi", "cart_id"));
                }
                // 鸿币抵扣不超过余额和商品可抵的鸿币
                BigDecimal hongbi = BigDecimal.ZERO;
                JsonElement other = q.p.get("other");
                if (other != null && other.isJsonObject() && other.getAsJsonObject().has("hongbi")) {
                    hongbi = other.getAsJsonObject().get("hongbi").getAsBigDecimal()
                            .min(hongbiMax).min(user.has("money") ? user.get("money").getAsBigDecimal() : BigDecimal.ZERO)
                            .max(BigDecimal.ZERO);
                }
                BigDecimal amount = total.add(ship).subtract(hongbi).max(new BigDecimal("0.01"))
                        .setScale(2, java.math.RoundingMode.HALF_UP);
                int id = nextId(s, "orders", "id");
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(id));
                o.addProperty("created", uid);
                o.addProperty("trans_order_id", "HX" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                        + String.format("%04d", id));
                o.addProperty("trans_type", "1");
                o.addProperty("trans_status", "1");
                o.addProperty("is_delivery", "0");
                o.addProperty("trans_amount", amount);
                o.addProperty("total_amount", total);
                o.addProperty("order_shipping_fee", ship);
                o.addProperty("hongbi", hongbi);
                o.addProperty("goods_num", num);
                o.addProperty("remarks", q.str("remarks"));
                o.addProperty("create_time", now());
                o.add("orderExtm", ApiServer.without(addr, "created"));
                o.add("goods_list", list);
                s.table("orders").add(o);
                for (JsonObject c : lines) {
                    s.table("cart").remove(c);
                }
                return order(o);
            }
        });
        // 老订单重新支付前复核：只有待付款的订单能支付
        s.route("goods/repaycheck.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject o = myOrder(s, q, q.need("trans_order_id", "订单不存在"));
                if (!"1".equals(str(o, "trans_status"))) {
                    throw new ApiServer.Fail("订单已不是待付款状态");
                }
                return order(o);
            }
        });
        // type 0 全部, 1 待付款, 2 待收货, 3 已收货；新订单在前，分页
        s.route("goods/getUserOrder.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String type = q.str("type");
                List<JsonObject> all = new ArrayList<JsonObject>();
                for (JsonObject o : mine(s, "orders", uid(q))) {
                    String st = str(o, "trans_status");
                    String dl = str(o, "is_delivery");
                    if ("1".equals(type) && !"1".equals(st)
                            || "2".equals(type) && !("2".equals(st) && "0".equals(dl))
                            || "3".equals(type) && !("2".equals(st) && "1".equals(dl))) {
                        continue;
                    }
                    all.add(0, order(o));
                }
                int size = q.num("showCount", 10);
                int page = Math.max(1, q.num("page", 1));
                JsonObject r = new JsonObject();
                r.addProperty("count", all.size());
                r.addProperty("pageSize", size);
                r.addProperty("pageCount", (all.size() + size - 1) / size);
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                    list.add(all.get(i));
                }
                r.add("list", list);
                return r;
            }
        });
        // 订单详情：商品按店铺分组，已发货的店铺带物流查询地址
        s.route("goods/getOrderDetail.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject o = myOrder(s, q, q.need("trans_order_id", "订单不存在"));
                JsonObject d = ApiServer.without(o, "goods_list", "express", "created", "is_delivery");
                Map<String, JsonObject> stores = new LinkedHashMap<String, JsonObject>();
                for (JsonElement e : o.getAsJsonArray("goods_list")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject store = stores.get(str(g, "store_id"));
                    if (store == null) {
                        store = new JsonObject();
                        store.add("store_id", g.get("store_id"));
                        store.add("store_name", g.get("store_name"));
                        store.add("order_goods_list", new JsonArray());
                        JsonObject express = o.has("express") ? o.getAsJsonObject("express") : null;
                        if (express != null && express.has(str(g, "store_id"))) {
                            store.add("express_query_url", express.get(str(g, "store_id")));
                        }
                        stores.put(str(g, "store_id"), store);
                    }
                    store.getAsJsonArray("order_goods_list").add(g);
                }
                JsonArray list = new JsonArray();
                for (JsonObject store : stores.values()) {
                    store.addProperty("goods_count", store.getAsJsonArray("order_goods_list").size());
                    list.add(store);
                }
                d.add("store_list", list);
                return d;
            }
        });
        s.route("goods/confirmReceipt.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject o = myOrder(s, q, q.need("trans_order_id", "订单不存在"));
                if (!"2".equals(str(o, "trans_status")) || !"0".equals(str(o, "is_delivery"))) {
                    throw new ApiServer.Fail("该订单不能确认收货");
                }
                o.addProperty("is_delivery", "1");
                o.addProperty("receipt_time", now());
                return order(o);
            }
        });
        // 只能删除待付款的订单
        s.route("goods/delOrder.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject o = myOrder(s, q, q.need("order_id", "订单不存在"));
                if (!"1".equals(str(o, "trans_status"))) {
                    throw new ApiServer.Fail("只能删除待付款的订单");
                }
                s.table("orders").remove(o);
                return null;
            }
        });
        // 订单说明文字：type 1 下单页, 2 订单详情
        s.route("goods/getOrderWords.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                uid(q);
                JsonObject w = s.find("order_words", "type", q.need("type", "缺少类型"));
                return w == null ? null : ApiServer.without(w, "type");
            }
        });
        // 支付成功后的订单说明弹窗
        s.route("goods/getComment.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                uid(q);
                return s.data.get("order_comment");
            }
        });

        // 物流详情（订单详情里 express_query_url 打开的 H5 页）：按运单号查已存的物流记录
        s.route("app/express/query.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                JsonObject t = s.find("express_track", "nu", q.str("nu"));
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
                if (t == null) {
                    html.append("<p>暂无物流信息</p>");
                } else {
                    html.append("<h3>").append(str(t, "com")).append(" ").append(str(t, "nu")).append("</h3>");
                    for (JsonElement e : t.getAsJsonArray("list")) {
                        html.append("<p>").append(str(e.getAsJsonObject(), "time")).append("<br>")
                                .append(str(e.getAsJsonObject(), "context")).append("</p>");
                    }
                }
                return new ApiServer.Page(html.append("</body></html>").toString());
            }
        });

        // ---------------- addresses ----------------
        s.route("goods/getOrderExtm.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject a : mine(s, "addresses", uid(q))) {
                    list.add(ApiServer.without(a, "created"));
                }
                return list;
            }
        });
        // 新增（无 extm_id）或修改收货地址；设为默认时其他地址取消默认
        s.route("goods/saveOrderExtm.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                String uid = uid(q);
                String id = q.str("extm_id");
                JsonObject a;
                if (id == null || id.isEmpty()) {
                    a = new JsonObject();
                    a.addProperty("extm_id", String.valueOf(nextId(s, "addresses", "extm_id")));
                    a.addProperty("created", uid);
                    s.table("addresses").add(a);
                } else {
                    a = mineById(s, "addresses", uid, "extm_id", id);
                    if (a == null) {
                        throw new ApiServer.Fail("地址不存在");
                    }
                }
                a.addProperty("extm_consignee", q.need("extm_consignee", "请输入收件人姓名"));
                a.addProperty("extm_telephone", q.need("extm_telephone", "请输入收件人手机号码"));
                a.addProperty("province", q.need("province", "请选择省份"));
                a.addProperty("city", q.need("city", "请选择城市"));
                a.addProperty("area", q.need("area", "请选择行政区"));
                a.addProperty("extm_region", q.str("extm_region"));
                a.addProperty("extm_address", q.need("extm_address", "请输入详细地址"));
                int def = q.num("is_default", 0);
                if (def == 1) {
                    for (JsonObject o : mine(s, "addresses", uid)) {
                        o.addProperty("is_default", 0);
                    }
                }
                a.addProperty("is_default", def);
                return ApiServer.without(a, "created");
            }
        });
        s.route("goods/delOrderExtm.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) throws ApiServer.Fail {
                JsonObject a = mineById(s, "addresses", uid(q), "extm_id", q.need("extm_id", "地址不存在"));
                if (a == null) {
                    throw new ApiServer.Fail("地址不存在");
                }
                s.table("addresses").remove(a);
                return ApiServer.without(a, "created");
            }
        });
        // 省市区：parentid 的下一级（0 为省）
        s.route("app/area/list.do", new ApiServer.Endpoint() {
            @Override
            public Object call(ApiServer.Req q) {
                String parent = String.valueOf(q.num("parentid", 0));
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement e : s.table("areas")) {
                    if (parent.equals(str(e.getAsJsonObject(), "parentid"))) {
                        list.add(e.getAsJsonObject());
                    }
                }
                return list;
            }
        });
    }

    private static String uid(ApiServer.Req q) throws ApiServer.Fail {
        return str(q.user(), "created");
    }

    private static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The records of a table that belong to a member. */
    private static List<JsonObject> mine(ApiServer s, String table, String uid) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : s.table(table)) {
            if (uid.equals(str(e.getAsJsonObject(), "created"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject mineById(ApiServer s, String table, String uid, String field, String id) {
        for (JsonObject o : mine(s, table, uid)) {
            if (str(o, field).equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject cartLine(ApiServer s, String uid, String cartId) throws ApiServer.Fail {
        JsonObject c = mineById(s, "cart", uid, "cart_id", cartId);
        if (c == null) {
            throw new ApiServer.Fail("购物车中没有该商品");
        }
        return c;
    }

    private static JsonObject myOrder(ApiServer s, ApiServer.Req q, String transOrderId) throws ApiServer.Fail {
        JsonObject o = mineById(s, "orders", uid(q), "trans_order_id", transOrderId);
        if (o == null) {
            throw new ApiServer.Fail("订单不存在");
        }
        return o;
    }

    /** An order as the app reads it (OrderInfo). */
    private static JsonObject order(JsonObject o) {
        return ApiServer.without(o, "express", "orderExtm");
    }

    /** 购买该行商品可得的鸿币：单件鸿币 × 数量 */
    private static float lineHongbi(JsonObject c) {
        JsonElement u = c.get("unit_hongbi");
        return u == null || u.isJsonNull() ? 0 : u.getAsFloat() * c.get("goods_quantity").getAsInt();
    }

    private static int nextId(ApiServer s, String table, String field) {
        int max = 0;
        for (JsonElement e : s.table(table)) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
