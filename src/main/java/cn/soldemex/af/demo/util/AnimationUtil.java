/*
 * Declares the animation types that ActivityUtil turns into transitions.
 */
package cn.soldemex.af.demo.util;

/**
 * 界面切换动画
 */
public class AnimationUtil {

    public enum MyAnimationType {
        /** 渐隐渐现 */
        Breathe
    }
}
