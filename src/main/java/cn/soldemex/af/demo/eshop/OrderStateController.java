/*
 * Confirms receipt of an order on the server. changeState posts the order's trans_order_id to
 * goods/confirmReceipt.do through a fresh task. That task keeps the original OrderInfo and returns
 * it together with the server's parsed OrderInfo to the StateListener, or forwards the error.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class OrderStateController extends
        AppController<OrderStateController.StateListener> {

    public OrderStateController(StateListener listener) {
        super(listener);
    }

    public void changeState(OrderInfo info) {
        StateRequest req = new StateRequest();
        req.trans_order_id = info.trans_order_id;
        LoadTask task = new LoadTask();
        task.setSrc(info);
        // No waiting dialog is shown, and the reply is parsed as an OrderInfo.
        task.load(req, OrderInfo.class, false);
    }

    private class LoadTask extends
            AppBaseTask<StateRequest, OrderInfo> {
        /**
         * Kept so the listener can update the same object the caller passed in.
         */
        OrderInfo src;

        public void setSrc(OrderInfo src) {
            this.src = src;
        }

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("goods/confirmReceipt.do");
        }

        @Override
        public void onSuccess(OrderInfo data, boolean empty) {
            // Hands back the caller's object first, then the server's copy.
            mListener.onStateSuccess(src, data);
        }

        @Override
        public void onError(RestError error) {
            mListener.onStateFailure(error);
        }
    }

    public interface StateListener {
        void onStateSuccess(OrderInfo oldInfo, OrderInfo newInfo);

        void onStateFailure(RestError error);
    }

    public static class StateRequest extends BasePostRequest {
        public String trans_order_id;

    }
}
