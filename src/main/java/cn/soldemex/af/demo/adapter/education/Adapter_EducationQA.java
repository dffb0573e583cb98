/*
 * Shows questions in a recycler list with the asker's avatar, time, question text, view count and
 * name, plus a preview of the first answer when one exists. getAnswerStr builds the preview as an
 * HTML fragment. Html.fromHtml renders it so the answerer's name and the answer text appear in
 * different colours.
 */
package cn.soldemex.af.demo.adapter.education;

import android.content.Context;
import android.text.Html;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.education.question.Entity_Question;
import cn.soldemex.af.demo.entity.education.question.Entity_Question_Answer;

import java.util.List;

public class Adapter_EducationQA extends BaseRecycleAdapter<Entity_Question> {

    public Adapter_EducationQA(Context context, List<Entity_Question> _list) {
        super(context, _list);
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, Entity_Question data, RViewHold hold) {
        hold.setViewVisbleByGone(R.id.bottomLine, position != _list.size() - 1);
        hold.setImageViewUrl(R.id.img_Head, data.getHead_image())
                .setText(R.id.tv_Time, data.getCreate_time())
                .setText(R.id.tv_Title, data.getContent())
                .setText(R.id.tv_ViewNum, data.getViews() + "")
                .setText(R.id.tv_username, data.getUser_name());
        // Rows are recycled, so the answer view is set explicitly in both branches.
        Entity_Question_Answer first_answer = data.getFirst_answer();
        if (first_answer != null) {
            hold.setText(R.id.tv_Answer, Html.fromHtml(getAnswerStr(first_answer.getUser_name(), first_answer.getContent())))
                    .setViewVisbleByGone(R.id.tv_Answer, true);
        } else {
            // Without a first answer the text is cleared and the view hidden, so a reused row
            // never keeps the preview of the question it showed before.
            hold.setText(R.id.tv_Answer, "")
                    .setViewVisbleByGone(R.id.tv_Answer, false);
        }
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_educationqa;
    }


    /**
     * Wraps the name and content in two font tags, with the name followed by " : ". For name A and
     * content B, A appears in the first colour and B in the second.
     */
    private String getAnswerStr(String name, String content) {
        String s = "<font color='#199FFF' >" + name + " : </font><font color='#4d4d4d'>" + content + "</font>";
        return s;
    }
}
