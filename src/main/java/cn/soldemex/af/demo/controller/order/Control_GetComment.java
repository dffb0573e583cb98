/*
 * Loads orders awaiting a review by posting an empty request. The result type is
 * Entity_CommentOrderWords.
 */
package cn.soldemex.af.demo.controller.order;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.order.Entity_CommentOrderWords;

/**
 * 获取晒单待评价
 *
 */
public class Control_GetComment extends CommController<Entity_CommentOrderWords> {

    public Control_GetComment(CommReqListener<Entity_CommentOrderWords> lis) {
        super(lis);
    }

    public void loadData() {
        CommentWordsRequest req = new CommentWordsRequest();
        this.load(req);
    }
    @Override
    protected String getReqUrl() {
        return "goods/getComment.do";
    }
    /**
     * Has no fields and is separate from the class of the same name nested in Control_DelOrder.
     */
    public static class CommentWordsRequest extends BasePostRequest {
    }
}
