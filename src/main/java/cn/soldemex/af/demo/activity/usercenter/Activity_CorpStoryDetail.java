/*
 * Shows a company's brand-story page with a detail header (banner, name, industry, location,
 * contacts, core product labels and goods), a like button, and a paged comment list with an input
 * bar for posting comments. The company id comes from the intent extra "af.data", or is restored
 * from the saved detail entity. A refresh loads the detail through controlGetCorpDetail and
 * comments from page 1 through controlGetCommentList. Detail responses arrive in onReqSuccess,
 * which stores entityCorpDetail and fills the views; comment pages arrive in the commReqListener
 * field, which replaces or appends rows depending on isRefresh. Sharing, liking and commenting
 * send the user to login when logged out, and a successful like or comment triggers a new refresh.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.corp.Adapter_CorpComment;
import cn.soldemex.af.demo.adapter.corp.Adapter_CorpDetail_Product;
import cn.soldemex.af.demo.adapter.corp.Adapter_CorpLabel;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.corpStory.Control_GetCommentList;
import cn.soldemex.af.demo.controller.corpStory.Control_GetCorpDetail;
import cn.soldemex.af.demo.controller.mainPage.Control_GetUserCard;
import cn.soldemex.af.demo.corp.CommentController;
import cn.soldemex.af.demo.corp.CorpDetailAutoPlayView;
import cn.soldemex.af.demo.corp.PraiseController;
import cn.soldemex.af.demo.entity.corpStory.CommentInfo;
import cn.soldemex.af.demo.entity.corpStory.CommentsListInfo;
import cn.soldemex.af.demo.entity.corpStory.Entity_CorpDetail;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopHotGoods;
import cn.soldemex.af.demo.entity.mainPage.shop.TabEntity;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCardInfo;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.KeyboardUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.ah.AutoHeightGridView;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌故事
 */

