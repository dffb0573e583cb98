package cn.soldemex.af.demo.entity.mainPage.usercenter.resCard;

import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Child;

/**
 * 新建名片时提交的子女信息（字段同名片里的子女信息）
 */
public class Entity_ReqCard_Child extends Entity_UserCard_Child {
}
