package cn.soldemex.af.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter over a list of T: each page is inflated from getLayout(), tagged with its item
 * (click handlers read it back from the tag) and filled by onUpdateView.
 */
public abstract class AfPagerAdapter<T> extends PagerAdapter {
    private final List<T> mDataList = new ArrayList<>();
    private boolean mRefreshAll;

    public abstract int getLayout();

    public abstract void onUpdateView(View view, int position);

    public void setDataList(List<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * @param refreshAll also rebuild the pages already shown, not only add or drop pages
     */
    public void notifyDataSetChanged(boolean refreshAll) {
        mRefreshAll = refreshAll;
        notifyDataSetChanged();
        mRefreshAll = false;
    }

    @Override
    public int getItemPosition(Object object) {
        return mRefreshAll ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(getLayout(), container,
                false);
        view.setTag(getItem(position));
        onUpdateView(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
