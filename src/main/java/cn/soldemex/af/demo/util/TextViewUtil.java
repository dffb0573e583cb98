/*
 * Switches underline, strike-through and anti-aliasing on for a TextView by changing the flags of
 * its paint.
 */
package cn.soldemex.af.demo.util;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtil {

	/** 去除 TextView 的下划线 */
	public static void removeLine(TextView tv){
		// setFlags replaces the whole flag set, so each method but addjuchiLine drops flags set
		// before, anti-aliasing included; addButtomLine after addCenterLine leaves only the
		// underline.
		tv.getPaint().setFlags(0);
	}
	/** 设置 TextView 的下划线 */
	public static void addButtomLine(TextView tv){
		tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}
	/** 设置 TextView 的中划线，并消除锯齿 */
	public static void addCenterLineT(TextView tv){
		tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
	}
	/** 设置 TextView 的中划线 */
	public static void addCenterLine(TextView tv){
		tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	}
	
	/** 消除其锯齿感，不管是否有下划线等，均可优化其锯齿感 */
	public static void addjuchiLine(TextView tv){
		// setAntiAlias adds to the existing flags, so it can follow any of the other calls.
		tv.getPaint().setAntiAlias(true);
	}
	
	
}
