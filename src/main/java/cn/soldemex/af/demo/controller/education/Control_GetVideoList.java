/*
 * Requests the video list for one type: loadData copies the type string into a
 * VideoListDataRequest and passes it to the inherited load, with results typed as Entity_VideoList
 * and getReqUrl giving the path.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_VideoList;

/**
 * 获取视频列表
 * 
 * 
 */
public class Control_GetVideoList extends CommController<Entity_VideoList> {

	/**
	 * 自定义事件监听器
	 * 
	 * @param l
	 */
	public Control_GetVideoList(CommReqListener<Entity_VideoList> l) {
		super(l);
	}

	public void loadData(String type) {
		VideoListDataRequest req = new VideoListDataRequest();
		req.type = type;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/video/getVideoList.do";
	}

	public static class VideoListDataRequest extends BasePostRequest {
		public String type;
	}

}
