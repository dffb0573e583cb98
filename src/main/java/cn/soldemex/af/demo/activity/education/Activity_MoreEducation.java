/*
 * Lists education articles of one type in a paged RecyclerView inside a pull-to-refresh layout,
 * and opens an article on tap. A refresh resets the controller to page 1 and replaces the list; a
 * load-more requests the controller's current page and appends. isRefresh records which of the two
 * is in flight so onReqSuccess knows whether to replace or append. The controller's page number,
 * moved on after each reply that reports more pages, is the state both paths share.
 */
package cn.soldemex.af.demo.activity.education;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.education.Adapter_EducationInfo;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.jiaoyu.Control_EducationList;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_EduList;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_EduListItem;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

/**
 * 孩子教育list
 *
 */
public class Activity_MoreEducation extends BaseActivity
        implements OnRItemClick, CommController.CommReqListener<Entity_EduList>, RefreshLayout.OnRefreshListener {
    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    protected RecyclerView mListView;
    protected Adapter_EducationInfo adapterEducationInfo;
    protected boolean isRefresh = true;
    protected Control_EducationList control_educationList;
    protected List<Entity_EduListItem> entityDongTais;
    protected String type, title;

    /**
     * type picks which list the controller loads; typeTitle becomes the screen title.
     */
    public static void open(Context context, String type, String typeTitle) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_MoreEducation.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("type", type);
            intent.putExtra("title", typeTitle);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        ButterKnife.bind(this);
        setTitle("孩子教育");
    }

    @Override
    protected void initData() {
        super.initData();

        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        setTitle(title);

        mRefreshLayout.setMode(3);
        // The RecyclerView sits inside the refresh layout, so it is looked up there rather than
        // bound.
        mListView = (RecyclerView) mRefreshLayout.findViewById(R.id.rv);
        mListView.setLayoutManager(new LinearLayoutManager(this));

        entityDongTais = new ArrayList<>();
        adapterEducationInfo = new Adapter_EducationInfo(this, entityDongTais);

        mListView.setAdapter(adapterEducationInfo);
        adapterEducationInfo.setRClick(this);
        mRefreshLayout.hideEmptyView();
        mRefreshLayout.setOnRefreshListener(this);

        control_educationList = new Control_EducationList(this);
        mRefreshLayout.onRefresh();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_moreeducation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        // position indexes the adapter's current list, and that item's edu_id is what the article
        // screen opens with.
        Activity_ArticleH5.open(this, adapterEducationInfo.getItem(position).getEdu_id());
    }

    @Override
    public void onReqSuccess(int code, Entity_EduList result) {
        // A reply that arrives after onDestroy has unbound the field finds it null and is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        hideLoadingDialog();
        if (result != null) {
            // When more pages exist, the page number is advanced now so the next onLoadMore asks
            // for the following page. Example: pageNum 1 with pageCount 3 becomes 2 and enables
            // load-more; at pageNum 3 of 3, load-more is switched off.
            if (control_educationList.getPageNum() < result.getPageCount()) {
                control_educationList.addPageNumOne();
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            if (isRefresh) {
                adapterEducationInfo.setList(result.getList());
            } else {
                adapterEducationInfo.addAll(result.getList());
            }
            adapterEducationInfo.notifyDataSetChanged();
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        mRefreshLayout.onRefreshComplete();
        // The empty state follows the adapter's whole list, not this reply, so an empty last page
        // after earlier pages still shows the rows.
        if (adapterEducationInfo.getList().size() > 0) {
            mRefreshLayout.hideEmptyView();
        } else {
            mRefreshLayout.getEmptyView().showEmptyLayout();
        }
    }

    @Override
    public void onReqFailure(int code, RestError e) {
        if (mRefreshLayout == null) {
            return;
        }
        hideLoadingDialog();
        mRefreshLayout.onRefreshComplete();
        toastError(e);
        // The error layout is filled only when the refresh layout has an empty view; the empty
        // view is then shown whatever the list holds.
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(e);
        }
        mRefreshLayout.showEmptyView();
    }

    @Override
    public void onLoadMore() {
        // Ignored while a refresh is running, so only one request at a time sets isRefresh.
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            control_educationList.loadByPageNum(type);
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a load-more is running; otherwise page 1 is requested and its reply
        // replaces the list.
        if (!mRefreshLayout.isLoadMore()) {
            isRefresh = true;
            control_educationList.setPageNum(1);
            control_educationList.loadByPageNum(type);
        }
    }
}
