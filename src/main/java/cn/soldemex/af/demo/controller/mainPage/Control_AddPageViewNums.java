/*
 * Posts a page type to updateViews.do through the inherited load, with the reply delivered as an
 * untyped Object.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

public class Control_AddPageViewNums extends CommController<Object> {

    public Control_AddPageViewNums(CommReqListener<Object> mListener) {
        super(mListener);
    }

    /**
     * type is sent as given with no check; the constants below are the values defined for it, e.g.
     * ShopPage sends "3".
     */
    public void loadData(String type) {
        AddPageViewRequest homeReq = new AddPageViewRequest();
        homeReq.type = type;
        load(homeReq);
    }

    @Override
    protected String getReqUrl() {
        return "app/statistics/updateViews.do";
    }

    public static class AddPageViewRequest extends BasePostRequest {
        public String type;
    }

    // 2 教育页面 3 商城页面
    public static final String EducationPage = "2";
    public static final String ShopPage = "3";

}
