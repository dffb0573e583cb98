/*
 * Wraps the cart endpoints for a single CartListener. Each public method builds a request and
 * starts a fresh task, and each task's callbacks forward the parsed result or the RestError to the
 * listener. Deletes report through the onCleanCart callbacks, so a delete result arrives in the
 * same methods a clean result would use. A failed quantity update does not reach the listener
 * directly. Instead it starts a full list reload, which reports through onLoadCartListSuccess or
 * onLoadCartListFailure.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.entity.mainPage.Entity_UpdateCart;
import cn.soldemex.af.demo.entity.order.Entity_Cart;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.util.List;

public class CartController extends AppController<CartController.CartListener> {
    public interface CartListener {
        void onLoadCartListSuccess(List<Entity_Cart> list);

        void onLoadCartListFailure(RestError error);

        void onUpdateCartSuccess(Entity_UpdateCart result, UpdateRequest request);

        void onCleanCartSuccess(BaseResponse result);

        void onCleanCartFailure(RestError error);
    }

    public static class DeleteRequest extends BasePostRequest {
        /**
         * Cart line ids joined by commas, as CartActivity builds them, for example "3,7".
         */
        public String ids;
    }

    public static class UpdateRequest extends BasePostRequest {
        public int cart_id;
        public int goods_quantity;
    }

    public CartController(CartListener listener) {
        super(listener);
    }

    public void listCart(boolean reload) {
        // Sends an empty POST request and parses the response as a list of Entity_Cart. The reload
        // flag is passed straight to the task.
        new ListTask().load2List(new BasePostRequest(), Entity_Cart.class, reload);
    }

    public void deleteCart(String ids) {
        DeleteRequest request = new DeleteRequest();
        request.ids = ids;
        // The reply is read as a plain BaseResponse, and the listener receives it through
        // onCleanCartSuccess.
        new DeleteTask().load(request, BaseResponse.class, false);
    }

    public void updateCart(UpdateRequest request) {
        new UpdateTask().load(request, Entity_UpdateCart.class, false);
    }

    public void cleanCart() {
    }

    private class ListTask extends AppBaseTask<BaseRequest, List<Entity_Cart>> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("goods/getUserCart.do");
        }

        @Override
        public void onSuccess(List<Entity_Cart> result, boolean cache) {
            mListener.onLoadCartListSuccess(result);
        }

        @Override
        public void onError(RestError error) {
            mListener.onLoadCartListFailure(error);
        }
    }

    private class DeleteTask extends AppBaseTask<BaseRequest, BaseResponse> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("goods/delCartGoods.do");
        }

        @Override
        public void onSuccess(BaseResponse result, boolean cache) {
            mListener.onCleanCartSuccess(result);
        }

        @Override
        public void onError(RestError error) {
            mListener.onCleanCartFailure(error);
        }
    }

    private class UpdateTask extends AppBaseTask<UpdateRequest, Entity_UpdateCart> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("goods/updateCartQuantity.do");
        }

        @Override
        public void onSuccess(Entity_UpdateCart result, boolean cache) {
            // Passes the original request back with the result, so the listener can match the
            // update to the cart line it was sent for.
            mListener.onUpdateCartSuccess(result, input);
        }

        @Override
        public void onError(RestError error) {
            // Reload the cart so the listener shows the quantities the server holds.
            listCart(false);
        }
    }

    private class CleanTask extends AppBaseTask<BaseRequest, BaseResponse> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("cart/delAllGoods.do");
        }

        @Override
        public void onSuccess(BaseResponse result, boolean cache) {
            mListener.onCleanCartSuccess(result);
        }

        @Override
        public void onError(RestError error) {
            mListener.onCleanCartFailure(error);
        }
    }
}
