/*
 * Android fragment that builds the shop home screen: a category grid, a banner, a scaling slide
 * pager, four item grids and a paged product grid at the bottom. initContentView binds the views,
 * and initData then creates empty lists and their adapters before starting three requests: top
 * shop data, page 1 of products and a page-view count. When the top-data request ends, whether it
 * succeeds or fails, it starts the home-data request, which refills the section lists in place.
 * Pull-to-refresh repeats the three requests. The item-click handlers read from the stored
 * responses, so they depend on those requests having finished.
 */
package cn.soldemex.af.demo.eshop;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.soldemex.af.adapter.delegate.AdapterDelegate;
import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.home.Activity_GoodsList;
import cn.soldemex.af.demo.activity.home.Activity_MainGoods;
import cn.soldemex.af.demo.activity.home.Activity_SearchGoods;
import cn.soldemex.af.demo.activity.home.Activity_ShopDetail;
import cn.soldemex.af.demo.activity.home.Activity_ShopList;
import cn.soldemex.af.demo.activity.other.Activity_H5;
import cn.soldemex.af.demo.adapter.Adapter_HomeHotShop;
import cn.soldemex.af.demo.adapter.Adapter_HomeRecomment;
import cn.soldemex.af.demo.adapter.Adapter_HomeSlide;
import cn.soldemex.af.demo.adapter.Adapter_ShopTop;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.common.PagerRecyclerAdapter;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_AddPageViewNums;
import cn.soldemex.af.demo.controller.mainPage.Control_HomeData;
import cn.soldemex.af.demo.controller.mainPage.ShopMallControllers;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.demo.entity.mainPage.Entity_ShopMall;
import cn.soldemex.af.demo.entity.mainPage.Entity_TopTab;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeAllData;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeModule;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeModule2;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeModule_Container;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeShop;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.util.DisplayUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.demo.view.ViewPager.ScaleTransformer;
import cn.soldemex.af.demo.view.ViewPager.ScaleViewPager;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.view.VScrollView;
import cn.soldemex.af.view.ah.AutoHeightGridView;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself for pull-to-refresh, radio changes, the top-data response, category taps, grid
 * taps and slide taps, so most callbacks on this screen land in this one object.
 */
