/*
 * Fetches the current user's team list one page at a time. The controller keeps pageNum, and
 * callers advance it with addPageNumOne or reset it with setPageNum. loadByPageNum sends the
 * current page with a fixed page size of 10 through the inherited load, to the path from
 * getReqUrl.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupList;

/**
 * Description:获取我的跑团列表
 */
public class Control_GetMyTeamList
	extends CommController<Entity_RunningGroupList>
{
	
	public Control_GetMyTeamList(
			CommController.CommReqListener<Entity_RunningGroupList> listener)
	{
		super(listener);
	}
	
	protected static final int pageSize = 10;
	protected int pageNum = 1;
	
	/**
	 * Reads pageNum at call time. After two addPageNumOne calls from the start, the request
	 * carries page=3 and showCount=10, and the request's own defaults of 1 and 10 are overwritten.
	 */
	public void loadByPageNum()
	{
		TeamListRequest requst = new TeamListRequest();
		requst.page = pageNum;
		requst.showCount = pageSize;
		load(requst);
	}
	
	public int getPageNum()
	{
		return pageNum;
	}
	
	public void setPageNum(int pageNum)
	{
		this.pageNum = pageNum;
	}
	
	/**
	 * Has no upper bound, so stopping at the last page is left to the caller.
	 */
	public void addPageNumOne()
	{
		pageNum++;
	}
	
	public static int getPageSize()
	{
		return pageSize;
	}
	
	@Override
	protected String getReqUrl()
	{
		return "app/team/getMyTeamList.do";
	}
	
	public static class TeamListRequest extends BasePostRequest {
		public int page = 1;
		public int showCount = 10;
	}
	
}
