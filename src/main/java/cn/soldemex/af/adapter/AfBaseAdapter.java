package cn.soldemex.af.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.soldemex.af.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of T: each row is inflated from getLayout() once and filled by
 * onUpdateView. The list handed in is copied, so later adds never touch the caller's list.
 */
public abstract class AfBaseAdapter<T> extends BaseAdapter {
    /**
     * setDataCheck flags: null lists and items are skipped; getItem outside the data gives null.
     */
    public static final int DATA_CHECK_NULL = 1;
    public static final int DATA_CHECK_INDEX = 2;

    protected final Logger mLogger = new Logger(getClass());
    private final List<T> mDataList = new ArrayList<>();
    private int mDataCheck;

    public abstract int getLayout();

    public abstract void onUpdateView(View convertView, int position);

    public void setDataCheck(int check) {
        mDataCheck = check;
    }

    public void setDataList(List<T> list) {
        mDataList.clear();
        addAll(list);
    }

    public void addAll(List<T> list) {
        if (list == null && (mDataCheck & DATA_CHECK_NULL) != 0) {
            return;
        }
        mDataList.addAll(list);
    }

    public void add(T item) {
        if (item == null && (mDataCheck & DATA_CHECK_NULL) != 0) {
            return;
        }
        mDataList.add(item);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        if ((mDataCheck & DATA_CHECK_INDEX) != 0
                && (position < 0 || position >= mDataList.size())) {
            return null;
        }
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent,
                    false);
        }
        onUpdateView(convertView, position);
        return convertView;
    }
}
