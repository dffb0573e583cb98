/*
 * Deletes one shipping address by id. del wraps the id in a Request and posts it to
 * goods/delOrderExtm.do; a reply parsed as an AddrInfo goes to onDelSuccess, and a RestError goes
 * to onDelFailure.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class AddrDelController extends
		AppController<AddrDelController.EditListener> {

	public AddrDelController(EditListener listener) {
		super(listener);
	}

	public void del(String extm_id) {
		Request request = new Request();
		request.extm_id = extm_id;
		new LoadTask().load(request, AddrInfo.class, false);
	}

	private class LoadTask extends AppBaseTask<BaseRequest, AddrInfo> {

		@Override
		public IUrl getUrl() {
			return new URLConst.Url("goods/delOrderExtm.do").post();
		}

		@Override
		public void onSuccess(AddrInfo data, boolean cache) {
			mListener.onDelSuccess(data);
		}

		@Override
		public void onError(RestError error) {
			mListener.onDelFailure(error);
		}
	}

	/**
	 * This interface has the same name as the edit controller's EditListener, but its callbacks
	 * are onDelSuccess and onDelFailure, so one class can implement both.
	 */
	public static interface EditListener {
		void onDelFailure(RestError error);

		void onDelSuccess(AddrInfo info);
	}

	public static class Request extends BasePostRequest {

		public String extm_id;
	}
}
