/*
 * Runs a banner carousel on AutoPlayView that pages through TopBarInfo images and opens a web page
 * when a banner is tapped. setData and setSimpleData each build a fresh AutoPlayAdapter, attach it
 * and start auto-play. setSimpleData first wraps plain path strings in TopBarInfo objects and also
 * rebuilds the indicator. The type stored by setType is the fallback banner type for items that
 * carry none, and the adapter checks it on every click.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.soldemex.af.adapter.AfPagerAdapter;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.home.TopBarInfo;
import cn.soldemex.af.view.AutoPlayView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CorpListAutoPlayView extends AutoPlayView {
    AutoPlayAdapter adapter;
    private String type;

    public CorpListAutoPlayView(Context context) {
        super(context);
    }

    public CorpListAutoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CorpListAutoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CorpListAutoPlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The indicator layout is set once after inflation; setSimpleData calls
        // initIndicatorLayout again for each new data set.
        setIndicatorItemLayout(R.layout.home_sales_page_indicator);
        adapter = new AutoPlayAdapter();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(List<TopBarInfo> data) {
        adapter = new AutoPlayAdapter();
        adapter.setDataList(data);
        setAdapter(adapter);
        start();
    }

    public void setSimpleData(List<String> data1) {
        // A null list counts as empty, so the adapter gets zero items instead of failing on
        // size().
        int len = data1 == null ? 0 : data1.size();

        List<TopBarInfo> data = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            TopBarInfo info = new TopBarInfo();
            // Only fullPath is filled in; every other TopBarInfo field stays at its default.
            info.fullPath = data1.get(i);
            data.add(info);
        }
        adapter = new AutoPlayAdapter();
        adapter.setDataList(data);
        setAdapter(adapter);
        initIndicatorLayout();
        start();
    }

    public class AutoPlayAdapter extends AfPagerAdapter<TopBarInfo> implements OnClickListener {

        @Override
        public void onUpdateView(View v, int position) {
            ImageView iv = (ImageView) v;
            TopBarInfo info = getItem(position);
            // Paths with the android.resource scheme are packaged resources and are set straight
            // on the ImageView as a URI; any other path is handed to ImageLoader.
            if (info.getUrl2().startsWith("android.resource")) {
                // bitmap
                iv.setImageURI(Uri.parse(info.getUrl2()));
            } else {
                ImageLoader.getInstance().displayImage(info.getUrl2(), iv);
            }
            iv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item comes from the view tag, so a view with no TopBarInfo tag ignores the
            // click.
            TopBarInfo info = (TopBarInfo) v.getTag();
            // A tap navigates only with a non-empty url and an effective banner type other than
            // cbanner, where the item's own banner_type wins over the view's type. For example, an
            // item with a null banner_type in a view whose type is cbanner never navigates.
            if (info != null
                && !"cbanner".equals(info.banner_type == null ? CorpListAutoPlayView.this.type : info.banner_type)
                && !TextUtils.isEmpty(info.url)) {
                CorpListAutoPlayView.this.getContext().startActivity(HongTuUtils.getH5Intent(info.url));
            }
        }

        @Override
        public int getLayout() {
            return R.layout.main_pager_image;
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
