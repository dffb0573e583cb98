/*
 * Maps an animation type to the window transition resources; it takes effect when called right
 * after startActivity or finish.
 */
package cn.soldemex.af.demo.util;

import android.app.Activity;

import cn.soldemex.af.demo.R;

/**
 * Activity 工具
 */
public class ActivityUtil {

    /**
     * 设置界面切换动画
     */
    public static void setActivityAnimation(Activity activity, AnimationUtil.MyAnimationType type) {
        // Breathe is the only case, and it uses the breathe_in and breathe_out animations.
        switch (type) {
            case Breathe:
                activity.overridePendingTransition(R.anim.breathe_in, R.anim.breathe_out);
                break;
        }
    }
}
