/*
 * Shown to a logged-in user who has no team. It displays a description string with one clickable
 * stretch of text. Tapping it opens the team creation screen and closes this one.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;

public class Activity_NoRunningGroup extends BaseActivity {
    @Bind(R.id.tv_Desc)
    public TextView tvDesc;

    public static void open(Context context) {
        if (context != null && AppConfig.isLogin()) {
            Intent intent = new Intent(context, Activity_NoRunningGroup.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void initContentView(View layout) {
        super.initContentView(layout);
        ButterKnife.bind(this);
        setTitle("团队中心");
        tvDesc.setText(getClickableSpan());
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable span.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_norunninggroup;
    }

    private SpannableString getClickableSpan() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                Activity_CreateRunningGroup.open(Activity_NoRunningGroup.this, 0);
                // Closing here keeps this screen out of the back stack once creation has started.
                finish();
            }
        };

        SpannableString sp = new SpannableString(getString(R.string.NoRunningGroup));
        // The span covers characters 36 through 39 of the string resource. The string must be at
        // least 40 characters long or setSpan throws.
        sp.setSpan(new Clickable(listener), 36, 40, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE); //设置文字的单击事件
        return sp;

    }
}
