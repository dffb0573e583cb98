/*
 * Holds only the name of today's first-ranked person.
 */
package cn.soldemex.af.demo.entity.mainPage.homePage;

import java.io.Serializable;

/**
 * 头头（今日第一名）
 */
public class Entity_TopOne implements Serializable {
    protected String name;

    public String getName() {
        return name;
    }
}
