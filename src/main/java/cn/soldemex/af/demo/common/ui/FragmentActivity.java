/*
 * Hosts one BaseFragment whose class name comes from the intent action, passes the extras as its
 * arguments and copies its title into the title bar.
 */
package cn.soldemex.af.demo.common.ui;

import android.app.Fragment;

import cn.soldemex.af.demo.R;

/**
 * 显示一个fragment的页面：intent的action为fragment的类名，extras作为fragment的参数，
 * 标题取fragment的getTitle
 */
public class FragmentActivity extends BaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.base_fragment_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        String name = getIntent().getAction();
        // After recreation the restored fragment is found under its class-name tag, so no second
        // copy is pushed.
        BaseFragment fragment = (BaseFragment) getFragmentManager().findFragmentByTag(name);
        if (fragment == null) {
            fragment = (BaseFragment) Fragment.instantiate(this, name, getIntent().getExtras());
            pushFragments(fragment, false, false, name);
        }
        setTitle(fragment.getTitle());
    }
}
