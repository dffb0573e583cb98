/*
 * Fetches the education module's main page data by posting an empty request to a fixed path. The
 * result type is Entity_EductionMain.
 */
package cn.soldemex.af.demo.controller.mainPage.jiaoyu;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_EductionMain;

/**
 * 获取教育模块主页信息
 *
 */
public class Control_GetEduPage extends CommController<Entity_EductionMain> {

    public Control_GetEduPage(CommReqListener<Entity_EductionMain> lis) {
        super(lis);
    }

    public void loadData() {
        EduMainRequest req = new EduMainRequest();
        this.load(req);
    }

    @Override
    protected String getReqUrl() {
        return "app/education/getEduPage.do";
    }

    /**
     * Declares no fields, so the request holds only what BasePostRequest defines.
     */
    public static class EduMainRequest extends BasePostRequest {
    }
}
