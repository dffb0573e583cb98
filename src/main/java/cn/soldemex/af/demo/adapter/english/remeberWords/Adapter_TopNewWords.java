/*
 * Shows one row per study item with its word number, English word and translation. The divider
 * under the last row is hidden, and taps on the play button are routed through the base adapter's
 * click handling.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.english.Entity_StudyCount.Entity_StudyItem;

import java.util.List;

public class Adapter_TopNewWords extends BaseRecycleAdapter<Entity_StudyItem> {


    public Adapter_TopNewWords(Context context, List<Entity_StudyItem> list) {
        super(context, list);
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_topnewwords;
    }

    @Override
    protected void ViewByDataUp(int position, int TViewType, Entity_StudyItem data, RViewHold ViewHolder) {
        ViewHolder
                .setViewVisbleByGone(R.id.tv_Line, position != getItemCount() - 1)
                .setText(R.id.tv_Index, data.getWord_number() + "")
                .setText(R.id.tv_EnWord, data.getEnglish_words())
                .setText(R.id.tv_CNWord, data.getTranslation())
                .setViewOnlickEvent(R.id.tv_PlayTopWords, this);

    }
}