public class ShopFragment extends BaseFragment
        implements RefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener,
        CommController.CommReqListener<Entity_ShopMall>, OnRItemClick, AdapterView.OnItemClickListener, Adapter_HomeSlide.OnVpItemClickListener {
    //主页顶部类别适配器
    protected Adapter_ShopTop adapterShopTop;
    /**
     * Loads the bottom product pages; its results arrive in productListener, which decides whether
     * to replace or append based on mAdapter's page.
     */
    protected ProductListController listController;

    /**
     * Holds the bottom product list together with its page and page size; the load-more button and
     * the success callback both read its page.
     */
    protected PagerRecyclerAdapter<SaleInfo> mAdapter;

    //轮播图
    private CorpListAutoPlayView mAutoPlay;
    //主页顶部分类
    private RadioGroup mRadioGroup;
    //悬浮按钮
    private View fab;
    //主页搜索跳转按钮
    protected LinearLayout linSearchGoods;
    //主页顶部列表控件
    public MyRecyclerView mrvTop;

    private TextView tv_AllShop;

    //猜你喜欢列表
    protected AutoHeightGridView rv_Recomment;
    private LinearLayout lin_HuiLogo;

    //惠列表
    protected AutoHeightGridView rv_Hui;
    private LinearLayout lin_FeatureLogo;

    private RelativeLayout lin_Slide;


    //推荐品牌列表
    protected AutoHeightGridView rv_Feature;
    //八闽热店列表
    protected AutoHeightGridView rv_HotShop;
    protected MyRecyclerView rv_BottomProductList;
    //加载更多布局
    protected TextView tv_LoadMore;
    private LinearLayout lin_SearchLayout;
    //轮播控件
    private ScaleViewPager vp_Slide;
    //首页下拉刷新布局
    RefreshLayout refreshLayout;
    //    获取底部分类列表适配器
    protected Adapter_HomeRecomment adapterHomeRecomment;
    //轮播图适配器
    protected Adapter_HomeSlide adapterHomeSlide;
    //    获取惠列表适配器
    protected Adapter_HomeRecomment adapterHomeHui;
    //    获取推荐品牌适配器
    protected Adapter_HomeRecomment adapterHomeFeature;
    //    获取八闽热店适配器
    protected Adapter_HomeHotShop adapterHomeHotShop;
    //首页分类列表数据源
    protected List<Entity_HomeModule2> recommentList;
    //轮播列表数据源
    protected List<Entity_HomeModule2> slideList;
    //惠列表数据源
    protected List<Entity_HomeModule2> huiList;
    //品牌推荐列表数据源
    protected List<Entity_HomeModule2> featureList;
    //热店数据源
    protected List<Entity_HomeShop> hotShopList;

    //购物车按钮
    private LinearLayout lin_ToCart;
    private VScrollView scrollView;

    protected boolean isRefresh = true;//是否刷新加载

    @Override
    protected void initInitData() {
        super.initInitData();
        // The fragment draws its own search bar and cart button, so the base class title bar is
        // turned off.
        setShowTitleBar(false);
    }

    /**
     * @description: 设置头部分类布局，使得横向平分布局大小
     */
    private void initTopTab() {
        // A five-column grid with scrolling disabled in both directions, so the category row lays
        // out in place and scrolling is left to the outer scroll view.
        mrvTop.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
        lin_ToCart = (LinearLayout) view.findViewById(R.id.lin_ToCart);
        // Pull-down gestures call onRefresh and auto-loading calls onLoadMore, both defined
        // further down.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setAutoLoad(true);
        refreshLayout.setMode(3);
        mAutoPlay = (CorpListAutoPlayView) view.findViewById(R.id.auto_play);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        mRadioGroup.setOnCheckedChangeListener(this);
        fab = view.findViewById(R.id.fab);
        linSearchGoods = (LinearLayout) view.findViewById(R.id.lin_SearchGoods);
        mrvTop = (MyRecyclerView) view.findViewById(R.id.mrv_Top);
        rv_Recomment = (AutoHeightGridView) view.findViewById(R.id.rv_Recomment);
        rv_Hui = (AutoHeightGridView) view.findViewById(R.id.rv_Hui);
        rv_Feature = (AutoHeightGridView) view.findViewById(R.id.rv_Feature);
        rv_HotShop = (AutoHeightGridView) view.findViewById(R.id.rv_HotShop);
        rv_BottomProductList = (MyRecyclerView) view.findViewById(R.id.rv_BottomProductList);
        tv_LoadMore = (TextView) view.findViewById(R.id.tv_LoadMore);
        lin_HuiLogo = (LinearLayout) view.findViewById(R.id.lin_HuiLogo);
        tv_AllShop = (TextView) view.findViewById(R.id.tv_AllShop);
        lin_FeatureLogo = (LinearLayout) view.findViewById(R.id.lin_FeatureLogo);
        lin_Slide = (RelativeLayout) view.findViewById(R.id.lin_Slide);
        vp_Slide = (ScaleViewPager) view.findViewById(R.id.vp_Slide);
        scrollView = (VScrollView) view.findViewById(R.id.scrollView);
        lin_SearchLayout = (LinearLayout) view.findViewById(R.id.lin_SearchLayout);
        // Clicks on these five views all go to onClick, which tells them apart by comparing
        // identity with the stored fields.
        setOnClickListener(fab, linSearchGoods, lin_ToCart, tv_AllShop, tv_LoadMore);
        scrollView.setOnScrollChangeListener(new VScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int l, int t, int oldl, int oldt) {
                // The threshold is 30dp in pixels and t is the vertical scroll offset; the search
                // bar hides only when t is strictly greater, so at exactly the threshold it stays
                // visible.
                int px = DisplayUtil.dip2px(ShopFragment.this.getActivity(), 30.0F);
                lin_SearchLayout.setVisibility(t > px ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        initTopTab();
        // Every list is created before its adapter and before any request starts, because
        // initHomeListData later clears and refills these same list objects instead of replacing
        // them.
        recommentList = new ArrayList<>();
        adapterHomeRecomment = new Adapter_HomeRecomment(getActivity(), recommentList);
        rv_Recomment.setAdapter(adapterHomeRecomment);

        slideList = new ArrayList<>();
        adapterHomeSlide = new Adapter_HomeSlide(getActivity(), slideList);
        vp_Slide.setAdapter(adapterHomeSlide);
        vp_Slide.setPageTransformer(false, new ScaleTransformer());

        huiList = new ArrayList<>();
        adapterHomeHui = new Adapter_HomeRecomment(getActivity(), huiList);
        rv_Hui.setAdapter(adapterHomeHui);

        featureList = new ArrayList<>();
        adapterHomeFeature = new Adapter_HomeRecomment(getActivity(), featureList);
        rv_Feature.setAdapter(adapterHomeFeature);

        hotShopList = new ArrayList<>();
        adapterHomeHotShop = new Adapter_HomeHotShop(getActivity(), hotShopList);
        rv_HotShop.setAdapter(adapterHomeHotShop);

        // The controller is given this fragment as listener, so its result arrives in onReqSuccess
        // or onReqFailure, and either one then starts the home-data request.
        shopMallControllers = new ShopMallControllers(this);
        shopMallControllers.load();//加载商城顶部分类等数据
        rv_Recomment.setOnItemClickListener(this);
        rv_Hui.setOnItemClickListener(this);
        rv_Feature.setOnItemClickListener(this);
        rv_HotShop.setOnItemClickListener(this);
        rv_HotShop.setOnItemClickListener(this);
        adapterHomeSlide.setOnVpItemClickListener(this);

        // The layout manager and spacing are set before the adapter, and the adapter exists before
        // loadList, so the first product page has somewhere to go.
        setRecyclerViewLayout();
        mAdapter = new PagerRecyclerAdapter<>();
        mAdapter.registerDelegate(new GridDelegate());
        rv_BottomProductList.setAdapter(mAdapter);
        listController = new ProductListController(productListener);
        // Page 1 is requested here; when the result comes back, mAdapter's page is still at or
        // below 1, so the list is replaced rather than appended.
        listController.loadList(null, 1, false);//加载商城底部分类数据
        //增加商城阅览量  status==2
        addPageViewNums();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.eshop_home;
    }

    @Override
    protected CharSequence getTitle() {
        return "鸿心H商城";
    }

    @Override
    public void onClick(View v) {
        // Each tap is matched by identity against the views registered in initContentView; any
        // other view only reaches the base class call below.
        if (v == fab) {
            HongTuUtils.showEshopFDialog(getActivity());
        } else if (v == linSearchGoods) {
            Activity_SearchGoods.open(getActivity());
        } else if (v == lin_ToCart) {
            startActivity(CartActivity.create(getActivity()));
        } else if (v == tv_AllShop) {
            Activity_ShopList.open(getActivity());
        } else if (v == tv_LoadMore) {
            // Requests the page mAdapter last worked out in calcCurrentPage. The button is then
            // disabled and shows a loading text until productListener re-enables it on success or
            // failure, which stops repeated taps from queuing duplicate requests.
            listController.loadList(null, mAdapter.getPage(), false);
            tv_LoadMore.setText("正在加载中...");
            tv_LoadMore.setEnabled(false);
        }
        // The base handler runs after the cases above, so it also sees the clicks handled here.
        super.onClick(v);
    }


    //下拉刷新 成功加载底部基础数据
    @Override
    public void onRefresh() {
        // The controller is normally created in initData; this creates it lazily in case a refresh
        // arrives while it is still null.
        if (shopMallControllers == null) {
            shopMallControllers = new ShopMallControllers(this);
        }
        //重新加载顶部轮播数据
        shopMallControllers.load();
        // Resetting to page 1 first makes onLoadListSuccess take its replace branch. Without it, a
        // refresh after loading pages 1 to 3 would append page 1 onto the existing list.
        mAdapter.setPage(1);
        //重新加载底部数据
        listController.loadList(null, 1, false);
        //增加浏览量
        addPageViewNums();
    }

    /**
     * 重写加载更多
     */
    @Override
    public void onLoadMore() {
        // Auto-load only ends the refresh indicator; further bottom pages are fetched only through
        // the tv_LoadMore button.
        refreshLayout.onRefreshComplete();
    }

    /**
     * 页面加载完成
     */
    public void onLoadCompleted() {
        // Called by productListener on both success and failure, so the pull-to-refresh spinner
        // always stops after a product load.
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = radioGroup.getChildAt(i);
            if (childAt.getId() == checkedId) {
                break;
            }
        }
    }

    /**
     * The latest top-data response, kept so initShopMall can read it after onReqSuccess stores it.
     */
    protected Entity_ShopMall entityShopMall;

    /**
     * @Description: 加载商城顶部分类等数据的控制器
     */
    protected ShopMallControllers shopMallControllers;

    /**
     * @param requestId 当前业务的请求ID
     * @param data      商城顶部分类实体类
     * @Description: 加载商城顶部分类等数据监听
     */
    @Override
    public void onReqSuccess(int requestId, Entity_ShopMall data) {
        // Stores the data, fills the banner and categories, and only then starts the home-data
        // request, so the two requests run one after the other rather than in parallel.
        entityShopMall = data;
        initShopMall();
        //加载主页分类列表数据
        getHomeDataReq();
    }

    /**
     * @description: 初始化加载商城数据
     */
    private void initShopMall() {
        if (entityShopMall != null) {
            // An update event is posted on the default EventBus before the views are filled, so
            // other subscribers hear of every successful top-data load.
            EventBus.getDefault().post(new Event_Update());
            mAutoPlay.setData(entityShopMall.getBanner_top());
            List<Entity_TopTab> goodsType = entityShopMall.getGoodsType();
            // The category adapter is replaced only when the response has at least one category;
            // an empty or missing list leaves whatever categories were shown before.
            if (goodsType != null && goodsType.size() > 0) {
                adapterShopTop = new Adapter_ShopTop(getActivity(), goodsType);
                mrvTop.setAdapter(adapterShopTop);
                // Taps on the categories come back to OnRItemClick, which looks up the item
                // through this same adapter.
                adapterShopTop.setRClick(this);
            }
        }
    }

    @Override
    public void onReqFailure(int requestId, RestError error) {
        // On failure the user sees a short toast, and the home-data request still runs so the
        // lower sections can load.
        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
        getHomeDataReq();
    }

    /**
     * @Description: 顶部分类item点击监听事件
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int position) {
        // The item comes from the category adapter built in initShopMall, which must exist before
        // any tap can be delivered.
        Entity_TopTab item = this.adapterShopTop.getItem(position);
        if (item != null) {

            // Type "0" opens a goods list for the category. Type "1" needs a logged-in user and a
            // non-empty item URL, but the page it opens uses the fixed BASE path with created and
            // token added. Any other type does nothing.
            switch (item.getType()) {
                case "0":
                    Activity_GoodsList.open(getActivity(), item);
                    break;
                case "1":
                    if (AppConfig.isLogin()) {
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            String token = AppConfig.getToken();
                            // When getUser() returns null, created is null and string
                            // concatenation writes the text "null" into the query.
                            String created = AppConfig.getUser() == null ? null : AppConfig.getUser().created;
                            MLog.d("aaaaa", "抽奖url===" + item.getUrl());
                            String url = URLConst.BASE + "app/game/big_turntable.do?created=" + created + "&token=" + token;
                            Activity_H5.open(getActivity(), "抽奖", url);
                        }
                    } else {
                        startActivity(LoginActivity.create(getActivity()));
                    }
                    break;
            }
        }
    }

    //主页数据实体类
    protected Entity_HomeAllData entityHomeAllData;

    //首页所有数据请求监听
    protected CommController.CommReqListener<Entity_HomeAllData> homeAllDataCommReqListener = new CommController.CommReqListener<Entity_HomeAllData>() {
        @Override
        public void onReqSuccess(int requestId, Entity_HomeAllData data) {
            // Both callbacks stop the refresh indicator, because a pull-to-refresh ends with this
            // request.
            refreshLayout.onRefreshComplete();
            entityHomeAllData = data;
            initHomeListData();
        }

        @Override
        public void onReqFailure(int requestId, RestError error) {
            refreshLayout.onRefreshComplete();
        }
    };

    //加载主页分类列表数据
    private void getHomeDataReq() {
        // A new controller is created for each call, sending every response to the single shared
        // listener above.
        new Control_HomeData(homeAllDataCommReqListener).loadData();
    }

    //加载首页所有数据
    private void initHomeListData() {
        // Each section is cleared first and then refilled, so a missing store list or module
        // empties that section instead of leaving stale items. Store_list fills the hot shops,
        // module_1 the recommended grid, module_2 the hui grid, module_3 the slide pager and
        // module_4 the featured grid.
        if (entityHomeAllData != null) {
            //设置“八闽热店”列表数据
            hotShopList.clear();
            if (entityHomeAllData.getStore_list() != null) {
                hotShopList.addAll(entityHomeAllData.getStore_list());
            }
            adapterHomeHotShop.notifyDataSetChanged();
            //设置“猜你喜欢”列表数据
            Entity_HomeModule module_1 = entityHomeAllData.getModule_1();
            recommentList.clear();
            if (module_1 != null && module_1.getModule_lv2_list() != null) {
                if (module_1.getModule_lv2_list().size() > 0) {
                    recommentList.addAll(module_1.getModule_lv2_list());
                }
            }
            adapterHomeRecomment.notifyDataSetChanged();
            //设置“惠”列表数据
            Entity_HomeModule module_2 = entityHomeAllData.getModule_2();
            huiList.clear();
            if (module_2 != null && module_2.getModule_lv2_list() != null) {
                if (module_2.getModule_lv2_list().size() > 0) {
                    huiList.addAll(module_2.getModule_lv2_list());
                }
            }
            adapterHomeHui.notifyDataSetChanged();
            //设置“轮播列表”列表数据
            Entity_HomeModule module_3 = entityHomeAllData.getModule_3();
            slideList.clear();
            if (module_3 != null && module_3.getModule_lv2_list() != null) {
                if (module_3.getModule_lv2_list().size() > 0) {
                    slideList.addAll(module_3.getModule_lv2_list());
                }
            }
            adapterHomeSlide.notifyDataSetChanged();
            //设置“推荐品牌”列表数据
            Entity_HomeModule module_4 = entityHomeAllData.getModule_4();
            featureList.clear();
            if (module_4 != null && module_4.getModule_lv2_list() != null) {
                if (module_4.getModule_lv2_list().size() > 0) {
                    featureList.addAll(module_4.getModule_lv2_list());
                }
            }
            adapterHomeFeature.notifyDataSetChanged();
        }
    }

    /**
     * @description: 热卖商品分支列表布局模板
     */
    private void setRecyclerViewLayout() {
        // A two-column grid with vertical scrolling off, so every loaded product is laid out
        // inside the outer scroll view.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置item间距
        SpaceItemDecoration mDecoration = new SpaceItemDecoration(AppUtils.dp2px(getActivity(), 6));
        // SpaceItemDecoration works out its left edge from even and odd positions, which only
        // lines up with this two-column layout.
        rv_BottomProductList.addItemDecoration(mDecoration);
        rv_BottomProductList.setLayoutManager(layoutManager);
    }

    //热卖商品数据回调接口
    protected ProductListController.ListListener productListener =
            new ProductListController.ListListener() {
                @Override
                public void onLoadListSuccess(ProductListController.Request afRequest, ProductListController.ProductListInfo data, boolean isSuccess) {
                    // The page size from each response is passed on before the list changes, since
                    // the adapter's page logic may depend on it.
                    mAdapter.setPageSize(data.pageSize);
                    // At page 1 or below the list is replaced; otherwise the rows are appended.
                    // For example, with a page size of 10 and page 2 set, 10 new rows make the
                    // list 20 long.
                    if (mAdapter.getPage() <= 1) {
                        mAdapter.setDataList(data.list);
                    } else {
                        mAdapter.addAll(data.list);
                    }
                    // The page this recalculates is what the next load-more tap passes to loadList
                    // and what the visibility check below compares with pageCount.
                    mAdapter.calcCurrentPage();
                    mAdapter.notifyDataSetChanged();
                    onLoadCompleted();
                    int page = mAdapter.getPage();
                    int pageCount = data.pageCount;
                    // The button hides once the adapter's page is past data.pageCount, or once a
                    // page comes back short of pageSize. With pageCount 3 and full pages it stays
                    // visible at page 3 and hides at page 4.
                    tv_LoadMore.setVisibility(page > pageCount || data.list.size() < data.pageSize ? View.GONE : View.VISIBLE);
                    // Undoes the disabled state and loading text set in onClick.
                    tv_LoadMore.setEnabled(true);
                    tv_LoadMore.setText("点击加载更多");
                }

                @Override
                public void onLoadListFailure(RestError error) {
                    // On failure the button is re-enabled with its normal text but its visibility
                    // is left as it was, so the user can retry the same page.
                    toastError(error);
                    onLoadCompleted();
                    tv_LoadMore.setEnabled(true);
                    tv_LoadMore.setText("点击加载更多");
                }
            };


    /**
     * @Description: 首页底部分类item监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each grid is told apart by its view id and indexed into the stored response: the
        // recommended grid uses module_1, hui uses module_2, featured uses module_4 and hot shops
        // use hotShopList. A position matches because each adapter list was filled from the same
        // module in initHomeListData.
        switch (parent.getId()) {
            case R.id.rv_Recomment:
                Entity_HomeModule2 module_21 = entityHomeAllData.getModule_1().getModule_lv2_list().get(position);
                if (module_21 != null) {
                    Activity_MainGoods.open(getActivity(), new Entity_HomeModule_Container(module_21.getGoods_list()), module_21.getModule_name());
                }
                break;
            case R.id.rv_Hui:
                Entity_HomeModule2 module_22 = entityHomeAllData.getModule_2().getModule_lv2_list().get(position);
                if (module_22 != null) {
                    Activity_MainGoods.open(getActivity(), new Entity_HomeModule_Container(module_22.getGoods_list()), module_22.getModule_name());
                }
                break;
            case R.id.rv_Feature:
                Entity_HomeModule2 module_23 = entityHomeAllData.getModule_4().getModule_lv2_list().get(position);
                if (module_23 != null) {
                    Activity_MainGoods.open(getActivity(), new Entity_HomeModule_Container(module_23.getGoods_list()), module_23.getModule_name());
                }
                break;
            case R.id.rv_HotShop:
                // Opens the shop detail page using the store id of the tapped row.
                Activity_ShopDetail.open(getActivity(), hotShopList.get(position).getStore_id());
                break;
            default:
                break;

        }


    }

    /**
     * @param position
     * @Description: 轮播图item点击监听
     */
    @Override
    public void onVpClick(Adapter_HomeSlide adapterHomeSlide, View v, int position) {
        // The slide pager was filled from module_3, so the same position is read back from that
        // module.
        Entity_HomeModule2 module_2 = entityHomeAllData.getModule_3().getModule_lv2_list().get(position);
        if (module_2 != null) {
            Activity_MainGoods.open(getActivity(), new Entity_HomeModule_Container(module_2.getGoods_list()), module_2.getModule_name());
        }

    }

    protected Control_AddPageViewNums controlAddPageViewNums;


    /**
     * @Description:  增加一次页面阅览数量
     */
    private void addPageViewNums() {
        // Created once and reused for every later call; success is ignored, and a failure only
        // shows a toast.
        if (controlAddPageViewNums == null) {
            controlAddPageViewNums = new Control_AddPageViewNums(new CommController.CommReqListener<Object>() {
                @Override
                public void onReqSuccess(int requestId, Object data) {

                }

                @Override
                public void onReqFailure(int requestId, RestError error) {
                    toastError(error);
                }
            });
        }
        controlAddPageViewNums.loadData("2");
    }

    /**
     * Draws each bottom product in the sale_grid_item layout; onUpdateView casts the item view, so
     * that layout's root view must be a SaleGridItem.
     */
    private static class GridDelegate extends AdapterDelegate<SaleInfo> {
        @Override
        public int getLayout() {
            return R.layout.sale_grid_item;
        }

        @Override
        public void onUpdateView(RecyclerView.ViewHolder holder, SaleInfo item, int position) {
            // Each bound row gets a white background before its data is set.
            SaleGridItem view = (SaleGridItem) holder.itemView;
            view.setBackgroundResource(R.color.white);
            view.setData(item);
        }
    }

    /**
     * Adds spacing between the two-column product cells, in pixels, as passed in from
     * setRecyclerViewLayout.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Every cell gets a left and a bottom gap of space. Even layout positions, which fall
            // in the left column of a two-column grid, then have the left gap set to zero. For
            // example, with space 12, position 0 gets left 0 and bottom 12, while position 1 gets
            // left 12, so one gap separates the columns and none sits on the outer left edge.
            outRect.left = outRect.bottom = space;
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
            }
        }
    }


}
