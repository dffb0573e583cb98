/*
 * Shows one running group: its header details, a paged member list, up to three hottest and three
 * newest shares, and the team notice. Manager-only controls are shown or hidden from the detail
 * response. Three request controllers report back separately. The detail arrives in this
 * activity's own onReqSuccess/onReqFailure, members arrive in GetTeamMemberController, and the
 * view-count bump goes to AddViewsController. entityRunningGroup holds the last detail and gates
 * most click handlers until it arrives. isRefresh and the member controller's page number decide
 * whether a member response replaces or extends memberList. EventBus update events and taps on
 * list items lead to reloads or to other screens.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_CardView;
import cn.soldemex.af.demo.activity.usercenter.Activity_UserCenter;
import cn.soldemex.af.demo.adapter.Adapter_GroupMemberList;
import cn.soldemex.af.demo.adapter.Adapter_GroupShare;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_GetUserCard;
import cn.soldemex.af.demo.controller.runningGroup.Control_AddTeamViews;
import cn.soldemex.af.demo.controller.runningGroup.Control_GetTeamMember;
import cn.soldemex.af.demo.controller.runningGroup.Control_TeamDetail;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCardInfo;
import cn.soldemex.af.demo.entity.runningGroup.Entity_AddViewsResult;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupDetail;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupMember;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroup_Organizer;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamMemberList;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShare;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.view.MyGridView;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.ah.AutoHeightListView;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的跑团
 * <p>
 */

