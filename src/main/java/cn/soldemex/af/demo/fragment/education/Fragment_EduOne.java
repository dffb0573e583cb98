/*
 * A fragment showing the fragment_eduone layout. It is built by a factory that sets no arguments,
 * and its initContentView and onDestroy overrides only pass through to BaseFragment.
 */
package cn.soldemex.af.demo.fragment.education;

import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseFragment;

public class Fragment_EduOne extends BaseFragment {
    /**
     * The new instance gets no argument bundle, so it carries no state beyond its layout.
     */
    public static Fragment_EduOne newInstance() {
        Fragment_EduOne edu0001 = new Fragment_EduOne();
        return edu0001;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_eduone;
    }
}
