/*
 * Binds the test screen's pager field by id on bind and clears it to null on unbind.
 */
package cn.soldemex.af.demo.activity.english;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.ViewPagerV4;

public class Activity_TestList$$ViewBinder<T extends Activity_TestList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.vp_EditContent = (ViewPagerV4) finder.castView((View) finder.findRequiredView(
                source, R.id.vp_EditContent, "field 'vp_EditContent'"), R.id.vp_EditContent, "field 'vp_EditContent'");
    }

    @Override
    public void unbind(T target) {
        // The test screen's response callback returns early once this field is null.
        target.vp_EditContent = null;
    }
}
