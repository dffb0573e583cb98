/*
 * Fetches one education article: loadData sends the article id through the inherited load, and the
 * controller is typed with Entity_EducationData, the same type the constructor's listener takes.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.education.Entity_EducationData;

/**
 * 获取教育文章详情
 * 
 * 
 */
public class Control_GetEduDetail extends CommController<Entity_EducationData> {

	/**
	 * 自定义事件监听器
	 * 
	 * @param l
	 */
	public Control_GetEduDetail(CommReqListener<Entity_EducationData> l) {
		super(l);
	}

	public void loadData(String edu_id) {
		EduDetailDataRequest req = new EduDetailDataRequest();
		req.edu_id = edu_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/education/getEduDetail.do";
	}

	public static class EduDetailDataRequest extends BasePostRequest {
		public String edu_id;
	}

}
