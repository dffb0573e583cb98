/*
 * Lets the user pick a company scale from a fixed string-array resource and returns it to the
 * caller. No request is made: the array is handed straight to the refresh list. Tapping a row ends
 * the activity with the row index as a string in EXTRA_UID and its text in EXTRA_RETURN_RESULT.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.soldemex.af.adapter.AfRecyclerAdapter;
import cn.soldemex.af.adapter.AfViewHolder;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.view.RefreshRecyclerView;

import java.util.Arrays;

public class SelectScaleActivity extends BaseActivity {

    private RefreshRecyclerView mAfRecycleView;

    public static class MyHolder extends AfViewHolder {

        public TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    public static class MyAdapter extends AfRecyclerAdapter<String> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public void onUpdateView(RecyclerView.ViewHolder holder, String item, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(item);
            tv.setTag(position);
        }

        @Override
        public int getLayout() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("选择规模");
    }

    @Override
    protected void initContentView(View container) {
        super.initContentView(container);
        mAfRecycleView = (RefreshRecyclerView) container.findViewById(R.id.recycler);
        mAfRecycleView.setMode(1);
        final MyAdapter mAdapter = new MyAdapter(this);
        String[] array = getResources().getStringArray(R.array.corp_scale);
        mAfRecycleView.setAdapter(mAdapter);
        // The adapter is final so the click handler can read items from it.
        mAdapter.setOnItemClickListener(new AfRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(AfRecyclerAdapter adapter, View view, int position) {
                // The returned id is the row index, so the first scale returns "0" and the ids
                // follow the order of the array resource.
                String id = String.valueOf(position);
                String text = mAdapter.getItem(position);
                Intent data = new Intent();
                data.putExtra(Intent.EXTRA_UID, id);
                data.putExtra(Intent.EXTRA_RETURN_RESULT, text);
                setResult(RESULT_OK, data);
                // Finishing right after setResult returns the choice to the caller that started
                // this activity for a result.
                finish();
            }
        });
        // The whole list is delivered in one call, as if a load had just finished, so the recycler
        // view shows it at once.
        mAfRecycleView.onLoadFinish(Arrays.asList(array));
    }

    public static Intent create(Context context) {
        Intent it = new Intent(context, SelectScaleActivity.class);
        return it;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.corp_scale;
    }
}
