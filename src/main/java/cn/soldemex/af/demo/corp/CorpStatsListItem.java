package cn.soldemex.af.demo.corp;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;

/**
 * Renders one area ranking row: area name, enterprise count and share, plus a rank marker. The
 * text fields are found in `onFinishInflate`, so the row must be inflated from XML before
 * `setData` or `setIndex` is called; the activity does this by inflating `corp_list_item_stats`.
 */
public class CorpStatsListItem extends LinearLayout {

    private TextView tvIndex;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvName2;

    public CorpStatsListItem(Context context) {
        super(context);
    }

    public CorpStatsListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CorpStatsListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CorpStatsListItem(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views exist only after inflation, so they are looked up here instead of in the
        // constructors.
        tvIndex = (TextView) findViewById(R.id.tv_index);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvName2 = (TextView) findViewById(R.id.tv_name2);
    }

    CorpStatsController.CorpInfo info;

    public void setData(CorpStatsController.CorpInfo info) {
        tvName.setText(info.areaname);
        // `%s` formats the int count as plain text, so 12 shows as "企业：12家".
        tvDesc.setText(String.format("企业：%s家", info.memberNum));
        tvName2.setText("占比：" + info.proportion);
        this.info = info;
    }

    /**
     * The index is zero-based. Positions 0, 1 and 2 show a medal drawable with no text, and later
     * rows show index + 1, so index 3 shows "4".
     */
    public void setIndex(int index) {
        if (index == 0) {
            tvIndex.setText("");
            tvIndex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rank_1, 0, 0, 0);
        } else if (index == 1) {
            tvIndex.setText("");
            tvIndex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rank_2, 0, 0, 0);
        } else if (index == 2) {
            tvIndex.setText("");
            tvIndex.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rank_3, 0, 0, 0);
        } else {
            tvIndex.setText(String.valueOf(index + 1));
            // Clears any medal drawable, so a row switching from a top-three position does not
            // keep its old icon.
            tvIndex.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        AppConfig.isLogin();
    }
}
