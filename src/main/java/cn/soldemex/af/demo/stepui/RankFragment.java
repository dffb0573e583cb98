/*
 * Shows a ranking as three podium views above a paged list, loads pages through a list controller,
 * and lets a logged-in user open a member's card or like a member. Subclasses pick the ranking
 * kind by overriding load, which asks for page 1 on refresh or else for the adapter's current
 * page. The controller calls back into onLoadListSuccess or onLoadListFailure, and both end by
 * telling a hosting RankActivity that the refresh is done. Like taps from any RankItemTop reach
 * the adapter's Callback and go to the vote controller. A success is posted as a VoteEvent on the
 * default EventBus, so every attached item showing that member redraws itself.
 */
package cn.soldemex.af.demo.stepui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soldemex.af.adapter.AfBaseAdapter;
import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_CardView;
import cn.soldemex.af.demo.activity.usercenter.Activity_UserCenter;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_GetUserCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCardInfo;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankFragment extends BaseFragment
        implements RankListController.RankListener, VoteController.VoteListener,
        AdapterView.OnItemClickListener {

    protected ListView listView;
    /**
     * Podium views for the first three entries of a page-1 result; they hold no entry until such a
     * load, so getInfo returns null before then.
     */
    RankItemTop top1;
    RankItemTop top2;
    RankItemTop top3;
    RankAdapter adapter;
    /**
     * Both controllers take this fragment as their listener, so their callbacks arrive on the
     * methods below.
     */
    RankListController controller = new RankListController(this);
    VoteController voteController = new VoteController(this);

    @Override
    protected void initInitData() {
        super.initInitData();
        setTrimMode(true);
    }

    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        listView = (ListView) root.findViewById(R.id.listView);
        listView.setFocusable(false);
        top1 = (RankItemTop) root.findViewById(R.id.top1);
        top2 = (RankItemTop) root.findViewById(R.id.top2);
        top3 = (RankItemTop) root.findViewById(R.id.top3);
        adapter = new RankAdapter();
        adapter.setDataCheck(3);
        listView.setAdapter(adapter);
        // The podium views share the adapter as their Callback, so a like tap on them takes the
        // same path as one on a list row.
        top1.setCallback(adapter);
        top2.setCallback(adapter);
        top3.setCallback(adapter);
        listView.setOnItemClickListener(this);

        setOnClickListener(top1, top2, top3);
    }

    /**
     * A podium view opens the card of the member it shows only when logged in and after it has
     * data; before the first page-1 load a tap does nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.top1:
                RankInfo info = top1.getInfo();
                if (AppConfig.isLogin() && info != null) {
                    skipToCard(info.member_id);
                }
                break;
            case R.id.top2:
                info = top2.getInfo();
                if (AppConfig.isLogin() && info != null) {
                    skipToCard(info.member_id);
                }
                break;
            case R.id.top3:
                info = top3.getInfo();
                if (AppConfig.isLogin() && info != null) {
                    skipToCard(info.member_id);
                }
                break;
        }
    }

    /**
     * Page the next non-refresh load asks for; subclasses pass it to the list controller.
     */
    public int getPage() {
        return adapter.getPage();
    }

    /**
     * A failed load only shows the error and leaves the rows already shown; the host is still told
     * the refresh ended.
     */
    @Override
    public void onLoadListFailure(RestError e) {
        toastError(e);
        onLoadCompleted();
    }

    /**
     * adapter.page here is the value calcCurrentPage left after the previous load (1 before any
     * load), so the branch is chosen from the rows already shown.
     */
    @Override
    public void onLoadListSuccess(RankListController.RankListInfo info,
            boolean refresh) {
        adapter.setPageSize(info.pageSize);
        // This keys on the adapter's computed page: 1 or less replaces the rows and refreshes the
        // podium, and anything higher appends after the rows before that page.
        if (adapter.page <= 1) {
            adapter.setDataList(info.list);
            updateTop(info.list);
        } else {
            // A short last page is asked for again, so the rows of it already shown are dropped.
            List<RankInfo> kept = new ArrayList<>();
            // With pageSize 10 and 15 rows shown, page is 2, so rows 0 to 9 are kept and the 5
            // rows of the partial page give way to the fresh page 2; the getCount bound stops the
            // copy when fewer rows are shown.
            for (int i = 0; i < (adapter.page - 1) * adapter.pageSize && i < adapter.getCount(); i++) {
                kept.add(adapter.getItem(i));
            }
            adapter.setDataList(kept);
            adapter.addAll(info.list);
        }
        // Recomputed only after the rows change, so the next load and getPage see the page that
        // follows the data now shown.
        adapter.calcCurrentPage();
        adapter.notifyDataSetChanged();
        onLoadCompleted();
    }

    /**
     * Fills the podium from the first up to three entries; with fewer entries the remaining podium
     * views keep what they showed before.
     */
    private void updateTop(List<RankInfo> list) {
        int size = list.size();
        if (size > 0) {
            RankInfo info = list.get(0);
            top1.setData(info);
        }
        if (size > 1) {
            RankInfo info = list.get(1);
            top2.setData(info);
        }
        if (size > 2) {
            RankInfo info = list.get(2);
            top3.setData(info);
        }
    }

    /**
     * Only a RankActivity host is told; under any other host this does nothing.
     */
    public void onLoadCompleted() {
        if (getActivity() instanceof RankActivity) {
            ((RankActivity) getActivity()).onRefreshCompleted();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.step_rank_list;
    }

    /**
     * Does nothing here; each ranking subclass overrides it to request its own list type.
     */
    public void load(boolean refresh) {
    }

    private void vote(RankInfo info) {
        voteController.vote(info.member_id);
    }

    @Override
    public void onVoteFailure(RestError e) {
        toastError(e);
    }

    /**
     * The uid is the liked member; posting it lets every attached RankItemTop, on the podium or in
     * the list, update the matching entry without reloading the list.
     */
    @Override
    public void onVoteSuccess(String uid, VoteController.Response response) {
        EventBus.getDefault().post(new RankItemTop.VoteEvent(uid, response));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Positions index the adapter directly, including the first three rows, whose entries are
        // the ones the podium shows after a page-1 load.
        skipToCard(adapter.getItem(position).member_id);
    }

    /**
     * Empty ids and logged-out users are ignored; the logged-in user's own id, as held in
     * getUser().created, opens the user center with true and an empty id, and any other id first
     * fetches that member's card.
     */
    private void skipToCard(String member_id) {
        if (TextUtils.isEmpty(member_id) || !AppConfig.isLogin()) {
            return;
        }
        if (member_id.equals(AppConfig.getUser().created)) {
            Activity_UserCenter.open(getActivity(), true, "");
        } else {
            loadUserData(member_id);
        }
    }

    protected Control_GetUserCard controlGetUserCard;
    /**
     * Member whose card was last requested; the shared listener reads this field, so a response
     * opens screens for the most recent request.
     */
    private String cardMemberId;

    /**
     * The card controller and its listener are built on first use and reused for every later
     * request.
     */
    private void loadUserData(final String member_id) {
        if (controlGetUserCard == null) {
            controlGetUserCard = new Control_GetUserCard(
                    new CommController.CommReqListener<Entity_UserCardInfo>() {
                        @Override
                        public void onReqSuccess(int tag,
                                Entity_UserCardInfo data) {
                            hideLoadingDialog();
                            // A null card shows a toast; otherwise a friend, flagged by is_friend
                            // "1", opens in the user center and anyone else in the card view with
                            // the fetched data.
                            if (data.getCard() != null) {
                                if ("1".equals(data.getIs_friend())) {
                                    Activity_UserCenter.open(getActivity(),
                                            false, cardMemberId);
                                } else {
                                    Activity_CardView.open(getActivity(), data,
                                            cardMemberId);
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), "该用户尚未设置名片");
                            }
                        }

                        @Override
                        public void onReqFailure(int tag, RestError e) {
                            hideLoadingDialog();
                            toastError(e);
                        }
                    });
        }
        cardMemberId = member_id;
        // Both the success and the failure callback hide the dialog, so each load pairs one show
        // with one hide.
        showLoadingDialog();
        controlGetUserCard.loadData(member_id);
    }

    /**
     * Adapter for the list rows and the Callback for like taps from any RankItemTop, in the list
     * or on the podium; it also holds the paging state onLoadListSuccess reads.
     */
    class RankAdapter extends AfBaseAdapter<RankInfo>
            implements View.OnClickListener, RankItemTop.Callback {
        /**
         * Rows per page; starts at 10 and is replaced by each response's page size only when
         * positive, which keeps the divisor in calcCurrentPage above zero.
         */
        private int pageSize = 10;
        int page = 1;

        @Override
        public void onClick(View v) {

        }

        /**
         * Forwards to the fragment, which sends the tapped entry's member id to the vote
         * controller.
         */
        @Override
        public void onVote(RankInfo info) {
            vote(info);
        }

        @Override
        public int getLayout() {
            return R.layout.step_rank_item;
        }

        /**
         * Only type 0 rows, the RankItemTop items from position 3 on, are bound here; the first
         * three rows keep their separate layout with no entry bound.
         */
        @Override
        public void onUpdateView(View view, int position) {
            if (getItemViewType(position) == 0) {
                ((RankItemTop) view).setData(getItem(position));
            }
        }

        /**
         * Views are inflated only when the list offers none to reuse, picked by view type; since
         * the list recycles per type, a reused view already has the right layout and callback.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                int type = getItemViewType(position);
                if (type == -3) {
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.sample_recyclerview_bottom_view, parent,
                            false);
                    ((TextView) view.findViewById(R.id.tv_desc))
                            .setText("上拉加载更多");
                    view.setOnClickListener(this);
                } else if (type == 1) {
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.step_rank_item0, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(getLayout(), parent, false);
                    ((RankItemTop) view).setCallback(this);
                }
            }
            // A failure while binding is logged and the view is still returned, so one bad entry
            // cannot stop the list from drawing.
            try {
                onUpdateView(view, position);
            } catch (Exception e) {
                mLogger.e("exception onUpdateView", e);
            }
            return view;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        /**
         * m >= 0 holds for any row count, so the result is full pages plus one: 10 rows at size 10
         * give 1 + 1 = 2, 15 rows give 2, and 0 rows give 1.
         */
        private void calcCurrentPage() {
            final int totalCount = getCount();
            int res = totalCount / pageSize;
            int m = (totalCount % pageSize);
            res = m >= 0 ? res + 1 : res;
            if (res <= 0) {
                res = 1;
            }
            page = res;
        }

        public int getPage() {
            return page;
        }

        public void setPageSize(int pageSize) {
            if (pageSize > 0) {
                this.pageSize = pageSize;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // the first three rows use the header layout
            if (position < 3) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * Two types, matching the 0 and 1 getItemViewType returns; ListView expects every type to
         * lie below this count.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }
    }
}
