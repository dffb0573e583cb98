/*
 * Shared base for the card editing steps. It binds views, reads the isEdit flag and the card from
 * the arguments, labels the next button, and prefills from the card through initEditData only when
 * an existing card is being edited. Subclasses send cancel and next taps through baseClick, which
 * opens an exit confirmation or calls their toNext override, and toNext reports the entered value
 * with sendEventInfo over the default EventBus.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 资料填充Fragment基类
 *
 */

public abstract class Fragment_BaseEdit extends BaseFragment {


    @Bind(R.id.tv_Next)
    public TextView tv_Next;

    @Override
    protected void initContentView(View rootView) {
        super.initContentView(rootView);
        // Subclass initData overrides write to bound views, so binding has to happen before
        // initData.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, so they are null after this.
        ButterKnife.unbind(this);
    }

    public abstract int getFragmentType();

    protected boolean isEdit = false;//是编辑资料还是填充资料
    protected Entity_UserCard card;//我的名片

    @Override
    protected void initData() {
        super.initData();
        //此处在初始化数据的时候判断是编辑资料还是填充资料
        isEdit = getArguments().getBoolean("isEdit", false);

        //判断是新增还是编辑，按钮显示不一样
        if (tv_Next != null) {
            tv_Next.setText(isEdit ? "确定" : "下一步");
        }

        card = (Entity_UserCard) getArguments().getSerializable("card");

        // initEditData runs only when editing and a card was passed, so overrides can use card
        // without a null check; it runs inside super.initData, before a subclass's own initData
        // code.
        if (isEdit) {
            if (card != null) {
                initEditData();
            }
        }
    }

    protected void initEditData() {
        //编辑状态的data
    }


    /**
     * 通用的资料填充Fragment点击事件
     *
     * @param view
     */
    public void baseClick(View view) {
        // Other view ids fall through untouched, leaving them to the subclass click handler that
        // called this.
        switch (view.getId()) {
            case R.id.tv_Cancel:
                //取消,弹出提示框，点击确定，finish activity
                showExitEditDialog();
                break;
            case R.id.tv_Next:
                toNext();
                break;
        }
    }

    protected void toNext() {

    }

    //弹出退出编辑dialog
    private void showExitEditDialog() {
        // The dialog is kept in the inherited mLoadingDialog field; confirming finishes the host
        // activity, and the other button uses the default handler.
        mLoadingDialog = DialogUtils.showAlert(getActivity(), android.R.drawable.ic_dialog_alert, "退出", "确认退出当前名片的编辑？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }, DialogUtils.defaultOnClick());
    }


    //只带一个数据
    public void sendEventInfo(int fragmentType, Object object) {
        // The event carries the step's number, such as Event_MyCard.Card_Familiarity, and one
        // value to whatever subscribes.
        EventBus.getDefault().post(new Event_MyCard(fragmentType, object));
    }

    //带多个数据
    public void sendEventInfo(int fragmentType, Object object1, Object object2, Object object3) {
        // The first value goes in through the constructor, the second into data1 and the third
        // into data2.
        Event_MyCard mEvent = new Event_MyCard(fragmentType, object1);
        mEvent.setData1(object2);
        mEvent.setData2(object3);
        EventBus.getDefault().post(mEvent);
    }

}
