package cn.soldemex.af.demo.entity.message;

import java.io.Serializable;

/**
 * 读消息的结果
 */
public class Entity_ReadMsg implements Serializable {
}
