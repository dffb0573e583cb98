/*
 * Shows one message page in a WebView made at runtime, fetches that message's view, share and
 * praise counts from the server by msgId, and lets the user share or praise it. initData reads
 * msgId and url from the Intent, loads url, exposes JavaWebViewInterface to the page's scripts,
 * then calls loadData; the reply lands in onReqSuccess, which fills the counters and keeps
 * entityJiYu for sharing. A share or praise tap sends a count request whose success listener calls
 * loadData again, so the numbers shown come back from the server instead of being bumped locally.
 * Leaving the screen posts an update event on the event bus.
 */
package cn.soldemex.af.demo.activity.education;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_AddJiYuPraise;
import cn.soldemex.af.demo.controller.mainPage.Control_AddJiYuShareCount;
import cn.soldemex.af.demo.controller.mainPage.Control_GetHongxinMsg;
import cn.soldemex.af.demo.entity.mainPage.homePage.Entity_JiYu;
import cn.soldemex.af.demo.entity.product.Entity_Share;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.GsonUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.util.WebViewUtil;
import cn.soldemex.af.demo.view.MyWebView;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * 寄语
 *
 */
public class Activity_JiYu extends BaseActivity
        implements CommController.CommReqListener<Entity_JiYu>, UMShareListener {
    @Bind(R.id.tv_ViewNum)
    public TextView tv_ViewNum;
    @Bind(R.id.tv_ShareNum)
    public TextView tv_ShareNum;
    @Bind(R.id.fram_WebView)
    public FrameLayout fram_WebView;
    @Bind(R.id.cb_Zan)
    public CheckBox cb_Zan;
    public MyWebView webView;
    private JavaWebViewInterface interface_web;
    protected Control_GetHongxinMsg controlGetHongxinMsg;
    protected Control_AddJiYuShareCount controlAddJiYuShareCount;
    protected Control_AddJiYuPraise controlAddJiYuPraise;
    protected String msgId;
    protected Entity_JiYu entityJiYu;
    protected String url;

    /**
     * A null context does nothing; when the caller is an Activity, the Breathe transition is set
     * on it before startActivity.
     */
    public static void open(Context context, String msgId, String url) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_JiYu.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("msgId", msgId);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Binding must come before fram_WebView is used below; if the msgId extra is absent,
        // loadData returns without sending a request.
        ButterKnife.bind(this);
        msgId = getIntent().getStringExtra("msgId");
        url = getIntent().getStringExtra("url");

        // Built with the application context and added to the frame in code rather than declared
        // in the layout; onDestroy removes and destroys it.
        webView = new MyWebView(getApplicationContext());
        fram_WebView.addView(webView);
        WebViewUtil.initWebView(webView);
        WebViewUtil.loadUrl(webView, url);

        interface_web = new JavaWebViewInterface();
        // Page scripts reach the inner interface under the name Toyun, and only its methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(interface_web, "Toyun");

        setTitle("寄语");

        loadData();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_jiyu;
    }

    @JavascriptInterface
    public void share(String str) {
        MLog.d("aaaaa", "share=" + str);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Entity_Share entity_share = GsonUtil.getInstance().jsonToObj(str, Entity_Share.class);

    }

    /**
     * Methods here are called from page JavaScript, and the WebView invokes them on its own
     * thread, not the UI thread.
     */
    public class JavaWebViewInterface {

        @JavascriptInterface
        public void open(String pack, String activity) {
            if (TextUtils.isEmpty(activity)) {
                ToastUtils.showToast(Activity_JiYu.this, "跳转页面参数为空");// 跳转页面
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(pack, activity));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(Activity_JiYu.this, "跳转页面出错");
                }
            }
        }

        @JavascriptInterface
        public void share(String str) {
            MLog.d("aaaaa", "share111=" + str);
            if (TextUtils.isEmpty(str)) {
                return;
            }
            Entity_Share entity_share = GsonUtil.getInstance().jsonToObj(str, Entity_Share.class);
            if (entity_share != null && entity_share.getShare_wechat() != null) {
                ShareInfo share_info = entity_share.getShare_wechat();
                Activity_JiYu.open(Activity_JiYu.this, share_info.getMsg_id(), share_info.share_url);
            }
        }
    }

    /**
     * Requests the message by msgId, creating the controller on first use. Replies go to this
     * activity's onReqSuccess or onReqFailure. It also runs after each successful share or praise
     * request, to refresh the counters.
     */
    private void loadData() {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        if (controlGetHongxinMsg == null) {
            controlGetHongxinMsg = new Control_GetHongxinMsg(this);
        }
        controlGetHongxinMsg.loadData(msgId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebViewUtil.onWebViewPause(webView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebViewUtil.onWebViewResume(webView);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from the frame before destroy, and setting the field to null
        // keeps later calls from using the destroyed view.
        if (webView != null) {
            webView.removeAllViews();
            fram_WebView.removeAllViews();
            webView.destroy();
            webView = null;
            System.gc();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history; only when there is no earlier page
        // does the activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_ShareNum, R.id.lin_Zan})
    public void click(View v) {
        // Sharing needs the loaded message, so a share tap before onReqSuccess has stored one does
        // nothing; a praise tap needs only msgId.
        switch (v.getId()) {
            case R.id.tv_ShareNum:
                if (entityJiYu != null && entityJiYu.getMsg() != null) {
                    // This activity is passed as the share listener so a cancel shows a toast; the
                    // count request is sent at the tap, not after the share finishes.
                    HongTuUtils.share(this, entityJiYu.getMsg().getShare(), this);
                    addViewNumReq();
                }
                break;
            case R.id.lin_Zan:
                addPraiseNumReq();
                break;
        }
    }

    @Override
    public void onReqSuccess(int code, Entity_JiYu result) {
        // Stored even when null, which makes the share tap do nothing until a later load returns a
        // message.
        entityJiYu = result;
        if (result != null && result.getMsg() != null) {
            Entity_JiYu.Entity_Msg entityMsg = result.getMsg();
            setTitle(entityMsg.getTitle());
            // Prefixing with an empty string turns each count into a String before setText.
            tv_ViewNum.setText("" + entityMsg.getViews());
            tv_ShareNum.setText("" + entityMsg.getShare_count());
            // Checked only when has_praise equals the string "1"; any other value, null included,
            // leaves it unchecked.
            cb_Zan.setChecked("1".equals(entityMsg.getHas_praise()));
            cb_Zan.setText("" + entityMsg.getPraise_num());
            setTitle(entityMsg.getTitle());
        }
    }

    @Override
    public void onReqFailure(int code, RestError e) {
        toastError(e);
    }

    /**
     * Listener for the share-count request; success reloads the message so tv_ShareNum shows the
     * server's count, and failure shows the error toast.
     */
    protected CommController.CommReqListener<Object> addShareNum = new CommController.CommReqListener<Object>() {
        @Override
        public void onReqSuccess(int code, Object result) {
            loadData();
        }

        @Override
        public void onReqFailure(int code, RestError e) {
            toastError(e);
        }
    };
    /**
     * Listener for the praise request; success reloads so cb_Zan's state and number come from the
     * server.
     */
    protected CommController.CommReqListener<Object> addPraiseNum = new CommController.CommReqListener<Object>() {
        @Override
        public void onReqSuccess(int code, Object result) {
            loadData();
        }

        @Override
        public void onReqFailure(int code, RestError e) {
            toastError(e);
        }
    };

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    /**
     * Only a cancel gives feedback; the result and error callbacks above do nothing.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showToast(this, "分享已取消");
    }

    /**
     * Sends the request through Control_AddJiYuShareCount with addShareNum receiving the reply,
     * and does nothing when msgId is empty. The controller is made once and reused.
     */
    private void addViewNumReq() {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        if (controlAddJiYuShareCount == null) {
            controlAddJiYuShareCount = new Control_AddJiYuShareCount(addShareNum);
        }
        controlAddJiYuShareCount.loadData(msgId);
    }

    /**
     * Same pattern as above, with Control_AddJiYuPraise and addPraiseNum.
     */
    private void addPraiseNumReq() {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        if (controlAddJiYuPraise == null) {
            controlAddJiYuPraise = new Control_AddJiYuPraise(addPraiseNum);
        }
        controlAddJiYuPraise.loadData(msgId);
    }

    @Override
    public void finish() {
        // Posted after super.finish so any screen listening for UpdateCard_HomeData can reload.
        // Back reaches this path once the WebView has no history left.
        super.finish();
        EventBus.getDefault().post(new Event_Update(Event_Update.UpdateCard_HomeData));
    }
}
