/*
 * Hosts the brand story list. On a fresh start it pushes a CorpListFragment1. A radio group in the
 * title bar either re-pushes that fragment or, for the second option, snaps back to the first and
 * shows a notice. A bottom bar shows the user's own entry with a publish or edit button.
 * updateMyCorp is public so the fragment can redraw that bar after it gets new user data, and
 * onResume calls it too. Clicks on the bottom bar and the title stats icon all pass through the
 * shared onClick.
 */
package cn.soldemex.af.demo.corp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_CorpStoryDetail;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.my.LoginActivity;

/**
 * 品牌故事列表页面
 */
public class CorpListActivity extends BaseActivity {
    private CorpItemLayout mMyCorp;
    private TextView mBtnEdit;
    private View mStats;
    private RadioGroup mRadioGroup;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        View v = View.inflate(this, R.layout.corp_title_layout, null);
        mRadioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        mTitleBar.setMiddle(v);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The fragment already registered under the class-name tag is reused, so switching
                // back does not build a second instance; the tag must stay the same as the one
                // used in onCreate.
                if (checkedId == R.id.radio_1) {
                    CorpListFragment1 cur = (CorpListFragment1) getFragmentManager()
                        .findFragmentByTag(CorpListFragment1.class.getName());
                    CorpListFragment1 f = cur == null ? new CorpListFragment1() : cur;
                    pushFragments(f, true, false, CorpListFragment1.class.getName());
                } else if (checkedId == R.id.radio_2) {
                    // The second option cannot stay selected: checking radio_1 fires this listener
                    // again with radio_1, which re-pushes the list, and the notice is posted 200
                    // ms later.
                    mRadioGroup.check(R.id.radio_1);
                    mRadioGroup.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HongTuUtils.showBuilding((Activity) mRadioGroup.getContext(), null);
                        }
                    }, 200);
                }
            }
        });

        mStats = createRightIcon(R.mipmap.corp_title_stats);
        mTitleBar.addRight(mStats);
        setOnClickListener(mStats);
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        getLayoutInflater().inflate(R.layout.corp_list_bottom, mBottomBar, true);
        mMyCorp = (CorpItemLayout) mBottomBar.findViewById(R.id.my_corp);
        mBtnEdit = (TextView) mBottomBar.findViewById(R.id.btn_edit);

        setOnClickListener(mBtnEdit);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.main_content;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh creation pushes the list fragment, so it is not pushed a second time when
        // saved state is restored.
        if (savedInstanceState == null) {
            pushFragments(new CorpListFragment1(), false, false, CorpListFragment1.class.getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateMyCorp();
    }

    public void updateMyCorp() {
        // mMyCorp and mBtnEdit are assigned in initBottomView, so this needs the bottom view built
        // first; the label switches between edit and publish depending on whether a story exists.
        if (AppConfig.hasStory()) {
            mMyCorp.setData(AppConfig.getUser().my);
            mMyCorp.setVisibility(View.VISIBLE);
            mBtnEdit.setText("编辑我的品牌故事");
        } else {
            mMyCorp.setVisibility(View.GONE);
            mBtnEdit.setText("发布我的品牌故事");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mMyCorp) {
            // The company id comes from the user's my entry, which updateMyCorp also reads for the
            // bottom bar.
            Activity_CorpStoryDetail.open(this, AppConfig.getUser().my.company_id);
        } else if (v == mBtnEdit) {
            // Publish and edit both open CorpEditActivity with argument 0; a user who is not
            // logged in is sent to the login screen instead.
            if (AppConfig.isLogin()) {
                startActivity(CorpEditActivity.create(this, 0));
            } else {
                startActivity(LoginActivity.create(this));
            }
        } else if (v == mStats) {
            startActivity(CorpStatsActivity.create(this));
        }
        super.onClick(v);
    }

    public static Intent create(Context context) {
        return new Intent(context, CorpListActivity.class);
    }
}
