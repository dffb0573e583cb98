/*
 * A confirm dialog with a title, a content text and two buttons: the right button reports the
 * deletion through OnDelListener, while the left button and the close area only dismiss it. The
 * caller fills the public text views and may attach a listener and a tag before showing it.
 */
package cn.soldemex.af.demo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.soldemex.af.demo.R;

/**
 * 描述：删除difficult单词
 */

public class Dialog_DelExample extends Dialog implements View.OnClickListener {
    /**
     * Optional callback; when it is null the right button just closes the dialog.
     */
    protected OnDelListener onDelListener;

    public TextView tv_Title;
    public TextView tvLeftBtn;
    public TextView tvRightBtn;
    public TextView tv_Content;
    /**
     * Arbitrary caller data that the listener can read back through getTag, since onDelWord
     * receives the dialog itself.
     */
    protected Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }


    public Dialog_DelExample(@NonNull Context context) {
        super(context);
        // The feature request must come before setContentView or the framework throws; the views
        // are looked up afterwards in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delexample);

        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        tv_Title = (TextView) findViewById(R.id.tv_Title);
        tvLeftBtn = (TextView) findViewById(R.id.tv_LeftBtn);
        tvRightBtn = (TextView) findViewById(R.id.tv_RightBtn);
        tv_Content = (TextView) findViewById(R.id.tv_Content);
        findViewById(R.id.lin_Close).setOnClickListener(this);
        tvLeftBtn.setOnClickListener(this);
        tvRightBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_LeftBtn:


                break;
            case R.id.tv_RightBtn:
                if (onDelListener != null) {
                    onDelListener.onDelWord(this);
                }
                break;
        }
        // Reached after every handled click, so the dialog closes only after the listener has run,
        // and the listener still sees a live dialog.
        dismiss();
    }

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public interface OnDelListener {
        void onDelWord(Dialog_DelExample dialog_delExample);

    }
}
