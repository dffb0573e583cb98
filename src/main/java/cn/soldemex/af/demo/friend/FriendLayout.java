/*
 * Shows one friend-feed post as a row. After inflation the child views are looked up once, and
 * setData copies a FriendInfo into the text views. mockData builds a sample post with random
 * counts and pushes it through setData, so both need onFinishInflate to have run first.
 */
package cn.soldemex.af.demo.friend;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.util.RandomUtils;

public class FriendLayout extends LinearLayout {
    private ImageView ivIcon;
    private ImageView ivHead;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvDesc;

    private TextView tvP;
    private TextView tvC;
    private TextView tvS;

    public FriendLayout(Context context) {
        super(context);
    }

    public FriendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public FriendLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Caches child views by id. This runs after the layout's children are inflated, and until then
     * every view field is null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        ivHead = (ImageView) findViewById(R.id.iv_head);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvDesc = (TextView) findViewById(R.id.tv_desc);

        tvP = (TextView) findViewById(R.id.tv_p);
        tvC = (TextView) findViewById(R.id.tv_c);
        tvS = (TextView) findViewById(R.id.tv_s);

    }

    /**
     * Fills a FriendInfo with a fixed title and description and with counts drawn from the bounds
     * given to RandomUtils.genInt, then renders it.
     */
    public void mockData() {
        FriendInfo friendInfo = new FriendInfo();
        friendInfo.time = RandomUtils.genInt(1, 1) + "分以前";
        friendInfo.title = "鸿心";
        friendInfo.desc = "未来您可以在这里把您的特惠信息分享给全国200多个城市的人脉网络";
        friendInfo.praise_count = RandomUtils.genInt(1, 100);
        friendInfo.comment_count = RandomUtils.genInt(100, 1000);
        friendInfo.share_count = RandomUtils.genInt(100, 700);
        setData(friendInfo);
    }

    /**
     * Counts are turned into strings before setText, because an int argument would be taken as a
     * resource id.
     */
    public void setData(FriendInfo friendInfo) {
        tvTitle.setText(friendInfo.title);
        tvDesc.setText(friendInfo.desc);
        tvTime.setText(friendInfo.time);

        tvP.setText(String.valueOf(friendInfo.praise_count));
        tvC.setText(String.valueOf(friendInfo.comment_count));
        tvS.setText(String.valueOf(friendInfo.share_count));
    }
}
