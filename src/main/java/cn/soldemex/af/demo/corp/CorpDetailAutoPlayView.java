/*
 * Shows a company's banner images as an auto-playing pager. setData builds a fresh
 * AutoPlayAdapter, gives it the item list, attaches it and starts playback. Each page is an
 * ImageView. An item whose URL starts with "android.resource" is set directly as a URI, and any
 * other URL goes through ImageLoader.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.soldemex.af.adapter.AfPagerAdapter;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.AutoPlayView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CorpDetailAutoPlayView extends AutoPlayView {
    AutoPlayAdapter adapter;
    public CorpDetailAutoPlayView(Context context) {
        super(context);
    }

    public CorpDetailAutoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CorpDetailAutoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CorpDetailAutoPlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setIndicatorItemLayout(R.layout.home_sales_page_indicator);
        // This adapter is never attached. setData replaces the field with a new instance on every
        // call.
        adapter = new AutoPlayAdapter();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each call discards the previous adapter and calls start() again, so repeated calls restart
     * playback on the new list.
     */
    public void setData(List<FileItem> list) {
        adapter = new AutoPlayAdapter();
        adapter.setDataList(list);
        setAdapter(adapter);
        start();
    }

    public class AutoPlayAdapter extends AfPagerAdapter<FileItem> implements View.OnClickListener {
        @Override
        public void onUpdateView(View parent, int position) {
            // The cast relies on the main_pager_image layout having an ImageView as its root.
            ImageView view = (ImageView) parent;
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FileItem item = getItem(position);
            // Bundled resources with the "android.resource" scheme load synchronously through
            // setImageURI, and remote URLs load asynchronously into the same view. A null URL
            // would throw here, so every item needs a non-null URL.
            if (item.getUrl().startsWith("android.resource")) {
                view.setImageURI(Uri.parse(item.getUrl()));
            } else {
                ImageLoader.getInstance().displayImage(item.getUrl(), view);
            }
            view.setOnClickListener(this);
        }

        @Override
        public int getLayout() {
            return R.layout.main_pager_image;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
