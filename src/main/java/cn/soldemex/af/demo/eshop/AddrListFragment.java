/*
 * Shows the user's delivery addresses in a refreshable list whose last row is an "add address"
 * footer; tapping an address row returns it as the activity result and finishes the activity.
 * Loading goes through AddrListController, which calls back into onLoadListSuccess or
 * onLoadListFailure, and those feed the refresh helper. Address changes arrive as AddrEvent
 * objects on the default EventBus: a positive add puts the address on top, a negative add asks
 * AddrDelController to delete it, and zero updates the row in place. Events are only received
 * between registration in onActivityCreated and unregistration in onDestroy.
 */
package cn.soldemex.af.demo.eshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.soldemex.af.adapter.AfRecyclerAdapter;
import cn.soldemex.af.adapter.AfViewHolder;
import cn.soldemex.af.adapter.delegate.AdapterDelegate;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.AppRefreshRecyclerHelper;
import cn.soldemex.af.demo.common.ui.BaseListFragment;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.view.refresh.EmptyView;
import cn.soldemex.af.view.refresh.RefreshRecyclerHelper;
import cn.soldemex.af.volley.RestError;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddrListFragment extends BaseListFragment<AddrInfo>
        implements AddrListController.ListListener, AddrDelController.EditListener {

    /**
     * Receives this fragment as its listener, so results of loadList come back through
     * onLoadListSuccess and onLoadListFailure.
     */
    AddrListController mListController = new AddrListController(this);
    /**
     * Deletion results come back through onDelSuccess and onDelFailure; the row is removed from
     * the adapter only on success.
     */
    AddrDelController mDelController = new AddrDelController(this);

    @Override
    protected void initData() {
        super.initData();
        // The first load passes clean as true.
        load(true);
    }

    @Override
    protected RefreshRecyclerHelper generateRefreshHelper() {
        AppRefreshRecyclerHelper helper = new AppRefreshRecyclerHelper(mRefreshLayout);
        // On the error view a tap re-runs the refresh. On the empty view a tap opens the add
        // screen with no address passed and keeps the empty layout showing until an add event
        // arrives.
        mRefreshLayout.setEmptyRetryListener(new EmptyView.RetryListener() {
            @Override
            public void onErrorClick() {
                mRefreshLayout.onRefresh();
            }

            @Override
            public void onDataEmptyClick() {
                startActivity(AddrAddActivity.create(getActivity(), null));
                mRefreshLayout.getEmptyView().showEmptyLayout();
            }
        });
        // Sets a 6 dp gap between rows, converted to pixels for the screen density.
        helper.setDividerHeight(AppUtils.dp2px(getActivity(), 6));
        mRefreshLayout.setEmptyText("您还没有添加收货地址，请轻触屏幕添加一个吧~");
        return helper;
    }

    @Override
    protected AfRecyclerAdapter<AddrInfo> generateAdapter() {
        AfRecyclerAdapter adapter = new AfRecyclerAdapter();
        // FooterDelegate claims only the last position through its isForViewType, and AddrDelegae
        // draws every other row.
        adapter.registerDelegate(-3, new FooterDelegate());
        adapter.registerDelegate(1, new AddrDelegae());
        adapter.setOnItemClickListener(new AfRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AfRecyclerAdapter adapter, View v, int position) {
                // The footer is the last row. With three addresses and the footer, getItemCount is
                // 4, so position 3 gives 3 + 1 == 4 and opens the add screen, while positions 0 to
                // 2 return an address.
                if (position + 1 == adapter.getItemCount()) {
                    // final footer
                    startActivity(AddrAddActivity.create(getActivity(), null));
                } else {
                    // address
                    Intent intent = new Intent();
                    // The cast to Serializable lets the AddrInfo travel in the Intent; it throws
                    // ClassCastException if the item does not implement Serializable.
                    intent.putExtra(Intent.EXTRA_RETURN_RESULT, (Serializable) adapter.getItem(position));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        return adapter;
    }

    @Override
    protected void load(boolean clean) {
        // clean is true on the first load and is passed on to the controller unchanged.
        mListController.loadList(clean);
    }

    @Override
    public void onLoadListSuccess(AddrListController.AddrListInfo info, boolean clean) {
        // Hands the loaded list to the refresh helper, which binds it to the adapter set up by the
        // base class.
        mRefreshHelper.onLoadFinish(info.list);
    }

    @Override
    public void onLoadListFailure(RestError error) {
        mRefreshHelper.onLoadFailure(error);
    }


    @Override
    public void onDelSuccess(AddrInfo info) {
        // Runs after the server confirms the delete that onEvent started, so a failed delete
        // leaves the row in place.
        mAdapter.deleteItem(info);
    }

    @Override
    public void onDelFailure(RestError error) {
        toastError(error);
    }

    /**
     * handle address events: add on top, delete or update the item
     *
     * @param o event object, see {@link AddrEvent}
     */
    @Subscribe
    public void onEvent(Object o) {
        // The subscriber accepts any posted object, so only AddrEvent instances are acted on.
        if (o instanceof AddrEvent) {
            AddrEvent ev = (AddrEvent) o;
            if (ev.add > 0) {
                mAdapter.add2Top(ev.info);
                // The list now holds at least one address, so the empty prompt is hidden.
                mRefreshLayout.hideEmptyView();
            } else if (ev.add < 0) {
                // Only the delete request is sent here; the row stays until onDelSuccess removes
                // it.
                mDelController.del(ev.info.id);
            } else {
                mAdapter.updateItem(ev.info);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers once the activity exists. The matching unregister in onDestroy stops events
        // from reaching a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


// ----------------------------------- address item ------------------------/

    public static class AVH extends AfViewHolder {

        private TextView tvName;
        private TextView tvPhone;
        private TextView tvDesc;
        private TextView btn1;
        private TextView btn2;

        // cache address info
        private AddrInfo info;

        /**
         * Both action buttons send their clicks to this holder's onClick, and clicks on anything
         * else go to the base class.
         */
        public AVH(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvPhone = (TextView) v.findViewById(R.id.tv_phone);
            tvDesc = (TextView) v.findViewById(R.id.tv_desc);
            btn1 = (TextView) v.findViewById(R.id.btn1);
            btn2 = (TextView) v.findViewById(R.id.btn2);
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
        }

        public void setInfo(AddrInfo info) {
            // Keeps the bound address so the edit and delete buttons act on this row's data.
            this.info = info;
            tvName.setText(info.name);
            tvPhone.setText(info.phone);
            tvDesc.setText(info.address);
        }

        @Override
        public void onClick(View v) {
            if (v == btn1) {
                // 编辑
                getContext().startActivity(AddrAddActivity.create(getContext(), info));
            } else if (v == btn2) {
                // 删除
                AddrEvent ev = new AddrEvent();
                // The delete is not done here. The event with add = -1 reaches the fragment's
                // onEvent, which sends the request through AddrDelController.
                ev.info = info;
                ev.add = -1;
                EventBus.getDefault().post(ev);
            } else {
                super.onClick(v);
            }
        }

    }


    /**
     * address item view
     */
    private class AddrDelegae extends AdapterDelegate<AddrInfo> {

        @Override
        public void onUpdateView(RecyclerView.ViewHolder holder, AddrInfo data, int position) {
            ((AVH) holder).setInfo(data);
        }

        @Override
        public Class<? extends RecyclerView.ViewHolder> getViewHolderClass() {
            // The adapter uses this class to build the holder for address rows.
            return AVH.class;
        }

        @Override
        public int getLayout() {
            return R.layout.eshop_list_item_addr_edit;
        }
    }

    /**
     * footer of addr
     */
    private class FooterDelegate extends AdapterDelegate<AddrInfo> {

        @Override
        public void onUpdateView(RecyclerView.ViewHolder holder, AddrInfo data, int position) {
            // The listener is set again on every bind and opens the add screen with no address.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(AddrAddActivity.create(getActivity(), null));
                }
            });
        }

        @Override
        public int getLayout() {
            return R.layout.eshop_list_item_addr_add;
        }

        @Override
        public boolean isForViewType(AddrInfo item, int position) {
            // new address item type
            return position + 1 == getAdapter().getItemCount();
        }
    }

    @Override
    protected CharSequence getTitle() {
        return "选择地址";
    }
}
