/*
 * Posts an edited corp story to a fixed endpoint: edit forwards the caller's filled
 * CorpStoryRequest unchanged to load, and the response is bound to Object.
 */
package cn.soldemex.af.demo.controller.corpStory;

import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.corp.CorpStoryRequest;

public class Control_EditCorp extends CommController<Object> {

    public Control_EditCorp(CommReqListener<Object> listener) {
        super(listener);
    }

    /**编辑企业故事
     * @param e
     */
    public void edit(CorpStoryRequest e) {
        load(e);
    }

    @Override
    protected String getReqUrl() {
        return "companys/edit.do";
    }

}
