/*
 * Lists the user's words page by page for one of three states chosen with a radio group. Every
 * reload goes through mRefreshLayout.onRefresh, whose listener onRefresh resets
 * Control_GetWordsList to page 1. onLoadMore asks for the next page, and both send the type and
 * the user id. onReqSuccess merges each page into wordsList, which the adapter shares, and decides
 * whether more pages exist. Loading waits until the page is first visible, and later added-word
 * events reload it only after that.
 */
package cn.soldemex.af.demo.fragment.english.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.english.Activity_WordsDetail;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_ListWords;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.english.Control_GetWordsList;
import cn.soldemex.af.demo.entity.english.Entity_Words;
import cn.soldemex.af.demo.entity.english.Entity_WordsList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:英语首页"学单词"页，按状态（1 已学、2 近一周、3 不熟悉）分页列出我的单词和例句，点单词看详情
 */
public class Fragment_StudyWords extends BaseFragment implements RefreshLayout.OnRefreshListener,
        OnRItemClick, CommController.CommReqListener<Entity_WordsList>, RadioGroup.OnCheckedChangeListener {
    protected RefreshLayout mRefreshLayout;
    protected RecyclerView rv;
    protected Adapter_ListWords adapterListWords;
    protected Control_GetWordsList controlGetWordsList;
    /**
     * The adapter holds this same list, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    protected List<Entity_Words> wordsList = new ArrayList<Entity_Words>();
    /**
     * Tells onReqSuccess whether the response starts a new list, so it clears first, or appends a
     * page.
     */
    protected boolean isRefresh = true;
    /**
     * The word state sent with each request: 1, 2 or 3, starting at 1.
     */
    protected int type = 1;
    /**
     * Set on first visibility, so update events that arrive before then do not trigger a load.
     */
    protected boolean isLoaded;

    public static Fragment_StudyWords newInstance() {
        return new Fragment_StudyWords();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_studywords;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        RadioGroup rg_WordsType = (RadioGroup) view.findViewById(R.id.rg_WordsType);
        // The radio group is optional. A layout without it always lists type 1.
        if (rg_WordsType != null) {
            rg_WordsType.setOnCheckedChangeListener(this);
        }
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.hideEmptyView();
        rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapterListWords = new Adapter_ListWords(getBaseActivity(), wordsList);
        rv.setAdapter(adapterListWords);
        adapterListWords.setRClick(this);
        controlGetWordsList = new Control_GetWordsList(this);
    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        isLoaded = true;
        // Reloads through the layout rather than by calling onRefresh directly, as updateWords and
        // onCheckedChanged also do.
        mRefreshLayout.onRefresh();
    }

    /**
     * 单词或熟悉度有变化时，已加载过的列表重新加载
     */
    @Subscribe
    public void updateWords(Event_Update event) {
        if (event != null && event.getCode() == Event_Update.Update_IAddNewWordSucess && isLoaded) {
            mRefreshLayout.onRefresh();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 三个按钮依次对应类型 1、2、3
        type = group.indexOfChild(group.findViewById(checkedId)) + 1;
        // Switching type reloads from page 1 and replaces the previous type's words.
        mRefreshLayout.onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh is skipped while a load-more is running, so a page request and a refresh do
        // not overlap.
        if (!mRefreshLayout.isLoadMore()) {
            isRefresh = true;
            // The page number is reset before the request, and onReqSuccess advances it
            // afterwards.
            controlGetWordsList.setPageNum(1);
            controlGetWordsList.loadByPageNum(type, AppConfig.getUid());
        }
    }

    @Override
    public void onLoadMore() {
        // Skipped during a refresh. Otherwise it requests the page number that onReqSuccess
        // advanced after the previous page.
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            controlGetWordsList.loadByPageNum(type, AppConfig.getUid());
        }
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int position) {
        Activity_WordsDetail.open(getBaseActivity(), adapterListWords.getItem(position).getWord_number(), null);
    }

    @Override
    public void onReqSuccess(int reqType, Entity_WordsList entity) {
        // Clearing only when data arrives keeps the old list on screen until the new data comes.
        if (isRefresh) {
            wordsList.clear();
        }
        if (entity != null) {
            // 还有下一页时页码加一
            boolean more = controlGetWordsList.getPageNum() < entity.getPageCount();
            if (more) {
                controlGetWordsList.addPageNumOne();
            }
            mRefreshLayout.setEnableLoadMore(more);
            // getList must not return null here, since addAll needs a collection.
            wordsList.addAll(entity.getList());
        }
        adapterListWords.notifyDataSetChanged();
        mRefreshLayout.onRefreshComplete();
        // Checked after merging, so an empty first page shows the empty layout, while an empty
        // extra page keeps the earlier rows.
        if (wordsList.isEmpty()) {
            mRefreshLayout.getEmptyView().showEmptyLayout();
            mRefreshLayout.showEmptyView();
        } else {
            mRefreshLayout.hideEmptyView();
        }
    }

    @Override
    public void onReqFailure(int reqType, RestError error) {
        toastError(error);
        // The list and the page number stay as they were, so the same page can be requested again.
        mRefreshLayout.onRefreshComplete();
    }
}
