package cn.soldemex.af.demo.entity.mainPage.homePage;

import java.io.Serializable;

/**
 * 首页统计
 */
public class Entity_HomeStatistics implements Serializable {
}
