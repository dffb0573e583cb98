/*
 * Shows the paged brand story feed in a pull-to-refresh RecyclerView with a banner carousel as the
 * list header, and keeps the host activity's own-story bar up to date. When its view is built it
 * loads page 1, fetches the user info and asks for the cbanner banners. Refresh repeats page 1 and
 * the user info, and load-more asks for the page the recycler view reports. Results come back
 * through the listener callbacks: list pages go to the recycler view, banners to the carousel, and
 * user info into AppConfig, after which CorpListActivity.updateMyCorp redraws the bottom bar.
 * MyAdapter picks a layout for each row, so company and news rows look different.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.soldemex.af.adapter.AfRecyclerAdapter;
import cn.soldemex.af.adapter.AfViewHolder;
import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.home.TopBarController;
import cn.soldemex.af.demo.home.TopBarInfo;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.my.UserInfoController;
import cn.soldemex.af.view.RefreshRecyclerView;
import cn.soldemex.af.volley.RestError;

import java.util.List;

/**
 * 品牌故事列表页面
 */
public class CorpListFragment1 extends BaseFragment
    implements CorpListController.ListListener, RefreshRecyclerView.OnRefreshListener, TopBarController.ListListener,
    UserInfoController.UserListener {
    RefreshRecyclerView mAfRecycleView;
    private MyAdapter mAdapter;
    /**
     * Each controller takes this fragment as its listener, so every callback below works on this
     * instance's views.
     */
    private CorpListController mListController = new CorpListController(this);

    private TopBarController barController = new TopBarController(this);
    private UserInfoController userInfoController = new UserInfoController(this);
    private CorpListAutoPlayView mAutoPlay;

    @Override
    protected int getContentLayout() {
        return R.layout.corp_list;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        mAfRecycleView = (RefreshRecyclerView) view.findViewById(R.id.recycler);
        mAfRecycleView.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_bright,
            android.R.color.holo_green_dark);
        mAfRecycleView.setMode(4);
        mAfRecycleView.setOnRefreshListener(this);
        mAdapter = new MyAdapter(getActivity());
        mAdapter.setDataCheck(3);

        mAutoPlay = (CorpListAutoPlayView) LayoutInflater.from(view.getContext())
            .inflate(R.layout.corp_list_autoplay, null);
        // The carousel is the adapter's header, which is why getItemViewType treats position 1 as
        // the first feed row.
        mAdapter.setHeaderView(mAutoPlay);
        mAfRecycleView.setPageSize(8);
        mAfRecycleView.setAdapter(mAdapter);

        // The first page is requested here, so it loads once each time the content view is built.
        load(1);

        userInfoController.getUserInfo(null);
        barController.listTopbar("cbanner", true);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
    }

    @Override
    public void onRefresh() {
        load(1);
        userInfoController.getUserInfo(null);
    }

    @Override
    public void onLoadMore() {
        // The page number is read from the recycler view, not tracked in this fragment.
        load(mAfRecycleView.getCurrentPage());
    }

    private void load(int page) {
        loadList(false, page);
    }

    /**
     * cache is passed on as the controller's refresh flag, and load always passes false.
     */
    private void loadList(boolean cache, int page) {
        CorpListController.Request req = new CorpListController.Request();
        req.page = page;
        mListController.list(req, cache);
    }

    @Override
    public void onLoadListSuccess(CorpListController.CorpListInfo listInfo) {
        // The page goes to the view first, even when list is null; the scan below runs only when
        // there is a list and a user.
        mAfRecycleView.onLoadFinish(listInfo.list);
        if (listInfo.list != null && AppConfig.getUser() != null) {
            for (CorpListController.CorpInfo corp : listInfo.list) {
                // A row whose created field equals the current uid is the user's own entry. Its
                // home corp data is stored on the user and saved, then the bottom bar is redrawn.
                // Only the first match counts.
                if (corp.created != null && corp.created.equals(AppConfig.getUid())) {
                    // update my user info local
                    AppConfig.getUser().my = corp.getHomeCorp();
                    AppConfig.getUser().save();
                    // getActivity may be another activity or null once detached; instanceof is
                    // false for null, so the redraw is skipped then.
                    if (getActivity() instanceof CorpListActivity) {
                        ((CorpListActivity) getActivity()).updateMyCorp();
                    }
                    break;
                }
            }
        }

    }

    @Override
    public void onLoadListFailure(RestError error) {
        mAfRecycleView.onLoadFailure();
    }

    @Override
    public void onLoadTopbarSuccess(List<TopBarInfo> data, String type) {
        // Each banner reply replaces the carousel adapter and restarts play; the type is stored
        // for the carousel's click check.
        mAutoPlay.setData(data);
        mAutoPlay.setType(type);
    }

    @Override
    public void onUserInfoSuccess(UserInfo info) {
        // The new user replaces the stored one before updateMyCorp reads it.
        AppConfig.setUser(info);
        if (getActivity() instanceof CorpListActivity) {
            ((CorpListActivity) getActivity()).updateMyCorp();
        }
    }

    @Override
    public void onUserInfoFail(RestError error) {

    }

    private static class CorpViewHolder extends AfViewHolder {

        public CorpViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class NewViewHolder extends AfViewHolder {

        public NewViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MyAdapter extends AfRecyclerAdapter<CorpListController.CorpInfo> {
        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public View getHeaderView() {
            return super.getHeaderView();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types: 0 is a company row, 1 a news row, and 2 a news row at position 1 drawn
            // with the company layout through setTopNew. Any other value goes to the base adapter.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.corp_list_item, parent, false);

                return new CorpViewHolder(view);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.corp_list_item_news, parent,
                    false);
                return new NewViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.corp_list_item, parent, false);
                return new CorpViewHolder(view);
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onUpdateView(RecyclerView.ViewHolder h, CorpListController.CorpInfo item, int position) {
            int type = getItemViewType(position);
            // The binding is chosen by the class of the inflated view; a type 2 row is a
            // CorpItemLayout filled through setTopNew instead of setData.
            if (h.itemView instanceof CorpItemLayout) {
                if (type == 2) {
                    ((CorpItemLayout) h.itemView).setTopNew(item);
                } else {
                    ((CorpItemLayout) h.itemView).setData(item.getHomeCorp());
                }
            } else if (h.itemView instanceof CorpListItemNews) {
                ((CorpListItemNews) h.itemView).setData(item);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            // News and top-news rows are bound here directly; every other type goes through the
            // base binding.
            if (type == 1) {
                CorpListController.CorpInfo item = getItem(position);
                ((CorpListItemNews) holder.itemView).setData(item);
            } else if (type == 2) {
                CorpListController.CorpInfo item = getItem(position);
                ((CorpItemLayout) holder.itemView).setTopNew(item);
            } else {
                super.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            int type = super.getItemViewType(position);
            // Only non-negative base types are looked up as feed items. A news item at position 1
            // gets type 2, a news item at position 5 gets 1, and an item that is not news keeps
            // the base type.
            if (type >= 0) {
                CorpListController.CorpInfo info = getItem(position);
                if (position == 1 && info.isNew()) {
                    // 第一个为新闻
                    type = 2;
                } else if (info.isNew()) {
                    type = 1;
                }
            }
            return type;
        }

        @Override
        protected ViewGroup.LayoutParams getHeaderLayoutParams() {
            // The header spans the full width and wraps its content height.
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public int getFootLayout() {
            return R.layout.sample_recyclerview_bottom_view;
        }

        @Override
        public int getLayout() {
            return R.layout.corp_list_item;
        }
    }

}
