/*
 * Draws a row for a news entry: setData fills in the title and up to three thumbnails in a flow
 * layout, and a tap opens the news detail page in an H5Activity. The info field joins the two
 * steps, since onClick only navigates while a news item is bound.
 */
package cn.soldemex.af.demo.corp;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.H5Activity;
import cn.soldemex.af.view.FlowLayout;
import cn.soldemex.af.view.RatioImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class CorpListItemNews extends LinearLayout implements View.OnClickListener {

    private TextView tvTitle;
    private FlowLayout fl1;
    CorpListController.CorpInfo info;

    public CorpListItemNews(Context context) {
        super(context);
    }

    public CorpListItemNews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CorpListItemNews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CorpListItemNews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children are looked up once inflation is finished, so setData must not run before
        // onFinishInflate.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        fl1 = (FlowLayout) findViewById(R.id.fl1);
        setOnClickListener(this);
    }

    public void setData(CorpListController.CorpInfo data) {
        if (data.isNew()) {
            info = data;
            tvTitle.setText(data.title);
            // Clearing first stops thumbnails from an earlier binding from piling up when the view
            // is bound again.
            fl1.removeAllViews();

            // At most three images are shown: five images give 3 thumbnails, one image gives 1,
            // and a null list gives none.
            int len = Math.min(3, data.getNewImageCount());
            for (int i = 0; i < len; i++) {
                RatioImageView view = new RatioImageView(getContext());
                // Each thumbnail keeps a fixed ratio of 1.33 and is center-cropped to fill it.
                view.setRatio(1.33f);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(data.images.get(i), view);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
                fl1.addView(view, params);
            }
        } else {
            // Binding an item that is not news clears info, so a later tap does nothing.
            info = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (info != null) {
            // The detail URL is the details endpoint with news_id added as a query parameter, for
            // example ending in ?news_id=42 when news_id is 42.
            String url = new URLConst.Url("app/news/details.do").getUrl() + "?news_id=" + info.news_id;
            getContext().startActivity(H5Activity.create(getContext(), url, info.title));
        }
    }
}
