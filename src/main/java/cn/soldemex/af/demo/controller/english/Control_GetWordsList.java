/*
 * Pages through a member's word list. loadByPageNum sends the stored page number, the fixed page
 * size of 10, a numeric type and the member id. Callers advance pages with addPageNumOne or
 * setPageNum between loads.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.english.Entity_WordsList;

public class Control_GetWordsList extends CommController<Entity_WordsList> {

	/**
	 * @param l
	 */
	public Control_GetWordsList(CommReqListener<Entity_WordsList> l) {
		super(l);
	}

	/** 分页 页码 **/
	protected int pageNum = 1;

	/** 分页 每页大小 **/
	protected static final int pageSize = 10;

	/**
	 * 根据分页获取
	 */
	public void loadByPageNum(int type,String member_id) {
		// Every default of the request (page 1, showCount 10, type 1) is overwritten here, so only
		// the arguments and the fields decide what is sent.
		GetWordsRequest req = new GetWordsRequest();
		req.page = pageNum;
		req.showCount = pageSize;
		req.type = type;
		req.member_id = member_id;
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
		return "app/word/myWordList";
	}

	public static class GetWordsRequest extends BasePostRequest {
		public int page = 1;
		public int showCount = 10;
		public int type = 1;
		public String member_id;
	}
}
