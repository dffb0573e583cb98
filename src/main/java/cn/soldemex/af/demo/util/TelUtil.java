/*
 * Opens the phone app for a number, either placing the call at once or only filling in the dialer.
 */
package cn.soldemex.af.demo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class TelUtil {
	
	/**
	 * @param context
	 * @param TellNum 	电话号码
	 * @param isCall 	是否直接拨出电话
	 * <br>默认使用"-"分隔号码，如需更改，则更改下面的format变量
	 */
	public static void CallTell(Activity context, String TellNum, boolean isCall) {
		Intent intent;
		if (isCall) {
			intent = new Intent(Intent.ACTION_CALL);
		} else {
			intent = new Intent(Intent.ACTION_DIAL);
		}
		String format = "-";
		// replaceAll reads format as a regular expression, and a lone hyphen matches itself, so "
		// 010-1234 " becomes tel:0101234.
		intent.setData(Uri.parse("tel:" + TellNum.trim().replaceAll(format, "")));
		context.startActivity(intent);
	}
	
}
