/*
 * Wires the picture detail screen's views to its fields. bind looks up each required view by id in
 * the source and casts it onto the matching field of the target. For the picture, like count and
 * share count it also installs a click listener that forwards to target.click. unbind clears the
 * same nine fields, so bind must run before any of them are read, and after unbind they are null.
 */
package cn.soldemex.af.demo.activity.tuBu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.view.MyCircleImageView;

public class Activity_TuBuPicDetail$$ViewBinder<T extends Activity_TuBuPicDetail>
        implements ButterKnife.ViewBinder<T> {
        @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so if this id is missing,
        // ButterKnife's lookup error points at both uses of it.
        view = finder.findRequiredView(source, R.id.iv_Pic, "field 'iv_Pic' and method 'click'");
        target.iv_Pic = finder.castView(view, R.id.iv_Pic, "field 'iv_Pic'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, so a fast double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.iv_UserHead = finder.castView((View)finder.findRequiredView(source, R.id.iv_UserHead, "field 'iv_UserHead'"), R.id.iv_UserHead, "field 'iv_UserHead'");
        target.tv_Name = finder.castView((View)finder.findRequiredView(source, R.id.tv_Name, "field 'tv_Name'"), R.id.tv_Name, "field 'tv_Name'");
        target.tv_Time = finder.castView((View)finder.findRequiredView(source, R.id.tv_Time, "field 'tv_Time'"), R.id.tv_Time, "field 'tv_Time'");
        target.tv_Content = finder.castView((View)finder.findRequiredView(source, R.id.tv_Content, "field 'tv_Content'"), R.id.tv_Content, "field 'tv_Content'");
        target.tv_ViewNum = finder.castView((View)finder.findRequiredView(source, R.id.tv_ViewNum, "field 'tv_ViewNum'"), R.id.tv_ViewNum, "field 'tv_ViewNum'");
        // The local view is reused so that the listener lands on the same view just stored in
        // tv_LikeNum.
        view = finder.findRequiredView(source, R.id.tv_LikeNum, "field 'tv_LikeNum' and method 'click'");
        target.tv_LikeNum = finder.castView(view, R.id.tv_LikeNum, "field 'tv_LikeNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ShareNum, "field 'tv_ShareNum' and method 'click'");
        target.tv_ShareNum = finder.castView(view, R.id.tv_ShareNum, "field 'tv_ShareNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_TeamName = finder.castView((View)finder.findRequiredView(source, R.id.tv_TeamName, "field 'tv_TeamName'"), R.id.tv_TeamName, "field 'tv_TeamName'");
    }
    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay on the views.
        target.iv_Pic = null;
        target.iv_UserHead = null;
        target.tv_Name = null;
        target.tv_Time = null;
        target.tv_Content = null;
        target.tv_ViewNum = null;
        target.tv_LikeNum = null;
        target.tv_ShareNum = null;
        target.tv_TeamName = null;
    }
}
