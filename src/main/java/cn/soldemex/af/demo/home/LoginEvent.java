/*
 * Carries a step value; setStep returns this for chaining.
 */
package cn.soldemex.af.demo.home;

/**
 * 总能量，如果从主页进入登录页，则需要从登录成功跳转到主页，需要通知主页刷新一下界面
 */
public class LoginEvent {
	public Long step;
	
	public LoginEvent setStep(Long aLong) {
		step = aLong;
		return this;
	}
}
