package cn.soldemex.af.demo.entity.runningGroup;

/**
 * 跑团对应的分享
 */
public class Entity_PublishShare {
}
