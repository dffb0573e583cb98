/*
 * Shrinks and fades ViewPager pages in proportion to their distance from the centred page,
 * pivoting each one about the edge nearest the centre.
 */
package cn.soldemex.af.demo.view.ViewPager;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer{
    final float SCALE_MAX = 0.8f; //缩放最小值
    final float ALPHA_MAX = 0.5f; //透明度最大值

    @Override
    public void transformPage( View view, float position) {
        // Linear in position: 0 gives 1, ±1 gives 0.8, and -0.5 gives 0.2 × -0.5 + 1 = 0.9.
        float scale = (position < 0 ? 1 - SCALE_MAX : SCALE_MAX - 1) * position + 1;  //缩放，这里是越靠近中间的图标大小越大
        // 0 gives 1 and ±1 gives 0.5; beyond ±2 the value turns negative, which Math.abs below
        // flips, so 3 gives -0.5 and then 0.5.
        float alpha = (position < 0 ? ALPHA_MAX : -ALPHA_MAX) * position + 1;  //透明度，越居中心的透明度越大
        if (position < 0){  //左半边的页面
            ViewCompat.setPivotX(view, view.getWidth());//此一步可设置缩放中心点是从左而右
            ViewCompat.setPivotY(view, view.getHeight()/2);
        }else {
            // Pages on the right pivot on their left edge, so they also shrink toward the centre.
            ViewCompat.setPivotX(view, 0);
            ViewCompat.setPivotY(view, view.getHeight()/2);
        }
        ViewCompat.setScaleX(view, scale);
        ViewCompat.setScaleY(view, scale);
        ViewCompat.setAlpha(view, Math.abs(alpha));

    }
}
