/*
 * Binds the examples of one word. A pending new example shows an input field, while a saved
 * example shows its text and a delete button. Typed text is stored into the example's input
 * content and reported to OnExampleListener with this adapter and the field. prViewHold keeps the
 * parent row's holder, which the parent adapter sets on each bind so listeners can reach controls
 * outside this list.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.english.Entity_Example;
import cn.soldemex.af.demo.util.MLog;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class Adapter_TodayWordsExample extends BaseRecycleAdapter<Entity_Example> {

    protected OnExampleListener onExampleListener;
    /**
     * Holder of the parent word row this list is shown in; null until the parent adapter binds it.
     */
    protected RViewHold prViewHold;

    /**
     * Weak keys let EditTexts of discarded views be garbage-collected. add returns false for an
     * EditText already present, so each one gets a single watcher.
     */
    private final Set<EditText> watchedEditTexts = Collections.newSetFromMap(new WeakHashMap<EditText, Boolean>());

    public Adapter_TodayWordsExample(Context context, List<Entity_Example> list) {
        super(context, list);

    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_todaywords_example;
    }

    @Override
    protected void ViewByDataUp(final int position, int TViewType, Entity_Example data, RViewHold ViewHolder) {
        // The example entity keeps a reference to the input field currently bound to it.
        data.setEditText(ViewHolder.getEditText(R.id.et_AddExample));//绑定编缉控件
        MLog.d("bbbbb", "position=" + position + "@data=" + data.toString());
        boolean isAddNew = data.isAddNew();
        // The tag is cleared before text is set, so the watcher ignores this programmatic change
        // instead of writing it into the entity.
        ViewHolder.getEditText(R.id.et_AddExample).setTag(null);
        ViewHolder
                .setText(R.id.tv_ExampleTitle, "例句 " + (position + 1) + ":")
                .setText(R.id.tv_Example, data.getContent())
                .setText(R.id.et_AddExample, isAddNew ? data.getInputContent() : "")

                .setViewVisbleByGone(R.id.et_AddExample, isAddNew)
                .setViewOnlickEvent(R.id.tv_Example, this)
                .setViewOnlickEvent(R.id.tv_DelExample, this)
                .setViewVisbleByGone(R.id.tv_DelExample, !isAddNew)
                .setViewVisbleByGone(R.id.tv_Example, !isAddNew);

        EditText et_AddExample = ViewHolder.getEditText(R.id.et_AddExample);
        // Only pending new examples get a holder tag. On saved rows the field is hidden and its
        // watcher stays inactive.
        et_AddExample.setTag(isAddNew ? ViewHolder : null);
        addTextListenr(et_AddExample);
    }

    private void addTextListenr(final EditText editText) {
        // Set.add works as the check-and-mark step, so repeated binds of a recycled field attach
        // nothing new.
        if (editText != null && watchedEditTexts.add(editText)) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editText.getTag() != null && editText.getTag() instanceof RViewHold) {
                        RViewHold viewHold = (RViewHold) editText.getTag();
                        EditText et_AddExample = viewHold.getEditText(R.id.et_AddExample);
                        String str = et_AddExample.getText().toString();
                        // The position is read from the tagged holder at typing time, so text goes
                        // to the example the row currently shows.
                        int pos = viewHold.getPostion();
                        getItem(pos).setInputContent(str);
                        if (onExampleListener != null) {
                            onExampleListener.onExample(Adapter_TodayWordsExample.this, pos, et_AddExample);
                        }
                    }
                }
            });
        }
    }

    public void setOnExampleListener(OnExampleListener onExampleListener) {
        this.onExampleListener = onExampleListener;
    }

    /**
     * Returns the parent row's holder last set by the parent adapter.
     */
    public RViewHold getPrViewHold() {
        return prViewHold;
    }

    public void setPrViewHold(RViewHold prViewHold) {
        this.prViewHold = prViewHold;
    }

    public interface OnExampleListener {
        void onExample(Adapter_TodayWordsExample examples, int position, EditText et_AddExample);
    }
}
