/*
 * Requests one page of the user's orders for a status code and passes the parsed result to a
 * ListListener. loadList builds a Request, and a fresh LoadTask posts it to goods/getUserOrder.do.
 * The task then calls back onLoadListSuccess or onLoadListFailure on the listener given to the
 * constructor.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseListInfo;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.util.RandomUtils;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

public class OrderListController extends AppController<OrderListController.ListListener> {

    public OrderListController(ListListener listener) {
        super(listener);
    }

    public void loadList(String status, int page, boolean showWaiting) {
        Request req = new Request();
        req.type = status;
        // Pages of zero or less keep the Request default of 1, so page 0 and page 1 both ask for
        // the first page.
        if (page > 0) {
            req.page = page;
        }
        // Each call uses a new task, so concurrent loads do not share state.
        LoadTask task = new LoadTask();
        task.setType(status);
        // The response is parsed as OrderListInfo, and showWaiting is passed through to the base
        // task.
        task.load(req, OrderListInfo.class, showWaiting);
    }

    private class LoadTask extends AppBaseTask<BaseRequest, OrderListInfo> {
        int count = 0;
        String type;

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("goods/getUserOrder.do").get();
        }

        @Override
        public void onSuccess(OrderListInfo data, boolean empty) {
            // The data and empty flag are forwarded unchanged to the listener.
            mListener.onLoadListSuccess(data, empty);
        }

        @Override
        public void onError(RestError error) {
            mListener.onLoadListFailure(error);
        }
    }

    public interface ListListener {
        void onLoadListSuccess(OrderListInfo data, boolean empty);

        void onLoadListFailure(RestError error);
    }

    /**
     * Page result: the orders in list plus the paging fields inherited from BaseListInfo.
     */
    public static class OrderListInfo extends BaseListInfo {

        public List<OrderInfo> list;

        public static OrderListInfo mock() {
            OrderListInfo o = new OrderListInfo();
            // count is drawn first and sizes the list, so the mock's count always equals the list
            // size.
            o.count = RandomUtils.genInt(15);
            o.list = new ArrayList<OrderInfo>(o.count);
            for (int i = 0; i < o.count; i++) {
                o.list.add(OrderInfo.mock());
            }
            return o;
        }
    }

    public static class Request extends BasePostRequest {
        /**
         * Defaults to ten orders per page; loadList never changes it.
         */
        public int showCount = 10;
        public int page = 1;
        public String type;
    }
}
