/*
 * Binds a list of word entries to rows that show either an editing form for a new word (English
 * and Chinese input fields) or the saved word with its meaning. Each row holds a nested example
 * list adapter. Its item clicks come back through OnRItemClick and go on to
 * OnTodayWordExampleListener, and its typing events come back through onExample. Text typed into
 * the row's input fields is written back into the row's entity by a TextWatcher. The watcher finds
 * the row through the EditText's tag, which bind sets to the row holder after attaching the
 * watcher. Several buttons are enabled or disabled from the English text, both during binding and
 * while the user types.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.english.Entity_Example;
import cn.soldemex.af.demo.entity.english.Entity_Words;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.view.MyRecyclerView;

import java.util.List;

/**
 * Acts as the click receiver and the typing listener for every nested example adapter it creates,
 * so each nested event arrives here with that adapter as an argument.
 */
public class Adapter_TodayWords extends BaseRecycleAdapter<Entity_Words> implements OnRItemClick, Adapter_TodayWordsExample.OnExampleListener {
    /**
     * Host callback for tapping or deleting an example; while it is null, those clicks are
     * dropped.
     */
    protected OnTodayWordExampleListener onTodayWordExampleListener;

    public Adapter_TodayWords(Context context, List<Entity_Words> list) {
        super(context, list);
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_todaywords;
    }

