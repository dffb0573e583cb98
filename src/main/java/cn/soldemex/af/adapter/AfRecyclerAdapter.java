/*
 * Backs a RecyclerView with a list of items framed by an optional header view and an optional
 * footer row, so adapter positions and data indexes differ by the header count. getItemCount and
 * getItemViewType lay out the rows as header, items, then footer. onCreateViewHolder and
 * onBindViewHolder then pick, by view type, the shared header view, a registered delegate, or the
 * adapter's own getLayout and onUpdateView. Holders of type AfViewHolder are linked to this
 * adapter and become their row's click listener, which routes clicks back through onItemClick.
 * add2Top, updateItem and deleteItem notify the view themselves; after setDataList and addAll the
 * caller must notify.
 */
package cn.soldemex.af.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.soldemex.af.adapter.delegate.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler adapter over a list of T with an optional header view (first row) and footer row
 * (last row). Positions given to getItem, onUpdateView and the item click listener are adapter
 * positions, so they count the header. Item rows are drawn either by registered delegates (one
 * per view type, picked by isForViewType) or by getLayout() and onUpdateView. The footer row
 * exists when getFootLayout() names a layout or a delegate is registered for TYPE_FOOTER, which
 * then draws it with a null item.
 */
public class AfRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both are negative, so they can't clash with the keys 0, 1, 2... that the one-argument
     * registerDelegate hands out, nor with the default item type 0.
     */
    public static final int TYPE_HEADER = -2;
    public static final int TYPE_FOOTER = -3;

    /**
     * These reuse the flag values of AfBaseAdapter, so one bit mask works for both; combine them
     * with | to switch on both checks.
     */
    public static final int DATA_CHECK_NULL = AfBaseAdapter.DATA_CHECK_NULL;
    public static final int DATA_CHECK_INDEX = AfBaseAdapter.DATA_CHECK_INDEX;

    @SuppressWarnings("rawtypes")
    public interface OnItemClickListener {
        void onItemClick(AfRecyclerAdapter adapter, View view, int position);
    }

    /**
     * Set only by the Context constructor; it stays null when the no-argument constructor is used.
     */
    protected Context mContext;
    private final List<T> mDataList = new ArrayList<>();
    /**
     * Keyed by view type; the entry at TYPE_FOOTER draws the footer row and is skipped when item
     * rows choose their delegate.
     */
    private final SparseArray<AdapterDelegate<T>> mDelegates = new SparseArray<>();
    /**
     * The one view instance used for the header row; when it is non-null it takes adapter position
     * 0.
     */
    private View mHeaderView;
    private OnItemClickListener mOnItemClickListener;
    private int mDataCheck;

    public AfRecyclerAdapter() {
    }

    public AfRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Inflated as a resource id for item rows that no delegate draws, so it must be overridden
     * whenever some item row has no delegate.
     */
    public int getLayout() {
        return 0;
    }

    public void onUpdateView(RecyclerView.ViewHolder holder, T item, int position) {
    }

    /**
     * A non-zero value turns on the footer row, and it is inflated for that row when no
     * TYPE_FOOTER delegate is registered.
     */
    public int getFootLayout() {
        return 0;
    }

    /**
     * Layout params given to the header view when its row is made; null keeps its own.
     */
    protected ViewGroup.LayoutParams getHeaderLayoutParams() {
        return null;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View header) {
        mHeaderView = header;
    }

    public void registerDelegate(AdapterDelegate<T> delegate) {
        // The key is the number of delegates already registered: the first gets 0 and the second
        // gets 1. If a TYPE_FOOTER delegate was registered first, the next call gets key 1, not 0.
        registerDelegate(mDelegates.size(), delegate);
    }

    public void registerDelegate(int viewType, AdapterDelegate<T> delegate) {
        // Links the delegate back to this adapter before storing it; a second delegate with the
        // same view type replaces the first.
        delegate.setAdapter(this);
        mDelegates.put(viewType, delegate);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    void onItemClick(View view, int position) {
        // AfViewHolder.onClick calls this with the holder's adapter position, which counts the
        // header; NO_POSITION is dropped so the listener only sees real positions.
        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
            mOnItemClickListener.onItemClick(this, view, position);
        }
    }

    public void setDataCheck(int check) {
        mDataCheck = check;
    }

    /**
     * Neither this nor addAll notifies the view, so call notifyDataSetChanged after them.
     */
    public void setDataList(List<T> list) {
        mDataList.clear();
        addAll(list);
    }

    public void addAll(List<T> list) {
        // Without the DATA_CHECK_NULL flag, a null list reaches ArrayList.addAll, which throws
        // NullPointerException.
        if (list == null && (mDataCheck & DATA_CHECK_NULL) != 0) {
            return;
        }
        mDataList.addAll(list);
    }

    public void add2Top(T item) {
        // Data index 0 is adapter position 1 when a header is set, so the new item shows just
        // below the header.
        mDataList.add(0, item);
        notifyDataSetChanged();
    }

    public void updateItem(T item) {
        // indexOf matches by equals, so the item replaces the first equal entry; when nothing
        // matches, nothing changes and no notify is sent.
        int i = mDataList.indexOf(item);
        if (i >= 0) {
            mDataList.set(i, item);
            notifyDataSetChanged();
        }
    }

    public void deleteItem(T item) {
        // Removes only the first entry equal to item, and notifies only when one was removed.
        if (mDataList.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        // Adapter positions count the header row, so with a header, position 1 maps to data index
        // 0. With DATA_CHECK_INDEX set, the header position (index -1) or the footer position
        // (index equal to the list size) gives null instead of throwing IndexOutOfBoundsException.
        int i = position - getHeaderCount();
        if ((mDataCheck & DATA_CHECK_INDEX) != 0 && (i < 0 || i >= mDataList.size())) {
            return null;
        }
        return mDataList.get(i);
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    private boolean hasFooter() {
        // Either a footer layout or a footer delegate creates the row; with a delegate and no
        // layout, the delegate's own getLayout is inflated.
        return getFootLayout() != 0 || mDelegates.get(TYPE_FOOTER) != null;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 5 items and a footer give 1 + 5 + 1 = 7 rows, with the footer at
        // position 6.
        return getHeaderCount() + mDataList.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // The footer test comes before the delegates are asked, so the last row is the footer even
        // when a delegate would accept it.
        if (hasFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        T item = getItem(position);
        // SparseArray keeps its keys sorted, so delegates are asked in ascending view type; with
        // keys from the one-argument registerDelegate, that is registration order. The first match
        // wins, and with no match type 0 is returned.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.keyAt(i) != TYPE_FOOTER
                    && mDelegates.valueAt(i).isForViewType(item, position)) {
                return mDelegates.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every header holder wraps the same mHeaderView; nothing is inflated for it.
        if (viewType == TYPE_HEADER) {
            ViewGroup.LayoutParams lp = getHeaderLayoutParams();
            if (lp != null) {
                mHeaderView.setLayoutParams(lp);
            }
            return new AfViewHolder(mHeaderView);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterDelegate<T> delegate = mDelegates.get(viewType);
        RecyclerView.ViewHolder holder;
        if (delegate != null) {
            View view = inflater.inflate(delegate.getLayout(), parent, false);
            try {
                // The holder class needs a public constructor taking one View, since
                // getConstructor finds no other; any failure surfaces as IllegalStateException
                // naming the class.
                holder = delegate.getViewHolderClass().getConstructor(View.class)
                        .newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("can't make " + delegate.getViewHolderClass(), e);
            }
        } else {
            // With no delegate, TYPE_FOOTER inflates getFootLayout() and every other type inflates
            // getLayout().
            int layout = viewType == TYPE_FOOTER ? getFootLayout() : getLayout();
            holder = new AfViewHolder(inflater.inflate(layout, parent, false));
        }
        // Holders of other classes, such as a delegate's own holder type, get neither the adapter
        // link nor click routing.
        if (holder instanceof AfViewHolder) {
            ((AfViewHolder) holder).mAdapter = this;
            // a row that handles its own clicks keeps its listener
            if (!holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener((AfViewHolder) holder);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the position, so the same header, footer and delegate
        // rules that made the row also decide its binding.
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            return;
        }
        AdapterDelegate<T> delegate = mDelegates.get(type);
        if (type == TYPE_FOOTER) {
            if (delegate != null) {
                // A footer delegate is called with a null item; a footer inflated from
                // getFootLayout is left as inflated.
                delegate.onUpdateView(holder, null, position);
            }
            return;
        }
        // The position passed on is the adapter position, so a delegate that uses it as a data
        // index must subtract the header.
        T item = getItem(position);
        if (delegate != null) {
            delegate.onUpdateView(holder, item, position);
        } else {
            onUpdateView(holder, item, position);
        }
    }
}
