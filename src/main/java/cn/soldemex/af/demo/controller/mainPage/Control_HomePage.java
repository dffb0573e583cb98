/*
 * Loads the home page content from v2_1/list.do as an Entity_HomePageNew. loadData builds a
 * request with no fields beyond those of BasePostRequest and hands it to the inherited load, with
 * getReqUrl giving the endpoint path.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.homePage.Entity_HomePageNew;

public class Control_HomePage extends CommController<Entity_HomePageNew> {

    public Control_HomePage(CommReqListener<Entity_HomePageNew> mListener) {
        super(mListener);
    }

    public void loadData() {
        AllHomeDataRequest req = new AllHomeDataRequest();
        load(req);
    }

    @Override
    protected String getReqUrl() {
        return "app/homepage/v2_1/list.do";
    }

    public static class AllHomeDataRequest extends BasePostRequest {
    }

}
