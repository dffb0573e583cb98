/*
 * A list row or podium view for one ranked member: it binds a RankInfo to its child views,
 * forwards like taps to a Callback, and keeps its like state in step through the default EventBus.
 * It registers on attach and unregisters on detach, so only views in the window receive
 * VoteEvents. A matching event changes the held RankInfo in place and redraws the view from it.
 */
package cn.soldemex.af.demo.stepui;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.util.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RankItemTop extends LinearLayout
        implements View.OnClickListener {
    private TextView tvNo;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvStep;
    private LinearLayout llVote;
    private ImageView ivVote;
    private TextView tvVote;
    private TextView tv_Company;
    private TextView tv_Desc;
    /**
     * Entry shown, null until setData; its like fields are changed in place by VoteEvents.
     */
    RankInfo info;
    Callback callback;

    /**
     * Children are looked up once after inflation; setData checks tv_no, tv_Company and tv_Desc
     * for null, so layouts without them still bind.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvNo = (TextView) findViewById(R.id.tv_no);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvStep = (TextView) findViewById(R.id.tv_step);
        llVote = (LinearLayout) findViewById(R.id.ll_vote);
        ivVote = (ImageView) findViewById(R.id.iv_vote);
        tvVote = (TextView) findViewById(R.id.tv_vote);
        tv_Company = (TextView) findViewById(R.id.tv_Company);
        tv_Desc = (TextView) findViewById(R.id.tv_Desc);

        // Resolved once here for the winner highlight that setData applies.
        primaryColor = AppUtils.getColor(getContext(), R.color.colorPrimary);
        normalColor = AppUtils.getColor(getContext(), R.color.black_666666);

        llVote.setOnClickListener(this);
    }

    public RankItemTop(Context context) {
        super(context);
    }

    public RankItemTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankItemTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public RankItemTop(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private int primaryColor, normalColor;

    /**
     * Sets every shown field, including both text colors, so a reused view keeps nothing from its
     * previous entry; rownum 3 shows as "3.".
     */
    public void setData(RankInfo info) {
        this.info = info;
        ImageLoader.getInstance().displayImage(info.getHead(), ivHead);
        if (tvNo != null) {
            tvNo.setText(String.format("%d.", info.rownum));
        }
        tvName.setText(info.name);
        tvStep.setText(info.steps + "步");

        ivVote.setImageResource(info.isVoted() ? R.mipmap.story_praise_presed
                : R.mipmap.story_praise_normal);
        tvVote.setText(String.valueOf(info.like_count));
        String company_name = info.company_name;
        String self_info = info.self_info;
        if (tv_Company != null)
            tv_Company.setText(
                    TextUtils.isEmpty(company_name) ? "" : company_name);
        if (tv_Desc != null)
            tv_Desc.setText(TextUtils.isEmpty(self_info) ? "" : self_info);

        if (info.hasWin()) {
            tvName.setTextColor(primaryColor);
            tvStep.setTextColor(primaryColor);
        } else {
            tvName.setTextColor(normalColor);
            tvStep.setTextColor(normalColor);
        }
    }

    public RankInfo getInfo() {
        return info;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only the like area forwards a tap, and only when a callback is set.
     */
    @Override
    public void onClick(View v) {
        if (v == llVote && callback != null) {
            callback.onVote(info);
        }
    }

    /**
     * Unregistering as the view leaves the window keeps the bus from holding detached views;
     * onAttachedToWindow registers again.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every posted object and ignores all but VoteEvent; matching on member_id lets the
     * podium view and the list row for the same member update together.
     */
    @Subscribe
    public void onEvent(Object object) {
        if (object instanceof VoteEvent) {
            VoteEvent event = (VoteEvent) object;
            String id = event.uid;
            VoteController.Response response = event.response;
            if (info != null && info.member_id.equals(id)) {
                info.like_count = response.like_count;
                info.is_like = response.is_like;
                setData(info);
            }
        }
    }

    public interface Callback {
        void onVote(RankInfo info);
    }

    /**
     * Carries the liked member's id and the server's new like count and state.
     */
    public static class VoteEvent {
        public String uid;
        VoteController.Response response;

        public VoteEvent(String uid, VoteController.Response response) {
            this.uid = uid;
            this.response = response;
        }
    }
}
