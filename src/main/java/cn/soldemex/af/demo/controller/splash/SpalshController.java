/*
 * Requests the SPALSH_CODE endpoint and hands the result to a SpalshListener. load() builds an
 * empty BaseRequest and passes it to a new SpalshTask. The task sends success to onSpalshSuccess,
 * and sends both transport errors and logic errors to onSpalshFailure.
 */
package cn.soldemex.af.demo.controller.splash;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.LogicError;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.my.SpalshResponse;
import cn.soldemex.af.volley.RestError;

public class SpalshController extends AppController<SpalshController.SpalshListener> {
    public SpalshController(SpalshListener mListener) {
        super(mListener);
    }

    /**
     * Each call starts a new task. It returns this so a caller can create and load in one
     * expression.
     */
    public SpalshController load() {
        BaseRequest request = new BaseRequest();
        new SpalshTask().load(request, SpalshResponse.class, false);
        return this;
    }

    public interface SpalshListener {
        void onSpalshSuccess(SpalshResponse response);

        void onSpalshFailure(RestError error);
    }

    private class SpalshTask extends AppBaseTask<BaseRequest, SpalshResponse> {
        @Override
        public void onSuccess(SpalshResponse spalshResponse, boolean fromCache) {
            mListener.onSpalshSuccess(spalshResponse);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.App.SPALSH_CODE;
        }

        @Override
        public void onError(RestError error) {
            mListener.onSpalshFailure(error);
        }

        /**
         * Logic errors are wrapped in a RestError, so the listener needs only one failure callback
         * for both kinds of error.
         */
        @Override
        public void onLogicError(LogicError error) {
            mListener.onSpalshFailure(new RestError(error));
        }
    }
}
