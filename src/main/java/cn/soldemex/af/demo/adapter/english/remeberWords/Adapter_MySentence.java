/*
 * Lists sentences as single text rows, drawing a divider below each one except the final row.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.english.parsing.Entity_systemSentences;

import java.util.List;

public class Adapter_MySentence extends BaseRecycleAdapter<Entity_systemSentences> {

    public Adapter_MySentence(Context context, List<Entity_systemSentences> _list) {
        super(context, _list);
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, Entity_systemSentences data, RViewHold hold) {
        // Only the sentence field is shown; for a list of two, position 0 keeps its divider and
        // position 1 hides it.
        hold.setViewVisbleByGone(R.id.bottomLine, position != getItemCount()-1)
                .setText(R.id.tv_Sentence, data.getSentence());
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_my_sentence;
    }
}
