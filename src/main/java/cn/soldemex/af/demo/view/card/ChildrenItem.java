/*
 * Card row for one child entry: inflates the adapter_card_mychildren layout into this FrameLayout
 * and fills its name, birth-year, gender text and gender icon from an Entity_UserCard_Child.
 */
package cn.soldemex.af.demo.view.card;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Child;

public class ChildrenItem extends FrameLayout
{

	protected TextView tv_Birthday;
	protected ImageView img_Gender;
	protected TextView tv_Name;
	protected TextView tv_Gender;
	public ChildrenItem ( @NonNull Context context )
	{
		super( context );
		initView();
	}
	
	public ChildrenItem ( @NonNull Context context , @Nullable AttributeSet attrs )
	{
		super( context , attrs );
		initView();
	}
	
	public ChildrenItem ( @NonNull Context context , @Nullable AttributeSet attrs , @AttrRes int defStyleAttr )
	{
		super( context , attrs , defStyleAttr );
		initView();
	}
	

	private void initView()
	{
		// With a null root, the layout's own root params are not applied, and addView gives the
		// view FrameLayout's default params instead.
		View view = LayoutInflater.from( getContext() ).inflate( R.layout.adapter_card_mychildren ,null);
		addView( view );
		img_Gender = (ImageView) view.findViewById( R.id.img_Gender );
		tv_Name = (TextView) view.findViewById( R.id.tv_Name );
		tv_Birthday = (TextView) view.findViewById( R.id.tv_Birthday );
		tv_Gender = (TextView) view.findViewById( R.id.tv_Gender );
	}
	
	public void setData(Entity_UserCard_Child child)
	{
		// A null child leaves the previously shown values in place; img_Gender is null only if the
		// layout lacks that id.
		if (null != child && null!=img_Gender)
		{
			tv_Name.setText( child.getName() );
			tv_Birthday.setText( child.getYear() );
			// Only the exact string "0" picks "女" and ic_usercenter_feman; any other value,
			// including null, gets "男" and ic_usercenter_man. Calling "0".equals keeps a null sex
			// from throwing.
			tv_Gender.setText( "0".equals( child.getSex() ) ? "女" : "男" );
			img_Gender.setImageResource(
					"0".equals( child.getSex() ) ? R.mipmap.ic_usercenter_feman : R.mipmap.ic_usercenter_man );
		}

	}
	
	
}
