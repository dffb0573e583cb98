/*
 * Posts a praise for an education article: loadData wraps the article id in an
 * EduDetailDataRequest and passes it to the inherited load, and getReqUrl gives the relative path.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * 点赞接口
 * 
 * 
 */
public class Control_AddEduPraise extends CommController<Object> {

    public Control_AddEduPraise(CommReqListener<Object> l)
    {
        super(l);
    }

    public void loadData(String edu_id)
    {
        // A new request object is built on every call, so earlier calls leave nothing behind.
        EduDetailDataRequest req = new EduDetailDataRequest();
        req.edu_id = edu_id;
        load(req);
    }

    @Override
    protected String getReqUrl()
    {
        return "app/education/eduPraise.do";
    }

    public static class EduDetailDataRequest extends BasePostRequest
    {
        public String edu_id;
    }
}
