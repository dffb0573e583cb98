/*
 * Base RecyclerView adapter over a caller's list: subclasses give a layout per view type and fill
 * rows through an RViewHold. Each bind records the position on the holder and as the row's tag,
 * and makes the adapter the row's click listener. onClick reads the position back and passes it to
 * the OnRItemClick set by setRClick. The list is held by reference, so addAll and clear act on the
 * list passed in.
 */
package cn.soldemex.af.demo.adapter.baseAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 基础适配器：子类给出条目布局并绑定数据；条目及设置了点击的控件回调 OnRItemClick
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<RViewHold> implements View.OnClickListener {
    protected Context context;
    protected List<T> _list;
    protected OnRItemClick rClick;
    /**
     * 所在RecyclerView的id
     */
    private int id = View.NO_ID;

    public BaseRecycleAdapter(Context context, List<T> list) {
        this.context = context;
        this._list = list;
    }

    protected abstract int getItemVieRes(int viewType);

    protected abstract void ViewByDataUp(int position, int viewType, T data, RViewHold holder);

    @Override
    public RViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RViewHold(LayoutInflater.from(context).inflate(getItemVieRes(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RViewHold holder, int position) {
        // Position and tag are set on every bind, because a recycled row still carries those of
        // its previous position.
        holder.setPostion(position);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        ViewByDataUp(position, getItemViewType(position), getItem(position), holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but getItem still needs a non-null list.
        return _list == null ? 0 : _list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // getId returns View.NO_ID until the adapter is attached to a RecyclerView.
        id = recyclerView.getId();
    }

    /**
     * 条目或控件点击：tag为位置（或所在行的RViewHold）
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // An Integer tag is the row's own position, and an RViewHold tag gives the position from
        // its last bind. Any other tag, or none, gives -1, and the click is dropped.
        int position = tag instanceof Integer ? (Integer) tag
                : tag instanceof RViewHold ? ((RViewHold) tag).getPostion() : -1;
        if (rClick != null && position >= 0) {
            rClick.OnRItemClick(this, v, position);
        }
    }

    public T getItem(int position) {
        return _list.get(position);
    }

    public int getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public void setRClick(OnRItemClick rClick) {
        this.rClick = rClick;
    }

    public List<T> getList() {
        return _list;
    }

    public void setList(List<T> list) {
        this._list = list;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        // A missing list is created first, so addAll also works after a null list was given.
        if (_list == null) {
            _list = new ArrayList<T>();
        }
        _list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        if (_list != null) {
            _list.clear();
        }
        notifyDataSetChanged();
    }
}
