package cn.soldemex.af.demo.entity.mainPage.homePage;

import java.io.Serializable;

/**
 * 排行企业logo
 */
public class Entity_RankCompany_Logo implements Serializable {
}
