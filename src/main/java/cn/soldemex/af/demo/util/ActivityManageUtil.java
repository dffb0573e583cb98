/*
 * Holds the start-mode enum, whose only value is SingleTask.
 */
package cn.soldemex.af.demo.util;

/**
 * Activity 管理
 */
public class ActivityManageUtil {

    /**
     * 界面启动方式
     */
    public enum ACTIVITY_START_TYPE {
        SingleTask
    }
}
