/*
 * Pages through the members of one team. pageNum is held on the controller and moved by
 * addPageNumOne or setPageNum. loadByPageNum builds a TeamListRequest from that page, the fixed
 * size of 10, the team id and an operation code, then hands it to the inherited load.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamMemberList;

/**
 * Description:获取跑团的所有成员列表
 */
public class Control_GetTeamMember
	extends CommController<Entity_TeamMemberList>
{
	
	public Control_GetTeamMember(
			CommController.CommReqListener<Entity_TeamMemberList> listener)
	{
		super(listener);
	}
	
	protected static final int pageSize = 10;
	protected int pageNum = 1;
	
	/**
	 * operation 参数取值
	 */
	public static final String AllMember = "1";
	/**
	 * The second operation value, sent as the string "2". loadByPageNum does not check the value,
	 * so any string is forwarded.
	 */
	public static final String Member = "2";
	
	/**
	 * With pageNum 2, team "A" and AllMember, the request carries page=2, showCount=10, team_id=A
	 * and operation=1.
	 */
	public void loadByPageNum(String team_id, String operation)
	{
		TeamListRequest requst = new TeamListRequest();
		requst.page = pageNum;
		requst.showCount = pageSize;
		requst.team_id = team_id;
		requst.operation = operation;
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
		return "app/team/getTeamMember.do";
	}
	
	/**
	 * Named like the request in Control_GetMyTeamList but a distinct type, adding team_id and
	 * operation to the paging fields.
	 */
	public static class TeamListRequest extends BasePostRequest {
		
		public int page = 1;
		public int showCount = 10;
		
		public String team_id;
		public String operation;
	}
	
}
