/*
 * Previews a company story request and saves it in stages when the user taps save. The logo is
 * uploaded first if it has no server id. Then every banner image without an id is uploaded at the
 * same time. Each upload success records the returned id on its item and calls `doPost`, which
 * sends the edit only once every banner has an id. After the edit succeeds, the user profile is
 * reloaded, and the activity closes with RESULT_OK whether or not that reload succeeds.
 */
package cn.soldemex.af.demo.corp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.home.HomeCorpInfo;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.my.UserInfoController;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.view.FlowLayout;
import cn.soldemex.af.volley.RestError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CorpStoryPreviewActivity extends BaseActivity implements CorpAddController
        .EditListener, CorpImageUploadController.UploadListener,
        UserInfoController.UserListener {

    private CorpAddController mPostController = new CorpAddController(this);
    private CorpImageUploadController mUploadController = new CorpImageUploadController(this);
    /**
     * The story being previewed and saved. It comes from the intent or the saved state under
     * "af.data", and upload callbacks fill in ids on it.
     */
    private CorpStoryRequest req;

    private TextView btnPreview;
    private TextView btnCancel;


    private SwipeRefreshLayout refreshLayout;

    private ScrollView scrollView;

    private TextView tvName;
    private TextView btnPraise;
    private TextView tvIndustry;
    private TextView tvLocate;
    private CorpDetailAutoPlayView autoPlay;
    private TextView expandableText;

    private RelativeLayout expandCollapse;

    private FlowLayout flSales;

    private LinearLayout commentsLayout;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_corp_preview;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("品牌故事预览");
    }


    @Override
    protected void initContentView(View v) {
        super.initContentView(v);

        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        scrollView = (ScrollView) v.findViewById(R.id.scrollView);
        tvName = (TextView) v.findViewById(R.id.tv_name);
        btnPraise = (TextView) v.findViewById(R.id.btn_praise);
        tvIndustry = (TextView) v.findViewById(R.id.tv_industry);
        tvLocate = (TextView) v.findViewById(R.id.tv_locate);
        autoPlay = (CorpDetailAutoPlayView) v.findViewById(R.id.auto_play);
        expandableText = (TextView) v.findViewById(R.id.expandable_text);
        expandCollapse = (RelativeLayout) v.findViewById(R.id.expand_collapse);
        flSales = (FlowLayout) v.findViewById(R.id.fl_sales);
        commentsLayout = (LinearLayout) v.findViewById(R.id.comments_layout);

        // The preview is static, so pull-to-refresh, sales tags and comments are turned off.
        refreshLayout.setEnabled(false);
        flSales.setVisibility(View.GONE);
        commentsLayout.setVisibility(View.GONE);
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

    private String[] industryArray;
    private String[] scaleArray;

    @Override
    protected void initData() {
        super.initData();
        // Without a request there is nothing to preview, so the screen closes at once.
        if (req == null) {
            finish();
            return;
        }

        industryArray = getResources().getStringArray(R.array.industry);
        scaleArray = getResources().getStringArray(R.array.corp_scale);

        tvName.setText(req.company_title);
        tvIndustry.setText(req.industry);
        // Joins province, city and area with single spaces, and an empty part still leaves its
        // space. For example, "A", "" and "C" give "A  C".
        String locate = TextUtils.isEmpty(req.voProvince) ? "" : req.voProvince;
        locate += TextUtils.isEmpty(req.voCity) ? " " : " " + req.voCity;
        locate += TextUtils.isEmpty(req.voArea) ? " " : " " + req.voArea;
        tvLocate.setText(locate);

        autoPlay.setData(req.banner);
    }

    @Override
    public void onClick(View v) {
        if (v == btnPreview) {
            doSubmit();
        } else if (v == btnCancel) {
            finish();
        }
        super.onClick(v);
    }

    @Override
    public void onEditFailure(RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

    @Override
    public void onEditSuccess(HomeCorpInfo result) {
        if (AppConfig.getUser() != null) {
            // Updates the cached user's company right away, before the full profile reload below.
            AppConfig.getUser().setCorp(result);
        }
        new UserInfoController(this).getUserInfo(null);
    }

    @Override
    public void onUserInfoFail(RestError error) {
        // The edit itself has already succeeded, so a failed profile reload still reports success
        // to the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onUserInfoSuccess(UserInfo result) {
        AppConfig.setUser(result);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        // Dismisses any loading dialog still open from an upload or post before the activity
        // closes.
        hideLoadingDialog();
        super.finish();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    protected void initIntent(Bundle b) {
        super.initIntent(b);
        req = (CorpStoryRequest) b.getSerializable("af.data");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("af.data", req);
        super.onSaveInstanceState(outState);
    }

    public static Intent create(Context context, CorpStoryRequest req) {
        Intent i = new Intent(context, CorpStoryPreviewActivity.class);
        i.putExtra("af.data", req);
        return i;
    }

    // ********************** upload ******************************

    public List<FileItem> getFiles() {
        // Creates an empty banner list on first use, so the upload checks can iterate without null
        // checks.
        if (req.banner == null) {
            req.banner = new ArrayList<FileItem>(0);
        }
        return req.banner;
    }

    /**
     * Returns only the banner items that still need uploading, following `FileItem.isUploaded`.
     */
    public List<FileItem> getPics() {
        List<FileItem> list = new ArrayList<>();
        List<FileItem> pics = getFiles();
        for (FileItem item : pics) {
            if (!item.isUploaded()) {
                list.add(item);
            }
        }
        return list;
    }

    protected boolean isLogoUploaded() {
        // A missing logo counts as uploaded, so the logo step is skipped.
        return req.logo == null ? true : req.logo.isUploaded();
    }

    protected boolean isAllPicUploaded() {
        for (FileItem item : getFiles()) {
            if (!item.isUploaded()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onUploadFailure(File file, RestError error) {
        hideLoadingDialog();
        // Shows the retry dialog 200 ms after hiding the loading dialog. Retrying runs `doSubmit`
        // again, which skips items that already have ids.
        mTitleBar.postDelayed(new Runnable() {

            @Override
            public void run() {
                DialogUtils.showAlert(CorpStoryPreviewActivity.this,
                        android.R.drawable.ic_dialog_alert, null, "保存失败，是否重试？", new DialogInterface
                                .OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doSubmit();
                            }
                        }, DialogUtils.defaultOnClick());
            }
        }, 200);
    }

    @Override
    public void onUploadSuccess(File file, FileItem result, String type) {
        if ("logo".equals(type)) {
            // Stores the logo id, then moves on to the banner stage.
            req.logo.setId(result.id);
            doUpload();
        } else if ("cbanner".equals(type)) {
            List<FileItem> list = getPics();
            for (FileItem item : list) {
                // The item is found by File identity. This works because `upload` passed the same
                // cached File object from `getFile`, and the item still has no id, so it is in
                // `getPics()`.
                if (item.getFile() == file) {
                    item.setId(result.id);
                    break;
                }
            }
            // Called after each banner success. The edit goes out only on the call where no banner
            // is left without an id.
            doPost();
        }
    }

    @Override
    public void onProgress(long current, long total, int progress) {

    }

    protected void upload(FileItem item, String type) {
        mUploadController.upload(item.getFile(), type);
    }

    protected void doSubmit() {
        showLoadingDialog();
        // Uploading the logo first puts the banner stage behind the logo's success callback.
        if (!isLogoUploaded()) {
            upload(req.logo, "logo");
        } else {
            doUpload();
        }
    }

    private void doUpload() {
        List<FileItem> list = getPics();
        if (list.isEmpty()) {
            doPost();
        } else {
            // Starts every pending banner upload at once. Their callbacks may arrive in any order.
            for (FileItem item : list) {
                upload(item, "cbanner");
            }
        }
    }

    public void doPost() {
        if (isAllPicUploaded()) {
            // A logo with neither id nor path is dropped from the request instead of being sent
            // empty.
            if (req.logo != null && req.logo.isEmpty()) {
                req.logo = null;
            }
            mPostController.edit(req);
        }
    }
}
