/*
 * Base for controllers that fetch one result: a subclass names an endpoint path and binds T, and
 * each load call creates a new CommReqTask that sends the request and reports back through the
 * listener. Success and both kinds of failure reach the listener tagged with getReqTypeId, which
 * is 0 unless a subclass overrides it.
 */
package cn.soldemex.af.demo.controller.base;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.LogicError;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.RestError;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CommController<T> extends AppController<CommController.CommReqListener<T>> {

    public interface CommReqListener<T> {
        void onReqSuccess(int reqType, T t);

        void onReqFailure(int reqType, RestError e);
    }


    /**
     * Reads T from the direct superclass's type argument; for example, Control_SharePrize yields
     * Entity_Share. If the direct superclass is not parameterized, as with a subclass of a
     * concrete controller, the cast to ParameterizedType fails.
     */
    protected Class getRspCls() {
        Type type = getClass()
                .getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) type;
        return (Class) pt.getActualTypeArguments()[0];
    }

    public CommController(CommReqListener<T> listener) {
        super(listener);
    }

    protected abstract String getReqUrl();

    /**获取URL
     * @return
     */
    private URLConst.Url url() {
        // getReqType decides the method, and with its default of 1 the post branch is taken.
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
    public CommController<T> load() {
        // An empty BaseRequest is sent, for endpoints that take no parameters.
        BaseRequest request = new BaseRequest();
        CommReqTask task = new CommReqTask();
        task.load(request, getRspCls(), false);
        return this;
    }
    public CommController<T> load(BaseRequest request) {
        CommReqTask task = new CommReqTask();
        task.load(request, getRspCls(), false);
        return this;
    }

    public class CommReqTask extends
            AppController<CommReqListener<T>>.AppBaseTask<BaseRequest, T> {

        public CommReqTask() {

            super();
        }
        @Override
        public void onSuccess(T result, boolean fromCache) {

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
            // Logic errors are wrapped in a RestError so listeners see a single failure type.
            mListener.onReqFailure(getReqTypeId(), new RestError(e));
        }
    }
}
