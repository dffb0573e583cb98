/*
 * Loads the detail of one company story as an Entity_CorpDetail by posting its company_id to a
 * fixed endpoint.
 */
package cn.soldemex.af.demo.controller.corpStory;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.corpStory.Entity_CorpDetail;

public class Control_GetCorpDetail extends CommController<Entity_CorpDetail> {
    public Control_GetCorpDetail(CommReqListener<Entity_CorpDetail> listener) {
        super(listener);
    }

    /**
     * 获取故事数据
     *
     * @param companyId
     */
    public void loadData(String companyId) {
        // companyId is not checked here; unlike the comment list controller, a null or empty value
        // still sends a request.
        CorpDetailDataRequest m = new CorpDetailDataRequest();
        m.company_id = companyId;
        load(m);
    }


    @Override
    protected String getReqUrl() {
        return "companys/getById.do";
    }

    public static class CorpDetailDataRequest extends BasePostRequest {
        /**
         * 公司编号
         */
        public String company_id;
    }


}
