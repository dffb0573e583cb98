/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package cn.soldemex.af.demo.entity.mainPage.main;

public class Entity_DongTai {
}
