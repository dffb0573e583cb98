/*
 * Registers a sub-user under a member: loadData copies eight string values into one request and
 * passes it to the inherited load.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * 家长注册子用户
 * 
 * 
 */
public class Control_registerSubuser extends CommController<Object> {

	/**
	 * 自定义事件监听器
	 * 
	 * @param l
	 */
	public Control_registerSubuser(CommReqListener<Object> l) {
		super(l);
	}

	public void loadData(String member_id, String chinese_name,
			String english_name, String birthday, String area, String grade,
			String school,String number_words) {
		// Arguments are copied by position into fields of the same name, so callers must keep the
		// argument order. Swapping two strings, such as area and grade, still compiles but puts
		// each value in the wrong field.
		FindUserRequest req = new FindUserRequest();
		req.member_id = member_id;
		req.chinese_name = chinese_name;
		req.english_name = english_name;
		req.birthday = birthday;
		req.area = area;
		req.grade = grade;
		req.school = school;
		req.number_words = number_words;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/subuser/registerSubuser";
	}

	public static class FindUserRequest extends BasePostRequest {
		public String member_id;
		public String chinese_name;
		public String english_name;
		public String birthday;
		public String area;
		public String grade;
		public String school;
		public String number_words;
	}
}
