/*
 * A tab model for the tab layout library that carries only a title.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.io.Serializable;

/**
 * 只有标题、没有图标的标签
 */
public class TabEntity implements CustomTabEntity, Serializable {

	protected String title;

	public TabEntity(String title) {
		this.title = title;
	}

	@Override
	public String getTabTitle() {
		return title;
	}

	@Override
	public int getTabSelectedIcon() {
		// 0 is never a valid Android resource id, so both icon getters report that there is no
		// icon.
		return 0;
	}

	@Override
	public int getTabUnselectedIcon() {
		return 0;
	}
}
