/*
 * Searches for users to add to a team. The team id and name come from the intent and are handed to
 * the adapter, which shows the results. When the keyboard's action key is pressed, the trimmed
 * text becomes searchStr and is sent with the team id to the user-by-phone controller; a
 * successful reply replaces the shown results. A loading dialog covers each request and is hidden
 * on both success and failure.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_AddMember;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommListController;
import cn.soldemex.af.demo.controller.runningGroup.Control_GetUserByPhone;
import cn.soldemex.af.demo.entity.runningGroup.Entity_SearchResult;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.KeyboardUtils;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加团队队员
 */
public class Activity_AddRunMember extends BaseActivity implements TextView.OnEditorActionListener, CommListController.CommListReqListener<Entity_SearchResult> {


    @Bind(R.id.edit_Content)
    public EditText editContent;
    @Bind(R.id.tv_AddMember)
    public RecyclerView recyclerView;

    protected String team_name;
    protected String teamId;
    protected String searchStr;
    protected Adapter_AddMember adapterAddMember;
    protected List<Entity_SearchResult> list;
    protected Control_GetUserByPhone controlGetUserByPhone;

    public static void open(Context context, String teamId, String team_name) {
        // Nothing is started when the context is null or the user is not logged in.
        if (context != null && AppConfig.isLogin()) {
            Intent intent = new Intent(context, Activity_AddRunMember.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("teamId", teamId);
            intent.putExtra("team_name", team_name);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_addmember;
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        ButterKnife.bind(this);
        setTitle("添加队友");

        teamId = getIntent().getStringExtra("teamId");
        team_name = getIntent().getStringExtra("team_name");

        list = new ArrayList<>();
        adapterAddMember = new Adapter_AddMember(this, list, teamId, team_name);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterAddMember);

        editContent.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard is hidden on every action, even those that start no search.
        KeyboardUtils.hideSoftInput(v);
        // Action ids 0 to 3 match the platform IME actions unspecified, none, go and search; for
        // these the event is consumed. Others, such as done (6), return false and are left to the
        // default handling.
        if (actionId > -1 && actionId < 4) {
            searchStr = editContent.getText().toString().trim();
            getSearchMember();
            return true;
        }
        return false;
    }

    private void addMember(List<Entity_SearchResult> data) {
        // Each result replaces the previous list rather than adding to it; the list is changed in
        // place because the adapter holds this instance.
        list.clear();
        list.addAll(data);
        adapterAddMember.notifyDataSetChanged();
    }

    protected void getSearchMember() {
        // An empty query returns before the dialog is shown, so no request starts.
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
        if (controlGetUserByPhone == null) {
            controlGetUserByPhone = new Control_GetUserByPhone(this);
        }
        showLoadingDialog();
        controlGetUserByPhone.load(searchStr, teamId);
    }


    @Override
    public void onReqSuccess(int flag, List<Entity_SearchResult> entity) {
        // A null result leaves the previous results on screen.
        if (entity != null) {
            addMember(entity);
        }
        hideLoadingDialog();
    }

    @Override
    public void onReqFailure(int result_code, RestError error) {
        toastError(error);
        hideLoadingDialog();
    }
}
