/*
 * Connects the word-list fragment's fields and click handler to the views of its inflated layout,
 * using ButterKnife. bind runs once per layout, from ButterKnife.bind(this, rootView) in the
 * fragment's initContentView. It looks up each id in source through the Finder, casts the view to
 * the field's type and stores it on the target. Every clickable id gets a debouncing listener that
 * forwards to target.click(v), which then tells the buttons apart by view id. unbind only nulls
 * the stored fields; it leaves the click listeners on the views.
 */
package cn.soldemex.af.demo.fragment.english.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.view.refresh.RefreshLayout;

public class Fragment_RemeberWords$$ViewBinder<T extends Fragment_RemeberWords> implements ButterKnife.ViewBinder<T> {
    /**
     * Fails on the first id that is missing from source or whose view has the wrong type, so every
     * id listed here must exist in the fragment's layout with a matching widget class.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until it is
        // assigned or given a listener.
        View view;
        // The description string is used only in the error message if the lookup or cast fails, so
        // it names the field that could not be bound.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
        target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.mrv_NewWords, "field 'mrv_NewWords'");
        target.mrv_NewWords = (MyRecyclerView) finder.castView(view, R.id.mrv_NewWords, "field 'mrv_NewWords'");
        view = finder.findRequiredView(source, R.id.tv_TopTitle, "field 'tv_TopTitle'");
        target.tv_TopTitle = (TextView) finder.castView(view, R.id.tv_TopTitle, "field 'tv_TopTitle'");
        view = finder.findRequiredView(source, R.id.tv_Week, "field 'tv_Week'");
        target.tv_Week = (TextView) finder.castView(view, R.id.tv_Week, "field 'tv_Week'");
        view = finder.findRequiredView(source, R.id.tv_Date, "field 'tv_Date'");
        target.tv_Date = (TextView) finder.castView(view, R.id.tv_Date, "field 'tv_Date'");
        view = finder.findRequiredView(source, R.id.tv_StudyInfo, "field 'tv_StudyInfo'");
        target.tv_StudyInfo = (TextView) finder.castView(view, R.id.tv_StudyInfo, "field 'tv_StudyInfo'");
        view = finder.findRequiredView(source, R.id.mrv_TodayWords, "field 'mrv_TodayWords'");
        target.mrv_TodayWords = (MyRecyclerView) finder.castView(view, R.id.mrv_TodayWords, "field 'mrv_TodayWords'");
        view = finder.findRequiredView(source, R.id.seekbar_YearPlan, "field 'seekbar_YearPlan'");
        target.seekbar_YearPlan = (SeekBar) finder.castView(view, R.id.seekbar_YearPlan, "field 'seekbar_YearPlan'");
        view = finder.findRequiredView(source, R.id.seekbar_MonthPlan, "field 'seekbar_MonthPlan'");
        target.seekbar_MonthPlan = (SeekBar) finder.castView(view, R.id.seekbar_MonthPlan, "field 'seekbar_MonthPlan'");
        view = finder.findRequiredView(source, R.id.tv_AlreadyNum, "field 'tv_AlreadyNum'");
        target.tv_AlreadyNum = (TextView) finder.castView(view, R.id.tv_AlreadyNum, "field 'tv_AlreadyNum'");
        view = finder.findRequiredView(source, R.id.tv_RemeberNum, "field 'tv_RemeberNum'");
        target.tv_RemeberNum = (TextView) finder.castView(view, R.id.tv_RemeberNum, "field 'tv_RemeberNum'");
        view = finder.findRequiredView(source, R.id.tv_UnfamiliarNum, "field 'tv_UnfamiliarNum'");
        target.tv_UnfamiliarNum = (TextView) finder.castView(view, R.id.tv_UnfamiliarNum, "field 'tv_UnfamiliarNum'");
        // This view is both stored in a field and given a click listener, which is why its
        // description mentions both the field and the method.
        view = finder.findRequiredView(source, R.id.fl_MoreNewWords, "field 'fl_MoreNewWords' and method 'click'");
        target.fl_MoreNewWords = (FrameLayout) finder.castView(view, R.id.fl_MoreNewWords, "field 'fl_MoreNewWords'");
        // DebouncingOnClickListener ignores a rapid repeat click, so a double tap does not add two
        // rows or open two screens; doClick passes the tapped view so click() can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_MoreNewWords, "field 'tv_MoreNewWords'");
        target.tv_MoreNewWords = (TextView) finder.castView(view, R.id.tv_MoreNewWords, "field 'tv_MoreNewWords'");
        view = finder.findRequiredView(source, R.id.fl_AddNewWords, "field 'fl_AddNewWords' and method 'click'");
        target.fl_AddNewWords = (FrameLayout) finder.castView(view, R.id.fl_AddNewWords, "field 'fl_AddNewWords'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_ShareNewWords, "field 'fl_ShareNewWords' and method 'click'");
        // The cast type must match the field's declared type, LinearLayout here, and the widget in
        // the layout, or castView fails.
        target.fl_ShareNewWords = (LinearLayout) finder.castView(view, R.id.fl_ShareNewWords, "field 'fl_ShareNewWords'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_LeftShare, "field 'tv_LeftShare'");
        target.tv_LeftShare = (TextView) finder.castView(view, R.id.tv_LeftShare, "field 'tv_LeftShare'");
        view = finder.findRequiredView(source, R.id.ll_AddNewWords, "field 'll_AddNewWords'");
        target.ll_AddNewWords = (LinearLayout) finder.castView(view, R.id.ll_AddNewWords, "field 'll_AddNewWords'");
        // These ids have no field and are looked up only to attach the click forwarder, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_WeekReview, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_MonthReview, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_Test, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_LeftWords, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_CenterWords, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_RightWords, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Called from ButterKnife.unbind in the fragment's onDestroy; the async callbacks check
     * refreshLayout for null afterwards, so clearing that field is what stops late responses from
     * touching the views.
     */
    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.mrv_NewWords = null;
        target.tv_TopTitle = null;
        target.tv_Week = null;
        target.tv_Date = null;
        target.tv_StudyInfo = null;
        target.mrv_TodayWords = null;
        target.seekbar_YearPlan = null;
        target.seekbar_MonthPlan = null;
        target.tv_AlreadyNum = null;
        target.tv_RemeberNum = null;
        target.tv_UnfamiliarNum = null;
        target.fl_MoreNewWords = null;
        target.tv_MoreNewWords = null;
        target.fl_AddNewWords = null;
        target.fl_ShareNewWords = null;
        target.tv_LeftShare = null;
        target.ll_AddNewWords = null;
    }
}
