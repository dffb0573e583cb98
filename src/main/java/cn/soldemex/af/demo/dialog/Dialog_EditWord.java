/*
 * A single-field edit dialog. setEditContent picks a title by type, preloads the text, and
 * remembers the position and an optional TextView to update. On the right button, non-empty input
 * is written to that TextView, the keyboard is hidden, and onEditWord receives the stored position
 * and text before the dialog closes. Empty input shows a toast and keeps the dialog open.
 * setEditContent writes to views bound in initView, which runs in the constructor.
 */
package cn.soldemex.af.demo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.util.AppUtil;

import com.cyretro.musicdemo.config.ToastUtils;

/**
 * 描述：修改单词对话框
 */

public class Dialog_EditWord extends Dialog implements View.OnClickListener {
    protected OnEditWordListener onEditWordListener;

    public TextView tv_Title;
    public TextView tvLeftBtn;
    public TextView tvRightBtn;
    public EditText et_EditContent;
    /**
     * Type codes understood by setEditContent; any other value is still stored but leaves the
     * title unchanged.
     */
    public static final int Type_EditEn = 0;
    public static final int Type_EditCn = 1;
    public static final int Type_EditExample = 2;
    private int type = Type_EditEn;
    /**
     * Caller-supplied position echoed back to onEditWord; it stays -1 until setEditContent is
     * called.
     */
    private int editPos = -1;
    //确认修改后同步显示内容的TextView
    private TextView textView;


    public Dialog_EditWord(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_editword);

        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        tv_Title = (TextView) findViewById(R.id.tv_Title);
        tvLeftBtn = (TextView) findViewById(R.id.tv_LeftBtn);
        tvRightBtn = (TextView) findViewById(R.id.tv_RightBtn);
        et_EditContent = (EditText) findViewById(R.id.et_EditContent);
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

                String content = et_EditContent.getText().toString();

                // Empty input returns before dismiss, so the dialog stays open for correction.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(getContext(), "请输入内容");
                    return;
                }

                // The bound view is updated before the listener fires, so the listener already
                // sees the new text on screen.
                if (textView != null) {
                    textView.setText(content);
                }


                AppUtil.hideSofeInputMethod(getContext(), et_EditContent);

                if (onEditWordListener != null) {
                    onEditWordListener.onEditWord(this, editPos, content);
                }

                break;
        }
        // The left button and the close area come straight here, closing without touching the
        // bound TextView or calling the listener.
        dismiss();
    }

    public void setEditContent(int type, String content, int pos, TextView tv) {
        this.type = type;
        this.editPos = pos;
        this.textView = tv;
        switch (type) {
            case Type_EditEn:
                tv_Title.setText("修改英文");
                break;
            case Type_EditCn:
                tv_Title.setText("修改中文");
                break;
            case Type_EditExample:
                tv_Title.setText("修改例句");
                break;
        }
        // Null becomes an empty string so setSelection always gets a valid length; "apple", for
        // example, puts the cursor at 5, at the end.
        if (content == null) {
            content = "";
        }
        et_EditContent.setText(content);
        et_EditContent.setSelection(content.length());
    }

    public void setOnEditWordListener(OnEditWordListener onEditWordListener) {
        this.onEditWordListener = onEditWordListener;
    }

    /**
     * Lets the listener tell which field was edited, since onEditWord passes only the position and
     * the text.
     */
    public int getType() {
        return type;
    }

    public interface OnEditWordListener {
        void onEditWord(Dialog_EditWord dialog_editWord, int pos, String word);

    }
}
