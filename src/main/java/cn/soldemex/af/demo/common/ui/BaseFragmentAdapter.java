/*
 * Pages BaseFragments in a ViewPager by hand, batching add, attach and detach into one transaction
 * per update, which finishUpdate commits and runs at once. Pages get a tag built from container id
 * and position, so after recreation the restored instances replace the list entries. Only the
 * primary page gets a user-visible hint of true, and that hint drives
 * BaseFragment.onFirstUserVisible.
 */
package cn.soldemex.af.demo.common.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ViewPager 使用的 BaseFragment 适配器（android.app.Fragment 版本），
 * 离开屏幕的页 detach，当前页 setUserVisibleHint(true)
 */
public class BaseFragmentAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private List<BaseFragment> mFragments = new ArrayList<BaseFragment>();
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public BaseFragmentAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public void setFragments(BaseFragment... fragments) {
        setFragments(new ArrayList<BaseFragment>(Arrays.asList(fragments)));
    }

    public void setFragments(List<BaseFragment> fragments) {
        // The caller's list is kept, not copied, so the set in instantiateItem writes into it.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    public List<BaseFragment> getFragments() {
        return mFragments;
    }

    public BaseFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // For container id 100 and position 2 the tag is android:switcher:100:2.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        // A page detached by destroyItem is also found here and is reattached rather than added
        // twice.
        if (fragment instanceof BaseFragment) {
            // 重建后使用系统恢复的fragment
            mFragments.set(position, (BaseFragment) fragment);
            mCurTransaction.attach(fragment);
        } else {
            fragment = mFragments.get(position);
            mCurTransaction.add(container.getId(), fragment, tag);
        }
        if (fragment != mCurrentPrimaryItem) {
            // Keeps off-screen pages from firing onFirstUserVisible until setPrimaryItem picks
            // them.
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detach destroys the page's view but keeps the fragment registered under its tag.
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            // Running the transaction now gives the fragments their views before isViewFromObject
            // compares them.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
