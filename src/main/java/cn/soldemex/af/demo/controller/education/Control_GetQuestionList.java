/*
 * Loads the question list in pages, either from the stored page counter through loadByPageNum or
 * from explicit values through loadData. The counter starts at 1 and moves only through
 * addPageNumOne or setPageNum.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.education.question.Entity_QuestionList;

/**
 * 获取提问列表
 * 
 * 
 */
public class Control_GetQuestionList extends CommController<Entity_QuestionList> {

	/**
	 * 自定义事件监听器
	 * 
	 * @param l
	 */
	public Control_GetQuestionList(CommReqListener<Entity_QuestionList> l) {
		super(l);
	}

	/** 分页 页码 **/
	protected int pageNum = 1;

	/** 分页 每页大小 **/
	protected static final int pageSize = 10;

	/**
	 * 根据分页获取
	 */
	public void loadByPageNum() {
		TeamListRequest req = new TeamListRequest();
		req.page = pageNum;
		req.showCount = pageSize;
		load(req);
	}
	

	/**
	 * 根据分页获取
	 */
	public void loadData(int page,int showCount) {
		// This path ignores pageNum and pageSize. A call such as loadData(2, 20) requests page 2
		// with 20 items and leaves the counter where it was.
		TeamListRequest req = new TeamListRequest();
		req.page = page;
		req.showCount = showCount;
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
		return "app/question/getQuestionList.do";
	}

	public static class TeamListRequest extends BasePostRequest {
		public int page = 1;
		public int showCount = 10;
	}

}
