/*
 * Saves a company by posting the caller's BaseRequest to companys/save.do, then returns the
 * resulting HomeCorpInfo, or the RestError, to an EditListener. edit() starts a new LoadTask on
 * each call. The caller builds the request, so the fields that are sent are decided outside this
 * class.
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.home.HomeCorpInfo;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class CorpAddController extends AppController<CorpAddController.EditListener> {
    public CorpAddController(EditListener mListener) {
        super(mListener);
    }

    /**
     * The request is passed on unchanged. No user id is added here, unlike in the TuBu
     * controllers.
     */
    public void edit(BaseRequest request) {
        new LoadTask().load(request, HomeCorpInfo.class, false);
    }

    private class LoadTask extends AppBaseTask<BaseRequest, HomeCorpInfo> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("companys/save.do").post();
        }

        @Override
        public void onSuccess(HomeCorpInfo data, boolean fromCache) {
            mListener.onEditSuccess(data);
        }

        @Override
        public void onError(RestError error) {
            mListener.onEditFailure(error);
        }
    }

    public static interface EditListener {
        void onEditSuccess(HomeCorpInfo info);

        void onEditFailure(RestError error);
    }
}
