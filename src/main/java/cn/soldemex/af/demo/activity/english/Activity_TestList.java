/*
 * Runs a test screen that fetches one test paper and shows each item as a page in a pager, with a
 * disabled seek bar in the title bar serving as a progress display. Each fragment reports through
 * onTestChange, and the screen then moves to the next page. After the last page it sends a request
 * through Control_giveTestHongbi, posts an update event and shows Dialog_GetHB filled with the
 * returned ShareInfo. From that dialog the user either shares or closes the screen, while back and
 * the title's left button ask for confirmation before closing.
 */
package cn.soldemex.af.demo.activity.english;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.LogicError;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.english.Control_giveTestHongbi;
import cn.soldemex.af.demo.controller.english.Control_testPaper;
import cn.soldemex.af.demo.dialog.Dialog_GetHB;
import cn.soldemex.af.demo.entity.english.test.Entity_TestItem;
import cn.soldemex.af.demo.entity.english.test.Entity_TestList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.fragment.english.testList.Fragment_TestList;
import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.ViewPagerV4;
import cn.soldemex.af.volley.RestError;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Activity_TestList extends BaseActivity implements
        ViewPager.OnPageChangeListener, CommController.CommReqListener<Object>,
        SeekBar.OnSeekBarChangeListener, Fragment_TestList.OnTestListener, Dialog_GetHB.OnGetHBListener,
        UMShareListener {

    @Bind(R.id.vp_EditContent)
    public ViewPagerV4 vp_EditContent;

    /**
     * The seek bar and its label live in the title bar's middle view, so initData finds them there
     * instead of binding them with ButterKnife.
     */
    protected SeekBar seekBar;
    protected TextView tv_Progress;

    protected Control_testPaper controlTestPaper;
    protected Control_giveTestHongbi controlGiveTestHongbi;

    protected Entity_TestList entityTestList;
    protected List<BaseFragment> fragmentList;
    protected int currentPos = 0;
    /**
     * Created on the first successful response and reused afterwards.
     */
    protected Dialog_GetHB dialogGetHB;
    protected boolean isGetHB;
    protected int fragmentId;

    /**
     * Starts the screen with no extras. A null context is ignored, and the transition animation is
     * set only for an Activity caller.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_TestList.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_testlist;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        vp_EditContent.setDisableWipe(true);

        mTitleBar.setBackgroundColor(Color.parseColor("#F4FFE7"));
        View centerview = LayoutInflater.from(this).inflate(R.layout.layout_seekbar_test, null);
        mTitleBar.setMiddle(centerview);
        setTextDrawable(mTitleLeftView, getResources().getDrawable(R.mipmap.ic_back_1));
        seekBar = (SeekBar) centerview.findViewById(R.id.seekBar);
        tv_Progress = (TextView) centerview.findViewById(R.id.tv_Progress);
        seekBar.setOnSeekBarChangeListener(this);
        // The user cannot drag the seek bar; its progress only changes through onPageSelected and
        // initFragemnt.
        seekBar.setEnabled(false);
        getTestList();
        mTitleLeftView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mTitleLeftView == v) {
            showExitEditDialog();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#F4FFE7");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page positions start at 0 and progress at 1, so the third page (position 2) shows
        // progress 3.
        seekBar.setProgress(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showExitEditDialog() {
        // The confirm button finishes the screen, and the other button uses the utility's default
        // handler. The dialog is kept in mLoadingDialog.
        mLoadingDialog = DialogUtils.showAlert(this,
                android.R.drawable.ic_dialog_alert, "退出",
                "确认退出当前测试？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity_TestList.this.finish();
                    }
                }, DialogUtils.defaultOnClick());
    }

    private void showCommitEditDialog() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the confirmation dialog appears instead of the activity
        // closing straight away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitEditDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 成功后退出
     */
    @Override
    public void onReqSuccess(int resultFlag, Object data) {
        hideLoadingDialog();
        finish();
    }

    @Override
    public void onReqFailure(int errType, RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label reads progress over max, for example "3/10" on the third of ten items.
        tv_Progress.setText(progress + "/" + seekBar.getMax());
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 获取测试列表
     */
    protected void getTestList() {
        // The controller is created once, and the request sends the user id and the fixed string
        // "0".
        if (controlTestPaper == null) {
            controlTestPaper = new Control_testPaper(new CommController.CommReqListener<Entity_TestList>() {
                @Override
                public void onReqSuccess(int resultFlag, Entity_TestList data) {
                    hideLoadingDialog();
                    // A null pager means unbind already ran in onDestroy, so a late response is
                    // dropped without building fragments. The loading dialog is still hidden
                    // first.
                    if (vp_EditContent == null) {
                        return;
                    }
                    entityTestList = data;
                    initFragemnt();
                }

                @Override
                public void onReqFailure(int errType, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        controlTestPaper.loadData(AppConfig.getUid(), "0");
    }

    private BaseFragmentAdapter mAdapter;

    /**
     * 进行填充测试内容
     */
    private void initFragemnt() {
        // Nothing is built when the response or its item list is null. One fragment is made per
        // item, in list order, and each reports back through onTestChange.
        if (entityTestList != null && entityTestList.getList() != null) {
            List<Entity_TestItem> list = entityTestList.getList();
            seekBar.setProgress(1);
            // Max equals the item count, so the label runs from 1/n to n/n.
            seekBar.setMax(list.size());
            fragmentList = new ArrayList<>();
            for (int index = 0; index < list.size(); index++) {
                Fragment_TestList wriTingEssayEditFragment =
                        Fragment_TestList.newInstance(list.get(index));
                fragmentList.add(wriTingEssayEditFragment);
                wriTingEssayEditFragment.setOnTestListener(this);
            }

            mAdapter = new BaseFragmentAdapter(getFragmentManager());
            mAdapter.setFragments(fragmentList);
            // The limit equals the page count, so the pager keeps every fragment alive instead of
            // recreating far-off pages.
            vp_EditContent.setOffscreenPageLimit(fragmentList.size());
            vp_EditContent.setAdapter(mAdapter);
            // The listener is added after the adapter, and the first page gets no selection
            // callback, which is why setProgress(1) above covers it.
            vp_EditContent.addOnPageChangeListener(this);
        }
    }


    @Override
    public void onTestChange(Fragment_TestList fragment_testChoose, int pos) {
        // Advances one page until the last. With 10 items, answers on pages 0 to 8 move forward,
        // while an answer on page 9 calls sendHB and posts Event_Update 4002 instead.
        int curIndex = vp_EditContent.getCurrentItem();

        if (curIndex < fragmentList.size() - 1) {
            vp_EditContent.setCurrentItem(curIndex + 1);
        } else {
            sendHB();
            EventBus.getDefault().post(new Event_Update(4002));
        }
    }

    private void sendHB() {
        if (controlGiveTestHongbi == null) {
            controlGiveTestHongbi = new Control_giveTestHongbi(new CommController.CommReqListener<ShareInfo>() {
                @Override
                public void onReqSuccess(int resultFlag, ShareInfo data) {
                    hideLoadingDialog();
                    // A response that arrives after the screen began finishing is ignored, so no
                    // dialog is shown on a closing activity.
                    if (isFinishing()) {
                        return;
                    }
                    if (dialogGetHB == null) {
                        dialogGetHB = new Dialog_GetHB(Activity_TestList.this);
                        dialogGetHB.setOnGetHBListener(Activity_TestList.this);
                    }
                    dialogGetHB.setData(data);
                    dialogGetHB.show();
                }

                @Override
                public void onReqFailure(int errType, RestError error) {
                    hideLoadingDialog();
                    //特殊处理
                    Throwable t = error.getCause();
                    if (t instanceof LogicError) {
                        String code = ((LogicError) t).getStatus();
                        if ("10002".equals(code)) {
                            showEndDialog();
                        } else {
                            toastError(error);
                        }
                    } else {
                        toastError(error);
                    }
                }
            });
        }
        controlGiveTestHongbi.loadData(AppConfig.getUid());
    }

    private void showEndDialog() {
        mLoadingDialog = DialogUtils.showAlert(this,
                android.R.drawable.ic_dialog_alert, "提示",
                "测试已完成",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, DialogUtils.defaultOnClick());
    }

    @Override
    public void onOnGetHB(Dialog_GetHB dialogGetHB, boolean isGetHB) {
        // true with ShareInfo data starts sharing, with this screen receiving the share callbacks.
        // true with other or null data does nothing, and false closes the screen.
        if (isGetHB) {
            Object obj = dialogGetHB.getData();
            if (obj != null && obj instanceof ShareInfo) {
                //分享
                HongTuUtils.share(this, (ShareInfo) obj, this);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Only cancellation gets a toast.
        ToastUtils.showToast(this, "分享已取消");
    }


    @Override
    public boolean onLeftClick() {
        return true;
    }
}
