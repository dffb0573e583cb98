/*
 * Groups the data for the education main page: one video, a list of buttons, a list of banner
 * entries and a list of type items. Each setter keeps the list reference it is given, so the
 * getter returns that same list and changes made through either side are shared. Any field not set
 * stays null.
 */
package cn.soldemex.af.demo.entity.mainPage.jiaoYu;

import cn.soldemex.af.demo.home.TopBarInfo;

import java.util.List;

public class Entity_EductionMain {

	protected Entity_Video video;

	protected List<Entity_EduBtn> edu_btn;

	protected List<TopBarInfo> edu_banner;

	protected List<Entity_EduTypeItem> edu_type_list;

	public Entity_Video getVideo() {
		return video;
	}

	public void setVideo(Entity_Video video) {
		this.video = video;
	}

	public List<Entity_EduBtn> getEdu_btn() {
		return edu_btn;
	}

	public void setEdu_btn(List<Entity_EduBtn> edu_btn) {
		this.edu_btn = edu_btn;
	}

	public List<TopBarInfo> getEdu_banner() {
		return edu_banner;
	}

	public void setEdu_banner(List<TopBarInfo> edu_banner) {
		this.edu_banner = edu_banner;
	}

	public List<Entity_EduTypeItem> getEdu_type_list() {
		return edu_type_list;
	}

	public void setEdu_type_list(List<Entity_EduTypeItem> edu_type_list) {
		this.edu_type_list = edu_type_list;
	}

}
