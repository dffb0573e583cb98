/*
 * List counterpart of CommController: a subclass supplies an endpoint path and a type argument,
 * but each load calls load2List, so the listener receives a List<T> whose element class is T.
 * Every load starts a new task, and results and failures come back through CommListReqListener
 * tagged with getReqTypeId, 0 by default.
 */
package cn.soldemex.af.demo.controller.base;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.LogicError;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.RestError;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class CommListController<T> extends AppController<CommListController.CommListReqListener<T>>  {

    public interface CommListReqListener<T> {
        void onReqSuccess(int one, List<T> rspData);

        void onReqFailure(int one, RestError e);
    }


    /**
     * Reads the element class from the direct superclass's type argument; a subclass whose direct
     * superclass is not parameterized makes the cast fail.
     */
    protected Class getRspCls() {
        Type type = getClass()
                .getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) type;
        return (Class) pt.getActualTypeArguments()[0];
    }

    public CommListController(CommListReqListener<T> listener) {
        super(listener);
    }

    protected abstract String getReqUrl();

    /**获取URL
     * @return
     */
    private URLConst.Url url() {
        // While getReqType stays at 1 this yields a POST url, and returning 0 switches it to GET.
        return getReqType() == 0 ? new URLConst.Url(getReqUrl()).get() : new URLConst.Url(getReqUrl()).post();
    }
    /** 0: GET get请求, 其他: POST
     * @return
     */
    public int getReqType() {
        return 1;
    }

    public int getReqTypeId() {
        return 0;
    }

    /**
     * commrequest without request data
     * @return
     */
    public CommListController<T> load() {
        BaseRequest request = new BaseRequest();
        CommListReqTask task = new CommListReqTask();
        // Calls load2List rather than the single-object load, which matches this task's List<T>
        // result type.
        task.load2List(request, getRspCls(), false);
        return this;
    }
    public CommListController<T> load(BaseRequest request) {
        CommListReqTask task = new CommListReqTask();
        task.load2List(request, getRspCls(), false);
        return this;
    }

    public class CommListReqTask extends
            AppController<CommListReqListener<T>>.AppBaseTask<BaseRequest, List<T>> {

        public CommListReqTask() {

            super();
        }
        @Override
        public void onSuccess(List<T> result, boolean fromCache) {

            mListener.onReqSuccess(getReqTypeId(), result);
        }

        @Override
        public URLConst.Url getUrl() {
            return url();
        }

        @Override
        public void onError(RestError e) {
            mListener.onReqFailure(getReqTypeId(), e);
        }

        @Override
        public void onLogicError(LogicError e) {
            // Logic errors are wrapped in a RestError so the listener handles one failure path.
            mListener.onReqFailure(getReqTypeId(), new RestError(e));
        }
    }
}
