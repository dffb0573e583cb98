/*
 * Wraps a list of Entity_TestItem in one field; the getter returns the stored reference itself.
 */
package cn.soldemex.af.demo.entity.english.test;

import java.util.List;

public class Entity_TestList {
	protected List<Entity_TestItem> list;

	public List<Entity_TestItem> getList() {
		return list;
	}

	public void setList(List<Entity_TestItem> list) {
		this.list = list;
	}

}