    @Override
    protected void ViewByDataUp(int position, int TViewType, final Entity_Words data, RViewHold ViewHolder) {
        //判断——编缉区域——>如果不是新增页，隐藏编缉区域，显示详细区域；——》反之显示编缉区，隐藏详细区域。
        //详细区域注意事项，判断是否有中文释义，如果没有，显示详细区域的编缉框（一个编缉框），——》反之隐藏。
        boolean isAddNew = data.isAddNew();//是否为新增编缉
        MLog.d("bbbbb", "position=" + position + "@data=" + data.toString() + "@isAddNew=" + isAddNew);
        // Worked cases for the add-example area: null or 3 examples shows it; 5 examples where the
        // last is a pending new one shows it on a saved-word row; 5 saved examples hides it.
        List<Entity_Example> examplesInformation = data.getExamplesInformation();
        //例句少于5条时显示添加例句区域；正好5条且最后一条为新增时，非新增页也显示
        boolean isHint = examplesInformation == null || examplesInformation.size() < 5
                || (!isAddNew && examplesInformation.size() == 5 && examplesInformation.get(4).isAddNew());
        MLog.d("bbbbb", "hasAddExampleBtn=" + isHint + "@size=" + (examplesInformation != null ? examplesInformation.size() : "-1"));
        // The divider is hidden on the last row, and new entries show getWord_numberNew instead of
        // getWord_number. Each input field's text is reset to "" when its field is hidden, so a
        // recycled holder does not keep text typed for another row.
        ViewHolder
                .setViewVisbleByGone(R.id.tv_Line, position != getItemCount() - 1)
                .setText(R.id.tv_TodayWordNo, "No." + (isAddNew ? data.getWord_numberNew() : data.getWord_number()))//单词编号
                .setText(R.id.tv_Index, (position + 1) + "")
                .setText(R.id.tv_TodayEnWord, data.getEnglish_words())
                .setText(R.id.tv_TodayCnWord, data.getChinese())

                .setViewVisbleByGone(R.id.ll_TodayEnWord, !isAddNew)
                .setViewVisbleByGone(R.id.tv_TodayCnWord, !isAddNew && !TextUtils.isEmpty(data.getChinese()))
                .setViewVisbleByGone(R.id.et_En, isAddNew)
                .setViewVisbleByGone(R.id.et_Cn, isAddNew || TextUtils.isEmpty(data.getChinese()))

                .setViewVisbleByGone(R.id.ll_TodayAddExample, isHint)

                .setViewEnable(R.id.tv_TodayWordParsing, !isAddNew || data.hasInputEnd())//新增页输入完成后才可用
                .setViewOnlickEvent(R.id.tv_TodayWordParsing, ViewHolder, this)
                .setViewOnlickEvent(R.id.tv_TodayAddExample, this)
                .setViewOnlickEvent(R.id.tv_TodayEnWord, this)
                .setViewOnlickEvent(R.id.tv_PlayTodayEnWord, this)
                .setViewOnlickEvent(R.id.tv_TodaySaveExample, this)
                .setViewOnlickEvent(R.id.tv_TodayCnWord, this)

                .setText(R.id.et_En, isAddNew ? data.getEnglish_wordsET() : "")
                .setText(R.id.et_Cn, isAddNew || TextUtils.isEmpty(data.getChinese()) ? data.getChineseET() : "");

        // Holders are recycled, so the layout manager is created only the first time this nested
        // list is bound.
        MyRecyclerView mrv_Example = (MyRecyclerView) ViewHolder.getView(R.id.mrv_Example);
        if (mrv_Example.getLayoutManager() == null)//为RecycleView做垂直布局管理
            mrv_Example.setLayoutManager(new LinearLayoutManager(getContext()));
        // A recycled nested list keeps its adapter and listeners and only has its data swapped. A
        // fresh adapter gets this class as both its click and typing listener once, when it is
        // created.
        RecyclerView.Adapter adapter = mrv_Example.getAdapter();
        List<Entity_Example> examplesInformationChild = data.getExamplesInformation();
        Adapter_TodayWordsExample adapter_example = null;
        if (adapter != null) {
            adapter_example = ((Adapter_TodayWordsExample) adapter);
            adapter_example.setList(examplesInformationChild);//已有适配器时只重置数据
        } else {
            adapter_example = new Adapter_TodayWordsExample(getContext(), examplesInformationChild);
            mrv_Example.setAdapter(adapter_example);
            adapter_example.setRClick(this);
            adapter_example.setOnExampleListener(this);
        }
        // Refreshed on every bind so the nested adapter always points back to the row holder it is
        // currently shown in; onExample relies on this to find the save button.
        adapter_example.setPrViewHold(ViewHolder);


        EditText et_En = ViewHolder.getEditText(R.id.et_En);
        EditText et_Cn = ViewHolder.getEditText(R.id.et_Cn);
        // Adding is allowed when there are no examples or the last one is already saved; for
        // example, [saved, pending-new] blocks adding until the pending one is finished.
        boolean addExample = false;//是否允许添加例句
        if (examplesInformationChild == null || (examplesInformationChild != null && examplesInformationChild.size() == 0)) {
            addExample = true;
        } else {
            boolean isAddNewChild = examplesInformationChild.get(examplesInformationChild.size() - 1).isAddNew();
            if (!isAddNewChild) {
                addExample = true;
            }
        }
        // Reads the text just set on the visible view: the English input field in the editing
        // form, the shown word otherwise.
        boolean isInputWord = false;//是否已有英文单词
        if (isAddNew) {
            isInputWord = !TextUtils.isEmpty(et_En.getText().toString());
        } else {
            isInputWord = !TextUtils.isEmpty(ViewHolder.getTextView(R.id.tv_TodayEnWord).getText().toString());
        }

        // The add-example button is usable only when both conditions hold; typing later updates it
        // again through the watcher.
        ViewHolder.setViewEnable(R.id.tv_TodayAddExample, addExample && isInputWord);
        // A null tag means no watcher has been attached to this field yet. Because the tag is set
        // right after, each EditText gets one watcher across recycles, and the tag also tells the
        // watcher which holder, and so which position, it belongs to.
        if (et_En.getTag() == null)
            addTextListenr(et_En);
        if (et_Cn.getTag() == null)
            addTextListenr(et_Cn);
        et_En.setTag(ViewHolder);
        et_Cn.setTag(ViewHolder);

        if (!isAddNew) {
            ViewHolder.setViewEnable(R.id.tv_TodayWordParsing, true);
        }
        MLog.d("aaaaa", "position=" + position + "@english=" + data.getEnglish_words() + "@=" + ViewHolder.getTextView(R.id.tv_TodayEnWord).getText().toString());
    }

