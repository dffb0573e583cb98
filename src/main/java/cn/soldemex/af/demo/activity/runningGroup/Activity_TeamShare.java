/*
 * Shows a team's shared photos as two pages, hottest and newest, in a ViewPager switched by a
 * segmented tab control placed in the title bar. The team id and an optional starting tab come
 * from the launching intent, and the same team id is given to both page fragments. Selecting a tab
 * moves the pager. The publish button opens the share-publishing page for the same team.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.demo.fragment.Fragment_TeamShare;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.api.GoogleApiClient;

public class Activity_TeamShare extends BaseActivity implements OnTabSelectListener {
    /**
     * Tab and page positions; they match the order of strTitles and of the fragments added to the
     * adapter, so they can be passed as defaultPostion.
     */
    public final static int Hottest = 0;
    public final static int Newest = 1;
    protected SegmentTabLayout segmentTabLayout;
    protected ImageView imgPublishShare;
    protected ViewPager mViewPager;
    protected String[] strTitles = new String[]{"最热照片", "最新照片"};
    protected BaseFragmentAdapter mAdapter;
    protected String teamId;
    protected View topBar;
    protected int defaultPostion = 0;

    @Override
    public int checkCallingOrSelfPermission(String permission) {
        return super.checkCallingOrSelfPermission(permission);
    }

    @Override
    public int checkCallingPermission(String permission) {
        return super.checkCallingPermission(permission);
    }

    private GoogleApiClient client;

    /**
     * Leaves out defaultPostion, so initContentView falls back to 0 and the screen opens on the
     * hottest tab.
     */
    public static void open(Context context, String teamId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, Activity_TeamShare.class);
        if (context instanceof Activity) {
            ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
        }
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    /**
     * Example: passing Newest (1) opens the screen with the newest-photos tab and page already
     * selected.
     */
    public static void open(Context context, String teamId, int defaultPostion) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, Activity_TeamShare.class);
        if (context instanceof Activity) {
            ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
        }
        intent.putExtra("teamId", teamId);
        intent.putExtra("defaultPostion", defaultPostion);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        teamId = getIntent().getStringExtra("teamId");
        defaultPostion = getIntent().getIntExtra("defaultPostion", 0);
        topBar = View.inflate(this, R.layout.view_topbar_teamshare, null);
        mTitleBar.setMiddle(topBar);
        segmentTabLayout = (SegmentTabLayout) findViewById(R.id.segmentTabLayout);
        segmentTabLayout.setTabData(strTitles);
        segmentTabLayout.setOnTabSelectListener(this);
        imgPublishShare = (ImageView) findViewById(R.id.img_PublishShare);
        mViewPager = (ViewPager) findViewById(R.id.vp_Share);
        // A limit of 2 covers both pages, so the neighbouring fragment stays alive while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        FragmentManager manager = getFragmentManager();
        mAdapter = new BaseFragmentAdapter(manager);
        mAdapter.setFragments(Fragment_TeamShare.newInstance(Fragment_TeamShare.Hotest, teamId),
                Fragment_TeamShare.newInstance(Fragment_TeamShare.Newest, teamId));
        mViewPager.setAdapter(mAdapter);
        setOnClickListener(imgPublishShare);
        // Both the tab highlight and the pager are set explicitly, so the two agree on the
        // starting position.
        segmentTabLayout.setCurrentTab(defaultPostion);
        onTabSelect(defaultPostion);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_PublishShare:
                Activity_PublishShare.open(this, teamId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_teamshare;
    }
}
