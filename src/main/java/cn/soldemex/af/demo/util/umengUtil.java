package cn.soldemex.af.demo.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

/**
 * 友盟统计工具类
 */
public class umengUtil {
	/**@param protected mContext 上下文*/
	protected static Context mContext;
	/**
	 * 初始化统计工具类
	 * @param context
	 * @param appkey
	 */
	public static void init(Context context, String appkey){
		init(context, appkey,"");
	}
	/**
	 * 初始化统计工具类
	 * @param context  上下文
	 * @param appkey   在友盟里配置的APPKEY
	 * @param appChannel  发行渠道
	 */
	public static void init(Context context, String appkey,String appChannel){
		// Kept so the single-argument SendErrorMsg and getOnlineParme work; before init they do
		// nothing or return "@null".
		mContext = context;
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(mContext, appkey,appChannel,MobclickAgent.EScenarioType.E_UM_NORMAL));
		OnlineConfigAgent.getInstance().updateOnlineConfig(mContext);
		MobclickAgent.setDebugMode(true);
		// Uncaught exceptions are then reported automatically, with no call needed.
		MobclickAgent.setCatchUncaughtExceptions(true);		//开启自动捕获错误
	}
	
	//以下方法请在每个Activity的onResume和onPause方法里都实现
	public static void onResume(Context context){
		MobclickAgent.onResume(context);
	}
	
	public static void onPause(Context context){
		MobclickAgent.onPause(context);
	}
	
	//设置用户信息的多种方法--------
	public static void setCOUNTUser(String userName){
		//设置用户名
		MobclickAgent.onProfileSignIn(userName);
	}
	
	/**
	 * @param UserProvider  自定义用户所属平台
	 */
	public static void setCOUNTUser(String userName,String UserProvider){
		//设置用户名及所属平台
		MobclickAgent.onProfileSignIn(userName,UserProvider);
	}
	
	//设置用户信息多种方法结束--------
	
	
	/**
	 * 将程序中的特定错误发送到服务器进行统计，即时报错
	 * @param context  
	 * @param errorMsg  发送的错误信息
	 */
	public static void SendErrorMsg(Context context, String errorMsg) {
		// With a null context the error is dropped silently.
		if (context != null) {
			MobclickAgent.reportError(context, errorMsg);
		}
	}

	/**
	 * 将程序中的特定错误发送到服务器进行统计，即时报错
	 * @param t
	 */
	public static void SendErrorMsg(Throwable t) {
		if (mContext != null) {
			MobclickAgent.reportError(mContext, t);
		}
	}

	/**
	 * 获取友盟后台配置信息
	 * @param key 在友盟后台设置的KEY
	 * @return 信息键值KEY值对应的值
	 */
	public static String getOnlineParme(String key){
		if(mContext != null){
			return OnlineConfigAgent.getInstance().getConfigParams(mContext, key);
		}else{
			// A non-null marker string, so callers must compare against "@null" instead of
			// checking for null.
			return "@null";
		}
	}
}
