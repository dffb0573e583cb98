/*
 * Builds a horizontal row of View_SingleInput cells, six unless setInputNum changes it, and uses
 * them as a buffer that fills from the left and clears from the right. setContentByNext writes
 * each new character into the first empty cell, and delContentByNext empties the last filled one.
 * When only these two are used, the filled cells stay a contiguous prefix. getInputString joins
 * the non-empty cells in order.
 */
package cn.soldemex.af.demo.view.InputView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.soldemex.af.demo.util.DisplayUtil;

public class View_InputChar extends LinearLayout
{

	/**
	 * Cell count read by initView; changing it takes effect only through setInputNum, which
	 * rebuilds the row.
	 */
	protected int charNum=6;
	public View_InputChar ( Context context )
	{
		super( context );
		initView();
	}
	
	public View_InputChar ( Context context , @Nullable AttributeSet attrs )
	{
		super( context , attrs );
		initView();
	}
	
	public View_InputChar ( Context context , @Nullable AttributeSet attrs , int defStyleAttr )
	{
		super( context , attrs , defStyleAttr );
		initView();
	}
	
	private void initView()
	{
		this.setOrientation( HORIZONTAL );
		// Clearing first lets setInputNum rebuild the row instead of adding new cells after the
		// old ones, so existing contents and tags are lost.
		this.removeAllViews();
		for (int i = 0 ; i < charNum ; i++)
		{
			View_SingleInput input = new View_SingleInput( getContext() );
			// Each cell is 16dp wide with 2.5dp on each side, so six cells take about 6 × 21 =
			// 126dp.
			LinearLayout.LayoutParams params = new LayoutParams( DisplayUtil.dip2px( getContext() , 16 ) , LinearLayout.LayoutParams.WRAP_CONTENT );
			int margin = DisplayUtil.dip2px( getContext() , 2.5f );
			params.setMargins( margin , 0 , margin , 0 );
			addView( input , params );
		}
	}
	
	public void setContent(int index , String content)
	{
		// An index at or past the cell count is ignored without effect.
		if (getChildCount() > index)
		{
			((View_SingleInput) getChildAt( index )).setContent( content );
		}
	}
	
	public int setContentByNext(String content)
	{
		// Scans left to right for the first empty cell. With cells "1","2","" and content "3", it
		// fills index 2 and returns 2. When every cell is full it returns -1 and leaves the row
		// unchanged.
		int i = 0;
		int count = getChildCount();
		for (i = 0 ; i < count ; i++)
		{
			View_SingleInput input = (View_SingleInput) getChildAt( i );
			if (TextUtils.isEmpty( input.getContent() ))
			{
				input.setContent( content );
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Same scan, but it also stores tag on the filled cell so delContentByNextReturnTag can hand
	 * it back.
	 */
	public int setContentByNext(String content , Object tag)
	{
		int i = 0;
		int count = getChildCount();
		for (i = 0 ; i < count ; i++)
		{
			View_SingleInput input = (View_SingleInput) getChildAt( i );
			if (TextUtils.isEmpty( input.getContent() ))
			{
				input.setContent( content );
				input.setTag( tag );
				return i;
			}
		}
		return -1;
	}
	
	public int delContentByNext()
	{
		int i = 0;
		int count = getChildCount();
		// Walks from the rightmost cell toward index 0. With "1","2","" it clears index 1 and
		// returns 1, and an all-empty row returns -1.
		for (i = count - 1 ; i < count && i > -1 ; i--)
		{
			View_SingleInput input = (View_SingleInput) getChildAt( i );
			if (!TextUtils.isEmpty( input.getContent() ))
			{
				input.setContent( "" );
				return i;
			}
		}
		return -1;
	}
	
	public Object delContentByNextReturnTag()
	{
		int i = 0;
		int count = getChildCount();
		for (i = count - 1 ; i < count && i > -1 ; i--)
		{
			View_SingleInput input = (View_SingleInput) getChildAt( i );
			if (!TextUtils.isEmpty( input.getContent() ))
			{
				input.setContent( "" );
				// Returns whatever tag the cleared cell holds, which is null if the cell was never
				// tagged; null is also returned when no cell is filled.
				return input.getTag();
			}
		}
		return null;
	}
	
	public void setInputNum(int num)
	{
		this.charNum = num;
		initView();
	}
	
	public String getInputString()
	{
		int count = getChildCount();
		String result = "";
		for (int i = 0 ; i < count ; i++)
		{
			View_SingleInput input = (View_SingleInput) getChildAt( i );
			String content = input.getContent();
			if (!TextUtils.isEmpty( content ))
			{
				// Empty cells are skipped, so "1","","3" gives "13" with no gap.
				result = result + content;
			}
		}
		return result;
	}
}
