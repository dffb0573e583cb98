/*
 * Displays example sentences in a recycler list, each row showing the sentence and its
 * translation, with a divider under every row except the last.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.english.parsing.Entity_systemSentences;

import java.util.List;

public class Adapter_Example extends BaseRecycleAdapter<Entity_systemSentences> {

    public Adapter_Example(Context context, List<Entity_systemSentences> _list) {
        super(context, _list);
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, Entity_systemSentences data, RViewHold hold) {
        // The last row is found through getItemCount; for five items, the row at position 4 has
        // its divider hidden.
        hold.setViewVisbleByGone(R.id.bottomLine, position != getItemCount()-1)
                .setText(R.id.tv_Example, data.getSentence())
                .setText(R.id.tv_CNExample, data.getTranslation_examples());
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_my_example;
    }
}
