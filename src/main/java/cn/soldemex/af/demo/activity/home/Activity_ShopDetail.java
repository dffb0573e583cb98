/*
 * Shows one shop's detail page: logo, name and notice, a banner carousel, a goods grid and three
 * tabs. open passes the shop id as the "shopId" extra. initData reads that id, closes the screen
 * if it is empty, adds an access record and asks Control_GetStoreDetail to load the store. The
 * reply arrives in onReqSuccess, which keeps the entity and fills the tabs and views from it;
 * later tab picks, grid taps and the share button all read that kept entity.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_CorpStoryDetail;
import cn.soldemex.af.demo.adapter.Adapter_ShopDetail_Goods;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_GetStoreDetail;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Company_ShopDetail;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Store;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopHotGoods;
import cn.soldemex.af.demo.entity.mainPage.shop.TabEntity;
import cn.soldemex.af.demo.eshop.ProductDetailActivity;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.demo.home.TopBarInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.ah.AutoHeightGridView;
import cn.soldemex.af.volley.RestError;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Activity_ShopDetail extends Activity_BaseRecordReq implements CommController.CommReqListener<Entity_ShopDetail>, OnTabSelectListener, AdapterView.OnItemClickListener, UMShareListener {
    /**
     * Store id from the launching intent, used for the load, the category screen and the access
     * and share records.
     */
    protected String shopId;
    protected Control_GetStoreDetail controlGetStoreDetail;
    /**
     * Set only by onReqSuccess with a non-null reply, so it stays null until a load succeeds.
     */
    protected Entity_ShopDetail entityShopDetail;
    /**
     * Created only when the store has a goods list; onItemClick does nothing while it is null.
     */
    protected Adapter_ShopDetail_Goods adapter;

    protected ArrayList<CustomTabEntity> tabList;

    @Bind(R.id.img_ShopHead)
    public ImageView img_ShopHead;
    @Bind(R.id.tv_Notice)
    public TextView tv_Notice;
    @Bind(R.id.tv_Name)
    public TextView tv_Name;
    @Bind(R.id.auto_play)
    public CorpListAutoPlayView mAutoPlay;
    @Bind(R.id.stlTitle)
    public CommonTabLayout stlTitle;
    @Bind(R.id.mrv_Goods)
    public AutoHeightGridView mrv_Goods;

    /**
     * 打开店铺详情
     *
     * @param context
     * @param shopID  店铺id->store_id
     */
    public static void open(Context context, String shopID) {
        // A null context starts nothing. Only an Activity context gets the Breathe transition set
        // before the start; other contexts start the screen without it.
        if (context != null) {
            Intent intent = new Intent(context, Activity_ShopDetail.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("shopId", shopID);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Views are bound before anything touches them; onDestroy unbinds them again.
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shopId");
        // Null and empty ids are treated alike: a failure toast is shown and the screen closes
        // without loading or recording anything.
        if (TextUtils.isEmpty(shopId)) {
            ToastUtils.showToast(this, "获取店铺信息失败");
            finish();
            return;
        }
        // The base title bar is hidden, and this layout supplies its own back button through
        // frag_Back.
        setShowTitleBar(false);
        setOverlay(false);
        mTitleBar.setVisibility(View.GONE);
        mrv_Goods.setOnItemClickListener(this);
        // The access record is added once per start of the screen, before the load result is
        // known.
        addAccessRecord(shopId, null);
        setControlGetStoreDetail();
    }

    /**
     * Builds the three fixed tabs and registers this activity for tab picks; it runs on each
     * successful load and does nothing while entityShopDetail is null.
     */
    private void initTabView() {
        if (entityShopDetail != null) {
            tabList = new ArrayList<CustomTabEntity>();
            tabList.add(new TabEntity("店铺首页"));
            tabList.add(new TabEntity("品牌故事"));
            tabList.add(new TabEntity("公司动态"));
            stlTitle.setTabData(tabList);
            stlTitle.setOnTabSelectListener(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Reuses one controller across calls; it is built with this activity, which implements the
     * request callbacks.
     */
    protected void setControlGetStoreDetail() {
        if (controlGetStoreDetail == null) {
            controlGetStoreDetail = new Control_GetStoreDetail(this);
        }

        controlGetStoreDetail.loadData(shopId);
    }

    @Override
    public void onReqSuccess(int requestCode, Entity_ShopDetail data) {
        if (data != null) {
            this.entityShopDetail = data;
            initTabView();
            initShopDetail();
        }
    }

    /**
     * Fills the header, carousel and grid from the store part of the reply; without a store
     * nothing is shown.
     */
    private void initShopDetail() {
        //没有数据就返回
        if (entityShopDetail == null) {
            return;
        }
        //店铺有关信息
        Entity_ShopDetail_Store store = entityShopDetail.getStore();
        if (null == store) {//店铺为空就返回
            return;
        }

        ImageLoader.getInstance().displayImage(store.getStore_logo(), img_ShopHead);
        tv_Name.setText(store.getStore_name());
        tv_Notice.setText(store.getNotice());

        // Each banner URL becomes one TopBarInfo with the same value as url and fullPath, e.g. two
        // URLs give two entries; an absent or empty list still hands an empty list to the
        // carousel.
        List<TopBarInfo> topBarInfoList = new ArrayList<>();
        List<String> banner_list = store.getBanner_list();
        if (banner_list != null && banner_list.size() > 0) {
            for (int i = 0; i < banner_list.size(); i++) {
                TopBarInfo mInfo = new TopBarInfo();
                mInfo.url = banner_list.get(i);
                mInfo.fullPath = banner_list.get(i);
                topBarInfoList.add(mInfo);
            }
        }
        mAutoPlay.setData(topBarInfoList);

        // Without a goods list the grid gets no adapter and taps on it are ignored.
        if (store.getGoods_list() != null) {
            adapter = new Adapter_ShopDetail_Goods(Activity_ShopDetail.this, store.getGoods_list());
            mrv_Goods.setAdapter(adapter);
        }
    }

    @Override
    public void onReqFailure(int requestCode, RestError error) {
        // Only a toast is shown; the page stays empty and no retry is made.
        Toast.makeText(Activity_ShopDetail.this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                break;
            case 1://1品牌故事
                boolean has_company = (entityShopDetail.getStore() != null && entityShopDetail.getStore().getHas_company().equals("1"));
                if (!has_company) {//无公司
                    ToastUtils.showToast(this, "此功能暂未开放");
                } else {
                    Entity_ShopDetail_Company_ShopDetail company = entityShopDetail.getCompany();
                    if (company != null) {
                        //在这里设置商品
                        if (entityShopDetail != null
                                && entityShopDetail.getStore() != null
                                && entityShopDetail.getStore().getGoods_list() != null) {
                            // The store's goods list is copied onto the company entity before
                            // opening; only the company id goes into the open call.
                            company.setGoods_list(entityShopDetail.getStore().getGoods_list());
                        }
                        Activity_CorpStoryDetail.open(this, company.getCompany_id());
                    }
                }
                stlTitle.setCurrentTab(0);
                break;
            case 2://公司动态
                ToastUtils.showToast(this, "此功能暂未开放");
                stlTitle.setCurrentTab(0);
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Builds a SaleInfo from the tapped goods item (id, name, price as price1, discount price
        // as price2, express cost as freight), wrapping both prices in BigDecimal, then starts the
        // product screen with it.
        if (adapter != null) {
            Entity_ShopHotGoods item = adapter.getItem(position);
            SaleInfo saleInfo = new SaleInfo();
            saleInfo.pid = item.getGoods_id();
            saleInfo.name = item.getGoods_name();
            saleInfo.price1 = new BigDecimal(item.getPrice());
            saleInfo.price2 = new BigDecimal(item.getDiscount_price());
            saleInfo.freight = item.getExpress_cost();
            startActivity(ProductDetailActivity.create(this, saleInfo));
        }
    }

    @OnClick({R.id.frag_Back, R.id.frag_FenLei, R.id.tv_Share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.frag_Back:
                finish();
                break;
            case R.id.frag_FenLei:
                Activity_ShopDetail_Classify.open(this, shopId);
                break;
            case R.id.tv_Share:
                if (entityShopDetail != null && entityShopDetail.getStore() != null) {
                    HongTuUtils.share(this, entityShopDetail.getStore().getShare(),this);
                }
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shopdetail;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#000000");
    }
    //分享成功
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showToast(this, "分享成功");
        addShareRecord(shopId,null);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // A cancelled share is recorded the same way as a successful one, only without the toast.
        addShareRecord(shopId,null);
    }
}
