/*
 * Saves a new business card by posting a CardRequest1 as a JSON body instead of going through the
 * inherited load. loadData starts a LoadTask, which targets saveBusinessCard.do, serializes the
 * request with Gson, sends it with a JSON content type and parses the reply as OrderInfo. Success
 * and failure both go to the shared mListener, tagged with getReqTypeId().
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_Child;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_Company;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_School;
import cn.soldemex.af.demo.eshop.OrderInfo;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.volley.Controller;
import cn.soldemex.af.volley.GsonRequest;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import com.google.gson.Gson;

import java.util.List;

public class Control_AddCard extends CommController<Object> {

	public Control_AddCard(CommReqListener<Object> mListener) {
		super(mListener);
	}

	/**
	 * cardReq is serialized as given, with no checks or defaults applied here, and each call
	 * builds a fresh LoadTask.
	 */
	public void loadData(CardRequest1 cardReq) {
		new LoadTask().load(cardReq, OrderInfo.class, false);
	}

	@Override
	protected String getReqUrl() {
		return "app/businesscard/saveBusinessCard.do";
	}

	private class LoadTask extends AppBaseTask<BaseRequest, OrderInfo> {

		@Override
		public IUrl getUrl() {
			return new URLConst.Url("app/businesscard/saveBusinessCard.do").post();
		}

		@Override
		public void onSuccess(OrderInfo t, boolean cache) {
			mListener.onReqSuccess(getReqTypeId(), t);
		}

		@Override
		public void onError(RestError error) {
			mListener.onReqFailure(getReqTypeId(), error);
			MLog.d("aaaaa", "error===" + error.getType());
		}

		@Override
		protected String getBody(BaseRequest input) {
			// Gson writes the public fields, inherited ones included, and drops null fields under
			// its default settings, while int fields always appear, so an unset child_num is sent
			// as 0.
			Gson gs = new Gson();
			String json = gs.toJson(input);
			if (Controller.DEBUG) {
				Controller.log("json body:" + json);
			}
			return json;
		}

		@Override
		protected GsonRequest buildRequest(IUrl url, String body) {
			return new GsonRequest(url.getMethod(), url.getUrl(), body, this,
					this) {
				@Override
				public String getBodyContentType() {
					// Declares the body as JSON in the request's parameter encoding, e.g.
					// application/json; charset=UTF-8 when getParamsEncoding returns UTF-8.
					return String.format("application/json; charset=%s",
							getParamsEncoding());
				}

			};
		}
	}

	/**
	 * Field names become the JSON keys as they stand, and the three lists become nested arrays of
	 * school, company and child entries; familiarity is an int here, so it is always written.
	 */
	public static class CardRequest1 extends BasePostRequest {
		public String idcard;
		public String nick_name;
		public String birthday;
		public int familiarity;
		public List<Entity_ReqCard_School> school_list;
		public List<Entity_ReqCard_Company> company_list;
		public int child_num;
		public List<Entity_ReqCard_Child> child_list;
		public String extension;
		public String image;
		public String name;
		public String phone;
		public String email;
		public String recommender;
		public String relation;
		public String relation_friend;
		public String core_value;
		public String self_info;
		public String mail_address;
		public String photo;
		public String sex;
		public String seek_help;
	}

}
