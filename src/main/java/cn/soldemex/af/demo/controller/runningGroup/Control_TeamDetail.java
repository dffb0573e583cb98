/*
 * Loads the details of one team. load builds a TeamDetailRequest and passes it to the inherited
 * load only for a non-empty id, then logs the id in every case; getReqUrl supplies the endpoint,
 * and results are typed as Entity_RunningGroupDetail.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import android.text.TextUtils;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupDetail;
import cn.soldemex.af.demo.util.MLog;

/**
 * Description:跑团详情
 */
public class Control_TeamDetail
	extends CommController<Entity_RunningGroupDetail>
{
	
	public Control_TeamDetail(
			CommController.CommReqListener<Entity_RunningGroupDetail> listener)
	{
		super(listener);
	}
	
	public void load(String team_id)
	{
		// A null or "" id skips the request entirely, so no load is started for a missing id.
		if (!TextUtils.isEmpty(team_id))
		{
			TeamDetailRequest requst = new TeamDetailRequest();
			requst.team_id = team_id;
			load(requst);
		}
		// Sits outside the if, so the id is logged even when no request was made, for example as
		// "team_id=null".
		MLog.d("aaaaa", "team_id=" + team_id);
	}
	
	@Override
	protected String getReqUrl()
	{
		return "app/team/getTeamDetail.do";
	}
	
	public static class TeamDetailRequest extends BasePostRequest {
		public String team_id;
		
	}
}
