/*
 * Form for one school entry (school, department, major) on a user card. newInstance packs the mode
 * flags, an optional list index and the card into the arguments, and initData and initEditData
 * read them back. When an existing entry is being edited, the fields are prefilled from the card's
 * school list. toNext checks that all three fields are non-blank and passes the result to
 * sendEventInfo. It sends a school entry with the add-new flag and index when isEdit is set, or a
 * request object otherwise.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_School;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_School;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.util.ToastUtils;

import java.util.List;

public class Fragment_UserInfo_MySchool extends Fragment_BaseEdit {
    @Bind(R.id.edit_MySchool) public EditText edit_MySchool;
    @Bind(R.id.edit_Department) public EditText edit_Department;
    @Bind(R.id.edit_Major) public EditText edit_Major;

    /**
     * True when the form creates a new entry instead of changing one. It stays false when the
     * argument is absent, as with the two-argument newInstance.
     */
    protected boolean isAddNew = false;
    /**
     * Index into the card's school list. It stays -1 when adding, when the list is null, or when
     * no index was passed.
     */
    protected int editPosition = -1;

    /**
     * Puts no isAddNew or editPosition into the arguments, so the form acts as non-adding with
     * index -1 and nothing is prefilled from the list.
     */
    public static Fragment_UserInfo_MySchool newInstance(boolean isEdit, Entity_UserCard card){
        Fragment_UserInfo_MySchool fragment = new Fragment_UserInfo_MySchool();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putSerializable("card", card);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment_UserInfo_MySchool newInstance(boolean isEdit, boolean isAddNew, int position, Entity_UserCard card){
        Fragment_UserInfo_MySchool fragment = new Fragment_UserInfo_MySchool();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putBoolean("isAddNew", isAddNew);
        bundle.putInt("editPosition", position);
        bundle.putSerializable("card", card);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_school;
    }

    @Override
    protected void initData() {
        // Read before the base initData runs, so it is already set if that call reaches
        // initEditData, which branches on it.
        isAddNew = getArguments().getBoolean("isAddNew", false);
        super.initData();
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        if(!isAddNew) {
            List<Entity_UserCard_School> schoolList = card.getSchool_list();
            if(schoolList != null) {
                // The index is only read when the list exists, so a null list leaves editPosition
                // at -1 even if an index was passed.
                editPosition = getArguments().getInt("editPosition", -1);
                // Bounds check: with three schools, index 2 prefills from the third entry, while 3
                // or -1 leaves the fields untouched.
                if(editPosition > -1 && editPosition < schoolList.size()) {
                    Entity_UserCard_School school = schoolList.get(editPosition);
                    edit_MySchool.setText(school.getSchool_name());
                    edit_Department.setText(school.getDepartment());
                    edit_Major.setText(school.getMajor());
                }
            }
        }
    }

    @OnClick({R.id.tv_Next, R.id.tv_Cancel})
    public void click(View view) {
        baseClick(view);
    }

    @Override
    protected void toNext() {
        super.toNext();
        String school = edit_MySchool.getText().toString().trim();
        String department = edit_Department.getText().toString().trim();
        String major = edit_Major.getText().toString().trim();
        // Checks run in field order and only the first blank field gets a toast, so nothing is
        // sent until all three hold text after trimming.
        if(TextUtils.isEmpty(school)) {
            ToastUtils.showToast(getActivity(), "请输入您的学校名称");
        }else if(TextUtils.isEmpty(department)) {
            ToastUtils.showToast(getActivity(), "请输入您所在系");
        }else if(TextUtils.isEmpty(major)) {
            ToastUtils.showToast(getActivity(), "请输入您的专业");
        }else {
            if(isEdit) {
                Entity_UserCard_School card_school = new Entity_UserCard_School();
                card_school.setSchool_name(school);
                card_school.setDepartment(department);
                card_school.setMajor(major);
                // Edit mode passes isAddNew and editPosition along with the new entry; when
                // adding, the index is still -1.
                sendEventInfo(Event_MyCard.Card_School, card_school, isAddNew, editPosition);
            }else {
                // Outside edit mode the three strings go into a request object, without flag or
                // index.
                Entity_ReqCard_School reqSchool = new Entity_ReqCard_School(school, department, major);
                sendEventInfo(Event_MyCard.Card_School, reqSchool);
            }
        }

    }

    @Override
    public String getFragmentTag() {
        return "我的大学";
    }

    @Override
    public int getFragmentType() {
        // Fixed type code 8 for this form; the other forms here return 14, 10 and 17.
        return 8;
    }
}
