/*
 * Shows a user's card, with head image, names, email, sex, birthday, first company and school
 * list, and opens Activity_EditMyCard when the owner taps a row. userData, isMySelf, isNetError
 * and setImg are inherited from Fragment_BaseUserCard, and this class overrides the
 * initContentView, initData and getContentLayout hooks. initContentView binds the views, and
 * initData then uses those views to set up the list and visibility before replaying the stored
 * card, so initData needs the binding to have run first. setUserData can be called before binding,
 * and in that case it draws nothing.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_EditMyCard;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.usercenter.card.Adapter_Card_MySchool;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Company;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_School;
import cn.soldemex.af.demo.view.MyCircleImageView;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.util.ToastUtils;

import java.util.List;

public class Fragment_UserInfo extends Fragment_BaseUserCard implements
        OnRItemClick {

    /**
     * Passing the flag through setArguments lets it survive the fragment being recreated from
     * saved state, which a constructor argument would not.
     */
    public static Fragment_UserInfo newInstance(boolean isMySelf) {
        Fragment_UserInfo f = new Fragment_UserInfo();
        Bundle args = new Bundle();
        args.putBoolean("isMySelf", isMySelf);
        f.setArguments(args);
        return f;
    }

    /**
     * Fields are public because Fragment_UserInfo$$ViewBinder assigns them directly; they are null
     * before bind and again after unbind in onDestroy.
     */
    @Bind(R.id.img_Head)
    public      MyCircleImageView   img_Head;
    @Bind(R.id.tv_NickName)
    public      TextView            tv_NickName;
    @Bind(R.id.tv_RealName)
    public      TextView            tv_RealName;
    @Bind(R.id.tv_Email)
    public      TextView            tv_Email;
    @Bind(R.id.tv_Sex)
    public      TextView            tv_Sex;
    @Bind(R.id.tv_Birthday)
    public      TextView            tv_Birthday;
    @Bind(R.id.tv_Company)
    public      TextView            tv_Company;
    @Bind(R.id.tv_CompanyAddress)
    public      TextView            tv_CompanyAddress;
    @Bind(R.id.mrv_SchoolList)
    public      MyRecyclerView      mrv_SchoolList;
    @Bind(R.id.lin_AddSchool)
    public      LinearLayout        lin_AddSchool;
    @Bind(R.id.bottomLine)
    public      View                bottomLine;

    @Override
    protected void initContentView(View parent) {
        super.initContentView(parent);
        // Fills the @Bind fields and wires the @OnClick rows from parent; initData and setUserData
        // read these fields afterwards.
        ButterKnife.bind(this, parent);

    }

    @Override
    protected void initData() {
        super.initData();
        // The anonymous LinearLayoutManager always reports that vertical scrolling is possible.
        mrv_SchoolList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // lin_AddSchool and bottomLine start visible only for the owner; setUserData later hides
        // bottomLine again when the card has no schools.
        lin_AddSchool.setVisibility(
                isMySelf ? View.VISIBLE : View.GONE);
        bottomLine.setVisibility(!isMySelf ? View.GONE : View.VISIBLE);
        // A card (or no card) that came before the views is shown now.
        setUserData(userData);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_userinfo;
    }

    /**
     * Checks run in order: a failed load shows the toast "获取信息失败" ("failed to get information"),
     * and a missing card opens the editor with false, null and -1 for any viewer, because that
     * check comes before the isMySelf test. Only then is a non-owner's tap ignored. Each row
     * passes its own number to Activity_EditMyCard.open; for example, lin_Email passes 3.
     */
    @OnClick({R.id.lin_Head, R.id.lin_NickName, R.id.lin_Name,
            R.id.lin_Email, R.id.lin_Gender, R.id.lin_Birthday,
            R.id.lin_Company, R.id.lin_CompanyAddr, R.id.lin_AddSchool})
    public void click(View v) {
        if (isNetError) {
            ToastUtils.showToast(getActivity(), "获取信息失败");
            return;
        }
        if (userData == null) {
            Activity_EditMyCard.open(getActivity(), false, null, -1);
            return;
        }
        if (!isMySelf) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_Head:
                Activity_EditMyCard.open(getActivity(), true, userData, 0);
                break;
            case R.id.lin_NickName:
                Activity_EditMyCard.open(getActivity(), true, userData, 1);
                break;
            case R.id.lin_Name:
                Activity_EditMyCard.open(getActivity(), true, userData, 2);
                break;
            case R.id.lin_Email:
                Activity_EditMyCard.open(getActivity(), true, userData, 3);
                break;
            case R.id.lin_Gender:
                Activity_EditMyCard.open(getActivity(), true, userData, 4);
                break;
            case R.id.lin_Birthday:
                Activity_EditMyCard.open(getActivity(), true, userData, 5);
                break;
            case R.id.lin_Company:
                Activity_EditMyCard.open(getActivity(), true, userData, 6);
                break;
            case R.id.lin_CompanyAddr:
                Activity_EditMyCard.open(getActivity(), true, userData, 7);
                break;
            case R.id.lin_AddSchool:
                // The add row uses the longer open overload with true and -1, while OnRItemClick
                // passes false and the tapped position, so code 8 serves both the add row and a
                // tapped school item.
                Activity_EditMyCard.open(getActivity(), true, true, -1, userData, 8);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this clears the fields, bottomLine is null, so a later setUserData returns early
        // without touching any view.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserData(Entity_UserCard userData) {
        super.setUserData(userData);
        // bind assigns bottomLine after every other field used below, so a non-null bottomLine
        // means all of those fields are bound.
        if (bottomLine == null) {
            // No views yet: the card is kept and initData shows it.
            return;
        }
        if (userData != null) {
            // An owner with no image gets HongTuUtils.setHead. Anyone else, and an owner who has
            // an image, goes through setImg, even when a non-owner's image string is empty.
            if (TextUtils.isEmpty(userData.getImage()) && isMySelf) {
                HongTuUtils.setHead(img_Head);
            } else {
                setImg(img_Head, userData.getImage());
            }
            tv_NickName.setText(userData.getNick_name());
            tv_RealName.setText(userData.getName());
            tv_Email.setText(userData.getEmail());
            // A sex value of "0" maps to 女 (female) with the female icon; any other value, null
            // included, maps to 男 (male) with the male icon.
            tv_Sex.setText("0".equals(userData.getSex()) ? "女" : "男");
            setDrawableLeft(tv_Sex,
                    "0".equals(userData.getSex())
                            ? R.mipmap.ic_usercenter_feman
                            : R.mipmap.ic_usercenter_man);
            tv_Birthday.setText(userData.getBirthday());

            List<Entity_UserCard_Company> dataList = userData.getCompany_list();
            if (dataList != null && dataList.size() > 0) {
                // Only the first company is shown, as the name and the job joined by a space: a
                // name X and a job Y give "X Y".
                Entity_UserCard_Company company = dataList.get(0);
                tv_Company.setText(
                        company.getCompany_name() + " " + company.getJob());
                String addr = company.getCompany_address();
                if (!TextUtils.isEmpty(addr)) {
                    // replaceAll takes a regex, but a comma has no special meaning there, so every
                    // comma is removed: "A,B,C" becomes "ABC". An empty address, or no company at
                    // all, leaves the earlier text in place.
                    addr = addr.replaceAll(",", "");
                    tv_CompanyAddress.setText(addr);
                }
            }

            List<Entity_UserCard_School> schoolList = userData.getSchool_list();
            if (schoolList != null && schoolList.size() > 0) {
                // A new adapter is built on each call, and this fragment is registered as its
                // item-click listener, so taps on a school land in OnRItemClick.
                Adapter_Card_MySchool adapter = new Adapter_Card_MySchool(
                        getActivity(), schoolList);
                mrv_SchoolList.setAdapter(adapter);
                adapter.setRClick(this);
                // A non-owner with schools keeps bottomLine as initData left it, which is gone; an
                // empty or null list hides it for every viewer.
                if (isMySelf) {
                    bottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                bottomLine.setVisibility(View.GONE);
            }
        } else {
            // With no card, the owner gets the HongTuUtils.setHead image, and a non-owner's head
            // view is left untouched.
            bottomLine.setVisibility(View.GONE);
            if (isMySelf) {
                HongTuUtils.setHead(img_Head);
            }
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are first
     * set to the drawable's minimum size.
     */
    private void setDrawableLeft(TextView textView, int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * position is the tapped school's place in the adapter's list; it goes to the editor together
     * with code 8, so the editor knows which entry was chosen.
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v,
                             int position) {
        // 点击了学校
        if (!isMySelf) {
            return;
        }
        Activity_EditMyCard.open(getActivity(), true, false, position, userData, 8);
    }
}
