/*
 * Base ListView/GridView adapter over a caller's list: subclasses make a row view per view type
 * and fill it through a CommViewHoldView. getView creates the view and holder only for a new row,
 * stores the holder as the row's tag, reuses it for recycled rows, and then binds the item. The
 * list is held by reference; the add, remove and clear methods change it and notify the view.
 */
package cn.soldemex.af.demo.adapter.baseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 基础适配器：子类给出条目视图并用 CommViewHoldView 绑定数据
 */
public abstract class MyBaseAdpter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list_data;

    public MyBaseAdpter(Context context, List<T> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    protected abstract View getItemView(int position, int type, LayoutInflater inflater);

    protected abstract void ViewByDataUp(int position, int type, T data, CommViewHoldView holder);

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem still needs a non-null list.
        return list_data == null ? 0 : list_data.size();
    }

    @Override
    public T getItem(int position) {
        return list_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The same type is passed to both getItemView and ViewByDataUp.
        int type = getItemViewType(position);
        CommViewHoldView holder;
        if (convertView == null) {
            convertView = getItemView(position, type, LayoutInflater.from(context));
            holder = new CommViewHoldView(convertView);
            // The holder rides on the row's tag, so subclasses must not set another tag on the row
            // view itself.
            convertView.setTag(holder);
        } else {
            holder = (CommViewHoldView) convertView.getTag();
        }
        ViewByDataUp(position, type, getItem(position), holder);
        return convertView;
    }

    public Context getContext() {
        return context;
    }

    public String getStr(int resId) {
        return context.getString(resId);
    }

    public List<T> getList() {
        return list_data;
    }

    public void setList(List<T> list) {
        this.list_data = list;
        notifyDataSetChanged();
    }

    public void addEntityAll(List<T> list) {
        // A missing list is created on the first add.
        if (list_data == null) {
            list_data = new ArrayList<T>();
        }
        list_data.addAll(list);
        notifyDataSetChanged();
    }

    public void addEntity(T data) {
        if (list_data == null) {
            list_data = new ArrayList<T>();
        }
        list_data.add(data);
        notifyDataSetChanged();
    }

    public void RemoveEntity(T data) {
        // remove drops only the first equal element, and the view is notified even when nothing
        // was removed.
        if (list_data != null) {
            list_data.remove(data);
        }
        notifyDataSetChanged();
    }

    public void Clear() {
        if (list_data != null) {
            list_data.clear();
        }
        notifyDataSetChanged();
    }
}