public class Activity_MyRunningGroup extends BaseActivity implements
		RefreshLayout.OnRefreshListener, View.OnClickListener,
		CommController.CommReqListener<Entity_RunningGroupDetail>,
		AdapterView.OnItemClickListener, Adapter_GroupMemberList.OnMemberInfoListener {

	/**
	 * Returns without starting anything when context is null or nobody is logged in. The teamId
	 * put here is read back in initContentView.
	 */
	public static void open(Context context, String teamId) {
		if (context == null || !AppConfig.isLogin()) {
			return;
		}

		Intent intent = new Intent(context, Activity_MyRunningGroup.class);
		// The transition animation can only be set when the caller is an Activity; a plain Context
		// still starts the screen, without it.
		if (context instanceof Activity) {
			ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
		}
		intent.putExtra("teamId", teamId);
		context.startActivity(intent);
	}

	@Bind(R.id.refresh)
	public RefreshLayout refreshLayout;
	@Bind(R.id.gridView_Hottest)
	public MyGridView gridViewHottest;
	@Bind(R.id.gridView_Newest)
	public MyGridView gridViewNewest;
	@Bind(R.id.ahlv_GroupMember)
	public AutoHeightListView autoHeightListView;
	@Bind(R.id.tv_NoSharePhoto)
	public TextView tvNoSharePhoto;
	@Bind(R.id.tv_NoNotice)
	public TextView tvNoNotice;
	@Bind(R.id.tv_NoMember)
	public TextView tvNoMember;
	@Bind(R.id.lin_NoMember)
	public LinearLayout linNoMember;
	@Bind(R.id.img_TeamLogo)
	public ImageView imgTeamLogo;
	@Bind(R.id.tv_TeamName)
	public TextView tvTeamName;
	@Bind(R.id.tv_Organizer)
	public TextView tvOrganizer;
	@Bind(R.id.tv_MemberCount)
	public TextView tvMemberCount;
	@Bind(R.id.tv_Spirit)
	public TextView tvSpirit;
	@Bind(R.id.tv_AddHelper)
	public TextView tvAddHelper;
	@Bind(R.id.tv_EditTeam)
	public TextView tvEditTeam;
	@Bind(R.id.tv_Notice)
	public TextView tvNotice;
	@Bind(R.id.tv_NoticeTime)
	public TextView tvNoticeTime;
	@Bind(R.id.tv_PublishNotice)
	public TextView tvPublishNotice;
	@Bind(R.id.ftr_act_loadMore)
	public TextView tv_loadMore;

	/**
	 * Title-bar add button, given the TitleBarRight id so onClick can recognise it.
	 */
	private TextView rightTv;

	protected Control_AddTeamViews controlAddTeamViews;           //增加跑团查看量，不理返回 标准模板 CommReqListener

	protected Control_GetTeamMember controlGetTeamMember;
	protected Adapter_GroupMemberList adapterGroupMemberList;
	/**
	 * Owned by the activity and shared with adapterGroupMemberList, so it is mutated in place and
	 * followed by notifyDataSetChanged rather than replaced.
	 */
	protected List<Entity_RunningGroupMember> memberList;

	/**
	 * True means the next member response replaces memberList; false means it is appended.
	 * loadDetail sets it to true and onLoadMore sets it to false.
	 */
	protected boolean isRefresh = true;

	protected Control_TeamDetail controlTeamDetail;
	protected Adapter_GroupShare adapterGroupHottestShare;
	protected List<Entity_TeamShare> listShareHottest;
	protected Adapter_GroupShare adapterGroupNewtestShare;
	protected List<Entity_TeamShare> listShareNewest;

	/**
	 * Last detail received; stays null until the first successful detail response, and click
	 * handlers check it before use.
	 */
	protected Entity_RunningGroupDetail entityRunningGroup;
	protected String teamId;


	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_runninggroup;
	}

	@Override
	protected boolean isOpenEventBus() {
		return true;
	}

	@Override
	protected void initContentView(View contentView) {
		super.initContentView(contentView);
		// Must come before any use of the @Bind fields, which are null until bound.
		ButterKnife.bind(this);
		setTitle("鸿风团队");
		teamId = getIntent().getStringExtra("teamId");
		rightTv = createRightText("添加");
		rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14); // 字体
		rightTv.setId(R.id.TitleBarRight);
		mTitleBar.addRight(rightTv);
		// Hidden until onReqSuccess sees is_manager equal to "1".
		rightTv.setVisibility(View.GONE); //默认为不可见，详情data传下来，再改可见or不可见

		memberList = new ArrayList<>();
		adapterGroupMemberList = new Adapter_GroupMemberList(this, memberList);
		autoHeightListView.setAdapter(adapterGroupMemberList);
		adapterGroupMemberList.setOnMemberInfoListener(this);

		autoHeightListView.setOnItemClickListener(this);    //点击某一个人

		// Member results go to GetTeamMemberController, not to this activity's own onReqSuccess,
		// which handles only the detail type.
		controlGetTeamMember = new Control_GetTeamMember(new GetTeamMemberController()); //用户列表

		listShareHottest = new ArrayList<>();
		adapterGroupHottestShare = new Adapter_GroupShare(this, listShareHottest);
		gridViewHottest.setAdapter(adapterGroupHottestShare);

		listShareNewest = new ArrayList<>();
		adapterGroupNewtestShare = new Adapter_GroupShare(this, listShareNewest);
		gridViewNewest.setAdapter(adapterGroupNewtestShare);

		refreshLayout.setAutoLoad(true);
		refreshLayout.setMode(3);
		refreshLayout.setOnRefreshListener(this);

		rightTv.setOnClickListener(this);

		initTVLink();

		// The loading dialog shown here is hidden by the member and detail callbacks on success or
		// failure.
		showLoadingDialog();
		refreshLayout.onRefresh();
		addViews();

		gridViewNewest.setOnItemClickListener(this);
		gridViewHottest.setOnItemClickListener(this);
	}

	protected void getTeamDetail() {
		// Without a team id nothing can be loaded, so the screen closes itself.
		if (TextUtils.isEmpty(teamId)) {
			finish();
			return;
		}
		if (controlTeamDetail == null) {
			// Created lazily with this activity as listener, so results land in
			// onReqSuccess(Entity_RunningGroupDetail).
			controlTeamDetail = new Control_TeamDetail(this);
		}
		controlTeamDetail.load(teamId); // 详情
	}

	protected void addViews() {
		if (controlAddTeamViews == null) {
			controlAddTeamViews = new Control_AddTeamViews(new AddViewsController());
		}
		// Fire-and-forget view-count request. Its success result is ignored; only a failure is
		// shown, as a toast.
		controlAddTeamViews.load(teamId);
	}


	protected class GetTeamMemberController implements
			CommController.CommReqListener<Entity_TeamMemberList> {

		@Override
		public void onReqSuccess(int requestCode, Entity_TeamMemberList data) {
			// On a refresh, old members are cleared even if data turns out null, leaving an empty
			// list.
			if (isRefresh) {
				memberList.clear();
			}
			if (data != null) {
				int pageCur = controlGetTeamMember.getPageNum();
				int pageCount = data.getPageCount();
				// Example: page 1 of 3 advances the controller to page 2 and shows the load-more
				// footer, while page 3 of 3 disables load-more and hides the footer.
				if (pageCur < pageCount) {
					controlGetTeamMember.addPageNumOne();
					refreshLayout.setEnableLoadMore(true);
					tv_loadMore.setVisibility(View.VISIBLE);
				} else {
					refreshLayout.setEnableLoadMore(false);
					tv_loadMore.setVisibility(View.GONE);
				}
				memberList.addAll(data.getList());
				adapterGroupMemberList.notifyDataSetChanged();
			} else {
				refreshLayout.setEnableLoadMore(false);
				tv_loadMore.setVisibility(View.GONE);
				adapterGroupMemberList.notifyDataSetChanged();
			}
			refreshLayout.onRefreshComplete();
			hideLoadingDialog();
			// The empty-member hint shows when the list holds 0 or 1 entries; with 2 or more it is
			// hidden.
			tvNoMember.setVisibility(memberList == null || memberList.size() < 2 ? View.VISIBLE : View.GONE);
		}

		@Override
		public void onReqFailure(int requestCode, RestError error) {
			toastError(error);
			refreshLayout.onRefreshComplete();
			hideLoadingDialog();
		}
	}

	protected class AddViewsController implements CommController.CommReqListener<Entity_AddViewsResult> {

		@Override
		public void onReqSuccess(int requestCode, Entity_AddViewsResult data) {
		}

		@Override
		public void onReqFailure(int requestCode, RestError error) {
			toastError(error);
		}
	}


	@Override
	public void onLoadMore() {
		// Ignored while a refresh is running so the two loads cannot interleave on the shared list
		// and page number.
		if (!refreshLayout.isRefresh()) {
			isRefresh = false;
			showLoadingDialog();
			controlGetTeamMember.loadByPageNum(teamId, "1");
		}
	}

	@Override
	public void onRefresh() {
		loadDetail(true); // 包含详情
	}

	private void loadDetail(boolean withDetail) {
		// Skipped while a load-more is running. Otherwise the page number resets to 1 so the
		// response replaces the list. withDetail false reloads members only.
		if (!refreshLayout.isLoadMore()) {
			isRefresh = true;
			controlGetTeamMember.setPageNum(1);
			controlGetTeamMember.loadByPageNum(teamId, "1");
			if (withDetail) {
				getTeamDetail();
			}
		}
	}

	private void initTVLink() {
		// Each span covers fixed character ranges of the string resource (here [12,16)). If a
		// resource string is shorter than its range, setSpan throws IndexOutOfBoundsException.
		// onClick has cases for the ids of these three views.
		tvNoSharePhoto.setText(getClickableSpan(12, 16, R.string.MyRunningGroup_NoPhoto));
		// LinkMovementMethod makes the text view pass touches on to clickable spans inside its
		// text.
		tvNoSharePhoto.setMovementMethod(LinkMovementMethod.getInstance());

		tvNoNotice.setText(getClickableSpan(23, 27, R.string.MyRunningGroup_NoNotice));
		tvNoNotice.setMovementMethod(LinkMovementMethod.getInstance());

		tvNoMember.setText(getClickableSpan(12, 16, R.string.MyRunningGroup_NoMember));
		tvNoMember.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private SpannableString getClickableSpan(int start, int end, int resId) {
		SpannableString ss = new SpannableString(getString(resId));
		// INCLUSIVE_EXCLUSIVE makes text inserted at start fall inside the span and text inserted
		// at end fall outside it.
		ss.setSpan(new Clickable(this), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return ss;
	}

	@OnClick({R.id.tv_AddHelper, R.id.tv_EditTeam, R.id.tv_PublishNotice, R.id.ftr_act_loadMore,
			R.id.tv_MoreShare, R.id.tv_ShareTeamPic, R.id.lin_Share, R.id.img_TeamLogo})
	public void click(View view) {
		// These eight ids match the views wired in the binder; any other id falls through with no
		// action.
		switch (view.getId()) {
			case R.id.ftr_act_loadMore:
				onLoadMore();
				break;
			case R.id.tv_AddHelper:
				Activity_AddGroupHelp.open(this, teamId);
				break;
			case R.id.tv_EditTeam:
				Activity_EditTeam.open(Activity_MyRunningGroup.this, entityRunningGroup);
				break;
			case R.id.tv_PublishNotice:
				if (entityRunningGroup != null) {
					String notice = entityRunningGroup.getTeam_notice();
					// The last argument is true when a notice already exists, so the editor can
					// tell editing apart from first publishing.
					Activity_PublishNotice.open(this, teamId, notice, !TextUtils.isEmpty(notice));
				}
				break;
			case R.id.tv_MoreShare:
				Activity_TeamShare.open(Activity_MyRunningGroup.this, teamId);
				break;
			case R.id.tv_ShareTeamPic:
				Activity_PublishShare.open(Activity_MyRunningGroup.this, teamId);
				break;
			case R.id.lin_Share:
				// With no detail yet the user gets a toast; with a detail but no share info,
				// nothing happens.
				if (entityRunningGroup != null) {
					ShareInfo info = entityRunningGroup.getTeam_share();
					if (info != null) {
						HongTuUtils.share(Activity_MyRunningGroup.this, info);
					}
				} else {
					ToastUtils.showToast(Activity_MyRunningGroup.this, "暂未获取到数据");
				}
				break;
			case R.id.img_TeamLogo:
				if (AppConfig.isLogin() && entityRunningGroup != null) {
					Entity_RunningGroup_Organizer organizer = entityRunningGroup.getOrganizer();
					if (organizer != null) {
						String memberId = organizer.getMember_id();
						if (TextUtils.isEmpty(memberId)) {
							return;
						}
						// Tapping the logo opens the organizer's profile: the current user's own
						// centre if the ids match, otherwise a card lookup through loadUserData.
						if (AppConfig.getUser().created.equals(memberId)) {

							Activity_UserCenter.open(Activity_MyRunningGroup.this, true, "");
						} else {
							loadUserData(memberId);
						}

					}
				}
				break;

		}
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click before the cases below.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.TitleBarRight:
				if (entityRunningGroup != null) {
					Activity_AddRunMember.open(Activity_MyRunningGroup.this, teamId, entityRunningGroup.getTeam_name());
				}
				break;
			case R.id.tv_NoSharePhoto:
				Activity_PublishShare.open(Activity_MyRunningGroup.this, teamId);
				break;
			case R.id.tv_NoNotice:
				Activity_PublishNotice.open(Activity_MyRunningGroup.this, teamId, "", false);
				break;
			case R.id.tv_NoMember:
				if (entityRunningGroup != null) {
					Activity_AddRunMember.open(Activity_MyRunningGroup.this, teamId, entityRunningGroup.getTeam_name());
				}
				break;
		}
	}

	/**
	 * Detail callback. A null payload only hides the dialog and leaves previous header values and
	 * entityRunningGroup untouched.
	 */
	@Override
	public void onReqSuccess(int requestCode, Entity_RunningGroupDetail data) {
		if (data != null) {
			entityRunningGroup = data;
			ImageLoader.getInstance().displayImage(data.getTeam_logo(), imgTeamLogo);
			tvTeamName.setText(data.getTeam_name());
			tvMemberCount.setText("人数:" + data.getMember_count() + "人");
			if (data.getOrganizer() != null) {
				tvOrganizer.setText("组织者:" + data.getOrganizer().getMember_name());
				// The helper button appears only when the organizer's id equals the logged-in uid;
				// a null organizer id hides it.
				tvAddHelper.setVisibility(data.getOrganizer().getMember_id() != null && data.getOrganizer().getMember_id().equals(AppConfig.getUid()) ? View.VISIBLE : View.GONE);
			}
			tvSpirit.setText("团队精神:" + data.getTeam_spirit());
			// Manager-only controls all hang on is_manager being exactly "1"; any other value,
			// including null, hides them.
			rightTv.setVisibility("1".equals(data.getIs_manager()) ? View.VISIBLE : View.GONE); // 添加按钮
			linNoMember.setVisibility("1".equals(data.getIs_manager()) ? View.VISIBLE : View.GONE);
			tvPublishNotice.setVisibility("1".equals(data.getIs_manager()) ? View.VISIBLE : View.GONE);
			tvEditTeam.setVisibility("1".equals(data.getIs_manager()) ? View.VISIBLE : View.GONE);
			// Shares are filled before the notice; both read entityRunningGroup, which must
			// already be assigned above.
			initShareData();
			// This runs before initTeamNotice, which then decides whether the empty-notice hint
			// shows.
			tvNoNotice.setVisibility(View.GONE);
			initTeamNotice();
			//公告初始化根据是否是管理员 和有无公告 来判断一些控件的visible
			tvPublishNotice.setVisibility("1".equals(data.getIs_manager()) ? View.VISIBLE : View.GONE); // 发布公告按钮
		}
		hideLoadingDialog();
	}

	private void initTeamNotice() {
		// Cases: a manager with no notice sees the publish hint and no notice text. A non-manager
		// with no notice sees the placeholder text, with the time view forced visible. When a
		// notice exists, it is shown and the hint is hidden.
		if (entityRunningGroup != null) {
			tvNotice.setText(entityRunningGroup.getTeam_notice()); // 通知
			tvNoticeTime.setText(entityRunningGroup.getNotice_time());// 通知时间
			boolean isNoticeEmpty = TextUtils.isEmpty(entityRunningGroup.getTeam_notice());
			boolean isNoticeTimeEmpty = TextUtils.isEmpty(entityRunningGroup.getNotice_time());
			boolean isManager = "1".equals(entityRunningGroup.getIs_manager());
			tvNotice.setVisibility(isManager && (isNoticeEmpty) ? View.GONE : View.VISIBLE);
			tvNoticeTime.setVisibility(isNoticeTimeEmpty ? View.GONE : View.VISIBLE);
			tvNoNotice.setVisibility(isManager && (isNoticeEmpty) ? View.VISIBLE : View.GONE);
			// Repeats the manager rule for the edit button, so calling this method alone gives the
			// same result.
			tvEditTeam.setVisibility(isManager ? View.VISIBLE : View.GONE);
			if (!isManager && (isNoticeEmpty)) {
				tvNoticeTime.setVisibility(View.VISIBLE);
				tvNotice.setText("暂无公告");
			}
		}
	}

	/**
	 * 最热和最新分享各最多显示3条，都没有时显示提示
	 */
	private void initShareData() {
		// Example: 5 hottest entries add the first 3 via subList(0, 3), while 2 entries add both.
		// Null or empty source lists leave that grid's list empty.
		if (entityRunningGroup != null) {
			listShareHottest.clear();
			listShareNewest.clear();
			List<Entity_TeamShare> hottest = entityRunningGroup.getHottest();
			if (hottest != null && entityRunningGroup.getHottest().size() > 0) {
				int temp = entityRunningGroup.getHottest().size();
				listShareHottest.addAll(entityRunningGroup.getHottest().subList(0, temp > 3 ? 3 : temp));
			}
			adapterGroupHottestShare.notifyDataSetChanged();
			if (entityRunningGroup.getLatest() != null && entityRunningGroup.getLatest().size() > 0) {
				int temp = entityRunningGroup.getLatest().size();
				listShareNewest.addAll(entityRunningGroup.getLatest().subList(0, temp > 3 ? 3 : temp));
			}
			adapterGroupNewtestShare.notifyDataSetChanged();
			// The hint shows only when both lists are empty, and both grids are then hidden. If
			// just one list is empty, both grids stay visible.
			tvNoSharePhoto.setVisibility((listShareHottest == null || listShareHottest.size() == 0) && (listShareNewest == null || listShareNewest.size() == 0) ? View.VISIBLE : View.GONE);
			gridViewHottest.setVisibility(tvNoSharePhoto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			gridViewNewest.setVisibility(tvNoSharePhoto.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onReqFailure(int requestCode, RestError error) {
		toastError(error);
		hideLoadingDialog();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// One handler serves three adapter views, told apart by parent id.
		switch (parent.getId()) {
			case R.id.gridView_Hottest:
			case R.id.gridView_Newest:
				// Grid taps ignore position and open the share list on the tab matching the grid.
				Activity_TeamShare.open(Activity_MyRunningGroup.this, teamId, parent.getId() == R.id.gridView_Hottest ? Activity_TeamShare.Hottest : Activity_TeamShare.Newest);
				break;
			case R.id.ahlv_GroupMember:
				if (AppConfig.isLogin()) {
					// Unlike onMemberInfo, another member's card is opened directly by id without
					// first fetching card info.
					String memberId = adapterGroupMemberList.getItem(position).getMember_id();
					if (AppConfig.getUser().created.equals(memberId)) {
						Activity_UserCenter.open(Activity_MyRunningGroup.this, true, "");
					} else {
						Activity_CardView.open(Activity_MyRunningGroup.this, adapterGroupMemberList.getItem(position).getMember_id());
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onMemberInfo(Entity_RunningGroupMember entity) {
		if (entity != null && AppConfig.isLogin()) {
			if (AppConfig.getUser().created.equals(entity.getMember_id())) {
				Activity_UserCenter.open(Activity_MyRunningGroup.this, true, "");
			} else {
				loadUserData(entity.getMember_id());
			}
		}
	}

	@Subscribe
	public void refreshData(Event_Update event) {
		if (event != null) {
			// UpdateMyMemberList reloads members from page 1 without the detail, while
			// UpdateTeamDetail reloads only the detail. Other codes are ignored.
			switch (event.getCode()) {
				case Event_Update.UpdateMyMemberList:
					loadDetail(false);
					break;
				case Event_Update.UpdateTeamDetail:
					getTeamDetail();
					break;
			}
		}
	}

	protected Control_GetUserCard controlGetUserCard;
	/**
	 * Id of the most recent card request. The listener reads it because that listener is created
	 * once and reused, so it cannot use later memberId arguments.
	 */
	private String cardMemberId;

	private void loadUserData(final String memberId) {
		if (controlGetUserCard == null) {
			controlGetUserCard = new Control_GetUserCard(new CommController.CommReqListener<Entity_UserCardInfo>() {

				@Override
				public void onReqSuccess(int i, Entity_UserCardInfo userCardInfo) {
					hideLoadingDialog();
					// A friend opens that member's user centre. A non-friend with a card opens the
					// card view with the fetched info. No card shows a toast.
					if (userCardInfo.getCard() != null) {
						if ("1".equals(userCardInfo.getIs_friend())) {
							Activity_UserCenter.open(Activity_MyRunningGroup.this, false, cardMemberId);
						} else {
							Activity_CardView.open(Activity_MyRunningGroup.this, userCardInfo, cardMemberId);
						}
					} else {
						ToastUtils.showToast(Activity_MyRunningGroup.this, "该用户尚未设置名片");
					}
				}

				@Override
				public void onReqFailure(int i, RestError restError) {
					hideLoadingDialog();
					toastError(restError);
				}
			});
		}
		showLoadingDialog();
		cardMemberId = memberId;
		controlGetUserCard.loadData(memberId);
	}
}
