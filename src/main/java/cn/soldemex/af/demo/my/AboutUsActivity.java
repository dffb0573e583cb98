/*
 * Screen that shows the app version. open starts it from any non-null context, and the base class
 * uses the layout and title hooks here. initData binds the view field with ButterKnife, then
 * writes "V" followed by the version string into it; finish unbinds it again.
 */
package cn.soldemex.af.demo.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.util.AppUtils;

/**
 * 关于我们Activity
 */
public class AboutUsActivity extends BaseActivity {


    @Bind(R.id.tv_VersonNo)
    public TextView tv_VersonNo;//版本编号

    public static void open(Context ctx) {
        if (ctx != null) {
            Intent intent = new Intent(ctx, AboutUsActivity.class);
            ctx.startActivity(intent);
        }
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        setTitle(R.string.aboutUs_Title);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before the setText below, since tv_VersonNo stays null until binding fills it.
        ButterKnife.bind(this);
        tv_VersonNo.setText("V" + AppUtils.getAppVersion(this));
    }

    @Override
    public void finish() {
        super.finish();
        ButterKnife.unbind(this);
    }
}
