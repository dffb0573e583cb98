/*
 * Saves a shipping address. edit posts the given request to goods/saveOrderExtm.do and parses the
 * reply as an AddrInfo for onEditSuccess; a RestError goes to onEditFailure instead.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class AddrEditController extends
        AppController<AddrEditController.EditListener> {

    public AddrEditController(EditListener listener) {
        super(listener);
    }

    /**
     * Takes any BaseRequest, and AddrAddActivity passes its AddrAddRequest here; each call starts
     * a new LoadTask.
     */
    public void edit(BaseRequest request) {
        new LoadTask().load(request, AddrInfo.class, false);
    }

    private class LoadTask extends AppBaseTask<BaseRequest, AddrInfo> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("goods/saveOrderExtm.do").post();
        }

        @Override
        public void onSuccess(AddrInfo data, boolean cache) {
            mListener.onEditSuccess(data);
        }

        @Override
        public void onError(RestError error) {
            mListener.onEditFailure(error);
        }
    }

    public static interface EditListener {
        void onEditFailure(RestError error);

        void onEditSuccess(AddrInfo info);
    }
}
