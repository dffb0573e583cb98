package cn.soldemex.af.demo.entity.runningGroup;

/**
 * 在发布公告时，对应的每一个item信息
 */
public class Entity_PublishNotice {
}
