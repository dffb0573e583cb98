package cn.branedex.hongxin.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//通用型微信回调任务类
public class WXEntryActivity extends WXCallbackActivity{
}
