/*
 * Extends ViewPager with a switch that turns off swiping and with a listener relay. An internal
 * listener is registered with ViewPager, and any listener a caller sets is stored and invoked from
 * it. On each page selection the relay first calls the caller's listener. It then calls onResume
 * on the fragment the adapter returns for that page, when the adapter is a FragmentPagerAdapter.
 */
package cn.soldemex.af.demo.view.ViewPager;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class ViewPagerx extends ViewPager
{

	//页面切换监听
	public OnPageChangeListener set_pagelistener;
	/**
	 * While false, touches are consumed without paging and are not intercepted, so child views
	 * still receive their gestures.
	 */
	private boolean Slide = true;

	public ViewPagerx(Context context) {
		super(context);
		init();
	}

	public ViewPagerx(Context context , AttributeSet attrs) {
		super(context,attrs);
		init();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		//是否允许滑动
		if(Slide)
		{
			return super.onTouchEvent(ev);
		}
		else
			return true;
	}

	//设置是否允许滑动
	public void SetSlide(boolean flag)
	{
		this.Slide = flag;
	}

	//viewpager拦截事件（ 预留方法，为以后viewpager里面还有其他控件（可滑动）,其他控件就接收不到滑动事件了，这样就可以避开这种情况）
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event){
		if(Slide)
		{
			return super.onInterceptTouchEvent(event);
		}
		return false;
	}

	//当前选中项发生了改变
	protected void CurrentItemChage(int index)
	{
		ViewPager pager = this;
		try
		{
			//ViewPager切换页面完成后发出onResume事件
			FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
			if(adapter != null)
			{
				Log.e("index", "index:" +index + "");
				adapter.getItem(index).onResume();
			}
		}
		catch (Exception e)
		{
			Log.e("setError", e.getMessage());
		}
	}





	//页面选中监听
	private OnPageChangeListener sys_pagelistener;

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {

		// 内部监听器交给父类，外部设置的监听器保存起来由内部监听器回调

		if (listener == sys_pagelistener) {
			super.setOnPageChangeListener(listener);
		} else {

			this.set_pagelistener = listener;
		}
	}

	public void init() {
		// 实现内部监听器，然后给内部监听器回调外部事件。
		sys_pagelistener = new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				if (set_pagelistener != null) {
					Log.e("xxx","回调用户设置的事件");
					set_pagelistener.onPageSelected(position);
				}

				CurrentItemChage(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				if (set_pagelistener != null) {
					set_pagelistener.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {

				if (set_pagelistener != null) {
					set_pagelistener.onPageScrollStateChanged(state);
				}
			}
		};

		// Goes through the override above, which hands this listener to ViewPager because it
		// matches sys_pagelistener.
		setOnPageChangeListener(sys_pagelistener);
	}


}
