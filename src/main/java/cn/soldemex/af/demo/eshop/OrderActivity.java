/*
 * Hosts the 我的订单 screen: four order-list fragments in a ViewPager, with a tab strip above it.
 * initContentView finds the views and creates the fragment adapter, and initData fills that
 * adapter and binds the pager and the strip, so the adapter must exist before initData runs.
 */
package cn.soldemex.af.demo.eshop;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.view.PagerSlidingTabStrip;

/**
 * <p>
 * 我的订单
 * </p>
 */
public class OrderActivity extends BaseActivity {
    protected PagerSlidingTabStrip mTopView;
    protected ViewPager mViewPager;
    protected BaseFragmentAdapter mAdapter;

    public static Intent create(Context ct) {
        Intent it = new Intent(ct, OrderActivity.class);
        return it;
    }

    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        setTitle("我的订单");

        mTopView = (PagerSlidingTabStrip) root.findViewById(R.id.top_view);
        mViewPager = (ViewPager) root.findViewById(R.id.view_pager2);
        // A limit of 5 is above the three neighbours any of the four pages can have, so all four
        // fragments stay created while the user swipes.
        mViewPager.setOffscreenPageLimit(5);
        FragmentManager ft = getFragmentManager();
        mAdapter = new BaseFragmentAdapter(ft);

    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter.setFragments(new OrderFragment1(), new OrderFragment2(), new OrderFragment3(), new OrderFragment4());
        mViewPager.setAdapter(mAdapter);
        // Bound only after setAdapter, once the pager already holds its four pages.
        mTopView.setViewPager(mViewPager);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.eshop_order_list;
    }
}
