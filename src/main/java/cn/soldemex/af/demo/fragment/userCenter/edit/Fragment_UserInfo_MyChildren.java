/*
 * Collects a list of children for the user card. initData sets up an empty list behind the
 * recycler adapter, and edit mode copies the card's children into that list. childEventBus appends
 * each child delivered in an Event_Update with the add-children code. toNext sends the list as a
 * card event when it holds at least one child, and otherwise shows a toast.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_UserInfo_AddChildren;
import cn.soldemex.af.demo.adapter.usercenter.Adapter_MyChildren;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_Child;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Child;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Fragment_UserInfo_MyChildren extends Fragment_BaseEdit {
    @Bind(R.id.mrv_Children)
    public MyRecyclerView mrv_Children;
    /**
     * The adapter holds this same list instance, so appending to it and notifying the adapter
     * updates the view.
     */
    protected List<Entity_ReqCard_Child> childrenList;
    protected Adapter_MyChildren adapterMyChildren;

    public static Fragment_UserInfo_MyChildren newInstance(boolean isEdit, Entity_UserCard userCard) {
        Fragment_UserInfo_MyChildren children = new Fragment_UserInfo_MyChildren();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putSerializable("card", userCard);
        children.setArguments(bundle);
        return children;
    }

    @OnClick(value = {R.id.tv_Cancel, R.id.tv_Next, R.id.lin_AddChildren})
    public void click(View v) {
        baseClick(v);
        switch (v.getId()) {
            case R.id.lin_AddChildren:
                // No result code is used here; a newly added child can only arrive through
                // childEventBus.
                Activity_UserInfo_AddChildren.open(getActivity());
                break;
        }
    }

    @Override
    protected void toNext() {
        super.toNext();
        // A null or empty list blocks sending.
        if(childrenList != null && !childrenList.isEmpty()){
            sendEventInfo(Event_MyCard.Card_Children,childrenList);
        }else{
            ToastUtils.showToast(getActivity(),"请添加至少一个孩子或者跳过");
        }
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        List<Entity_UserCard_Child> children = card.getChild_list();
        if( children != null && children.size() > 0){
            // The null check covers a call made before initData has created the list.
            if(childrenList == null){
                childrenList = new ArrayList<>();
            }
            // Clearing before copying means repeated calls do not duplicate entries.
            childrenList.clear();
            for (int i = 0;i < children.size();i++){
                Entity_UserCard_Child userChildInfo = children.get(i);
                // Only name, year and sex are copied into the request-type child entity.
                Entity_ReqCard_Child child = new Entity_ReqCard_Child();
                child.setName(userChildInfo.getName());
                child.setYear(userChildInfo.getYear());
                child.setSex(userChildInfo.getSex());
                childrenList.add(child);
            }
            // A new adapter over the same list replaces the one from initData.
            adapterMyChildren = new Adapter_MyChildren(getActivity(),childrenList);
            mrv_Children.setAdapter(adapterMyChildren);
        }
    }

    @Override
    protected boolean isOpenEventBus(){
        return true;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_children;
    }

    @Override
    public String getFragmentTag() {
        return "孩子";
    }

    @Override
    public int getFragmentType() {
        return 16;
    }

    @Override
    protected void initData() {
        // The list, layout manager and adapter are set up before super.initData runs, so anything
        // the base calls from there finds them in place.
        mrv_Children.setLayoutManager(new LinearLayoutManager(getActivity()));
        childrenList = new ArrayList<>();
        adapterMyChildren = new Adapter_MyChildren(getActivity(),childrenList);
        mrv_Children.setAdapter(adapterMyChildren);
        super.initData();
    }

    @Subscribe
    public void childEventBus(Event_Update result){
        if( result != null){
            if(result.getCode() == Event_Update.UpdateCard_AddChildren){
                Object data = result.getData();
                // instanceof is already false for null, so the cast on the next line cannot fail.
                if(data !=null && data instanceof Entity_ReqCard_Child){
                    Entity_ReqCard_Child child = (Entity_ReqCard_Child) data;
                    // Each matching event appends one child with no duplicate check, then redraws
                    // the whole list.
                    childrenList.add(child);
                    adapterMyChildren.notifyDataSetChanged();
                }
            }
        }
    }
}
