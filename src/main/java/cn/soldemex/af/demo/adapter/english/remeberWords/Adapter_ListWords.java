/*
 * Shows a list of words, each row holding its number, English form, Chinese meaning and a nested
 * list of example sentences. The nested list's layout manager and adapter are created once per row
 * view and then kept. Later binds of a reused row only swap in the new word's examples.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.english.Entity_Words;
import cn.soldemex.af.demo.view.MyRecyclerView;

import java.util.List;

public class Adapter_ListWords extends BaseRecycleAdapter<Entity_Words> {


    public Adapter_ListWords(Context context, List<Entity_Words> _list) {
        super(context, _list);
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, Entity_Words data, RViewHold hold) {
        // The two separators are toggled in opposite ways: tv_Line shows on every row except the
        // last, while bottomLine shows only on the last. The word number gets a "No." prefix, so
        // 12 displays as No.12.
        hold.setViewVisbleByGone(R.id.tv_Line, position != getItemCount() - 1)
                .setText(R.id.tv_WordNo, "No." + data.getWord_number())
                .setText(R.id.tv_TodayEnWord, data.getEnglish_words())
                .setText(R.id.tv_TodayCnWord, data.getChinese())
                .setViewVisbleByGone(R.id.bottomLine, position == getItemCount() - 1);

        MyRecyclerView rvExample = hold.getView(R.id.mrv_Example);
        // A reused row already has its layout manager, so a new one is created only the first time
        // that row view is bound.
        if (rvExample.getLayoutManager() == null) {
            rvExample.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // An existing nested adapter is cast to Adapter_TodayWordsExample and given the new
        // examples through setList instead of being replaced.
        RecyclerView.Adapter adapter = rvExample.getAdapter();
        if (adapter != null) {
            Adapter_TodayWordsExample exampleAdapter = (Adapter_TodayWordsExample) adapter;
            exampleAdapter.setList(data.getExamplesInformation());
        } else {
            Adapter_TodayWordsExample exampleAdapter = new Adapter_TodayWordsExample(getContext(), data.getExamplesInformation());
            rvExample.setAdapter(exampleAdapter);
        }
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_wordslist;
    }
}
