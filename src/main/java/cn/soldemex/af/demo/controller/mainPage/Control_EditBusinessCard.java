/*
 * Updates an existing business card by posting a CardRequest1 as JSON to editBusinessCard.do,
 * bypassing the inherited load. loadData hands the request to a LoadEditTask, which serializes it
 * with Gson, sends it with a JSON content type and parses the reply as a plain Object. Both
 * outcomes are reported to mListener under getReqTypeId(), and the body is written to the log
 * before sending.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Child;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Company;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_School;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.volley.Controller;
import cn.soldemex.af.volley.GsonRequest;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import com.google.gson.Gson;

import java.util.List;

public class Control_EditBusinessCard extends CommController<Object> {

    public Control_EditBusinessCard(CommReqListener<Object> mListener) {
        super(mListener);
    }

    /**
     * cardReq is serialized as given, with no checks or defaults applied here, and each call
     * builds a fresh LoadEditTask.
     */
    public void loadData(CardRequest1 cardReq) {
        new LoadEditTask().load(cardReq, Object.class, false);
    }

    @Override
    protected String getReqUrl() {
        return "app/businesscard/editBusinessCard.do";
    }

    private class LoadEditTask extends AppBaseTask<BaseRequest, Object> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/businesscard/editBusinessCard.do").post();
        }

        @Override
        public void onSuccess(Object t, boolean cache) {
            mListener.onReqSuccess(getReqTypeId(), t);
        }

        @Override
        public void onError(RestError error) {
            mListener.onReqFailure(getReqTypeId(), error);
            MLog.d("aaaaa", "error===" + error.getType());
        }

        @Override
        protected String getBody(BaseRequest input) {
            Gson gs = new Gson();
            // Null fields are dropped under Gson's default settings, while the int child_num is
            // always written, as 0 when unset.
            String json = gs.toJson(input);
            if (Controller.DEBUG) {
                Controller.log("json body:" + json);
            }
            // Unlike the Controller.log call above, this logs the body on every request, whatever
            // Controller.DEBUG is set to.
            MLog.d("aaaaa", "json body:" + json);
            return json;
        }

        @Override
        protected GsonRequest buildRequest(IUrl url, String body) {
            return new GsonRequest(url.getMethod(), url.getUrl(), body, this,
                    this) {
                @Override
                public String getBodyContentType() {
                    // Overrides the content type so the body is declared as JSON, e.g.
                    // application/json; charset=UTF-8 when getParamsEncoding returns UTF-8.
                    return String.format("application/json; charset=%s",
                            getParamsEncoding());
                }

            };
        }
    }

    /**
     * Field names become the JSON keys as they stand. familiarity is a String here, so unlike an
     * int it is left out when null, and card_id is the one field that the add-card request does
     * not have.
     */
    public static class CardRequest1 extends BasePostRequest {
        public String card_id;
        public String idcard;
        public String nick_name;
        public String birthday;
        public String familiarity;
        public List<Entity_UserCard_School> school_list;
        public List<Entity_UserCard_Company> company_list;
        public int child_num;
        public List<Entity_UserCard_Child> child_list;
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
