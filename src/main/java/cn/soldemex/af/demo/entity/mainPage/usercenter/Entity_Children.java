package cn.soldemex.af.demo.entity.mainPage.usercenter;

/**
 * 子女信息所对应的实体
 */
public class Entity_Children {
}
