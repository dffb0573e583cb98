/*
 * Shows one education article. Its HTML page loads into a WebView created in code, and a separate
 * detail request fills the view count, share count, praise checkbox and title. Tapping share or
 * praise sends an increment request, and each success listener fetches the detail again so the
 * counters refresh. The article id comes from the "eduId" extra that open sets. A missing or
 * negative id ends the activity before anything loads. The WebView follows the activity's pause,
 * resume and destroy, and Back steps through page history first.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.education.Control_AddEduPraise;
import cn.soldemex.af.demo.controller.education.Control_AddShareCount;
import cn.soldemex.af.demo.controller.education.Control_GetEduDetail;
import cn.soldemex.af.demo.entity.education.Entity_EducationData;
import cn.soldemex.af.demo.entity.education.Entity_EducationDetail;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.util.WebViewUtil;
import cn.soldemex.af.demo.view.MyWebView;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class Activity_ArticleH5 extends BaseActivity implements CommController.CommReqListener<Entity_EducationData>, UMShareListener {


    @Bind(R.id.fram_WebView)
    public FrameLayout fram_WebView;
    @Bind(R.id.tv_ViewNum)
    public TextView tv_ViewNum;
    @Bind(R.id.tv_ShareNum)
    public TextView tv_ShareNum;
    @Bind(R.id.cb_Zan)
    public CheckBox cb_Zan;

    /**
     * Created in initData, not declared in the layout. It is null before that, after onDestroy,
     * and whenever initData finished early.
     */
    public MyWebView webView;
    private JavaWebViewInterface interface_web;
    /**
     * Set only by onReqSuccess. While it is null, tapping share does nothing, because the share
     * payload comes from this record.
     */
    protected Entity_EducationDetail education;
    /**
     * Stays -1 when the extra is absent. Every request method returns early on a negative value.
     */
    protected int eduId;
    /**
     * The three controllers are created on first use and then reused for later requests.
     */
    private Control_GetEduDetail controlGetEduDetail;
    private Control_AddShareCount controlAddShareCount;
    private Control_AddEduPraise controlAddEduPraise;

    /**
     * A null context makes this a no-op. The transition animation applies only when the caller is
     * an Activity.
     */
    public static void open(Context context, int eduId) {
        if (context != null) {
            Intent in = new Intent(context, Activity_ArticleH5.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            in.putExtra("eduId", eduId);
            context.startActivity(in);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_articleh5;
    }

    @OnClick({R.id.tv_ShareNum, R.id.lin_Zan})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_ShareNum:
                if (education != null) {
                    // The activity receives the share result callbacks itself. The share-count
                    // request goes out right away, without waiting for the share to succeed or be
                    // cancelled.
                    HongTuUtils.share(this, education.getShare(), this);
                    addViewNumReq();//分享数量
                }
                break;
            case R.id.lin_Zan:
                // Praise does not depend on the loaded detail; it only needs a valid eduId.
                addPraiseNumReq();//点赞操作
                break;
        }
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onReqSuccess(int reqId, Entity_EducationData data) {
        // A response with no education record leaves the previous counters and title unchanged.
        if (data != null && data.getEducation() != null) {
            education = data.getEducation();
            tv_ViewNum.setText("" + education.getViews());
            tv_ShareNum.setText("" + education.getShare_count());
            // The box is checked only when has_praise is exactly the string "1". Any other value,
            // including null, unchecks it.
            cb_Zan.setChecked("1".equals(education.getHas_praise()));
            cb_Zan.setText("" + education.getPraise_num());
            setTitle(education.getTitle());

        }
    }

    @Override
    public void onReqFailure(int reqId, RestError e) {
        // Only the detail request reports here. Share and praise failures go to their own
        // listeners below.
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initData() {
        super.initData();
        // Binding must come first, because fram_WebView is used a few lines later.
        ButterKnife.bind(this);
        eduId = getIntent().getIntExtra("eduId", -1);
        if (eduId < 0) {
            ToastUtils.showToast(this, "获取内容失败");
            finish();
            return;
        }

        // Building the WebView from the application context, then adding it to the frame, lets
        // onDestroy detach and destroy it explicitly.
        webView = new MyWebView(getApplicationContext());
        fram_WebView.addView(webView);

        WebViewUtil.initWebView(webView);
        interface_web = new JavaWebViewInterface();
        // Page script can reach JavaWebViewInterface under the name "hxApi", for example
        // hxApi.open(packageName, className).
        webView.addJavascriptInterface(interface_web, "hxApi");
        // The HTML page and the detail record are fetched independently, so either can arrive
        // first.
        String url = URLConst.BASE + "app/education/educationdetails.do?edu_id=" + eduId;
        WebViewUtil.loadUrl(webView, url);
        getDetailReq();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish in initData. The WebView is detached from its
        // parent before destroy, and the reference is then dropped.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, Back moves within the page. Only when there is no history
        // does Back reach the activity and close it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResult(SHARE_MEDIA platform) {
        MLog.d("aaaaa", "onResult");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        MLog.d("aaaaa", "onCancel");
        ToastUtils.showToast(this, "分享已取消");
    }

    public class JavaWebViewInterface {
        @JavascriptInterface
        public void open(
                String packageName,
                String className) {
            // An empty className shows a toast and starts nothing. packageName is not checked
            // here.
            if (TextUtils.isEmpty(className)) {
                ToastUtils.showToast(Activity_ArticleH5.this, "跳转页面参数为空");
            } else {
                // A bad component pair, for example null names or no matching activity, throws
                // inside this block. The catch turns that into an error toast.
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, className));
                    // NEW_TASK makes the target start in a new task rather than on top of this
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(Activity_ArticleH5.this, "跳转页面出错");
                }
            }
        }
    }

    private void getDetailReq() {
        if (eduId < 0) {
            return;
        }
        if (controlGetEduDetail == null) {
            controlGetEduDetail = new Control_GetEduDetail(this);
        }
        controlGetEduDetail.loadData(eduId + "");
    }

    private void addViewNumReq() {
        if (eduId < 0) {
            return;
        }
        if (controlAddShareCount == null) {
            // The share request reports to addShareNum, not to this activity, so its result never
            // reaches the detail handler onReqSuccess.
            controlAddShareCount = new Control_AddShareCount(addShareNum);
        }
        controlAddShareCount.loadData(eduId + "");
    }

    private void addPraiseNumReq() {
        if (eduId < 0) {
            return;
        }
        if (controlAddEduPraise == null) {
            controlAddEduPraise = new Control_AddEduPraise(addPraiseNum);
        }
        controlAddEduPraise.loadData(eduId + "");
    }


    /**
     * These listeners are field initializers, so they exist before initData runs and before the
     * controllers are first created. Success fetches the detail again to refresh the counters;
     * failure shows the error through toastError.
     */
    protected CommController.CommReqListener<Object> addShareNum = new CommController.CommReqListener<Object>() {
        @Override
        public void onReqSuccess(int reqId, Object data) {
            getDetailReq();
        }

        @Override
        public void onReqFailure(int reqId, RestError e) {
            toastError(e);
        }
    };
    protected CommController.CommReqListener<Object> addPraiseNum = new CommController.CommReqListener<Object>() {
        @Override
        public void onReqSuccess(int reqId, Object data) {
            getDetailReq();
        }

        @Override
        public void onReqFailure(int reqId, RestError e) {
            toastError(e);
        }
    };
}
