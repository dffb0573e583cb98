/*
 * Fetches the banner pictures of one banner type and passes the list and that type back to the
 * listener. listTopbar fills a Request and starts a BarListTask. The task's success callback reads
 * banner_type back from its input, so the listener can tell which request answered.
 */
package cn.soldemex.af.demo.home;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.util.List;

public class TopBarController extends AppController<TopBarController.ListListener> {
	
	public interface ListListener {
		// 列表数据加载
		void onLoadTopbarSuccess(List<TopBarInfo> list, String type);
	}
	
	public TopBarController(ListListener listener) {
		super(listener);
	}
	
	public void listTopbar(String type, boolean flag) {
		Request req = new Request();
		req.banner_type = type;
		new BarListTask().load2List(req, TopBarInfo.class, flag);
	}
	
	private class BarListTask extends AppBaseTask<Request, List<TopBarInfo>> {
		
		@Override
		public IUrl getUrl() {
			return new URLConst.Url("app/pictures/getBenner.do");
		}
		
		@Override
		public void onSuccess(List<TopBarInfo> data, boolean cache) {
			mListener.onLoadTopbarSuccess(data, input.banner_type);
		}
		
		@Override
		public void onError(RestError error) {
			
		}
	}
	
	public static class Request extends BasePostRequest {
		public String banner_type;
	}
}
