/*
 * Loads the child districts of one parent area from the area list endpoint and passes the parsed
 * list, or the error, to a `DistrictListener`. Each `load` call builds its own request and task.
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.util.List;

public class DistrictController extends AppController<DistrictController.DistrictListener> {
    public DistrictController(DistrictController.DistrictListener listener) {
        super(listener);
    }

    /**
     * Sets the version, uuid, uid, created, secret and appKey fields inherited from `BaseRequest`
     * to null, so only the parent id is set when the request is sent.
     */
    public void load(int parentId) {
        Request request = new Request();
        request.parentid = parentId;
        request.version = null;
        request.uuid = null;
        request.uid = null;
        request.created = null;
        request.secret = null;
        request.appKey = null;
        // `load2List` parses the response as a list of `DistrictInfo`, and true is passed as the
        // show flag.
        new DistrictController.ListTask().load2List(request, DistrictInfo.class, true);
    }

    public interface DistrictListener {
        void onLoadDistrictSuccess(List<DistrictInfo> result);

        void onLoadDistrictFailure(RestError error);
    }

    private class ListTask extends AppBaseTask<BaseRequest, List<DistrictInfo>> {
        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/area/list.do");
        }

        @Override
        public void onSuccess(List<DistrictInfo> result, boolean isNew) {
            mListener.onLoadDistrictSuccess(result);
        }

        @Override
        public void onError(RestError error) {
            mListener.onLoadDistrictFailure(error);
        }
    }

    public static class Request extends BaseRequest {
        public int parentid;
    }
}
