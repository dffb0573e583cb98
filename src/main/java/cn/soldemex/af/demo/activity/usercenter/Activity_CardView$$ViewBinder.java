/*
 * Wires the card screen: bind looks up four text views by id and stores them on the target. It
 * also attaches debouncing click listeners to the back and add-friend views, which forward to
 * target.click. Those two clickable views are not kept in fields, so unbind nulls only the four
 * text fields.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;

public class Activity_CardView$$ViewBinder<T extends Activity_CardView>
        implements ButterKnife.ViewBinder<T> {
        @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tv_NickName = finder.castView((View)finder.findRequiredView(source, R.id.tv_NickName, "field 'tv_NickName'"), R.id.tv_NickName, "field 'tv_NickName'");
        target.tv_RealName = finder.castView((View)finder.findRequiredView(source, R.id.tv_RealName, "field 'tv_RealName'"), R.id.tv_RealName, "field 'tv_RealName'");
        target.tv_Company = finder.castView((View)finder.findRequiredView(source, R.id.tv_Company, "field 'tv_Company'"), R.id.tv_Company, "field 'tv_Company'");
        target.tv_CompanyAddress = finder.castView((View)finder.findRequiredView(source, R.id.tv_CompanyAddress, "field 'tv_CompanyAddress'"), R.id.tv_CompanyAddress, "field 'tv_CompanyAddress'");
        // Only the method appears in the description because no field holds this view; the
        // listener is its sole use.
        view = (View)finder.findRequiredView(source, R.id.frag_Back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.lin_AddFriends, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }


    @Override
    public void unbind(T target) {
        target.tv_NickName = null;
        target.tv_RealName = null;
        target.tv_Company = null;
        target.tv_CompanyAddress = null;
    }
}
