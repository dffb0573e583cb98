/*
 * Connects the running-group screen's views to the activity's public fields and sends clicks on
 * eight views to the activity's click(View) method. bind looks up each id in source through the
 * finder, casts the view to the field's declared type and assigns it. The description string
 * passed along names the field or method in the error raised when an id is missing or has the
 * wrong type. unbind clears the same nineteen fields. bind must run before any code reads those
 * fields, and they are null again after unbind.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.view.MyGridView;
import cn.soldemex.af.view.ah.AutoHeightListView;
import cn.soldemex.af.view.refresh.RefreshLayout;

/**
 * T is bounded by the activity type so bind and unbind can assign its public fields directly;
 * those fields must stay non-private for this to compile.
 */
public class Activity_MyRunningGroup$$ViewBinder<T extends cn.soldemex.af.demo.activity.runningGroup.Activity_MyRunningGroup>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// view is reused for each lookup. Each findRequiredView/castView pair must use the same id
		// so that the error text matches the view actually being cast.
		View view;
		view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
		target.refreshLayout = finder.<RefreshLayout>castView(view, R.id.refresh, "field 'refreshLayout'");
		view = finder.findRequiredView(source, R.id.gridView_Hottest, "field 'gridViewHottest'");
		target.gridViewHottest = finder.<MyGridView>castView(view, R.id.gridView_Hottest, "field 'gridViewHottest'");
		view = finder.findRequiredView(source, R.id.gridView_Newest, "field 'gridViewNewest'");
		target.gridViewNewest = finder.<MyGridView>castView(view, R.id.gridView_Newest, "field 'gridViewNewest'");
		view = finder.findRequiredView(source, R.id.ahlv_GroupMember, "field 'autoHeightListView'");
		target.autoHeightListView = finder.<AutoHeightListView>castView(view, R.id.ahlv_GroupMember, "field 'autoHeightListView'");
		view = finder.findRequiredView(source, R.id.tv_NoSharePhoto, "field 'tvNoSharePhoto'");
		target.tvNoSharePhoto = finder.<TextView>castView(view, R.id.tv_NoSharePhoto, "field 'tvNoSharePhoto'");
		view = finder.findRequiredView(source, R.id.tv_NoNotice, "field 'tvNoNotice'");
		target.tvNoNotice = finder.<TextView>castView(view, R.id.tv_NoNotice, "field 'tvNoNotice'");
		view = finder.findRequiredView(source, R.id.tv_NoMember, "field 'tvNoMember'");
		target.tvNoMember = finder.<TextView>castView(view, R.id.tv_NoMember, "field 'tvNoMember'");
		view = finder.findRequiredView(source, R.id.lin_NoMember, "field 'linNoMember'");
		target.linNoMember = finder.<LinearLayout>castView(view, R.id.lin_NoMember, "field 'linNoMember'");
		// For views bound to both a field and click, the listener goes on the same view instance
		// that was just cast. That is why the description mentions both bindings.
		view = finder.findRequiredView(source, R.id.img_TeamLogo, "field 'imgTeamLogo' and method 'click'");
		target.imgTeamLogo = finder.<ImageView>castView(view, R.id.img_TeamLogo, "field 'imgTeamLogo'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.click(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_TeamName, "field 'tvTeamName'");
		target.tvTeamName = finder.<TextView>castView(view, R.id.tv_TeamName, "field 'tvTeamName'");
		view = finder.findRequiredView(source, R.id.tv_Organizer, "field 'tvOrganizer'");
		target.tvOrganizer = finder.<TextView>castView(view, R.id.tv_Organizer, "field 'tvOrganizer'");
		view = finder.findRequiredView(source, R.id.tv_MemberCount, "field 'tvMemberCount'");
		target.tvMemberCount = finder.<TextView>castView(view, R.id.tv_MemberCount, "field 'tvMemberCount'");
		view = finder.findRequiredView(source, R.id.tv_Spirit, "field 'tvSpirit'");
		target.tvSpirit = finder.<TextView>castView(view, R.id.tv_Spirit, "field 'tvSpirit'");
		view = finder.findRequiredView(source, R.id.tv_AddHelper, "field 'tvAddHelper' and method 'click'");
		target.tvAddHelper = finder.<TextView>castView(view, R.id.tv_AddHelper, "field 'tvAddHelper'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.click(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_EditTeam, "field 'tvEditTeam' and method 'click'");
		target.tvEditTeam = finder.<TextView>castView(view, R.id.tv_EditTeam, "field 'tvEditTeam'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.click(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_Notice, "field 'tvNotice'");
		target.tvNotice = finder.<TextView>castView(view, R.id.tv_Notice, "field 'tvNotice'");
		view = finder.findRequiredView(source, R.id.tv_NoticeTime, "field 'tvNoticeTime'");
		target.tvNoticeTime = finder.<TextView>castView(view, R.id.tv_NoticeTime, "field 'tvNoticeTime'");
		view = finder.findRequiredView(source, R.id.tv_PublishNotice, "field 'tvPublishNotice' and method 'click'");
		target.tvPublishNotice = finder.<TextView>castView(view, R.id.tv_PublishNotice, "field 'tvPublishNotice'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.click(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ftr_act_loadMore, "field 'tv_loadMore' and method 'click'");
		target.tv_loadMore = finder.<TextView>castView(view, R.id.ftr_act_loadMore, "field 'tv_loadMore'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.click(p0);
			}
		});
		// lin_Share, tv_MoreShare and tv_ShareTeamPic have no field. They are looked up only to
		// attach the click listener, so they get no entry in unbind.
		view = finder.findRequiredView(source, R.id.lin_Share, "method 'click'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.click(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_MoreShare, "method 'click'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.click(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_ShareTeamPic, "method 'click'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View p0
			) {
				target.click(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.refreshLayout = null;
		target.gridViewHottest = null;
		target.gridViewNewest = null;
		target.autoHeightListView = null;
		target.tvNoSharePhoto = null;
		target.tvNoNotice = null;
		target.tvNoMember = null;
		target.linNoMember = null;
		target.imgTeamLogo = null;
		target.tvTeamName = null;
		target.tvOrganizer = null;
		target.tvMemberCount = null;
		target.tvSpirit = null;
		target.tvAddHelper = null;
		target.tvEditTeam = null;
		target.tvNotice = null;
		target.tvNoticeTime = null;
		target.tvPublishNotice = null;
		target.tv_loadMore = null;
	}
}
