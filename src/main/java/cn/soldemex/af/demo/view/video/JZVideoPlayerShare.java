/*
 * Standard JZ video player that uses a layout containing a share button and hides the battery
 * level and battery time views.
 */
package cn.soldemex.af.demo.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.soldemex.af.demo.R;
import cn.jzvd.JZVideoPlayerStandard;

public class JZVideoPlayerShare extends JZVideoPlayerStandard
{
	public ImageView shareButton;
	public JZVideoPlayerShare ( Context context )
	{
		super( context );
	}
	
	public JZVideoPlayerShare ( Context context , AttributeSet attrs )
	{
		super( context , attrs );
	}
	
	@Override
	public void init ( Context context )
	{
		// The parent setup runs first so the views it prepares exist. R.id.share must be in the
		// layout named by getLayoutId, or shareButton stays null.
		super.init( context );
		shareButton = (ImageView) findViewById( R.id.share );
		batteryLevel.setVisibility( GONE );
		batteryTimeLayout.setVisibility( GONE );
	}
	
	@Override
	public void setUp( String url , int screen , Object... objects) {
		super.setUp( url, screen, objects );
	}
	
	@Override
	public int getLayoutId () {
		return R.layout.layout_standard_with_share_button;
	}
}
