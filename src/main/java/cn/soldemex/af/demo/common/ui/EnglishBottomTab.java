/*
 * Keeps MainBottomTab's page and button syncing and only stores the Activity passed to
 * setActivity; nothing here reads it.
 */
package cn.soldemex.af.demo.common.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * 英语学习页底部导航，与 MainBottomTab 相同，另外记住所在的页面
 */
public class EnglishBottomTab extends MainBottomTab {

    protected Activity mActivity;

    public EnglishBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }
}
