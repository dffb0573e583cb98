/*
 * Shows the signed-in runner's activity home: coin, team, rank and step figures, a banner carousel
 * and three three-column photo grids (recommended, hot, newest). All of it comes from one index
 * request made through Control_TuBuIndex, with this fragment as its listener; initData,
 * pull-to-refresh, a LoginEvent and an Update_TuBuPic event each start that request. The step
 * count can be written from four places: StepService on resume, EventBus events, the login event,
 * and the index reply, which keeps the larger of the shown and the server value. The fragment is
 * registered on EventBus from onCreate to onDestroy, which spans the time its views exist, so
 * event handlers check tv_StepNum for null.
 */
package cn.soldemex.af.demo.act;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.runningGroup.Activity_RunningGroup;
import cn.soldemex.af.demo.activity.tuBu.Activity_PublishTuBuPic;
import cn.soldemex.af.demo.activity.tuBu.Activity_TuBuPic;
import cn.soldemex.af.demo.activity.tuBu.Activity_TuBuPicDetail;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.tuBu.Adapter_TuBuPic;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.tubu.Control_TuBuIndex;
import cn.soldemex.af.demo.controller.tubu.Control_findSignById;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.demo.entity.tubu.Entity_SignInfo;
import cn.soldemex.af.demo.entity.tubu.Entity_TiBuData;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.home.LoginEvent;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.step.StepEvent;
import cn.soldemex.af.demo.step.StepService;
import cn.soldemex.af.demo.util.DisplayUtil;
import cn.soldemex.af.demo.util.stepUtil.MyStepUtil;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActFragmentNew extends BaseFragment implements RefreshLayout.OnRefreshListener, CommController.CommReqListener<Entity_TiBuData>,OnRItemClick
{
    private RefreshLayout refresh;
    protected CorpListAutoPlayView auto_play;
    protected TextView tv_HB,tv_TeamName,tv_TeamStep,tv_NationRank,tv_StepNum,tv_UpdataRecommentTime,tv_UpdataHotTime,tv_UpdataNewTime;
    protected MyRecyclerView mrv_RecommentPic,mrv_HotPic,mrv_NewPic;
    /**
     * Last index reply received; the share button does nothing until this is set.
     */
    protected Entity_TiBuData data;
    protected Control_TuBuIndex control_tuBuIndex;
    /**
     * Created on the first apply-button tap by a user who has already applied, then reused.
     */
    protected Control_findSignById controlFindSignById;
    public ImageView iv_Apply;
    /**
     * The three adapters are rebuilt on every index reply; item clicks read from whichever adapter
     * is current for that list.
     */
    protected Adapter_TuBuPic adapterRecommend;
    protected Adapter_TuBuPic adapterHot;
    protected Adapter_TuBuPic adapterNew;
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume()
    {
        super.onResume();
        if (AppConfig.isLogin()){
            // The service's starting count is shown only when the device has no step-count sensor;
            // with a sensor, or when logged out, the text is left alone.
            if (!MyStepUtil.isSupportStepCountSensor(getBaseActivity())) {
                long step = StepService.getInitStep();
                tv_StepNum.setText(step+"");
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.main_fragment_act;
    }

    protected void initInitData() {
        super.initInitData();
        setShowTitleBar(true);
    }

    protected void initHeaderView() {
        super.initHeaderView();
        // INVISIBLE rather than GONE keeps the left slot's space, so the title stays where the
        // layout puts it.
        mTitleLeftView.setVisibility(View.INVISIBLE);
        mTitleTextView.setText("第七届【鸿徒马拉松】");

        mTitleBar.setBackgroundColor(AppUtils.getColor(mTitleBar.getContext(), R.color.color_98d559));


    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        viewInit(contentView);
        bindView();
    }

    private void bindView() {
        // Load-more is turned off, which is why onLoadMore below is empty.
        refresh.setEnableLoadMore(false);
        refresh.setMode(1);
        refresh.setOnRefreshListener(this);

        // Builds a 50dp share button in code and puts it in the title bar; its id TopBarShare is
        // what onClick switches on.
        ImageView iv = new ImageView(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayUtil.dip2px(getActivity(), 50), DisplayUtil.dip2px(getActivity(), 50));
        iv.setLayoutParams(layoutParams);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        iv.setOnClickListener(this);
        iv.setClickable(true);
        iv.setId(R.id.TopBarShare);
        iv.setImageResource(R.mipmap.ic_activity_share);

        // Assumes the title bar's third child is a LinearLayout; a different title bar layout
        // would make this cast fail.
        LinearLayout mLinearLayout= (LinearLayout) mTitleBar.getChildAt(2);
        mLinearLayout.addView(iv);

    }

    private void viewInit(View contentView) {
        refresh=(RefreshLayout) contentView.findViewById(R.id.refresh);
        auto_play = (CorpListAutoPlayView) contentView.findViewById(R.id.auto_play);
        tv_HB = (TextView) contentView.findViewById(R.id.tv_HB);
        tv_TeamName = (TextView) contentView.findViewById(R.id.tv_TeamName);
        tv_TeamStep = (TextView) contentView.findViewById(R.id.tv_TeamStep);
        tv_NationRank = (TextView) contentView.findViewById(R.id.tv_NationRank);
        tv_StepNum = (TextView) contentView.findViewById(R.id.tv_StepNum);
        tv_UpdataRecommentTime = (TextView) contentView.findViewById(R.id.tv_UpdataRecommentTime);
        tv_UpdataHotTime = (TextView) contentView.findViewById(R.id.tv_UpdataHotTime);
        tv_UpdataNewTime = (TextView) contentView.findViewById(R.id.tv_UpdataNewTime);
        mrv_RecommentPic=(MyRecyclerView) contentView.findViewById(R.id.mrv_RecommentPic);
        mrv_HotPic=(MyRecyclerView) contentView.findViewById(R.id.mrv_HotPic);
        mrv_NewPic=(MyRecyclerView) contentView.findViewById(R.id.mrv_NewPic);
        iv_Apply=(ImageView) contentView.findViewById(R.id.iv_Apply);

        auto_play.setIndicatorItemLayout(R.layout.home_sales_page_indicator_green);
        // All of these views share the fragment's onClick; the ids listed here are the cases
        // handled there.
        setOnClickListener(contentView.findViewById(R.id.tv_MoreRecommentPic),iv_Apply,contentView.findViewById(R.id.tv_MoreHotPic)
                ,contentView.findViewById(R.id.tv_MoreNewPic)
                ,contentView.findViewById(R.id.iv_PublishPic),contentView.findViewById(R.id.ll_TeamGroup));

        mrv_RecommentPic.setLayoutManager(new GridLayoutManager(getBaseActivity(),3));
        mrv_HotPic.setLayoutManager(new GridLayoutManager(getBaseActivity(),3));
        mrv_NewPic.setLayoutManager(new GridLayoutManager(getBaseActivity(),3));


    }


    /**
     * Takes any posted object and sorts it by type; types other than the three below are ignored.
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event != null) {
            if (event instanceof StepEvent) {
                // tv_StepNum may still be null, since registration happens in onCreate before
                // initContentView finds the views.
                if (tv_StepNum != null && !MyStepUtil.isSupportStepCountSensor(getBaseActivity())) {
                    long step = ((StepEvent) event).steps;
                    tv_StepNum.setText(step + "");
                }
            }else if (event instanceof LoginEvent){
                LoginEvent event1= (LoginEvent) event;
                // A login event without a step value still triggers a refresh, so the index data
                // follows the new login.
                if (event1.step!=null){
                    if (tv_StepNum != null && !MyStepUtil.isSupportStepCountSensor(getBaseActivity())) {
                        long step = event1.step;
                        tv_StepNum.setText(step + "");
                    }
                }
                onRefresh();
            } else if (event instanceof Event_Update) {
            Event_Update event1= (Event_Update) event;
            switch (event1.getCode()){
                case Event_Update.Update_TuBuPic:
                    onRefresh();
                    break;
                case Event_Update.Update_NewUpdataStep:
                    // Unlike the two branches above, this step update is shown whether or not the
                    // device has a step sensor.
                    if (event1.getData()!=null&&event1.getData() instanceof Integer){
                        int step= (Integer) event1.getData();
                        if (tv_StepNum!=null) {
                            tv_StepNum.setText(step + "");
                        }
                    }
                    break;
            }
        }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_MoreRecommentPic:
                Activity_TuBuPic.open(getBaseActivity(), Activity_TuBuPic.Type_Recommend);
                break;
            case R.id.iv_Apply:
                if (AppConfig.isLogin()) {
                    // Logged in and already applied: fetch the existing sign-up details first, and
                    // open the form only when they arrive. Logged in but not applied: open an
                    // empty form. Logged out: go to login.
                    if (AppConfig.isApply()) {

                        findSignByIdReq();
                        return;
                    } else {
                        ActApply1Activity.open(getBaseActivity(),null);
                    }
                }else {
                    startActivity(LoginActivity.create(getActivity()));
                    // Returning here, like the other login redirects, skips super.onClick(v); the
                    // break paths still reach it.
                    return;
                }
                break;
            case R.id.iv_PublishPic:
                if (AppConfig.isLogin()) {
                    Activity_PublishTuBuPic.open(getBaseActivity());
                }else {
                    startActivity(LoginActivity.create(getActivity()));
                    return;
                }
                break;
            case R.id.ll_TeamGroup:
            if (AppConfig.isLogin()) {
                Activity_RunningGroup.open(getBaseActivity());
            }else {
                startActivity(LoginActivity.create(getActivity()));
                return;
            }
            break;

            case R.id.tv_MoreHotPic:
                Activity_TuBuPic.open(getBaseActivity(), Activity_TuBuPic.Type_Hot);
                break;
            case R.id.tv_MoreNewPic:
                Activity_TuBuPic.open(getBaseActivity(), Activity_TuBuPic.Type_New);
                break;
            case R.id.TopBarShare:
                // Sharing needs a loaded reply; before the first success, a tap does nothing.
                if (data!=null){
                    HongTuUtils.share(getBaseActivity(),data);
                }
            break;
        }



        super.onClick(v);
    }

    @Override
    protected void initData() {
        super.initData();
        onRefresh();
    }


    @Override
    public void onRefresh() {
        getIndexReq();
    }

    @Override
    public void onLoadMore() {

    }

    private void getIndexReq() {
        // The controller is made once and reused; each refresh just calls loadReq again.
        if (control_tuBuIndex==null)
            control_tuBuIndex=new Control_TuBuIndex(this);
        control_tuBuIndex.loadReq();
    }
    private void findSignByIdReq() {
        // The listener is built only with the first controller and stays with it afterwards.
        if (controlFindSignById==null)
            controlFindSignById=new Control_findSignById(new CommController.CommReqListener<Entity_SignInfo>() {
                @Override
                public void onReqSuccess(int requestCode, Entity_SignInfo response) {
                    hideLoadingDialog();
                    // A null reply hides the dialog and opens nothing.
                    if (response!=null){
                        ActApply1Activity.open(getBaseActivity(),response);
                    }
                }

                @Override
                public void onReqFailure(int requestCode, RestError error) {

                    hideLoadingDialog();
                    toastError(error);
                }
            });
        controlFindSignById.loadReq();
    }

    @Override
    public void onReqSuccess(int requestCode, Entity_TiBuData response) {
        hideLoadingDialog();
        // A null reply leaves every view as it was, but the refresh indicator is still ended
        // below.
        if (response != null) {
            data=response;
            if (data.getUserinfo()!=null){
                tv_HB.setText(data.getUserinfo().getActivity_money()+"");
                tv_TeamName.setText(data.getUserinfo().getTeam_name());
                tv_TeamStep.setText(data.getUserinfo().getTeam_step()+"");
                tv_NationRank.setText(data.getUserinfo().getTeam_ranking()+"");
                int stepNum =data.getUserinfo().getMystep();
                // Keeps the higher of the shown and server step counts, with empty text read as 0.
                // Example: shown "1200" and server 800 gives 1200; shown "" and server 800 gives
                // 800.
                String stepSure=tv_StepNum.getText().toString();
                int step = Integer.valueOf(TextUtils.isEmpty(stepSure)?"0":stepSure);
                tv_StepNum.setText((stepNum> step?stepNum:step) +"");
            }
            if (data.getBannerList()!=null&&data.getBannerList().size()>0){
                auto_play.setVisibility(View.VISIBLE);
                // The carousel is stopped before its data is replaced; an empty or missing banner
                // list hides it.
                auto_play.stop();
                auto_play.setData(response.getBannerList());
            }else auto_play.setVisibility(View.GONE);
            // Each section updates only when the reply contains it; a missing section keeps its
            // old time text and adapter.
            if (data.getRecommend()!=null){
                tv_UpdataRecommentTime.setText(data.getRecommend().getTime());
                adapterRecommend=new Adapter_TuBuPic(getBaseActivity(),data.getRecommend().getList());
                mrv_RecommentPic.setAdapter(adapterRecommend);
                adapterRecommend.setRClick(this);
            }
            if (data.getHot()!=null){
                tv_UpdataHotTime.setText(data.getHot().getTime());
                adapterHot=new Adapter_TuBuPic(getBaseActivity(),data.getHot().getList());
                mrv_HotPic.setAdapter(adapterHot);
                adapterHot.setRClick(this);
            }
            if (data.getUpdate()!=null){
                tv_UpdataNewTime.setText(data.getUpdate().getTime());
                adapterNew=new Adapter_TuBuPic(getBaseActivity(),data.getUpdate().getList());
                mrv_NewPic.setAdapter(adapterNew);
                adapterNew.setRClick(this);
            }
        }
        // Called on every success path so the pull-to-refresh indicator always stops.
        refresh.onRefreshComplete();
    }

    @Override
    public void onReqFailure(int requestCode, RestError error) {
        hideLoadingDialog();
        toastError(error);
        // Stops the refresh indicator on failure as well, so it does not keep spinning.
        refresh.onRefreshComplete();
    }

    /**
     * 点击事件
     * @param adapter
     * @param v
     * @param position
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int position) {
        // The adapter's id is matched against the ids of the three lists; position indexes the
        // current adapter for that list, so it must come from the adapter now set on it.
        switch (adapter.getId()){
            case R.id.mrv_RecommentPic:
                Activity_TuBuPicDetail.open(getBaseActivity(), adapterRecommend.getItem(position).getPicture_id());
                break;
            case R.id.mrv_HotPic:
                Activity_TuBuPicDetail.open(getBaseActivity(), adapterHot.getItem(position).getPicture_id());
                break;
            case R.id.mrv_NewPic:
                Activity_TuBuPicDetail.open(getBaseActivity(), adapterNew.getItem(position).getPicture_id());
                break;
        }
    }
}
