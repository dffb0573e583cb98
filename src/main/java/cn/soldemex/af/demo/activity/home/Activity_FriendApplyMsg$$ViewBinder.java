/*
 * Binds the refresh layout field of Activity_FriendApplyMsg by view id and clears it on unbind.
 */
package cn.soldemex.af.demo.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Activity_FriendApplyMsg$$ViewBinder<T extends Activity_FriendApplyMsg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the field if the layout has no R.id.refresh,
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
    }
}
