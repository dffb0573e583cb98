/*
 * Places an order: the request is serialized to JSON with Gson, posted to goods/countCart.do, and
 * the OrderInfo response or the error is passed to the OrderingListener. OrderingRequest carries
 * goods, address, remarks and an Other block of fee figures, and LoadTask performs one request per
 * ordering call.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.volley.Controller;
import cn.soldemex.af.volley.GsonRequest;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class OrderingController extends AppController<OrderingController.OrderingListener> {

    public interface OrderingListener {
        void onOrderingSuccess(OrderInfo result);

        void onOrderingFailure(RestError error);
    }

    /**
     * Fee figures sent with the order; OrderingActivity also uses this class to pass shipping and
     * total into open().
     */
    public static class Other extends BasePostRequest {
        public float order_shipping_fee;
        public float total_price;
        public float hongbi;
    }

    public static class OrderingRequest extends BasePostRequest {
        public List<OrderProductInfo> goods_list;

        public AddrInfo orderExtm;

        public Other other = new Other();
        public String remarks;
    }

    public static class OrderingInfo implements Serializable {
        public AddrInfo address;
        public String order_id;
        public List<OrderProductInfo> order_goods;
        public float subtotal;
        public String member_id;

    }

    public OrderingController(OrderingListener listener) {
        super(listener);
    }

    /**
     * Each call starts a fresh LoadTask, and results arrive asynchronously through the listener.
     */
    public void ordering(BaseRequest request) {
        LoadTask task = new LoadTask();
        task.load(request, OrderInfo.class, false);
    }

    private class LoadTask extends AppBaseTask<BaseRequest, OrderInfo> {
        @Override
        public IUrl getUrl() {
            return new URLConst.Url("goods/countCart.do").post();
        }

        @Override
        public void onSuccess(OrderInfo result, boolean cache) {
            mListener.onOrderingSuccess(result);
        }

        @Override
        public void onError(RestError error) {
            mListener.onOrderingFailure(error);
            MLog.d("aaaaa","error==="+error.getType());
        }

        @Override
        protected GsonRequest buildRequest(IUrl iUrl, String body) {
            // Overrides the content type so the server receives the body as JSON in the request's
            // parameter encoding.
            return new GsonRequest(iUrl.getMethod(), iUrl.getUrl(), body, this, this) {
                @Override
                public String getBodyContentType() {
                    return String.format("application/json; charset=%s", getParamsEncoding());
                }
            };
        }

        @Override
        protected String getBody(BaseRequest request) {
            // Gson turns the request's fields, including the nested Other object, into the JSON
            // body.
            String body = new Gson().toJson(request);
            if (Controller.DEBUG) {
                Controller.log("json body:" + body);
            }
            return body;
        }
    }
}
