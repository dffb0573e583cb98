/*
 * Draws one character cell: a centred, fake-bold 18sp TextView above a 1dp underline that spans
 * the cell width, both in the same accent colour. The parent row writes and reads the cell's text
 * through setContent and getContent.
 */
package cn.soldemex.af.demo.view.InputView;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.util.DisplayUtil;

public class View_SingleInput  extends LinearLayout
{

	/**
	 * Read by initView during construction; changing it later does not recolour the text or the
	 * line.
	 */
	protected  int color = Color.parseColor("#F29B76" );
    protected  TextView textView;
    protected  View bottomLine;
	public View_SingleInput ( @NonNull Context context )
	{
		super( context );
		initView();
	}
	
	public View_SingleInput ( @NonNull Context context , @Nullable AttributeSet attrs )
	{
		super( context , attrs );
		initView();
	}
	
	public View_SingleInput ( @NonNull Context context , @Nullable AttributeSet attrs , int defStyleAttr )
	{
		super( context , attrs , defStyleAttr );
		initView();
	}

	private void initView()
	{
		removeAllViews();
		setOrientation( VERTICAL );
		setGravity( Gravity.CENTER_HORIZONTAL );
		textView = new TextView( getContext() );
		textView.setTextColor( color );
		textView.setGravity( Gravity.CENTER_HORIZONTAL );
		textView.getPaint().setFakeBoldText(true );
		textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18 );
		addView( textView );
		bottomLine = new View( getContext() );
		bottomLine.setBackgroundColor( color );
		// MATCH_PARENT makes the underline as wide as the cell the parent row sizes, 16dp in
		// View_InputChar.
		addView( bottomLine , ViewGroup.LayoutParams.MATCH_PARENT,  DisplayUtil.dip2px(getContext() , 1) );
	}

	public void setContent(String content)
	{
		if (null != textView) {
            textView.setText(content);
        }
	}

	public String getContent()
	{
		// Every constructor calls initView, which sets textView, so the null branch is normally
		// not reached. An empty cell reports "" rather than null, and TextUtils.isEmpty treats
		// that as empty.
		if (null != textView) {
            return textView.getText().toString();
        } else {
            return null;
        }
	}

}
