/*
 * Holds one RecyclerView row, caches its child views by id, and records the position of its last
 * bind, which BaseRecycleAdapter sets. Chained setters fill and configure child views, and URL
 * images load through the Universal Image Loader singleton.
 */
package cn.soldemex.af.demo.adapter.baseAdapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * RecyclerView 通用ViewHolder，控件按id缓存
 */
public class RViewHold extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<View>();
    /**
     * Set only by BaseRecycleAdapter.onBindViewHolder in this package; it is 0 until the first
     * bind.
     */
    private int postion;

    public RViewHold(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int id) {
        View v = views.get(id);
        // A missing id caches null, which reads as a miss, so the lookup runs again next time.
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        // The cast is unchecked: the wrong view class fails with ClassCastException where the
        // result is used.
        return (V) v;
    }

    /**
     * 最近一次绑定的位置
     */
    public int getPostion() {
        return postion;
    }

    void setPostion(int postion) {
        this.postion = postion;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public EditText getEditText(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public CheckBox getCheckBox(int id) {
        return getView(id);
    }

    public RViewHold setText(int id, CharSequence text) {
        getTextView(id).setText(text);
        return this;
    }

    public RViewHold setImageViewUrl(int id, String url) {
        ImageLoader.getInstance().displayImage(url, getImageView(id));
        return this;
    }

    public RViewHold setImageViewUrl(int id, String url, ImageView.ScaleType scaleType) {
        getImageView(id).setScaleType(scaleType);
        return setImageViewUrl(id, url);
    }

    public RViewHold setImageViewSrcRes(int id, int resId) {
        getImageView(id).setImageResource(resId);
        return this;
    }

    public RViewHold setViewVisbleByGone(int id, boolean visible) {
        // GONE frees the view's space in the layout, while the INVISIBLE variant below keeps it.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RViewHold setViewVisbleByInVisble(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public RViewHold setViewEnable(int id, boolean enable) {
        getView(id).setEnabled(enable);
        return this;
    }

    public RViewHold setViewSelected(int id, boolean selected) {
        getView(id).setSelected(selected);
        return this;
    }

    public RViewHold setCheckBoxChecked(int id, boolean checked) {
        getCheckBox(id).setChecked(checked);
        return this;
    }

    public RViewHold setTag(int id, Object tag) {
        getView(id).setTag(tag);
        return this;
    }

    public RViewHold addTextListener(int id, TextView.OnEditorActionListener listener) {
        // Needs a TextView, or a subclass such as EditText, at that id.
        getTextView(id).setOnEditorActionListener(listener);
        return this;
    }

    /**
     * 点击事件，tag为当前位置
     */
    public RViewHold setViewOnlickEvent(int id, View.OnClickListener listener) {
        // The tag is the position of the last bind as an Integer, so BaseRecycleAdapter.onClick
        // can read it when the adapter is the listener. A row rebound to a new position must call
        // this again.
        return setViewOnlickEvent(id, postion, listener);
    }

    public RViewHold setViewOnlickEvent(int id, Object tag, View.OnClickListener listener) {
        View v = getView(id);
        // With a tag that is neither an Integer nor an RViewHold, BaseRecycleAdapter.onClick
        // ignores the click.
        v.setTag(tag);
        v.setOnClickListener(listener);
        return this;
    }
}
