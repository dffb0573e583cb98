/*
 * Sends one add-to-cart request for a product and reports the outcome to a CartListener. addCart
 * copies the product's pid and store_id, plus the given quantity and spec id, into an
 * UpdateRequest. UpdateTask posts that request and forwards either the BaseResponse or the
 * RestError to the listener.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class CartAddController extends AppController<CartAddController.CartListener> {
    public interface CartListener {
        void onAddCartSuccess(BaseResponse result);

        void onAddCartFailure(RestError error);
    }

    public static class UpdateRequest extends BasePostRequest {
        public String goods_id;
        /**
         * Defaults to 1, but addCart always overwrites it with its quantity argument.
         */
        public int goods_quantity = 1;
        public int spec_id;
        public String store_id;
    }

    public CartAddController(CartListener listener) {
        super(listener);
    }

    public void addCart(ProductDetailInfo info,int quantity, int spec_id) {
        UpdateRequest request = new UpdateRequest();
        request.goods_id = info.pid;
        request.goods_quantity = quantity;
        request.spec_id = spec_id;
        request.store_id = info.store_id;
        // Each call starts a new task and parses the reply as a plain BaseResponse.
        new UpdateTask().load(request, BaseResponse.class, false);
    }

    private class UpdateTask extends AppBaseTask<UpdateRequest, BaseResponse> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("goods/addToCart.do");
        }

        @Override
        public void onSuccess(BaseResponse result, boolean cache) {
            mListener.onAddCartSuccess(result);
        }

        @Override
        public void onError(RestError error) {
            mListener.onAddCartFailure(error);
        }
    }
}
