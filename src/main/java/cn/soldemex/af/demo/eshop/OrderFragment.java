/*
 * Shows one status tab of the user's orders as a refreshable list of OrderListItem rows. Each
 * subclass supplies the status code and title by overriding load and getTitle, and
 * OrderListController reports each page back through the ListListener methods to mRefreshHelper.
 * The fragment is registered on the default EventBus from onActivityCreated until onDestroy, and
 * any OrderingEvent triggers a refresh. The row delegate sends delete requests through a lazily
 * created Control_DelOrder after a confirmation dialog, and opens the order detail screen on taps.
 */
package cn.soldemex.af.demo.eshop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.soldemex.af.adapter.AfRecyclerAdapter;
import cn.soldemex.af.adapter.delegate.AdapterDelegate;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseListFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.order.Control_DelOrder;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BaseListFragment<OrderInfo> implements OrderListController.ListListener {

    /**
     * Created on the first confirmed delete and reused for later ones, so its listener is set only
     * once.
     */
    protected Control_DelOrder controlDelOrder;
    /**
     * Built with this fragment as its listener, so every page request from a subclass's load ends
     * in onLoadListSuccess or onLoadListFailure below.
     */
    OrderListController controller = new OrderListController(this);

    @Override
    protected void initInitData() {
        super.initInitData();
        setTrimMode(true);
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
    }

    @Override
    protected AfRecyclerAdapter<OrderInfo> generateAdapter() {

        // One delegate registered under view type 1 renders every row as an OrderListItem.
        AfRecyclerAdapter adapter = new AfRecyclerAdapter();
        adapter.registerDelegate(1, new OrderDelegate());
        adapter.setOnItemClickListener(new AfRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AfRecyclerAdapter adapter, View view, int position) {
                // The adapter's item at the tapped position is cast to OrderInfo and passed to the
                // detail screen.
                startActivity(OrderDetailActivity.create(getActivity(), (OrderInfo) adapter.getItem(position)));
            }
        });
        return adapter;
    }

    public int getPage() {
        // The refresh helper's current page, which subclasses pass to loadList as the page to
        // request.
        return mRefreshHelper.getCurrentPage();
    }

    @Override
    public void onLoadListFailure(RestError error) {
        mRefreshHelper.onLoadFailure(error);
    }

    @Override
    public void onLoadListSuccess(OrderListController.OrderListInfo data, boolean empty) {

        // The empty flag is not used; the page's list and page size decide how the helper ends
        // loading.
        mRefreshHelper.onLoadFinish(data.list, data.pageSize);
    }

    @Override
    public void load(boolean refresh) {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered only after the activity exists, so onEvent can safely refresh mRefreshLayout.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof OrderingEvent) {
            mRefreshLayout.onRefresh();
        }
    }

    private class OrderDelegate extends AdapterDelegate<OrderInfo> implements
            OrderListItem.Callback, OrderListItem.OnChildListItemClick {

        @Override
        public void onUpdateView(RecyclerView.ViewHolder holder, OrderInfo data, int position) {
            OrderListItem view = (OrderListItem) holder.itemView;
            // The row keeps the order as its data tag so onChildClick can recover it from the row
            // view alone.
            view.setDataTag(data);
            view.setCallback(this);
            view.setData(data);
            // Enables clicks on the nested product list, which the row makes non-clickable when
            // inflated.
            view.setChildListClick();
            view.setOnChildListItemClick(this);
        }


        @Override
        public int getLayout() {
            return R.layout.eshop_list_item_order;
        }


        @Override
        public void onClick(OrderInfo orderInfo) {
            MLog.d("aaaaa", "onClickonClickonClick");

        }

        @Override
        public void onClickDel(OrderInfo orderInfo) {
            mLoadingDialog = DialogUtils.showAlert(getActivity(), android.R.drawable.ic_dialog_alert, "删除", "确认删除该订单？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (controlDelOrder == null) {
                                // The listener refreshes the list after a successful delete so the
                                // removed order disappears.
                                controlDelOrder = new Control_DelOrder(new CommController.CommReqListener<Object>() {
                                    @Override
                                    public void onReqSuccess(int requestCode, Object data) {
                                        mRefreshLayout.onRefresh();
                                        ToastUtils.showToast(getBaseActivity(), "删除成功");
                                    }

                                    @Override
                                    public void onReqFailure(int requestCode, RestError error) {
                                        toastError(error);
                                    }
                                });
                            }
                            // The delete request is keyed by the transaction order number, not by
                            // the id field.
                            controlDelOrder.loadData(orderInfo.trans_order_id);
                        }
                    }, DialogUtils.defaultOnClick());
        }

        @Override
        public void onChildClick(int position, OrderProductAdapter adapter, OrderListItem groupView) {
            Object obj = groupView.getDataTag();
            // The instanceof test also rejects a null tag, so rows bound without an order open
            // nothing.
            if (obj != null && obj instanceof OrderInfo) {
                startActivity(OrderDetailActivity.create(getActivity(), (OrderInfo) obj));
            }
        }
    }
}
