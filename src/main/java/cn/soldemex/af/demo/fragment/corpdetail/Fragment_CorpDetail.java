/*
 * A fragment that only supplies the fragment_corpdetail layout id through BaseFragment's
 * getContentLayout hook.
 */
package cn.soldemex.af.demo.fragment.corpdetail;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseFragment;

public class Fragment_CorpDetail extends BaseFragment {
    @Override
    protected int getContentLayout() {
        return R.layout.fragment_corpdetail;
    }
}
