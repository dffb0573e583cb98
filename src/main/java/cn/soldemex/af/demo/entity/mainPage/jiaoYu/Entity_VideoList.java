/*
 * Wraps one list of videos; the setter keeps the given list reference and the getter returns it,
 * null until set.
 */
package cn.soldemex.af.demo.entity.mainPage.jiaoYu;

import java.util.List;

public class Entity_VideoList {
	protected List<Entity_Video> list;

	public List<Entity_Video> getList() {
		return list;
	}

	public void setList(List<Entity_Video> list) {
		this.list = list;
	}
}
