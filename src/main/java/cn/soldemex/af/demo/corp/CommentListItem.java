/*
 * A row view that fills its avatar, name, time and text children from one comment record. The
 * inflated layout must contain children with the four ids used in setData.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.entity.corpStory.CommentInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 评论列表的一行: 头像, 名字, 时间, 内容
 */
public class CommentListItem extends LinearLayout {

    public CommentListItem(Context context) {
        super(context);
    }

    public CommentListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks each child up by id on every call rather than caching, so a reused row can be rebound
     * with another comment. The avatar comes from the head address via the image loader's shared
     * instance.
     */
    public void setData(CommentInfo info) {
        ImageLoader.getInstance().displayImage(info.head, (ImageView) findViewById(R.id.iv_icon));
        ((TextView) findViewById(R.id.tv_name)).setText(info.name);
        ((TextView) findViewById(R.id.tv_time)).setText(info.create_time);
        ((TextView) findViewById(R.id.tv_desc)).setText(info.content);
    }
}
