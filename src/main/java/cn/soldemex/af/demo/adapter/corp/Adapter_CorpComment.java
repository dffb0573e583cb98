/*
 * Lists comments with avatar, name, time and text, and turns a tap on a row's avatar into an
 * OnCorpItemClick callback carrying that row's CommentInfo. Binding registers this adapter as the
 * avatar's click handler with the comment as payload. onClick then reads that comment back from
 * the clicked view's tag.
 */
package cn.soldemex.af.demo.adapter.corp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.corpStory.CommentInfo;

import java.util.List;

public class Adapter_CorpComment extends MyBaseAdpter<CommentInfo> implements
        View.OnClickListener {
    public void setOnCorpItemClick(OnCorpItemClick onCorpItemClick) {
        this.onCorpItemClick = onCorpItemClick;
    }

    protected OnCorpItemClick onCorpItemClick;

    public Adapter_CorpComment(Context context, List<CommentInfo> data) {
        super(context, data);
    }

    @Override
    protected void ViewByDataUp(int position, int type, CommentInfo data,
                                CommViewHoldView myViewHold) {
        myViewHold.setImageViewUrl(R.id.iv_icon, data.head)
                .setText(R.id.tv_name, data.name)
                .setText(R.id.tv_time, data.create_time)
                .setText(R.id.tv_desc, data.content);
        // 头像的 点击事件
        myViewHold.setViewOnlickEvent(R.id.iv_icon, data, this);
    }

    @Override
    protected View getItemView(int type, int position, LayoutInflater inflater) {
        return inflater.inflate(R.layout.corp_list_item_comment, null, false);
    }

    @Override
    public void onClick(View view) {

        // Only taps on iv_icon whose tag is a CommentInfo are forwarded; a missing tag, another
        // view id or a null listener ends the click with no effect.
        Object obj = view.getTag();
        if (obj == null)
            return;
        switch (view.getId()) {
            case R.id.iv_icon:
                if (obj instanceof CommentInfo) {
                    CommentInfo comment = (CommentInfo) obj;
                    if (onCorpItemClick != null)
                        onCorpItemClick.onCorpClick(comment);
                }
                break;

        }

    }

    public interface OnCorpItemClick {
        void onCorpClick(CommentInfo comment);
    }
}
