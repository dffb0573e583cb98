/*
 * Loads the shipping address list. loadList sends an empty Request to goods/getOrderExtm.do by
 * GET, and load2List parses the reply as a list of AddrInfo. onSuccess wraps that list in an
 * AddrListInfo and passes it to the listener with the cache flag unchanged.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseListInfo;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.util.RandomUtils;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

public class AddrListController extends
		AppController<AddrListController.ListListener> {

	public AddrListController(ListListener listener) {
		super(listener);
	}

	public void loadList(boolean refresh) {
		Request request = new Request();
		new LoadTask().load2List(request, AddrInfo.class, refresh);
	}

	private class LoadTask extends
			AppBaseTask<BaseRequest, List<AddrInfo>> {

		int count = 0;

		@Override
		public IUrl getUrl() {
			return new URLConst.Url("goods/getOrderExtm.do").get();
		}

		@Override
		public void onSuccess(List<AddrInfo> data, boolean cache) {
			AddrListInfo info = new AddrListInfo();
			info.list = data;
			mListener.onLoadListSuccess(info, cache);
		}

		@Override
		public void onError(RestError error) {
			mListener.onLoadListFailure(error);
		}
	}

	public static interface ListListener {
		void onLoadListFailure(RestError error);

		void onLoadListSuccess(AddrListInfo info, boolean cache);
	}

	public static class AddrListInfo extends BaseListInfo {

		public List<AddrInfo> list;

		public static AddrListInfo mock() {
			AddrListInfo info = new AddrListInfo();
			// The sample size comes from RandomUtils.genInt(15), and count is set to match the
			// number of list entries.
			info.count = RandomUtils.genInt(15);
			info.list = new ArrayList<AddrInfo>(info.count);
			for (int i = 0; i < info.count; ++i) {
				info.list.add(AddrInfo.mock());
			}
			return info;
		}

		/**
		 * Scans in list order and returns the first address whose is_default is 1, or null when
		 * none is flagged or the list is null or empty.
		 */
		public AddrInfo getDefault() {
			for (int i = 0; i < getAddrCount(); ++i) {
				AddrInfo info = list.get(i);
				if (info.is_default == 1) {
					return info;
				}
			}
			return null;
		}

		public int getAddrCount() {
			// Treats a null list as empty so that getDefault can loop without a null check.
			return list == null ? 0 : list.size();
		}
	}

	public static class Request extends BasePostRequest {

	}
}
