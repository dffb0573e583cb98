/*
 * Shows one product. A SaleInfo arrives under the key "af.data", and its pid is passed to
 * ProductDetailController. When the load succeeds, the resulting ProductDetailInfo fills the
 * carousel, price, sales, freight, tags, store block and an embedded web page. Clicks on every
 * view except the back button and the title-bar left view require login. The add-to-cart, buy and
 * spec views then open Pop_ToBuy, whose submit goes to CartAddController. The cart-add success
 * callback either shows a toast or opens the cart, chosen by isToCart. mDetail stays null until
 * the load succeeds, and the clicks that need it do nothing before then.
 */
package cn.soldemex.af.demo.eshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldemex.af.adapter.AfBaseAdapter;
import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.home.Activity_BaseRecordReq;
import cn.soldemex.af.demo.activity.home.Activity_ShopDetail;
import cn.soldemex.af.demo.activity.home.Activity_ShopDetail_Classify;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.popwindow.Pop_ToBuy;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.util.WebViewUtil;
import cn.soldemex.af.demo.view.MyWebView;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.FlowLayout;
import cn.soldemex.af.view.RoundButton;
import cn.soldemex.af.view.VScrollView;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ProductDetailActivity extends Activity_BaseRecordReq
                                            implements ProductDetailController.DetailListener, CartAddController.CartListener, Pop_ToBuy.OnSubmitListener,
        UMShareListener
{
    
    /**
     * Both controllers take this activity as listener, so their results come back through
     * onLoadDetail* and onAddCart* below.
     */
    ProductDetailController detailController = new ProductDetailController(this);
    CartAddController cartAddController = new CartAddController(this);
    
    /**
     * The lightweight SaleInfo passed in by create(). Only pid and name are relied on, because the
     * three-argument create() sets nothing else. It is filled in initIntent and must be set before
     * initHeaderView reads info.name.
     */
    private SaleInfo info;
    
    private TextView tvName;
    private TextView tvPrice1;
    private FlowLayout flTags;
    private TextView tvAmount;
    private TextView tvWeight;
    private LinearLayout llShare;
    private RoundButton mBtnDone, btn_buy;
    private LinearLayout llP1, llP2, llP3;
    private CorpListAutoPlayView mAutoPlay;
    private MyWebView webView;
    private RelativeLayout fram_WebView;
    protected TextView tv_ShopName;
    protected TextView tv_AllGoodsNum;
    protected TextView tv_NewNum;
    protected TextView tv_ToShop;
    protected TextView tv_ToClassify;
    protected TextView tv_SelectClassify;
    protected TextView tv_WebNotice;
    protected ImageView img_ShopImg;
    
    protected FrameLayout frag_Back;
    protected FrameLayout fram_ToCart;
    
    protected Pop_ToBuy popToBuy;
    
    /**
     * Null until onLoadDetailSuccess stores the loaded detail. It can also stay null if the
     * success callback delivers null.
     */
    private ProductDetailInfo mDetail;
    
    private View mCart;
    
    /**
     * True on the add-to-cart path (mBtnDone or tv_SelectClassify) and false on the buy-now path
     * (btn_buy). onAddCartSuccess reads it to decide what happens after the item is added.
     */
    protected boolean isToCart = true;
    
    protected VScrollView scrollView;
    
    /**
     * Makes the scroll nudge in onProgressChanged happen only once per activity instance.
     */
    protected boolean isScroll = false;
    
    @Override
    protected void initHeaderView()
    {
        super.initHeaderView();
        setTitle(info.name);
        // The title bar is hidden right after this. The cart icon is still kept and wired to
        // onClick, because onAddCartSuccess triggers it programmatically with performClick.
        mCart = createRightIcon(R.mipmap.eshop_cart);
        mTitleBar.addRight(mCart);
        setOnClickListener(mCart);
        setShowTitleBar(false);
    }
    
    @Override
    protected int getStatusBarColor()
    {
        return AppUtils.getColor(this, android.R.color.background_dark);
    }
    
    @Override
    protected void initContentView(View layout)
    {
        super.initContentView(layout);
        tvName = (TextView) layout.findViewById(R.id.tv_name);
        tvPrice1 = (TextView) layout.findViewById(R.id.tv_price1);
        tv_ShopName = (TextView) layout.findViewById(R.id.tv_ShopName);
        tv_AllGoodsNum = (TextView) layout.findViewById(R.id.tv_AllGoodsNum);
        tv_NewNum = (TextView) layout.findViewById(R.id.tv_NewNum);
        tv_ToShop = (TextView) layout.findViewById(R.id.tv_ToShop);
        tv_ToClassify = (TextView) layout.findViewById(R.id.tv_ToClassify);
        tv_SelectClassify = (TextView) layout.findViewById(R.id.tv_SelectClassify);
        tv_WebNotice = (TextView) layout.findViewById(R.id.tv_WebNotice);
        
        frag_Back = (FrameLayout) layout.findViewById(R.id.frag_Back);
        fram_ToCart = (FrameLayout) layout.findViewById(R.id.fram_ToCart);
        tvWeight = (TextView) layout.findViewById(R.id.tv_weight);
        tvAmount = (TextView) layout.findViewById(R.id.tv_amount);
        llShare = (LinearLayout) layout.findViewById(R.id.ll_share);
        flTags = (FlowLayout) layout.findViewById(R.id.fl_tags);
        img_ShopImg = (ImageView) layout.findViewById(R.id.img_ShopImg);
        
        scrollView = (VScrollView) layout.findViewById(R.id.scrollView);
        
        mAutoPlay = (CorpListAutoPlayView) layout.findViewById(R.id.auto_play);
        mAutoPlay.setRatio(1f);
        
        // The web view is built in code with the application context and added to fram_WebView.
        // onDestroy can therefore detach it from that container and destroy it. It stays invisible
        // until loading passes 80 percent.
        webView = new MyWebView(getApplicationContext());
        fram_WebView = (RelativeLayout) layout.findViewById(R.id.fram_WebView);
        fram_WebView.addView(webView);
        
        webView.setVisibility(View.INVISIBLE);
        
        setOnClickListener(llShare, fram_ToCart);
        setOnClickListener(llShare, fram_ToCart);
        
        detailController.load(info.pid);
        WebViewUtil.initWebView(webView);
        
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                MLog.d("aaaaa", "newProgress==" + newProgress);
                // Progress updates such as 85, 90 and 100 all pass this test. isScroll ensures the
                // page is shown and the scroll view is nudged by 20 px only on the first of them.
                if (newProgress > 80)
                {
                    view.setVisibility(View.VISIBLE);
                    
                    if (!isScroll)
                    {
                        scrollView.smoothScrollBy(0, 20);
                        isScroll = true;
                    }
                    
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        
    }
    
    @Override
    protected void initBottomView()
    {
        super.initBottomView();
        // The bottom bar is inflated straight into mBottomBar. Here btn_done means add to cart and
        // btn_buy means buy now. Each gets a background colour for the enabled state, and
        // onLoadDetailSuccess enables mBtnDone.
        getLayoutInflater().inflate(R.layout.eshop_product_bottom, mBottomBar, true);
        mBtnDone = (RoundButton) mBottomBar.findViewById(R.id.btn_done);
        btn_buy = (RoundButton) mBottomBar.findViewById(R.id.btn_buy);
        mBtnDone.addStateBgColor(new int[]{android.R.attr.state_enabled}, AppUtils.getColor(this, R.color.color_00CCFF))
                .apply();
        btn_buy.addStateBgColor(new int[]{android.R.attr.state_enabled}, AppUtils.getColor(this, R.color.color_1F95FF))
                .apply();
        setOnClickListener(mBtnDone);
        setOnClickListener(btn_buy,tv_ToShop,tv_ToClassify,tv_SelectClassify,frag_Back);
    }
    
    @Override
    protected int getContentLayout()
    {
        return R.layout.eshop_product_detail;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // The back view finishes the activity without any login check. Every other view except the
        // title-bar left view sends a logged-out user to LoginActivity and stops there.
        if(v==frag_Back){
            finish();
            return;
        }
        if(v!=this.mTitleLeftView) {
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(this));
                return;
            }
        }
        // The cart entry points work even before the detail has loaded. The actions after the
        // mDetail check need the loaded product.
        if (v == mCart
                || v==fram_ToCart) {
            startActivity(CartActivity.create(this));
        }
        if (mDetail == null) {
            return;
        }
        if (v == llShare) {
            HongTuUtils.share(this, mDetail.goods_share, this);
    
    
        } else if (v == mBtnDone || v == tv_SelectClassify) {
            isToCart = true;
            // The popup is anchored on the pressed button. Tag 0 marks add-to-cart and tag 1 marks
            // buy-now; the tag returns in onSubmit and is passed to addCart.
            popToBuy = new Pop_ToBuy(this, mBtnDone,mDetail);
            popToBuy.setOnSubmitListener(this);
            popToBuy.setTag(0);
            popToBuy.showAndMiss();
        } else if (v == btn_buy) {
            isToCart = false;
            popToBuy = new Pop_ToBuy(this, btn_buy,mDetail);
            popToBuy.setOnSubmitListener(this);
            popToBuy.setTag(1);
            popToBuy.showAndMiss();
        } else if (v == tv_ToShop) {//进入店铺
            if (mDetail!=null){
                // An empty or null store_id leaves this click without effect.
                if (!TextUtils.isEmpty(mDetail.store_id)) {
                    Activity_ShopDetail.open(this, mDetail.store_id);
                }
            }
        } else if (v == tv_ToClassify) {
            if (mDetail!=null){
                if (!TextUtils.isEmpty(mDetail.store_id)) {
                    Activity_ShopDetail_Classify.open(this, mDetail.store_id);
                }
            }

        }
        
    }
    
    @Override
    public void onLoadDetailFailure(RestError e)
    {
        toastError(e);
        // The text shows in the notice area in place of the web content.
        tv_WebNotice.setText("加载失败");
        
    }
    
    @Override
    public void onLoadDetailSuccess(ProductDetailInfo info)
    {
        mDetail = info;
        if (mDetail != null) {
            // An access record for this store and product is added on every successful load.
            addAccessRecord(mDetail.store_id, mDetail.pid);
            mBtnDone.setEnabled(true);
            
            mAutoPlay.setSimpleData(info.goods_image);
            tvName.setText(info.name);
            // The price shown is price2, the discount_price field, prefixed by the RMB string and
            // two spaces.
            tvPrice1.setText(getString(R.string.RMB)+"  "+ HongTuUtils.getPrice2(info.price2.floatValue()));
            
            // salesvol is a string. It is parsed as a float and truncated, so "123.7" becomes
            // "月销123笔". A null or non-numeric value throws, the exception is caught, and tvAmount
            // is left unchanged.
            try {
                float salesvol=Float.parseFloat(info.salesvol);
                tvAmount.setText(String.format("月销%s笔","" +((int)salesvol)));
            }catch (Exception e){

            }
            // Zero or negative freight shows "免运费". Otherwise the amount is formatted by
            // HongTuUtils.getPrice.
            if (info.freight <= 0) {
                tvWeight.setText("免运费");
            }
            else {
                tvWeight.setText(HongTuUtils.getPrice(info.freight));
            }
            
            
            TagAdapter adapter = new TagAdapter();
            adapter.setDataList(info.feature);
            flTags.setAdapter(adapter);
    
            // goods_detail is treated as a URL for the web view. When it is empty or null, the
            // notice text is shown and the web view stays invisible.
            if (!TextUtils.isEmpty(mDetail.getGoods_detail())) {
                webView.loadUrl(mDetail.getGoods_detail());
        
            } else {
                tv_WebNotice.setText("暂无内容");
            }
            ImageLoader.getInstance().displayImage(mDetail.getStore_logo(),img_ShopImg);
            tv_ShopName.setText(mDetail.getStore_name());
            // Concatenating with "" turns each int into a String. This makes setText take the
            // CharSequence overload instead of treating the number as a resource id.
            tv_AllGoodsNum.setText(""+mDetail.getGoods_count());
            tv_NewNum.setText(""+mDetail.getToday_goods_count());
        }
    }
    
    /**
     * 添加商品到购物车成功回调
     */
    @Override
    public void onAddCartSuccess(BaseResponse response)
    {
        hideLoadingDialog();
        if(isToCart) {//加入购物车
            ToastUtils.showToast(this,"已成功添加到购物车");
        }else {//立即购买
  
            // On the buy-now path, clicking the cart icon goes back through onClick, so the login
            // check runs again before CartActivity opens.
            mCart.performClick();
            
        }
    }
    
    /**
     * 添加商品到购物车失败回调
     */
    @Override
    public void onAddCartFailure(RestError e)
    {
        toastError(e);
    }
    
    @Override
    protected void initIntent(Bundle bundle)
    {
        super.initIntent(bundle);
        // "af.data" is the same key that create() and onSaveInstanceState write.
        info = (SaleInfo) bundle.getSerializable("af.data");
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putSerializable("af.data", info);
        super.onSaveInstanceState(outState);
    }
    
    public static Intent create(Context ctx, SaleInfo info)
    {
        Intent it = new Intent(ctx, ProductDetailActivity.class);
        it.putExtra("af.data", info);
        return it;
    }
    
    public static Intent create(Context ctx, String name, String pid)
    {
        Intent it = new Intent(ctx, ProductDetailActivity.class);
        // Only pid and name are set, which is enough for the title and the detail load.
        SaleInfo info = new SaleInfo();
        info.pid = pid;
        info.name = name;
        it.putExtra("af.data", info);
        return it;
    }
    
    @Override
    public void onSubmit(Pop_ToBuy window, int tag, int count)
    {
        // count comes from the popup, and tag is the 0 or 1 set in onClick.
        cartAddController.addCart(mDetail, count, tag);
    }
    
    /**
     * Binds each feature string to the view built from eshop_product_tag. The cast requires that
     * layout's root to be a TextView.
     */
    private static class TagAdapter extends AfBaseAdapter<String>
    {
        
        @Override
        public void onUpdateView(View convertView, int position)
        {
            ((TextView) convertView).setText(getItem(position));
        }
        
        @Override
        public int getLayout()
        {
            return R.layout.eshop_product_tag;
        }
    }
    
    /**
     * Binds a ContentInfo row's text and image. The icon is hidden for the first row or when the
     * row has no image.
     */
    private static class DescAdapter extends AfBaseAdapter<ProductDetailInfo.ContentInfo>
    {
        
        @Override
        public void onUpdateView(View convertView, int position)
        {
            ProductDetailInfo.ContentInfo info = getItem(position);
            ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            TextView tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            tvDesc.setText(info.content);
            if (TextUtils.isEmpty(info.image) || position == 0) {
                ivIcon.setVisibility(View.GONE);
            }
            else {
                ImageLoader.getInstance().displayImage(info.image, ivIcon);
                ivIcon.setVisibility(View.VISIBLE);
            }
        }
        
        @Override
        public int getLayout()
        {
            return R.layout.eshop_list_item_product_desc;
        }
    }
    /**
     * 分享回调
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showToast(this,"分享成功");
        // mDetail is non-null here because sharing only starts from onClick after the mDetail
        // check. A cancelled share is also recorded, in onCancel.
        addShareRecord( mDetail.store_id, info.pid);
        
    }
    /**
     * 分享回调
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        
    }
    /**
     * 分享回调
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        addShareRecord( mDetail.store_id, info.pid);
        
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }
    @Override
    protected void onDestroy() {
        // The auto-play is stopped first. The web view is then detached from its container,
        // destroyed and nulled, so the null checks in onResume and onPause skip it.
        mAutoPlay.stop();
        if (webView != null) {
            webView.removeAllViews();
            fram_WebView.removeAllViews();
    
            webView.destroy();
            webView = null;
            System.gc();
        }
        super.onDestroy();
    }
}
