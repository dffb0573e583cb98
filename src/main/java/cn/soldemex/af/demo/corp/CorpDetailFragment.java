/*
 * Renders a company home page whose data lives in the hosting CorpDetailActivity, read through
 * getInfo and written back through setInfo. initContentView wires the views and adapters, and
 * initData then shows the stored info, requests fresh detail and loads the first comment page. The
 * two controllers deliver results back through this fragment's listener methods. Praise works only
 * after onLoadDetail has stored a DetailInfo. Comments page in through CommentAdapter, whose page
 * counter drives each request and is recalculated after every change to the list.
 */
package cn.soldemex.af.demo.corp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldemex.af.adapter.AfBaseAdapter;
import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.corp.Adapter_CorpDetail_Product;
import cn.soldemex.af.demo.adapter.corp.Adapter_CorpLabel;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.view.VScrollView;
import cn.soldemex.af.demo.entity.corpStory.CommentInfo;
import cn.soldemex.af.demo.entity.corpStory.CommentsListInfo;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopHotGoods;
import cn.soldemex.af.demo.home.HomeCorpInfo;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.view.FlowLayout;
import cn.soldemex.af.view.ah.AutoHeightGridView;
import cn.soldemex.af.volley.RestError;

import com.github.dubu.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CorpDetailFragment extends BaseFragment implements PraiseController.PraiseListener,
        CorpDetailController.DetailListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both controllers are created with this fragment as their listener, so every network result
     * comes back through the callbacks below.
     */
    private CorpDetailController mDetailController = new CorpDetailController(this);
    private PraiseController mPraiseController = new PraiseController(this);
    private SwipeRefreshLayout refreshLayout;
    private VScrollView scrollView;
    private TextView btnCancel;
    private RelativeLayout expandCollapse;
    private TextView expandableText;
    private ExpandableTextView expandTextView;
    private ListView listView;
    CommentAdapter adapter;
    private TextView btnPraise;

    protected MyRecyclerView mrv_ProductList;
    protected Adapter_CorpDetail_Product adapterCorpDetailProduct;
    protected List<Entity_ShopHotGoods> productList;

    private TextView tvName;
    private TextView tvIndustry;
    private TextView tvLocate;
    private LinearLayout commentsLayout;
    private TextView btnPreview;
    private FlowLayout flSales;

    private CorpDetailAutoPlayView autoPlay;

    private AutoHeightGridView grid_label;
    protected Adapter_CorpLabel adapterCorpLabel;
    protected List<String> labelList;

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        scrollView = (VScrollView) view.findViewById(R.id.scrollView);
        listView = (ListView) view.findViewById(R.id.listView);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        btnPraise = (TextView) view.findViewById(R.id.btn_praise);
        tvIndustry = (TextView) view.findViewById(R.id.tv_industry);
        tvLocate = (TextView) view.findViewById(R.id.tv_locate);
        autoPlay = (CorpDetailAutoPlayView) view.findViewById(R.id.auto_play);
        expandTextView = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
        expandableText = (TextView) view.findViewById(R.id.expandable_text);
        expandCollapse = (RelativeLayout) view.findViewById(R.id.expand_collapse);

        flSales = (FlowLayout) view.findViewById(R.id.fl_sales);
        commentsLayout = (LinearLayout) view.findViewById(R.id.comments_layout);
        grid_label = (AutoHeightGridView) view.findViewById(R.id.grid_label);
        mrv_ProductList = (MyRecyclerView) view.findViewById(R.id.mrv_ProductList);

        // 监听回调
        expandTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                // Once the text is expanded, the "more" control is hidden, so expanding is
                // one-way.
                if (isExpanded)
                    expandTextView.setMoreLayoutGone();
            }
        });

        // 监听回调
        scrollView.setOnScrollChangeListener(new VScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // This fires on every scroll change while the view sits at the bottom.
                // onLoadMore's refreshing check stops it from sending repeated page requests.
                if (scrollView.isScroll2Bottom()) {
                    //加载更多
                    onLoadMore();
                }
            }
        });

        setOnClickListener(btnPraise);
        refreshLayout.setOnRefreshListener(this);

        adapter = new CommentAdapter();
        listView.setAdapter(adapter);

        //店铺标签列表
        labelList = new ArrayList<>();
        // The label grid and the product row are filled with fixed entries: three labels and five
        // empty goods objects.
        labelList.add("测试");
        labelList.add("测试");
        labelList.add("测试");
        adapterCorpLabel = new Adapter_CorpLabel(getActivity(), labelList);
        grid_label.setAdapter(adapterCorpLabel);

        mrv_ProductList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false){
            //禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                // Refusing vertical scrolling keeps the horizontal product list from taking
                // vertical gestures away from the enclosing scroll view.
                return false;
            }
        });
        productList = new ArrayList<>();
        productList.add(new Entity_ShopHotGoods());
        productList.add(new Entity_ShopHotGoods());
        productList.add(new Entity_ShopHotGoods());
        productList.add(new Entity_ShopHotGoods());
        productList.add(new Entity_ShopHotGoods());
        adapterCorpDetailProduct = new Adapter_CorpDetail_Product(getActivity(), productList);
        mrv_ProductList.setAdapter(adapterCorpDetailProduct);
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity's stored info is shown at once, before the fresh detail arrives. It must be
        // non-null, or setData throws.
        setData(getInfo());
        mDetailController.loadDetail(getCID());
        load();
    }

    @Override
    public void onClick(View v) {
        if (v == btnPraise) {
            // A user who is not logged in is sent to the login screen. Because of the return,
            // super.onClick does not run in that case.
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(getActivity()));
                return;
            } else {
                // The stored info becomes a DetailInfo only after onLoadDetail runs. Before that,
                // the only reliable source of the vote state is missing.
                if (!(getInfo() instanceof CorpDetailController.DetailInfo)) {
                    DialogUtils.showToast(getActivity(), "页面错误，请刷新重试");
                    return;
                }
                CorpDetailController.DetailInfo info = (CorpDetailController.DetailInfo) getInfo();
                // 判断是否点赞过，如果点赞过，则取消点赞
                showLoadingDialog();
                // The delta sent is -1 to withdraw an existing praise and +1 to add one.
                // onPraiseSuccess applies the same delta to the count.
                mPraiseController.vote(getCID(), info.isVoted() ? -1 : 1);
            }
        }
        super.onClick(v);
    }

    private void setData(HomeCorpInfo info) {
        tvName.setText(info.company_title);
        tvIndustry.setText(HongTuUtils.getIndustry(getActivity(), info.industry_id));
        // Empty city or area parts still add a space. For example, province "A", city "" and area
        // "C" give "A" + " " + " C", which is "A  C".
        String locate = "";
        locate += TextUtils.isEmpty(info.province_name) ? "" : info.province_name;
        locate += TextUtils.isEmpty(info.city_name) ? " " : (" " + info.city_name);
        locate += TextUtils.isEmpty(info.area_name) ? " " : (" " + info.area_name);
        tvLocate.setText(locate);
        // setData runs once from initData and again from onLoadDetail, so the banner restarts with
        // the fresh list.
        autoPlay.setData(info.banner);
    }

    private void load() {
        CorpDetailController.CommentsRequest request = new CorpDetailController.CommentsRequest();
        // getPage is the next page to fetch, as recalculated by calcCurrentPage after the last
        // load or added comment.
        request.page = adapter.getPage();
        request.showCount = adapter.pageSize;
        request.company_id = getCID();
        mDetailController.loadComments(request, false);
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once instead of waiting for the result. Setting page to 1
        // makes onLoadCommentsSuccess replace the list rather than extend it.
        refreshLayout.setRefreshing(false);
        adapter.page = 1;
        mDetailController.loadDetail(getCID());
        load();
    }

    public void onLoadMore() {
        // The refresh spinner also serves as the in-flight flag for paging. Both comment callbacks
        // clear it.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            load();
        }
    }

    @Override
    public void onPraiseFailure(RestError e) {
        toastError(e);
    }

    @Override
    public void onPraiseSuccess(CommentInfo info, int delta) {
        hideLoadingDialog();
        // The cast is safe only because onClick checked for a DetailInfo before voting. For
        // example, a count of 10 with delta -1 shows 9.
        CorpDetailController.DetailInfo detailInfo = (CorpDetailController.DetailInfo) getInfo();
        detailInfo.number += delta;
        btnPraise.setText(String.valueOf(detailInfo.number));
        if (delta > 0) {
            DialogUtils.showToast(getActivity(), "点赞成功");
            // On a new praise, the returned comment is appended to the list, and point is set to
            // "1" so the next tap sends -1.
            add(info);
            detailInfo.point = "1";
        } else {
            detailInfo.point = "0";
        }
        // Writing the info back to the activity keeps the vote state and count in step for the
        // next click.
        setInfo(detailInfo);
    }

    @Override
    public void onLoadCommentsFailure(RestError e) {
        refreshLayout.setRefreshing(false);
        toastError(e);
    }

    @Override
    public void onLoadCommentsSuccess(CommentsListInfo info) {
        refreshLayout.setRefreshing(false);
        hideLoadingDialog();
        // Offset of the requested page, at the page size the request was made with.
        int start = (adapter.page - 1) * adapter.pageSize;
        // The server's page size is used if it is positive, otherwise 7. It takes effect in
        // calcCurrentPage below, while start above still used the old size.
        adapter.setPageSize(info.pageSize > 0 ? info.pageSize : 7);
        // Page 1 (first load or refresh) replaces the list; later pages replace whatever part of
        // that page is already shown and append the rest.
        if (adapter.page <= 1) {
            adapter.setDataList(info.list);
        } else {
            List<CommentInfo> kept = new ArrayList<>();
            // getCount() - 1 leaves out the footer row. For example, with a pageSize of 7 and 10
            // comments shown, page is 2 and start is 7. Items 0 to 6 are kept, page 2 is appended
            // after them, and the three stale rows are replaced.
            for (int i = 0; i < start && i < adapter.getCount() - 1; i++) {
                kept.add(adapter.getItem(i));
            }
            kept.addAll(info.list);
            adapter.setDataList(kept);
        }
        adapter.calcCurrentPage();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadDetail(CorpDetailController.DetailInfo info) {
        // A null result leaves the current screen and the stored info unchanged. Otherwise the
        // stored info becomes a DetailInfo, which enables praising.
        if (info != null) {
            setInfo(info);
            setData(info);
            btnPraise.setText(String.valueOf(info.number));
        }
    }

    public void add(CommentInfo info) {
        // A locally added comment also moves the page counter, so the next load asks for the page
        // that now contains it.
        adapter.add(info);
        adapter.calcCurrentPage();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.corp_detail;
    }

    @Override
    protected CharSequence getTitle() {
        return "企业首页";
    }

    public String getCID() {
        // Outside a CorpDetailActivity this returns null, and the detail and comment requests then
        // carry a null company_id.
        if (getActivity() instanceof CorpDetailActivity) {
            return ((CorpDetailActivity) getActivity()).getId();
        }
        return null;
    }

    public HomeCorpInfo getInfo() {
        if (getActivity() instanceof CorpDetailActivity) {
            return ((CorpDetailActivity) getActivity()).getInfo();
        }
        return null;
    }

    public void setInfo(HomeCorpInfo info) {
        if (getActivity() instanceof CorpDetailActivity) {
            ((CorpDetailActivity) getActivity()).setInfo(info);
        }
    }

    /**
     * Lists comments with one extra footer row at the end. Comment rows have view type 0, and the
     * footer has type -3 and reads "pull up to load more". With no comments the count is 1, and
     * the footer is row 0.
     */
    private class CommentAdapter extends AfBaseAdapter<CommentInfo> implements View.OnClickListener {
        /**
         * page is the next page to request, not the last one loaded. Both values start at the same
         * defaults as CommentsRequest.
         */
        private int pageSize = 7;
        private int page = 1;

        @Override
        public void onUpdateView(View view, int position) {
            // The footer row is skipped here because its text is set once when it is inflated.
            if (getItemViewType(position) == 0) {
                CommentListItem item = (CommentListItem) view;
                CommentInfo info = getItem(position);
                item.setData(info);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Only a null convertView is inflated, and the layout is chosen by the row's view
                // type. Tapping the footer calls onLoadMore.
                if (getItemViewType(position) == -3) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_recyclerview_bottom_view, parent, false);
                    TextView desc = (TextView) convertView.findViewById(R.id.tv_desc);
                    desc.setText("上拉加载更多");
                    convertView.setOnClickListener(this);
                } else {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
                }
            }
            // A binding failure is logged rather than thrown, so one bad item cannot break the
            // list.
            try {
                onUpdateView(convertView, position);
            } catch (Exception e) {
                mLogger.e("exception onUpdateView", e);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return super.getCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer, because getCount adds one to the data size.
            int t = position == getCount() - 1 ? -3 : 0;
            return t;
        }

        @Override
        public void onClick(View v) {
            onLoadMore();
        }

        private void calcCurrentPage() {
            // total is never negative, so the m >= 0 branch always runs and page becomes total /
            // pageSize + 1. For example, 7 comments at size 7 give page 2, and 0 comments give
            // page 1.
            int total = getCount() - 1; // have bottom progress bar
            int h = total / pageSize;
            int m = total % pageSize;
            if (m >= 0) {
                page = h + 1;
            } else {
                page = h;
            }
            if (page <= 0) {
                page = 1;
            }
        }

        public int getPage() {
            return page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public int getLayout() {
            return R.layout.corp_list_item_comment;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
    }
}