    /**
     * Attaches the write-back watcher; called only for fields whose tag is still null, see bind.
     */
    private void addTextListenr(final EditText editText) {
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only visible fields with a holder tag write back. This stops the "" that
                    // bind sets on hidden fields from overwriting the entity's stored input.
                    if (editText.getTag() != null && editText.getTag() instanceof RViewHold) {
                        if (editText.getVisibility() == View.VISIBLE) {
                            RViewHold hold = (RViewHold) editText.getTag();
                            int position = hold.getPostion();
                            // The position comes from the holder stored in the tag, so edits land
                            // on whichever entry the holder currently shows.
                            boolean isAddNew = getItem(position).isAddNew();
                            TextView tv_TodayWordParsing = hold.getTextView(R.id.tv_TodayWordParsing);
                            TextView tv_TodayAddExample = hold.getTextView(R.id.tv_TodayAddExample);
                            EditText et_En = hold.getEditText(R.id.et_En);
                            // On a saved-word row only the Chinese field can be visible, so only
                            // the Chinese input is stored and the parse button is re-enabled.
                            if (!isAddNew) {
                                tv_TodayWordParsing.setEnabled(true);
                                String cnStr = hold.getEditText(R.id.et_Cn).getText().toString();
                                getItem(position).setChineseET(cnStr);
                            } else {
                                String cnStr = hold.getEditText(R.id.et_Cn).getText().toString();
                                String enStr = et_En.getText().toString();
                                MLog.d("bbbbb", "afterTextChanged:cnStr=" + cnStr + "@enStr=" + enStr);
                                tv_TodayWordParsing.setEnabled(!TextUtils.isEmpty(enStr));
                                tv_TodayAddExample.setEnabled(!TextUtils.isEmpty(enStr));
                                getItem(position).setChineseET(cnStr);
                                getItem(position).setEnglish_wordsET(enStr);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives clicks from the nested example adapters. A tap on an example forwards its position
     * and view, a tap on delete looks up the example entity in that nested adapter and forwards
     * it, and any other view id does nothing.
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int postion) {
        switch (v.getId()) {
            case R.id.tv_Example:
                if (onTodayWordExampleListener != null) {
                    onTodayWordExampleListener.onTodayWordExample(this, (Adapter_TodayWordsExample) adapter, postion, (TextView) v);
                }
                break;
            case R.id.tv_DelExample:
                if (onTodayWordExampleListener != null) {
                    Adapter_TodayWordsExample adapter_s = (Adapter_TodayWordsExample) adapter;
                    onTodayWordExampleListener.onTodayWordDelExample(this, adapter_s, adapter_s.getItem(postion));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called while an example is being typed; enables the save button of the parent row, found
     * through the nested adapter's holder reference, only when the typed text is non-empty.
     */
    @Override
    public void onExample(Adapter_TodayWordsExample adapter_example, int position, EditText et_AddExample) {
        String wordStr = et_AddExample.getText().toString();
        RViewHold hold = adapter_example.getPrViewHold();
        int pos = hold.getPostion();
        TextView tv_TodaySaveExample = hold.getTextView(R.id.tv_TodaySaveExample);
        TextView tv_TodayAddExample = hold.getTextView(R.id.tv_TodayAddExample);
        tv_TodaySaveExample.setEnabled(!TextUtils.isEmpty(wordStr));
    }

    /**
     * Set by the host; may be replaced at any time, and later clicks use the newest listener.
     */
    public void setOnTodayWordExampleListener(OnTodayWordExampleListener onTodayWordExampleListener) {
        this.onTodayWordExampleListener = onTodayWordExampleListener;
    }

    /**
     * Lets the host react to an example being tapped or deleted; both calls receive this adapter
     * and the nested adapter involved.
     */
    public interface OnTodayWordExampleListener {
        void onTodayWordExample(Adapter_TodayWords adapter_Todays, Adapter_TodayWordsExample adapter_todaysExample, int postion, TextView v);

        void onTodayWordDelExample(Adapter_TodayWords adapter_Todays, Adapter_TodayWordsExample adapter_todaysExample, Entity_Example example);
    }
}
