/*
 * Fetches the general team list page by page. pageNum is kept on the controller and changed by
 * addPageNumOne or setPageNum. loadByPageNum sends the current page with a fixed size of 10
 * through the inherited load, then writes a debug log.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupList;
import cn.soldemex.af.demo.util.MLog;

/**
 * Description:跑团列表
 */
public class Control_TeamList
	extends CommController<Entity_RunningGroupList>
{
	
	public Control_TeamList(
			CommController.CommReqListener<Entity_RunningGroupList> listener)
	{
		super(listener);
	}
	
	protected static final int pageSize = 10;
	protected int pageNum = 1;
	
	/**
	 * Starting from pageNum 1, calling addPageNumOne once and then this method requests page=2
	 * with showCount=10.
	 */
	public void loadByPageNum()
	{
		TeamListRequest requst = new TeamListRequest();
		requst.page = pageNum;
		requst.showCount = pageSize;
		load(requst);
		// created is not declared in TeamListRequest, so it comes from BasePostRequest, and this
		// method does not set it.
		MLog.d("aaaaa", "create==" + requst.created);
	}
	
	public int getPageNum()
	{
		return pageNum;
	}
	
	public void setPageNum(int pageNum)
	{
		this.pageNum = pageNum;
	}
	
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
		return "app/team/getTeamList.do";
	}
	
	/**
	 * Separate from the same-named classes in Control_GetMyTeamList and Control_GetTeamMember;
	 * loadByPageNum replaces its defaults of 1 and 10.
	 */
	public static class TeamListRequest extends BasePostRequest {
		public int page = 1;
		public int showCount = 10;
		
	}
	
}
