/*
 * Records a share of an education article: loadData sets the article id on a new
 * EduDetailDataRequest and passes it to the inherited load, and getReqUrl returns the relative
 * path.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * 教育文章 增加分享次数接口
 * 
 * 
 */
public class Control_AddShareCount extends CommController<Object> {

	/**
	 * 自定义事件监听器
	 * 
	 * @param l
	 */
	public Control_AddShareCount(CommReqListener<Object> l) {
		super(l);
	}

	public void loadData(String edu_id) {
		EduDetailDataRequest req = new EduDetailDataRequest();
		req.edu_id = edu_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/education/addShareCount.do";
	}

	public static class EduDetailDataRequest extends BasePostRequest {
		public String edu_id;
	}

}
