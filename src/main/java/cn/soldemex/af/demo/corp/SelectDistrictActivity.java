/*
 * Lets the user pick a district under a parent area and returns it to the caller. The parent id
 * arrives as an int extra from create, the DistrictController loads the child districts for it,
 * and the list shows each area name. Pull-to-refresh reloads the same parent. Tapping an item ends
 * the activity with the district id as a string in EXTRA_UID and its name in EXTRA_RETURN_RESULT.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.soldemex.af.adapter.AfRecyclerAdapter;
import cn.soldemex.af.adapter.AfViewHolder;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.view.RefreshRecyclerView;
import cn.soldemex.af.volley.RestError;

import java.util.List;

public class SelectDistrictActivity extends BaseActivity implements DistrictController.DistrictListener,
        RefreshRecyclerView.OnRefreshListener {

    private RefreshRecyclerView mAfRecycleView;
    /**
     * The controller is built at construction with this activity as its listener, so its callbacks
     * land in onLoadDistrictSuccess and onLoadDistrictFailure.
     */
    private DistrictController mController = new DistrictController(this);
    private int parentid;
    private String parentname;

    public static class MyHolder extends AfViewHolder {

        public TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    public static class MyAdapter extends AfRecyclerAdapter<DistrictInfo> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public void onUpdateView(RecyclerView.ViewHolder holder, DistrictInfo item, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(item.areaname);
        }

        @Override
        public int getLayout() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("选择地区");
    }

    @Override
    protected void initContentView(View container) {
        super.initContentView(container);
        mAfRecycleView = (RefreshRecyclerView) container.findViewById(R.id.recycler);
        mAfRecycleView.setMode(1);
        final MyAdapter mAdapter = new MyAdapter(this);
        mAfRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AfRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(AfRecyclerAdapter adapter, View view, int position) {
                DistrictInfo info = mAdapter.getItem(position);
                Intent data = new Intent();
                // The id is converted to a string so the result extras match the string ids that
                // the industry and scale pickers return.
                data.putExtra(Intent.EXTRA_UID, String.valueOf(info.id));
                data.putExtra(Intent.EXTRA_RETURN_RESULT, info.areaname);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mAfRecycleView.setOnRefreshListener(this);
        // The first load runs as soon as the view is set up, using the parentid read in
        // initIntent.
        mController.load(parentid);
    }

    @Override
    public void onRefresh() {
        mController.load(parentid);
    }

    @Override
    public void onLoadMore() {
        // There is no paging: any load-more request is answered with failure at once, without a
        // call to the controller.
        mAfRecycleView.onLoadFailure();
    }

    @Override
    public void onLoadDistrictSuccess(List<DistrictInfo> districtList) {
        // The loaded list is handed to the recycler view, which feeds the adapter.
        mAfRecycleView.onLoadFinish(districtList);
    }

    @Override
    public void onLoadDistrictFailure(RestError error) {
        mAfRecycleView.onLoadFailure();
    }

    public static Intent create(Context context, String parentId) {
        Intent it = new Intent(context, SelectDistrictActivity.class);
        // The id is parsed here, so a non-numeric parentId throws NumberFormatException before the
        // activity starts.
        it.putExtra("af.id", Integer.parseInt(parentId));
        return it;
    }

    @Override
    protected void initIntent(Bundle args) {
        super.initIntent(args);
        parentid = args.getInt("af.id");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The id is stored under the same "af.id" key that initIntent reads.
        outState.putInt("af.id", parentid);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.corp_scale;
    }
}
