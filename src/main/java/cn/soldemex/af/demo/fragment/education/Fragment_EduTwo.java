/*
 * Another fragment over the shared fragment_eduone layout; newInstance creates it without
 * arguments, so it holds no per-instance data.
 */
package cn.soldemex.af.demo.fragment.education;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseFragment;

public class Fragment_EduTwo extends BaseFragment {

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_eduone;
    }
    public static Fragment_EduTwo newInstance(){
        return new Fragment_EduTwo();
    }

}
