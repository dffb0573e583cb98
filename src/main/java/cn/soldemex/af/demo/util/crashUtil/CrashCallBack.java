/*
 * A shared callback that logs a crash report and uploads it with the device model and Android
 * release. It also reports the report to Umeng, and it ends the process once the upload answers,
 * whether it worked or not.
 */
package cn.soldemex.af.demo.util.crashUtil;

import android.os.Build;

import cn.soldemex.af.demo.MyApplication;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.util.crashUtil.mRequest.Request_CrashMsg;

import com.umeng.analytics.MobclickAgent;

/**
 *程序崩溃日志数据请求回调
 * 
 */
public class CrashCallBack implements Request_CrashMsg.OnCrashListener {
	/**@param self 单例指针*/
	protected static CrashCallBack Instance;
	
	
	/** 返回单例指针  */
	public static CrashCallBack getInstance(){
		if(Instance == null){
			crateObj();
		}
		return Instance;
	}
	
	protected synchronized static void crateObj(){
		if(Instance == null){
			Instance = new CrashCallBack();
		}
	}
	
	/**
	 * 发送崩溃日志数据请求
	 * @param crashInfo 错误日志
	 */
	public void SendCrashInfo(String crashInfo){
		MLog.e("crashInfo",crashInfo);
		// With null text nothing is sent, so onCrash never runs and the process is not ended here.
		if(crashInfo != null){
			new Request_CrashMsg(this).loadData(13, Build.MODEL, Build.VERSION.RELEASE, crashInfo);
			MobclickAgent.reportError(MyApplication.getContext(), "机型:"+Build.MODEL+"\n版本："+Build.VERSION.RELEASE+"\n错误内容："+crashInfo);
		}
	}

	@Override
	public void onCrash(boolean isCrashSuccess) {
		System.exit(0);
		System.gc();
	}
	
}
