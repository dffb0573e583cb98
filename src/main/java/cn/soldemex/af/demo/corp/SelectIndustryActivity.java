/*
 * Lets the user pick one industry from a string-array resource shown as tags in a FlowLayout, then
 * returns it when the check icon in the title bar is tapped. The adapter tags each item view with
 * its position as a string. onClick reads the first checked view's tag and text and ends the
 * activity with them in EXTRA_UID and EXTRA_RETURN_RESULT.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.soldemex.af.adapter.AfBaseAdapter;
import cn.soldemex.af.adapter.AfViewHolder;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.view.FlowLayout;

import java.util.Arrays;
import java.util.List;

public class SelectIndustryActivity extends BaseActivity {

    private FlowLayout mListView;
    public static class MyHolder extends AfViewHolder {

        public TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView;
        }
    }

    public static class MyAdapter extends AfBaseAdapter<String> {

        @Override
        public void onUpdateView(View convertView, int position) {
            TextView holder = (TextView) convertView;
            holder.setText(getItem(position));
            // The tag is the index into the industry array, as a string, and becomes the returned
            // id: the third entry returns "2".
            holder.setTag(String.valueOf(position));
        }

        @Override
        public int getLayout() {
            return R.layout.corp_list_item_industry;
        }
    }

    private View mOk;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("选择行业");
        // The check icon is kept in mOk so onClick can tell it apart from other clicks.
        mOk = createRightIcon(R.drawable.title_check);
        mTitleBar.addRight(mOk);
        setOnClickListener(mOk);
    }

    @Override
    protected void initContentView(View container) {
        super.initContentView(container);
        mListView = (FlowLayout) container.findViewById(R.id.fl1);
        // single choice
        mListView.setChoiceMode(1);
        final MyAdapter mAdapter = new MyAdapter();
        mAdapter.setDataCheck(3);
        mAdapter.setDataList(Arrays.asList(getResources().getStringArray(R.array.industry)));
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if(v==mOk){
            List<View> list = mListView.getCheckedViews();
            // With nothing checked, tapping the check icon does nothing and the activity stays
            // open.
            if(list!=null&&!list.isEmpty()){
                String id = (String) list.get(0).getTag();
                String text = ((TextView)list.get(0)).getText().toString();
                Intent data = new Intent();
                data.putExtra(Intent.EXTRA_UID, id);
                data.putExtra(Intent.EXTRA_RETURN_RESULT, text);
                setResult(RESULT_OK, data);
                finish();
            }
        }
        // Every click, the check icon included, is also passed to the base class.
        super.onClick(v);
    }

    public static Intent create(Context context) {
        Intent it = new Intent(context, SelectIndustryActivity.class);
        return it;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.corp_industry_list;
    }
}
