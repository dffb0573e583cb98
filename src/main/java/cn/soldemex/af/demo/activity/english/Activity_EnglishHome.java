/*
 * English-section home screen: a pager of four fragments driven by a custom bottom tab bar, under
 * a white title bar with a custom back icon. initContentView builds the pager and its adapter.
 * initBottomView inflates the tab bar and links it to the pager. initData finally attaches the
 * adapter and opens the second page with its tab checked.
 */
package cn.soldemex.af.demo.activity.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.demo.common.ui.EnglishBottomTab;
import cn.soldemex.af.demo.fragment.english.home.Fragment_Parent;
import cn.soldemex.af.demo.fragment.english.home.Fragment_RemeberWords;
import cn.soldemex.af.demo.fragment.english.home.Fragment_Sentence;
import cn.soldemex.af.demo.fragment.english.home.Fragment_StudyWords;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.view.RadioBadgeView;
import cn.soldemex.af.view.ViewPagerV4;

public class Activity_EnglishHome extends BaseActivity {

    public static void open(Context context){
        if(context != null){
            Intent intent = new Intent(context,Activity_EnglishHome.class);
            if(context instanceof Activity){
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    private ViewPagerV4 mViewPager;
    private EnglishBottomTab mBottomTab;
    private BaseFragmentAdapter mAdapter;

    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        steepView = (LinearLayout) root.findViewById(R.id.steepView);
        mViewPager = (ViewPagerV4) root.findViewById(R.id.view_pager);
        mViewPager.setDisableWipe(true);
        // A limit of 4 with four pages keeps every fragment alive while switching, instead of
        // recreating it.
        mViewPager.setOffscreenPageLimit(4);
        mAdapter = new BaseFragmentAdapter(getFragmentManager());
        // Page order matters: index 0 is Fragment_Parent, 1 Fragment_RemeberWords, 2
        // Fragment_StudyWords and 3 Fragment_Sentence, and initData selects index 1.
        mAdapter.setFragments(Fragment_Parent.newInstance(),
                Fragment_RemeberWords.newInstance(),
                Fragment_StudyWords.newInstance(),
                Fragment_Sentence.newInstance());
        mTitleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        setTitle(getResources().getString(R.string.EnglishTitle));
        setTitleColor(Color.parseColor("#333333"));
        setTextDrawable(mTitleLeftView,getResources().getDrawable(R.mipmap.ic_english_back));
    }


    @Override
    protected void initBottomView() {
        super.initBottomView();
        // Relies on mViewPager already being assigned in initContentView, since setViewPager below
        // hands it to the tab bar.
        mBottomTab = (EnglishBottomTab) View.inflate(this, R.layout.english_bottom_tab, null);
        mBottomTab.setActivity(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomBar.addView(mBottomTab,params);
        mBottomTab.setViewPager(mViewPager);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_englishhome;
    }

    protected LinearLayout steepView;


    @Override
    protected void initData() {
        super.initData();
        // The adapter built in initContentView is attached only here. Page 1
        // (Fragment_RemeberWords) is then shown with a smooth scroll, and the tab bar's second
        // child is checked to match; the cast assumes that child is a RadioBadgeView.
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(1,true);
        ((RadioBadgeView)mBottomTab.getChildAt(1)).setChecked(true);
    }
}
