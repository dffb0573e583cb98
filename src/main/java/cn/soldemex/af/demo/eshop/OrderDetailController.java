/*
 * Fetches one order's detail. loadDetail posts the order id to goods/getOrderDetail.do through a
 * LoadTask that parses the reply into OrderDetailInfo. The task then hands either the result or
 * the RestError to the DetailListener given at construction.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class OrderDetailController extends AppController<OrderDetailController.DetailListener> {
    public OrderDetailController(DetailListener listener) {
        super(listener);
    }

    public void loadDetail(OrderInfo mInfo) {
        Request req = new Request();
        // Only trans_order_id is sent, so mInfo must be non-null and carry it.
        req.trans_order_id = mInfo.trans_order_id;
        new LoadTask().load(req, OrderDetailInfo.class, false);
    }

    public static interface DetailListener {
        public void onLoadDetailFailure(RestError error);

        public void onLoadDetailSuccess(OrderDetailInfo info);
    }

    public static class Request extends BasePostRequest {
        public String trans_order_id;
    }

    /**
     * An inner class so it can reach mListener; each loadDetail call creates a new one.
     */
    private class LoadTask extends AppBaseTask<BaseRequest, OrderDetailInfo> {
        @Override
        public IUrl getUrl() {
            return new URLConst.Url("goods/getOrderDetail.do");
        }

        @Override
        public void onSuccess(OrderDetailInfo data, boolean fromCache) {
            mListener.onLoadDetailSuccess(data);
        }

        @Override
        public void onError(RestError error) {
            mListener.onLoadDetailFailure(error);

        }
    }
}
