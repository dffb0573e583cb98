/*
 * Holds one registration-state value as a String, null until set, with a plain getter and setter.
 */
package cn.soldemex.af.demo.entity.english.register;

/***
 * 判断用户帐号状态
 *
 */
public class Entity_UserStatus {
	private String registerState;

	public String getRegisterState() {
		return registerState;
	}

	public void setRegisterState(String registerState) {
		this.registerState = registerState;
	}

}
