/*
 * Fetches one ApplyResponse from a fixed POST endpoint; callers use the inherited load, and the
 * result or failure arrives through the listener.
 */
package cn.soldemex.af.demo.controller.apply;

import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.response.ApplyResponse;

public class ApplyControllers extends CommController<ApplyResponse> {

    public ApplyControllers(CommReqListener<ApplyResponse> listener) {
        super(listener);
    }

    @Override
    protected String getReqUrl() {
        return "app/signupuserInterface/homepage4signup.do";
    }
}
