/*
 * Binds a list of question answers into a recycler list, one row per answer, filling each row from
 * the answer entity with the author's avatar, name, creation time and text.
 */
package cn.soldemex.af.demo.adapter.education;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.education.question.Entity_Question_Answer;

import java.util.List;

public class Adapter_EducationAnswer extends BaseRecycleAdapter<Entity_Question_Answer> {

    public Adapter_EducationAnswer(Context context, List<Entity_Question_Answer> _list) {
        super(context, _list);
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, Entity_Question_Answer data, RViewHold hold) {
        // The divider under a row is set visible for every row except the final one; with three
        // answers, positions 0 and 1 keep it and position 2 has it set to gone.
        hold.setViewVisbleByGone(R.id.bottomLine, position != _list.size() - 1);
        hold.setImageViewUrl(R.id.img_Head, data.getHead_image())
                .setText(R.id.tv_Name, data.getUser_name())
                .setText(R.id.tv_Time, data.getCreate_time())
                .setText(R.id.tv_Content, data.getContent());

    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_education_answer;
    }
}
