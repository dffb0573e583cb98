/*
 * Shows a read-only preview of a company story built from the CorpStoryRequest passed as
 * "af.data", and saves it when the user taps the bottom save button. Saving uploads the logo first
 * if it is pending, then every pending banner image in parallel, counting in-flight uploads in
 * mUploading. When all images are uploaded, it sends the edit through CorpAddController. On edit
 * success it refreshes the user info and finishes with RESULT_OK. An upload failure waits until no
 * upload is in flight, then offers a retry dialog that reruns the whole submit.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.corp.Adapter_CorpLabel;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.corpStory.Control_EditCorp;
import cn.soldemex.af.demo.corp.CorpAddController;
import cn.soldemex.af.demo.corp.CorpDetailAutoPlayView;
import cn.soldemex.af.demo.corp.CorpEditActivity;
import cn.soldemex.af.demo.corp.CorpImageUploadController;
import cn.soldemex.af.demo.corp.CorpStoryRequest;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.entity.mainPage.shop.TabEntity;
import cn.soldemex.af.demo.home.HomeCorpInfo;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.my.UserInfoController;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.view.ah.AutoHeightGridView;
import cn.soldemex.af.volley.RestError;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览
 * <p>
 */
public class Activity_CorpStoryPreview extends BaseActivity implements OnTabSelectListener,
        CommController.CommReqListener<Object>, CorpAddController.EditListener, CorpImageUploadController.UploadListener,
        UserInfoController.UserListener {

    /**
     * The story being previewed and saved. Upload callbacks write server ids into its logo and
     * banner items, and doPost clears fields on it before sending.
     */
    private CorpStoryRequest req;

    private CorpAddController mPostController;

    private CorpImageUploadController mUploadController;

    /**
     * Number of uploads started by upload() that have not yet reported success or failure. The
     * retry dialog waits for this to reach zero.
     */
    private int mUploading;

    /**
     * Set by any upload failure in the current batch and cleared when the retry dialog is shown,
     * so a later successful upload does not post the edit.
     */
    private boolean mUploadFailed;

    private Control_EditCorp controlEditCorp;

    private TextView tvName;

    private TextView tvIndustry;

    private TextView tvLocate;

    private TextView tv_Tel;

    private TextView tv_QQ;

    private TextView tv_EMail;

    private TextView btnPreview;

    private TextView btnCancel;

    private CorpDetailAutoPlayView autoPlay;

    protected AutoHeightGridView grid_label;

    protected List<String> labelList;

    protected Adapter_CorpLabel adapterCorpLabel;

    public CommonTabLayout tabLayout;

    protected ArrayList<CustomTabEntity> tabList;

    private TextView tv_JianJie;

    /**
     * The controllers take this activity as their listener, so their results come back through the
     * callback methods below.
     */
    public Activity_CorpStoryPreview() {
        mPostController = new CorpAddController(this);
        controlEditCorp = new Control_EditCorp(this);
        mUploadController = new CorpImageUploadController(this);
    }

    /**
     * Starts the preview for a result under CorpEditActivity.REQ_PREVIEW, so the editor receives
     * the RESULT_OK set after a successful save.
     */
    public static void open(Activity act, CorpStoryRequest request) {
        if (act != null) {
            Intent in = new Intent(act, Activity_CorpStoryPreview.class);
            if (act instanceof Activity) {
                ActivityUtil.setActivityAnimation(act, AnimationUtil.MyAnimationType.Breathe);
            }
            in.putExtra("af.data", request);
            act.startActivityForResult(in, CorpEditActivity.REQ_PREVIEW);
        }
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("品牌故事预览");
    }

    @Override
    protected void initContentView(View content) {
        super.initContentView(content);
        tvName = (TextView) content.findViewById(R.id.tv_name);
        tv_JianJie = (TextView) content.findViewById(R.id.tv_JianJie);
        tvIndustry = (TextView) content.findViewById(R.id.tv_industry);
        tvLocate = (TextView) content.findViewById(R.id.tv_locate);
        tv_Tel = (TextView) content.findViewById(R.id.tv_Tel);
        tv_QQ = (TextView) content.findViewById(R.id.tv_QQ);
        tv_EMail = (TextView) content.findViewById(R.id.tv_EMail);
        autoPlay = (CorpDetailAutoPlayView) content.findViewById(R.id.auto_play);
        tabLayout = (CommonTabLayout) content.findViewById(R.id.commonTabLayout);
        grid_label = (AutoHeightGridView) content.findViewById(R.id.grid_label);

        tabList = new ArrayList<>();
        // Three tabs are shown only for the preview look; onTabSelect forces the selection back to
        // the first one.
        tabList.add(new TabEntity("企业首页"));
        tabList.add(new TabEntity("企业动态"));
        tabList.add(new TabEntity("企业商城"));

        tabLayout.setTabData(tabList);
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        getLayoutInflater().inflate(R.layout.corp_edit_bottom, mBottomBar, true);
        btnPreview = (TextView) mBottomBar.findViewById(R.id.btn1);
        btnCancel = (TextView) mBottomBar.findViewById(R.id.btn2);
        btnPreview.setText("保存");
        setOnClickListener(btnCancel, btnPreview);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a request there is nothing to show or save, so the screen closes right away.
        if (req==null){
            finish();
            return;
        }
        tvName.setText(req.company_title);
        tvIndustry.setText(req.industry);


        // An empty city or area becomes a single space, otherwise the part is prefixed with one.
        // For example, province "P", no city and area "A" give "P" + " " + " A" = "P  A".
        String voProvince = TextUtils.isEmpty(req.voProvince)?"":req.voProvince;
        String voCity = TextUtils.isEmpty(req.voCity)? " ":" "+req.voCity;
        String voArea = TextUtils.isEmpty(req.voArea)? " ":" "+req.voArea;

        voProvince = voProvince+voCity+voArea;
        tvLocate.setText(voProvince);
        tv_JianJie.setText(TextUtils.isEmpty(req.company_content)?"":req.company_content);

        tv_Tel.setText(TextUtils.isEmpty(req.connect_phone)?"":req.connect_phone);
        tv_QQ.setText(TextUtils.isEmpty(req.connect_qq)?"":req.connect_qq);
        tv_EMail.setText(TextUtils.isEmpty(req.connect_email)?"":req.connect_email);

        autoPlay.setData(req.banner);
        // Each comma-separated piece of core_product becomes one label in the grid, so "a,b" shows
        // two labels, "a" and "b".
        String[] strings = req.core_product.split(",");
        if (strings != null && strings.length > 0) {
            labelList = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                labelList.add(strings[i]);
            }
            adapterCorpLabel = new Adapter_CorpLabel(this, labelList);
            grid_label.setAdapter(adapterCorpLabel);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_corp_preview;
    }

    @Override
    public void onTabSelect(int position) {
        // Whatever tab is tapped, the first tab is selected again, so the preview always stays on
        // the home tab.
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onProgress(long progress, long total, int what) {

    }

    @Override
    public void onReqSuccess(int what, Object resp) {

    }

    @Override
    public void onReqFailure(int what, RestError error) {
        toastError(error);
    }

    @Override
    public void onClick(View v) {
        // Despite its name, btnPreview is the button relabelled as save, so tapping it starts the
        // upload-then-edit chain.
        if (v == btnPreview) {
         doSubmit();
        } else if (v == btnCancel) {
            finish();
        }
        super.onClick(v);
    }

    private void updateUserInfo() {

    }

    @Override
    public void onEditFailure(RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

    @Override
    public void onEditSuccess(HomeCorpInfo data) {
        // Updates the cached user's company right away, then fetches fresh user info from the
        // server.
        if (AppConfig.getUser() != null) {
            AppConfig.getUser().setCorp(data);
        }

        UserInfoController cont = new UserInfoController(this);
        cont.getUserInfo(null);
    }

    @Override
    public void onUserInfoSuccess(UserInfo user) {
        AppConfig.setUser(user);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A failed user refresh still reports RESULT_OK, because the edit itself has already
     * succeeded.
     */
    @Override
    public void onUserInfoFail(RestError error) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        // Hides any loading dialog so that no path that closes the screen leaves it showing.
        hideLoadingDialog();
        super.finish();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        req = (CorpStoryRequest) bundle.getSerializable("af.data");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the request under the same key that initIntent reads.
        outState.putSerializable("af.data", req);
        super.onSaveInstanceState(outState);
    }


    /**
     * Builds the same intent as open() but does not set an animation or start the activity.
     */
    public static Intent create(Context context, CorpStoryRequest request) {
        Intent intent = new Intent(context, Activity_CorpStoryPreview.class);
        intent.putExtra("af.data", request);
        return intent;
    }

    //apply image
    public List<FileItem> getFiles() {
        // Replaces a null banner list with an empty one stored on req, so callers can iterate it
        // without a null check.
        if (req.banner == null) {
            req.banner = new ArrayList<>(0);
        }
        return req.banner;
    }

    /**
     * 获取未上传到网络的
     */
    public List<FileItem> getPics() {
        // Returns a new list holding the banner items whose isUploaded() is false. onUploadSuccess
        // searches it to match a finished upload to its item.
        List<FileItem> list = new ArrayList<>();
        for (FileItem f : getFiles()) {
            if (!f.isUploaded()) {
                list.add(f);
            }
        }
        return list;
    }


    protected boolean isLogoUploaded() {
        // A story without a logo counts as having its logo uploaded, so doSubmit goes straight to
        // the banners.
        if (req.logo != null) {
            return req.logo.isUploaded();
        } else
            return true;
    }

    //全部图片上传成功才能提交服务器
    protected boolean isAllPicUploaded() {
        List<FileItem> files = getFiles();
        for (FileItem f : files) {
            if (!f.isUploaded()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onUploadFailure(File file, RestError e) {
        // Each failure still counts as a finished upload. The dialog appears only when the last
        // in-flight upload ends.
        mUploading--;
        mUploadFailed = true;
        if (mUploading > 0) {
            return;
        }
        showRetryDialog();
    }

    private void showRetryDialog() {
        mUploadFailed = false;
        hideLoadingDialog();
        // Retry reruns doSubmit from the start once no upload is in flight. That run only uploads
        // items that isUploaded still reports as pending.
        mTitleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is posted 200 ms later on the title bar rather than shown inline from
                // the upload callback.
                DialogUtils.showAlert(Activity_CorpStoryPreview.this, android.R.drawable.ic_dialog_alert, null,
                        "保存失败，是否重试？", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                doSubmit();
                            }
                        }, DialogUtils.defaultOnClick());
            }
        }, 200);

    }

    @Override
    public void onUploadSuccess(File file, FileItem f, String tag) {
        mUploading--;
        // A logo success starts the banner uploads only at this point, so banners never upload
        // before the logo's id is set.
        if ("logo".equals(tag)) {
            req.logo.id = f.id;
            doUpload(); //log图片回传成功再处理其他图片
            return;
        } else if ("cbanner".equals(tag)) {
            List<FileItem> files = getPics();
            for (FileItem item : files) {
                // A result is matched to its item by File reference identity, and only among items
                // that are still pending.
                if (item.getFile() == file) {
                    item.id = f.id;
                    break;
                }
            }
            // With an earlier failure in this batch, no post is made. The last upload to finish,
            // whether success or failure, opens the retry dialog.
            if (mUploadFailed) {
                if (mUploading == 0) {
                    showRetryDialog();
                }
                return;
            }
            // doPost runs after every banner upload while none has failed, but only acts once all
            // are done, so the last success sends the edit.
            doPost();
        }
    }

    protected void upload(FileItem f, String tag) {
        // The count must rise before the upload starts, so that a callback arriving early cannot
        // make it drop below the number still running.
        mUploading++;
        mUploadController.upload(f.getFile(), tag);
    }

    protected void doSubmit() {
        // The loading dialog stays up through all uploads and the edit. It is hidden by a failure
        // path or by finish().
        showLoadingDialog();
        if (!isLogoUploaded()) {
            upload(req.logo, "logo");
            return;
        }
        doUpload();
    }

    private void doUpload() {
        List<FileItem> files = getPics();
        // With no pending banners, the edit is sent at once. Otherwise each pending banner starts
        // its own upload here.
        if (files.isEmpty()) {
            doPost();
            return;
        }
        for (FileItem f : files) {
            upload(f, "cbanner");
        }
    }

    public void doPost() {
        if (isAllPicUploaded()) {
            // A logo item that reports isEmpty() is dropped from the request before sending.
            if (req.logo != null && req.logo.isEmpty())
                req.logo = null;

            //注意重置企业 id
            req.company_id = null;

            mPostController.edit(req);
        }
    }


}
