/*
 * Reuses the paged word list of Fragment_StudyWords, but a tap on a word starts writing an example
 * sentence for it. The tap opens a shared Dialog_EditWord that carries the word's position. The
 * dialog hands the entered sentence back to onEditWord, which submits it through
 * Control_AddSentence while a loading dialog shows. On success an Event_Update with the added-word
 * code is posted, and that makes the inherited list reload.
 */
package cn.soldemex.af.demo.fragment.english.home;

import android.view.View;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.english.Control_AddSentence;
import cn.soldemex.af.demo.dialog.Dialog_EditWord;
import cn.soldemex.af.demo.entity.english.Entity_Words;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.volley.RestError;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:英语首页"例句"页，列出我学过的单词和我为它们写的例句，点单词给它写一条新例句
 */
public class Fragment_Sentence extends Fragment_StudyWords implements Dialog_EditWord.OnEditWordListener {
    protected Dialog_EditWord dialogEditWord;
    protected Control_AddSentence controlAddSentence;

    public static Fragment_Sentence newInstance() {
        return new Fragment_Sentence();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_sentence;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int position) {
        // Created once and reused, with this fragment registered as the listener that receives the
        // entered sentence.
        if (dialogEditWord == null) {
            dialogEditWord = new Dialog_EditWord(getBaseActivity());
            dialogEditWord.setOnEditWordListener(this);
        }
        dialogEditWord.show();
        // The position goes into the dialog so that onEditWord can look the word up again when the
        // sentence comes back.
        dialogEditWord.setEditContent(Dialog_EditWord.Type_EditExample, "", position, null);
        dialogEditWord.tv_Title.setText("为 " + adapterListWords.getItem(position).getEnglish_words() + " 写例句");
    }

    @Override
    public void onEditWord(Dialog_EditWord dialog, int position, String sentence) {
        // The word is read by position at submit time, so the list must not have changed since the
        // tap.
        Entity_Words words = adapterListWords.getItem(position);
        if (controlAddSentence == null) {
            // Built on the first submission and reused afterwards. Its listener closes the loading
            // dialog on both success and failure.
            controlAddSentence = new Control_AddSentence(new CommController.CommReqListener<Object>() {
                @Override
                public void onReqSuccess(int reqType, Object o) {
                    hideLoadingDialog();
                    // 本页和其他英语页都收到此事件后重新加载
                    EventBus.getDefault().post(new Event_Update(Event_Update.Update_IAddNewWordSucess));
                }

                @Override
                public void onReqFailure(int reqType, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        showLoadingDialog("正在提交...");
        controlAddSentence.loadData(words.getWord_number(), AppConfig.getUid(), sentence, words.getEnglish_words());
    }
}
