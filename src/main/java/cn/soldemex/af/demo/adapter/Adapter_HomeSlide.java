/*
 * Pages a list of slide entities in a ViewPager. instantiateItem inflates one fixed-width page per
 * position, loads the entity's image URL through the Universal Image Loader singleton and tags the
 * page with its position. Page clicks come back to this adapter's onClick, which reads that tag
 * and passes the position to the registered listener. destroyItem removes the page when the pager
 * drops it.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeModule2;
import cn.soldemex.af.demo.util.DisplayUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Adapter_HomeSlide extends PagerAdapter implements View.OnClickListener {
	private LayoutInflater inflater;
	private List<Entity_HomeModule2> list;
	private Context context;

	/**
	 * Null until setOnVpItemClickListener is called; clicks before then are ignored.
	 */
	protected OnVpItemClickListener onVpItemClickListener;

	public Adapter_HomeSlide(Context context, List<Entity_HomeModule2> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view itself is the key object that instantiateItem returns, so identity
		// comparison is enough to match them.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = inflater.inflate(R.layout.adapter_home_slide, container, false);
		// Each page is 288dp wide, converted to pixels for the current screen, and fills the
		// pager's height.
		ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
		lp.width = DisplayUtil.dip2px(context, 288f);
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		view.setLayoutParams(lp);

		container.addView(view);
		ImageView imgBg = (ImageView) view.findViewById(R.id.img_Bg);

		String url = list.get(position).getImage();
		ImageLoader.getInstance().displayImage(url, imgBg);

		// onClick reads this position tag back to report which slide was tapped.
		view.setTag(position);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		// A click is dropped when the view has no Integer tag or no listener is set.
		if (obj != null && obj instanceof Integer) {
			int pos = (int) obj;
			if (onVpItemClickListener != null) {
				onVpItemClickListener.onVpClick(this, v, pos);
			}
		}
	}

	public void setOnVpItemClickListener(OnVpItemClickListener onVpItemClickListener) {
		this.onVpItemClickListener = onVpItemClickListener;
	}

	public interface OnVpItemClickListener {
		void onVpClick(Adapter_HomeSlide adapter, View view, int pos);
	}
}
