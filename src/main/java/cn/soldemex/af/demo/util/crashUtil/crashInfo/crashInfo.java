package cn.soldemex.af.demo.util.crashUtil.crashInfo;

/**
 * 崩溃日志相关信息
 *
 */
public class crashInfo {
	/**@param CrashBase 崩溃日志上传的地址*/
	public static final String	CrashBase	= "http://crashlog.example/Api/";
	/**@param 崩溃日志上传的地址*/
	public static final String	CrashUrl	= "http://crashlog.example/Api/LogManage/submitLog";

	/**@param project_id 崩溃日志上传参数 项目ID*/
	public static final int		project_id	= 13;
	/**@param CrashDebugMode 调试模式*/
	public static final boolean	CrashDebugMode	= true;
}
