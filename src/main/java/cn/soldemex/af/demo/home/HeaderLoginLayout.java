/*
 * Header for logged-in users showing the step count, coin balance and ranking. Its views are bound
 * in onFinishInflate, which also seeds the step text from StepService. setData later copies money
 * and ranking from the stored user, and setStep is called again as new counts arrive.
 */
package cn.soldemex.af.demo.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.step.StepService;

public class HeaderLoginLayout extends RelativeLayout {

    private TextView tvStep;
    private TextView tvEarCoin;
    private TextView tvEarStep;
    private TextView tvEarRank;
    private TextView tvTop;

    public HeaderLoginLayout(Context context) {
        super(context);
    }

    public HeaderLoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderLoginLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public HeaderLoginLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Setting the step here gives the header a count as soon as it is inflated, before any step
     * update arrives.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvStep = (TextView) findViewById(R.id.tv_step);

        tvEarCoin = (TextView) findViewById(R.id.tv_ear_coin);
        tvEarStep = (TextView) findViewById(R.id.tv_ear_step);
        tvEarRank = (TextView) findViewById(R.id.tv_ear_rank);
        tvTop = (TextView) findViewById(R.id.tv_top);

        setStep(StepService.getInitStep());

    }

    /**
     * With no stored user, the texts keep whatever they showed before. Numbers are converted to
     * strings so that setText does not treat them as resource ids.
     */
    public void setData() {
        UserInfo user = AppConfig.getUser();
        if (user != null) {
            tvEarCoin.setText(String.valueOf(user.money));
            tvEarRank.setText(String.valueOf(user.ranking));
        }
    }

    public void setStep(long step) {
        tvStep.setText(String.valueOf(step));
    }
}
