package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;

/**
 * 创建跑团、任命协助者的返回
 */
public class Entity_CreateTeam implements Serializable {
}
