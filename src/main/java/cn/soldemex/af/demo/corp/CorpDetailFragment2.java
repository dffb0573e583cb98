/*
 * A screen titled "company updates" that inflates the translucent layout and adds no behaviour of
 * its own beyond BaseFragment's setup.
 */
package cn.soldemex.af.demo.corp;

import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseFragment;

public class CorpDetailFragment2 extends BaseFragment {


    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.translucent;
    }

    @Override
    protected CharSequence getTitle() {
        return "企业动态";
    }

}
