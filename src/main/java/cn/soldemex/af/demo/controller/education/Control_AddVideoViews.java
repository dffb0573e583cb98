/*
 * Raises the view count of a video: loadData places the video id in a SendQuestionDataRequest,
 * whose only field is v_id, and passes it to the inherited load, with getReqUrl giving the path.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * 增加视频浏览数接口
 * 
 * 
 */
public class Control_AddVideoViews extends CommController<Object> {

	/**
	 * 自定义事件监听器
	 * 
	 * @param l
	 */
	public Control_AddVideoViews(CommController.CommReqListener<Object> l) {
		super(l);
	}

	public void loadData(String v_id) {
		SendQuestionDataRequest req = new SendQuestionDataRequest();
		req.v_id = v_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/video/addViews.do";
	}

	public static class SendQuestionDataRequest extends BasePostRequest {
		// 视频id
		public String v_id;
	}

}
