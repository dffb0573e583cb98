/*
 * Shows the home carousel as an auto-playing pager with one full-size image per HomeSaleBarInfo.
 * setData builds a fresh AutoPlayAdapter and hands it to the AutoPlayView base. Each page view
 * carries its item as a tag, so taps come back through the adapter's onClick. When isCheckEnglish
 * is on, a tap on an item whose derail is 0 goes to the OnPlayListener instead of opening a
 * product page.
 */
package cn.soldemex.af.demo.home;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.soldemex.af.adapter.AfPagerAdapter;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.eshop.ProductDetailActivity;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.view.AutoPlayView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 热销区域轮播图
 *
 */
public class HomeSaleAutoPlayView extends AutoPlayView {
	
	/**
	 * Created in onFinishInflate and replaced again on every setData call.
	 */
	AutoPlayAdapter adapter;
	
	protected boolean isCheckEnglish;
	protected OnPlayListener onPlayListener;
	
	public HomeSaleAutoPlayView(Context context) {
		super(context);
	}
	
	public HomeSaleAutoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public HomeSaleAutoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public HomeSaleAutoPlayView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		//贴图完成以后添加爆款的指示标
		setIndicatorItemLayout(R.layout.home_sales_page_indicator);
		adapter = new AutoPlayAdapter();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * Every call makes a new adapter, so the pages from earlier data are dropped.
	 */
	public void setData(List<HomeSaleBarInfo> list) {
		adapter = new AutoPlayAdapter();
		adapter.setDataList(list);
		setAdapter(adapter);
		adapter.notifyDataSetChanged(true);
	}
	
	public boolean isCheckEnglish() {
		return isCheckEnglish;
	}
	
	public void setCheckEnglish(boolean isCheckEnglish) {
		this.isCheckEnglish = isCheckEnglish;
	}
	
	public void setOnPlayListener(
			OnPlayListener onPlayListener) {
		this.onPlayListener = onPlayListener;
	}
	
	/**
	 * Called for taps the check blocks; onEnglish receives no item.
	 */
	public interface OnPlayListener {
		void onEnglish();
	}
	
	public class AutoPlayAdapter extends AfPagerAdapter<HomeSaleBarInfo>
			implements View.OnClickListener {
		
		@Override
		public int getLayout() {
			// getLayout returns 0 and onUpdateView does nothing because instantiateItem builds
			// each ImageView itself.
			return 0;
		}
		
		@Override
		public void onUpdateView(View view, int position) {
			// Nothing
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			HomeSaleBarInfo item = getItem(position);
			ImageView view = new ImageView(container.getContext());
			view.setBackgroundColor(0xFFF2F2F2);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			// URIs starting with android.resource point to packaged resources and are set
			// directly. Other values go to Universal Image Loader, which loads them
			// asynchronously.
			if (item.thumb.startsWith("android.resource")) {
				view.setImageURI(Uri.parse(item.thumb));
			} else {
				ImageLoader.getInstance().displayImage(item.thumb, view);
			}
			container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			// The tag stores the item so onClick can read it back from the tapped view.
			view.setTag(item);
			view.setOnClickListener(this);
			return view;
		}
		
		@Override
		public void onClick(View v) {
			
			HomeSaleBarInfo info = (HomeSaleBarInfo) v.getTag();
			// 处理跳转，检测企业情况
			if (info != null && isCheckEnglish && info.getDerail() == 0) {
				if (onPlayListener != null) {
					onPlayListener.onEnglish();
				}
				return;
			} else if (info != null && !TextUtils.isEmpty(info.company_id)) {
				// 进入爆款详情
				if (isCheckEnglish && info.getDerail() == 0) {
					if (onPlayListener != null) {
						onPlayListener.onEnglish();
					}
				}
				// The item's company_id becomes the product id and its url becomes the image.
				SaleInfo saleInfo = new SaleInfo();
				saleInfo.pid = info.company_id;
				saleInfo.name = info.title;
				saleInfo.image = info.url;
				getContext().startActivity(
						ProductDetailActivity.create(getContext(), saleInfo));
			}
		}
	}
}
