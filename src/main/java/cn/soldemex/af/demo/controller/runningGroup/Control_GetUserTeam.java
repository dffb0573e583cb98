/*
 * Loads the teams tied to a user value named created. load sends a UserTeamRequest through the
 * inherited load only when that value is non-empty, and getReqUrl supplies the endpoint path.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import android.text.TextUtils;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_GetUserTeam;

/**
 * Description:获取用户跑团列表
 */
public class Control_GetUserTeam
	extends CommController<Entity_GetUserTeam>
{
	
	public Control_GetUserTeam(
			CommController.CommReqListener<Entity_GetUserTeam> listener)
	{
		super(listener);
	}
	
	public void load(String created)
	{
		// TextUtils.isEmpty is true for both null and "". In either case no request is built and
		// load returns without doing anything.
		if (!TextUtils.isEmpty(created))
		{
			UserTeamRequest requst = new UserTeamRequest();
			requst.created = created;
			load(requst);
		}
	}
	
	@Override
	protected String getReqUrl()
	{
		return "app/team/getUserTeam.do";
	}
	
	public static class UserTeamRequest extends BasePostRequest {
		public String created;
	}
}
