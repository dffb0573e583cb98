/*
 * Pages through the replies to a question. Each instance keeps its own page number, and
 * loadByPageNum sends that number with a fixed page size of 10 and the question id. Callers move
 * between pages with addPageNumOne or setPageNum before the next load.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.education.question.Entity_Question_AnswerList;

/**
 * 问题回复列表
 * 
 * 
 */
public class Control_GetQuestionAnswerList extends CommController<Entity_Question_AnswerList> {

	/**
	 * 自定义事件监听器
	 * 
	 * @param l
	 */
	public Control_GetQuestionAnswerList(CommReqListener<Entity_Question_AnswerList> l) {
		super(l);
	}

	/** 分页 页码 **/
	protected int pageNum = 1;

	/** 分页 每页大小 **/
	protected static final int pageSize = 10;

	/**
	 * 根据分页获取
	 */
	public void loadByPageNum(String q_id) {
		// loadByPageNum never changes pageNum itself: after two addPageNumOne calls from the
		// start, the request carries page 3 and showCount 10.
		TeamListRequest req = new TeamListRequest();
		req.page = pageNum;
		req.showCount = pageSize;
		req.q_id = q_id;
		load(req);
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void addPageNumOne() {
		pageNum++;
	}

	public static int getPageSize() {
		return pageSize;
	}

	@Override
	protected String getReqUrl() {
		return "app/question/getAnswerList.do";
	}

	public static class TeamListRequest extends BasePostRequest {
		public int page = 1;
		public int showCount = 10;
		public String q_id;
	}

}
