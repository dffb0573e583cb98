/*
 * Shows five membership counts in a LinearLayout whose five child TextViews are found by id once
 * inflation finishes; setData then writes each count under its own fixed label.
 */
package cn.soldemex.af.demo.corp;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;

public class MemberLayout extends LinearLayout {

    private TextView btn1;
    private TextView btn2;
    private TextView btn3;
    private TextView btn4;
    private TextView btn5;

    public MemberLayout(Context context) {
        super(context);
    }

    public MemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MemberLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The five fields stay null until inflation has finished, so setData must be called only
        // after the layout has been inflated from XML.
        btn1 = (TextView) findViewById(R.id.btn1);
        btn2 = (TextView) findViewById(R.id.btn2);
        btn3 = (TextView) findViewById(R.id.btn3);
        btn4 = (TextView) findViewById(R.id.btn4);
        btn5 = (TextView) findViewById(R.id.btn5);
    }

    public void setData(MemberInfo info) {
        // Each text is a label, a line break, then the value through %s; a member value of 12
        // shows the label on one line and 12 below it, and a null value prints as "null".
        btn1.setText(String.format("企业数\n%s", info.member));
        btn2.setText(String.format("省份数\n%s", info.province));
        btn3.setText(String.format("城市数\n%s", info.city));
        btn4.setText(String.format("行业数\n%s", info.industry));
        btn5.setText(String.format("特惠数\n%s", info.preferential));
    }


}
