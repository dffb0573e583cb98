/*
 * Holds one ListView or GridView row and caches its child views by id, so each id is looked up
 * once per row. Setters return the holder for chaining. Images given by URL load through the
 * Universal Image Loader singleton, which must be set up beforehand.
 */
package cn.soldemex.af.demo.adapter.baseAdapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ListView/GridView 通用ViewHolder，控件按id缓存
 */
public class CommViewHoldView {
    private SparseArray<View> views = new SparseArray<View>();
    private View convertView;

    public CommViewHoldView(View convertView) {
        this.convertView = convertView;
    }

    public <V extends View> V getView(int id) {
        // A missing id caches null, which reads as a miss, so that id is looked up again on each
        // call.
        View v = views.get(id);
        if (v == null) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }
        // The cast is unchecked: asking for the wrong view class fails with ClassCastException
        // where the result is used.
        return (V) v;
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public CheckBox getCheckBox(int id) {
        return getView(id);
    }

    public ListView getListView(int id) {
        return getView(id);
    }

    public CommViewHoldView setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public CommViewHoldView setImageViewUrl(int id, String url) {
        ImageLoader.getInstance().displayImage(url, getImageView(id));
        return this;
    }

    public CommViewHoldView setImageViewUrl(int id, String url, ImageView.ScaleType scaleType) {
        // The scale type is set before the load starts.
        getImageView(id).setScaleType(scaleType);
        return setImageViewUrl(id, url);
    }

    public CommViewHoldView setImageViewSrcRes(int id, int resId) {
        getImageView(id).setImageResource(resId);
        return this;
    }

    public CommViewHoldView setViewVisbleByGone(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommViewHoldView setViewOnlickEvent(int id, Object tag, View.OnClickListener listener) {
        View v = getView(id);
        // The tag lets one listener shared by many rows tell which item was clicked.
        v.setTag(tag);
        v.setOnClickListener(listener);
        return this;
    }
}