public class Activity_CorpStoryDetail extends BaseActivity implements OnTabSelectListener, RefreshLayout.OnRefreshListener,
        CommentController.CommentListener, CommController.CommReqListener<Entity_CorpDetail>, PraiseController.PraiseListener,
        AdapterView.OnItemClickListener, Adapter_CorpComment.OnCorpItemClick {
    // 数据结构部分
    private CommentController mCommentController = new CommentController(this);// 评论控制器
    /**
     * Sends the like or unlike vote; its result comes back to this activity through
     * onPraiseSuccess or onPraiseFailure.
     */
    private PraiseController mPraiseController = new PraiseController(this);//点赞控制器
    /**
     * Stays null until a detail response arrives or a saved copy is restored in initIntent, so the
     * share and like handlers check it before use.
     */
    protected Entity_CorpDetail entityCorpDetail;//企业详情
    protected List<String> labelList;//核心产品(标签)
    protected List<Entity_ShopHotGoods> productList;//核心产品（产品）

    protected Control_GetCorpDetail controlGetCorpDetail = new Control_GetCorpDetail(this);
    protected Adapter_CorpDetail_Product adapterCorpDetailProduct;
    protected Adapter_CorpLabel adapterCorpLabel;
    protected String companyId;
    private CorpDetailAutoPlayView autoPlay;
    private TextView tvName;
    private TextView tvIndustry;
    private TextView tvLocate;
    private TextView tv_JianJie;
    private TextView tv_Tel;
    private TextView tv_QQ;
    private TextView tv_EMail;
    private TextView btn_praise;
    private EditText et;
    private TextView btnComment;//评论
    private TextView tv_More;
    private TextView btnPreview;//预览
    protected List<CommentInfo> commentInfoList;
    protected Adapter_CorpComment adapterCorpComment;
    protected Control_GetCommentList controlGetCommentList;
    /**
     * True makes the next comment page replace the adapter's rows; false appends them. onRefresh
     * sets it to true and onLoadMore sets it to false.
     */
    protected boolean isRefresh = true;//是否是刷新

    protected MyRecyclerView mrv_ProductList;
    private ListView corpCommentListView;
    //自定义的tab
    public CommonTabLayout tabLayout;
    protected ArrayList<CustomTabEntity> tabList;
    protected AutoHeightGridView grid_label;

    protected Control_GetUserCard controlGetUserCard;//用于获取个人名片
    /**
     * Remembers which user the pending card request is for, because the card listener is created
     * once and reads this field when the response arrives.
     */
    private String cardUserId;//当前请求名片的用户id

    /**
     * 界面相关
     */
    public RefreshLayout mRefreshLayout;
    protected ImageView shareImg;

    /**
     * 启动本页面
     *
     * @param companyId 公司id
     */
    public static void open(Context context, String companyId) {
        // A null context does nothing. When companyId is null the transition animation is still
        // set, but no activity is started.
        if (context != null) {
            Intent it = new Intent(context, Activity_CorpStoryDetail.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(
                        ((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            if (companyId != null) {
                it.putExtra("af.data", companyId);
                context.startActivity(it);
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_corpdetail;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("品牌故事");
        shareImg = createRightIcon(R.mipmap.ic_corpdetail_share);
        mTitleBar.addRight(shareImg);
        setOnClickListener(shareImg);
    }

    @Override
    protected void initInitData() {
        super.initInitData();
        // The id is read back as a Serializable and cast to String; without it the page cannot
        // load anything, so it closes itself.
        Serializable serializable = getIntent().getSerializableExtra(
                "af.data");
        if (serializable != null) {
            companyId = (String) serializable;
        } else {
            finish();
        }
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tv_JianJie = (TextView) view.findViewById(R.id.tv_JianJie);
        tvIndustry = (TextView) view.findViewById(R.id.tv_industry);
        tvLocate = (TextView) view.findViewById(R.id.tv_locate);

        tv_Tel = (TextView) view.findViewById(R.id.tv_Tel);
        tv_QQ = (TextView) view.findViewById(R.id.tv_QQ);
        tv_EMail = (TextView) view.findViewById(R.id.tv_EMail);
        btn_praise = (TextView) view.findViewById(R.id.btn_praise);
        tv_More = (TextView) view.findViewById(R.id.tv_More);

        autoPlay = (CorpDetailAutoPlayView) view.findViewById(R.id.auto_play);

        this.mrv_ProductList = (MyRecyclerView) view.findViewById(R.id.mrv_ProductList);

        corpCommentListView = (ListView) view.findViewById(R.id.listView);//评论列表
        tabLayout = (CommonTabLayout) view.findViewById(R.id.commonTabLayout);
        grid_label = (AutoHeightGridView) view.findViewById(R.id.grid_label);

        // Three tabs are shown, but onTabSelect lets only the first one stay selected.
        tabList = new ArrayList<>();
        tabList.add(new TabEntity("企业首页"));
        tabList.add(new TabEntity("企业动态"));
        tabList.add(new TabEntity("企业商城"));
        tabLayout.setTabData(tabList);
        tabLayout.setOnTabSelectListener(this);
        setOnClickListener(btn_praise, tv_More);
        mRefreshLayout.setMode(3);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.hideEmptyView();
        // Starts the first load by calling the refresh listener path, which is this activity's
        // onRefresh.
        mRefreshLayout.onRefresh();

    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        getLayoutInflater()
                .inflate(R.layout.corp_detail_bottom, mBottomBar, true);

        // The comment input and send button live in the inflated bottom bar, not in the content
        // view, so they are looked up on mBottomBar.
        et = (EditText) mBottomBar.findViewById(R.id.et1);
        btnComment = (TextView) mBottomBar.findViewById(R.id.tv_comment); //评论
        setOnClickListener(btnComment);
    }

    @Override
    protected void initData() {
        super.initData();
        if (TextUtils.isEmpty(companyId)) {
            finish();
        } else {
            commentInfoList = new ArrayList<>();
            adapterCorpComment = new Adapter_CorpComment(this, commentInfoList);
            corpCommentListView.setAdapter(adapterCorpComment);
            // If onRefresh already created the comment controller and requested page 1, this check
            // skips a second creation and a duplicate first-page request.
            if (controlGetCommentList == null) {
                controlGetCommentList = new Control_GetCommentList(commReqListener);
                controlGetCommentList.loadByPageNum(companyId);
            }
            adapterCorpComment.setOnCorpItemClick(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnComment) {
            doComment();
        } else if (v == shareImg) {
            // The logged-out branches here and for the like button return early, so super.onClick
            // is not reached for those clicks.
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(this));
                return;
            } else {
                if (entityCorpDetail != null) {
                    HongTuUtils.share(this, entityCorpDetail.getShare());
                }
            }
        } else if (v == btn_praise) {//点赞
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(this));
                return;
            } else {
                if (entityCorpDetail != null) {
                    showLoadingDialog();
                    // The sign of the vote follows the current state: point "1" means already
                    // liked, so it sends -1 to remove the like; any other value sends +1.
                    mPraiseController.vote(entityCorpDetail.getCompany_id(), "1".equals(entityCorpDetail.getPoint()) ? -1 : 1);
                }
            }
        } else if (v == tv_More) {//查看更多评论
            onLoadMore();
        }
        // The parent handler runs for the comment button, for tv_More, for share and like when
        // logged in, and for any other registered view.
        super.onClick(v);
    }

    /**
     * 做评论
     */
    private void doComment() {
        // Blank or whitespace-only text is ignored before the login check, so a logged-out user
        // with an empty box is not sent to login.
        if (TextUtils.isEmpty(et.getText().toString().trim()))//不能为空
            return;
        if (!AppConfig.isLogin()) {
            startActivity(LoginActivity.create(this));
            return;
        }

        CommentController.Request req = new CommentController.Request();
        req.company_id = companyId;
        req.content = et.getText().toString().trim();
        mCommentController.comment(req);
    }

    @Override
    public void finish() {
        // Dismisses any loading dialog that a pending like or card request left open before the
        // activity closes.
        hideLoadingDialog();
        super.finish();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    protected void initIntent(Bundle data) {
        super.initIntent(data);
        // Restores the saved detail entity and takes its company id, so a recreated activity keeps
        // the same company even without the original extra.
        entityCorpDetail = (Entity_CorpDetail) data.getSerializable("1001");
        if (entityCorpDetail != null) {
            companyId = entityCorpDetail.getCompany_id();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the whole detail under the same key that initIntent reads back.
        outState.putSerializable("1001", entityCorpDetail);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTabSelect(int position) {
        // Positions 1 and 2 only show a "not yet available" toast; every selection, including
        // position 0, is then forced back to the first tab.
        if (position > 0) {
            ToastUtils.showToast(this, "此功能暂未开放");
        }
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onLoadMore() {
        // Skipped while a refresh is running, so a page append never overlaps a page-1 reload.
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            controlGetCommentList.loadByPageNum(companyId);
        }
    }

    @Override
    public void onRefresh() {
        // Skipped while a load-more is running; otherwise it reloads the detail and comments in
        // parallel.
        if (!mRefreshLayout.isLoadMore()) {
            isRefresh = true;
            controlGetCorpDetail.loadData(companyId);
            if (controlGetCommentList == null)
                controlGetCommentList = new Control_GetCommentList(commReqListener);
            // Resets paging so the comment request fetches the first page again, and isRefresh
            // makes that page replace the old rows.
            controlGetCommentList.setPageNum(1);
            controlGetCommentList.loadByPageNum(companyId);
        }
    }

    @Override
    public void onCommentSuccess(CommentInfo info) {
        et.setText(null);
        KeyboardUtils.hideSoftInput(et);

        DialogUtils.showAlert(this,
                0, "成功", "您的评论已发表成功", DialogUtils.defaultOnClick());

        // Reloads from page 1 so the newly posted comment appears in the list.
        mRefreshLayout.onRefresh();
    }

    @Override
    public void onCommentsFailure(RestError error) {
        toastError(error);
    }

    @Override
    public void onReqSuccess(int requestCode, Entity_CorpDetail info) {
        // A null detail is ignored, so the views keep whatever they showed before.
        if (info != null) {
            entityCorpDetail = info;
            initCorpDetailData();
        }
    }

    @Override
    public void onReqFailure(int requestCode, RestError error) {
        toastError(error);
    }

    /**
     * 初始化对象数据
     */
    private void initCorpDetailData() {
        if (entityCorpDetail != null) {
            setTitle(TextUtils.isEmpty(entityCorpDetail.getCompany_title()) ? "品牌故事" : entityCorpDetail.getCompany_title());
            tvName.setText(entityCorpDetail.getCompany_title());
            tvIndustry.setText(entityCorpDetail.getIndustry());


            // Builds "province city area" and puts a space where a part is missing. For example,
            // province A, no city and area B gives "A" + " " + " B" = "A  B".
            String area = TextUtils.isEmpty(entityCorpDetail.getProvince_name()) ? "" : entityCorpDetail.getProvince_name();
            area += TextUtils.isEmpty(entityCorpDetail.getCity_name()) ? " " : " " + entityCorpDetail.getCity_name();
            area += TextUtils.isEmpty(entityCorpDetail.getArea_name()) ? " " : " " + entityCorpDetail.getArea_name();
            tvLocate.setText(area);

            tv_JianJie.setText(TextUtils.isEmpty(entityCorpDetail.getCompany_content()) ? "" : entityCorpDetail.getCompany_content());

            tv_Tel.setText(TextUtils.isEmpty(entityCorpDetail.getConnect_phone()) ? "" : entityCorpDetail.getConnect_phone());
            tv_QQ.setText(TextUtils.isEmpty(entityCorpDetail.getConnect_qq()) ? "" : entityCorpDetail.getConnect_qq());
            tv_EMail.setText(TextUtils.isEmpty(entityCorpDetail.getConnect_email()) ? "" : entityCorpDetail.getConnect_email());
            // The like count is turned into text by string concatenation; passing the number
            // itself to setText would be read as a resource id.
            btn_praise.setText(entityCorpDetail.getNumber() + "");
            setZanView("1".equals(entityCorpDetail.getPoint()));
            autoPlay.setData(entityCorpDetail.getBanner());

            labelList = new ArrayList<>();
            // Labels are bound only when core products are present; otherwise the grid keeps its
            // previous adapter, if it has one.
            if (entityCorpDetail.getCore_product() != null) {
                labelList.addAll(entityCorpDetail.getCore_product());
                adapterCorpLabel = new Adapter_CorpLabel(this, labelList);
                grid_label.setAdapter(adapterCorpLabel);
            }

            // Lays products out in one horizontal row and turns off vertical scrolling, so
            // vertical drags are left to the enclosing page.
            mrv_ProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;//禁止recyclerView纵向滑动
                }
            });
            productList = entityCorpDetail.getGoods_list();
            if (productList != null) {
                adapterCorpDetailProduct = new Adapter_CorpDetail_Product(this, productList);
                mrv_ProductList.setAdapter(adapterCorpDetailProduct);
            }
        }
    }


    private void setZanView(boolean isRed) {
        // Picks the liked icon when isRed is true and the plain icon otherwise.
        Drawable drawable = getResources().getDrawable(isRed ? R.mipmap.ic_main_zan : R.mipmap.friend_p);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set to
        // its minimum size or nothing is drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        btn_praise.setCompoundDrawables(drawable,//画在左边
                null,//上边
                null, null);
    }

    private CommController.CommReqListener commReqListener = new CommController.CommReqListener<CommentsListInfo>() {
        @Override
        public void onReqSuccess(int requestCode, CommentsListInfo info) {
            if (info != null) {
                // After a successful page the controller moves to the next page only while more
                // pages remain. For example, with pageCount 3, loading page 1 sets the page to 2
                // and shows "more"; loading page 3 makes 3 < 3 false, which turns load-more off
                // and hides tv_More.
                if ((controlGetCommentList.getPageNum()) < info.pageCount) {
                    controlGetCommentList.addPageNumOne();
                    mRefreshLayout.setEnableLoadMore(true);
                    tv_More.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                    tv_More.setVisibility(View.GONE);
                }
                // Picks between replacing and appending the rows based on which path started this
                // request.
                if (isRefresh) {
                    adapterCorpComment.setList(info.list);
                } else {
                    adapterCorpComment.addEntityAll(info.list);
                }
                adapterCorpComment.notifyDataSetChanged();
            } else {
                mRefreshLayout.setEnableLoadMore(false);
                tv_More.setVisibility(View.GONE);
            }
            // Ends the refresh or load-more state on success, on a null page, and on failure, so
            // the isRefresh/isLoadMore guards stop blocking new requests.
            mRefreshLayout.onRefreshComplete();
        }

        @Override
        public void onReqFailure(int requestCode, RestError error) {
            toastError(error);
            mRefreshLayout.onRefreshComplete();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPraiseFailure(RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

    @Override
    public void onPraiseSuccess(CommentInfo info, int vote) {
        hideLoadingDialog();
        // Adds the vote to the local count instead of waiting for the server value. For example, a
        // count of 5 with vote -1 shows 4 and sets point to "0".
        entityCorpDetail.setNumber(entityCorpDetail.getNumber() + vote);
        btn_praise.setText(entityCorpDetail.getNumber() + "");
        if (vote > 0) {
            DialogUtils.showToast(this, "点赞成功");
            entityCorpDetail.setPoint("1");
        } else {
            entityCorpDetail.setPoint("0");
        }
        setZanView("1".equals(entityCorpDetail.getPoint()));
        // Reloads the detail and comments from the server after the local update.
        this.mRefreshLayout.onRefresh();
    }

    @Override
    public void onCorpClick(CommentInfo item) {
        // Opens the card of the user whose id is stored on the clicked comment.
        skipToCard(item.id);
    }

    /**
     * 跳转到用户名片
     *
     * @param created 被点击的人的id
     */
    private void skipToCard(String created) {
        // An empty id is ignored, and a logged-out tap does nothing at all.
        if (TextUtils.isEmpty(created))
            return;
        if (AppConfig.isLogin()) {
            // When the id matches the logged-in user, that user's own center opens directly
            // without a card request.
            if (created.equals(AppConfig.getUser().created)) {//自己
                Activity_UserCenter.open(this, true, "");
            } else {//别人
                loadUserData(created);
            }
        }
    }

    /**
     * 获取用户名片
     *
     * @param id 用户id
     */
    private void loadUserData(final String id) {
        if (controlGetUserCard == null) {
            // The card controller and its listener are created once and reused for later taps;
            // each response reads cardUserId rather than a captured id.
            controlGetUserCard = new Control_GetUserCard(new CommController.CommReqListener<Entity_UserCardInfo>() {
                @Override
                public void onReqSuccess(int requestCode, Entity_UserCardInfo data) {
                    hideLoadingDialog();
                    if (data.getCard() != null) {
                        // A card whose is_friend is "1" opens that user's personal space; any
                        // other value opens the card view with the loaded data.
                        if ("1".equals(data.getIs_friend())) {//是好友(显示个人空间)
                            Activity_UserCenter.open(Activity_CorpStoryDetail.this, false, cardUserId);
                        } else {//不是好友(显示名片)
                            Activity_CardView.open(Activity_CorpStoryDetail.this, data, cardUserId);
                        }
                    } else {
                        ToastUtils.showToast(Activity_CorpStoryDetail.this, "该用户尚未设置名片");
                    }
                }

                @Override
                public void onReqFailure(int requestCode, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        // The id is stored before the request starts, so the listener opens the page for the user
        // requested most recently.
        cardUserId = id;
        showLoadingDialog();
        controlGetUserCard.loadData(id);
    }
}
