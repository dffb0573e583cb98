/*
 * Fetches one Entity_Share from a fixed POST endpoint; callers use the inherited load, and the
 * result or failure arrives through the listener.
 */
package cn.soldemex.af.demo.controller.Goods;

import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.product.Entity_Share;

public class Control_SharePrize extends CommController<Entity_Share> {

    public Control_SharePrize(CommReqListener<Entity_Share> listener) {
        super(listener);
    }

    @Override
    protected String getReqUrl() {
        return "app/game/getChoujiangShareObj.do";
    }
}
