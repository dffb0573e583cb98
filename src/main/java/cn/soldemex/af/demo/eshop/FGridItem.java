/*
 * One cell of the more-channels panel: an icon and a label filled from an FDialog.FInfo. The two
 * views are found in onFinishInflate, so setData works only after the layout has been inflated.
 */
package cn.soldemex.af.demo.eshop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;

/**
 * 更多频道面板的一格：图标和名称
 */
public class FGridItem extends LinearLayout
{
    private ImageView ivIcon;
    private TextView tvName;

    public FGridItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
    }

    public void setData(FDialog.FInfo info)
    {
        // iconId must be a drawable resource ID, and info must not be null.
        ivIcon.setImageResource(info.iconId);
        tvName.setText(info.name);
    }
}
