/*
 * Keeps a RadioGroup and a ViewPager on the same index in both directions once setViewPager links
 * them.
 */
package cn.soldemex.af.demo.common.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.soldemex.af.view.ViewPagerV4;

/**
 * 首页底部导航：第n个按钮对应ViewPager的第n页，两者互相同步
 */
public class MainBottomTab extends RadioGroup implements RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener {

    protected ViewPagerV4 mViewPager;

    public MainBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPagerV4 viewPager) {
        mViewPager = viewPager;
        setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Child order gives the index; a cleared group gives -1 and is ignored, and the equality
        // check stops the echo from onPageSelected.
        int index = indexOfChild(findViewById(checkedId));
        if (index >= 0 && mViewPager.getCurrentItem() != index) {
            // false switches pages without a smooth scroll.
            mViewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Every child counts toward the index, so children that are not buttons shift the mapping;
        // missing children and children that are not RadioButtons are skipped.
        View child = getChildAt(position);
        if (child instanceof RadioButton) {
            ((RadioButton) child).setChecked(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
