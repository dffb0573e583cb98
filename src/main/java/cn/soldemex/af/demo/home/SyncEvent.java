package cn.soldemex.af.demo.home;

/**
 * 如果是在主页则需要重新获取一次数据，达到数据同步的目标
 */
public class SyncEvent {
}
