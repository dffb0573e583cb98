/*
 * A list row that shows either a ranked company brand story (setData) or a pinned news item
 * (setTopNew), and opens the matching detail screen when tapped. setTopNew stores the news id as
 * the row's tag, and onClick treats a String tag as the signal to open the news page in
 * H5Activity. A row holding company info opens the story detail instead.
 */
package cn.soldemex.af.demo.corp;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_CorpStoryDetail;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.H5Activity;
import cn.soldemex.af.demo.home.HomeCorpInfo;
import cn.soldemex.af.view.RoundButton;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 品牌故事 item
 */
public class CorpItemLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Set only by setTopNew; onClick reads its title for the news page.
     */
    CorpListController.CorpInfo news;
    HomeCorpInfo info;
    private ImageView mIcon;
    private TextView mTvTitle;
    private TextView mTvRank;
    private TextView mTvDesc;
    private TextView mTvRead;
    private TextView mTvStep;
    private RoundButton mBtnTag;

    public CorpItemLayout(Context context) {
        super(context);
    }

    public CorpItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CorpItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CorpItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIcon = (ImageView) findViewById(R.id.icon);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRank = (TextView) findViewById(R.id.tv_rank);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mTvRead = (TextView) findViewById(R.id.tv_read);
        mTvStep = (TextView) findViewById(R.id.tv_step);
        mBtnTag = (RoundButton) findViewById(R.id.btn_tag);
        setOnClickListener(this);
    }

    /**
     * info must be assigned before getRankText runs, because the "my rank" check reads it. The row
     * is tinted light grey when data.my is set, and is transparent otherwise.
     */
    public void setData(HomeCorpInfo data) {
        info = data;

        ImageLoader.getInstance().displayImage(data.getLogoUrl(), mIcon);
        mTvTitle.setText(data.company_title);
        mTvRank.setText(getRankText(data.rank));
        mTvDesc.setText(data.brand_story);

        mTvRead.setText("当日浏览量:" + String.valueOf(data.today_access));
        mTvStep.setText("徒步数:" + String.valueOf(data.steps));

        setBackgroundColor(data.my ? 0xfff2f2f2 : 0x00ffffff);
        mBtnTag.setText("特惠商品");
    }

    /**
     * Also sets the rank text colour as a side effect. Ranks 1 to 3 get fixed champion labels in
     * red. Any other rank shows as "my rank" in red when this row's company_id matches the
     * signed-in user's company, and in plain grey otherwise. For example, rank 5 for the user's
     * own company gives 我的排名5 in red.
     */
    public String getRankText(int rank) {
        if (rank == 1) {
            mTvRank.setTextColor(0xfff20000);
            return "排名冠军";
        } else if (rank == 2) {
            mTvRank.setTextColor(0xfff20000);
            return "排名亚军";
        } else if (rank == 3) {
            mTvRank.setTextColor(0xfff20000);
            return "排名季军";
        }
        if (AppConfig.getUser() != null && info != null && info.company_id.equals(AppConfig.getUser().getCorpId())) {
            mTvRank.setTextColor(0xfff20000);
            return "我的排名" + rank;
        }
        mTvRank.setTextColor(0xffcccccc);
        return "排名" + rank;
    }

    @Override
    public void onClick(View v) {
        // Only setTopNew puts a String tag on the row, and it sets news in the same call, which
        // supplies the page title.
        if (v.getTag() != null && v.getTag() instanceof String) {
            URLConst.Url url = new URLConst.Url("app/news/details.do");
            // The detail page URL is the base URL with the tag appended as the news_id query
            // value.
            String un = url.getUrl() + "?news_id=" + v.getTag();
            getContext().startActivity(H5Activity.create(getContext(), un, news.title));
        }
        // This check does not depend on the branch above: any row holding company info also opens
        // that company's story detail.
        if (info != null) {
            Activity_CorpStoryDetail.open(getContext(), info.company_id);
        }
    }

    public void setTopNew(CorpListController.CorpInfo item) {
        news = item;
        ImageLoader.getInstance().displayImage(item.image_logo, mIcon);
        mTvTitle.setText(item.title);
        // News rows hide the rank and step views.
        mTvRank.setVisibility(GONE);
        mTvDesc.setText(item.abstract_news);

        mTvRead.setText("浏览量:" + String.valueOf(item.read_count));
        mTvStep.setVisibility(GONE);

        mBtnTag.setText("置顶新闻");
        // This tag is what makes onClick open the news page for the row.
        setTag(item.news_id);
    }

}
