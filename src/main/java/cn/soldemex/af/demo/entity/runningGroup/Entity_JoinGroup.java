package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;

/**
 * 申请加入跑团的返回
 */
public class Entity_JoinGroup implements Serializable {
}
