package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;

/**
 * 增加跑团浏览量的返回
 */
public class Entity_AddViewsResult implements Serializable {
}
