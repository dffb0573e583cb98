/*
 * Runs the business-card editor in one of two modes, chosen by the isEditSingle intent extra. In
 * wizard mode the pager walks through 22 field pages in a fixed order. Each page posts an
 * Event_MyCard; eventBus copies the value into entityReqCard (company parts go into myCompanyInfo)
 * and moves on through click. After the last page a confirmation dialog leads to getCardJson,
 * which sends an add request. In single-edit mode one page is shown, each event writes straight
 * into the card from the intent, and editCardJson sends an update at once. Both requests report
 * back to onReqSuccess or onReqFailure.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_AddCard;
import cn.soldemex.af.demo.controller.mainPage.Control_EditBusinessCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_Child;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_Company;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_School;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Child;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Company;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_School;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.fragment.FragmentUtil;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_AddPhoto;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_BaseEdit;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_Familiarity;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_HaveRelation;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_Introducer;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyAddress;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyBirthday;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyChildren;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyCompany;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyEmail;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyGender;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyGeneralize;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyHead;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyHelp;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyHomeAddress;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyIdCard;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyIntroduction;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyName;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyNickName;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MySchool;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyTel;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_MyValue;
import cn.soldemex.af.demo.fragment.userCenter.edit.Fragment_UserInfo_Relation;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.GsonUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.ViewPagerV4;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p/>
 * 编辑我的名片
 * <p/>
 */
public class Activity_EditMyCard extends BaseActivity implements
        ViewPager.OnPageChangeListener, CommController.CommReqListener<Object> {

    /**
     * Pages in pager order; currentPos and the position given to onPageSelected both index into
     * it. Holds one entry in single-edit mode and 22 in wizard mode.
     */
    protected List<BaseFragment> fragmentList;
    /**
     * Holds the exit confirmation dialog created by showExitEditDialog.
     */
    protected DialogFragment mLoadingDialog;
    /**
     * Holds the submit confirmation dialog created by showCommitEditDialog.
     */
    protected DialogFragment mLoadingDialogToSumit;


    /**
     * The four view fields below are assigned by ButterKnife.bind in initData and cleared in
     * onDestroy; they are public because the binder writes them directly.
     */
    @Bind(R.id.tv_Title)
    public TextView tv_Title;

    @Bind(R.id.lin_Bg)
    public LinearLayout lin_Bg;
    @Bind(R.id.vp_EditContent)
    public ViewPagerV4 vp_EditContent;
    @Bind(R.id.frag_Next)
    public FrameLayout frag_Next;

    private BaseFragmentAdapter mAdapter;

    /**
     * Index of the page the Next button moves to; only click changes it. It never goes past the
     * last index of fragmentList.
     */
    protected int currentPos = 0;

    /**
     * Read from the intent only in single-edit mode; in wizard mode it stays false and is passed
     * to the school page as false.
     */
    protected boolean isAddNew;

    /**
     * Created by getCardJson on the first submit and reused after that.
     */
    protected Control_AddCard controlAddCard;
    /**
     * Collects the values gathered page by page in wizard mode. It is created at the end of
     * initData and read by getCardJson.
     */
    protected Entity_ReqCard entityReqCard;
    /**
     * Company name, job and address gathered in wizard mode from two separate events; getCardJson
     * wraps it in a one-entry company list.
     */
    protected Entity_ReqCard_Company myCompanyInfo;

    protected boolean isEditSingle = false;
    /**
     * Index of the list entry being edited, taken from the intent; it is -1 when the extra is
     * absent and 0 in wizard mode, where it is never read.
     */
    protected int editPosition;
    /**
     * Card under edit, taken from the intent only in single-edit mode. eventBus changes it in
     * place and editCardJson sends all of its fields.
     */
    protected Entity_UserCard card;
    protected Control_EditBusinessCard controlEditBusinessCard;
    /**
     * Chooses which page FragmentUtil builds in single-edit mode; -1 means the extra was missing.
     */
    protected int fragmentId;

    /**
     * Starts the editor without the isAddNew and editPosition extras, so initData falls back to
     * false and -1 for them. A null context does nothing, and the transition animation is set only
     * when the caller is an Activity.
     */
    public static void open(Context context, boolean isEditSingle, Entity_UserCard card,int fragmentId) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_EditMyCard.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("isEditSingle", isEditSingle);
            intent.putExtra("card", card);
            intent.putExtra("fragmentId", fragmentId);

            context.startActivity(intent);
        }
    }

    /**
     * Same as the shorter open, but also passes isAddNew and editPosition, which single-edit mode
     * forwards to FragmentUtil.
     */
    public static void open(Context context, boolean isEditSingle, boolean isAddNew, int editPosition, Entity_UserCard card,int fragmentId) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_EditMyCard.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("isEditSingle", isEditSingle);
            intent.putExtra("isAddNew", isAddNew);
            intent.putExtra("editPosition", editPosition);
            intent.putExtra("card", card);
            intent.putExtra("fragmentId", fragmentId);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#000000");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_editmycard;
    }

    /**
     * Reads the mode from the intent, fills fragmentList, attaches the pager and creates
     * entityReqCard. ButterKnife.bind has to come before any use of frag_Next, vp_EditContent or
     * tv_Title below.
     */
    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        setShowTitleBar(false);
        fragmentList = new ArrayList<>();

        // A missing extra means wizard mode.
        isEditSingle = getIntent().getBooleanExtra("isEditSingle", false);

        if (isEditSingle) {
            isAddNew = getIntent().getBooleanExtra("isAddNew", false);
            editPosition = getIntent().getIntExtra("editPosition", -1);
            // Single-edit mode sends each change as soon as it arrives, so there is no Next step
            // and the button stays hidden.
            frag_Next.setVisibility(View.GONE);

            // Only this branch reads the card extra; in wizard mode card stays null.
            card = (Entity_UserCard) getIntent().getSerializableExtra("card");

            fragmentId =  getIntent().getIntExtra("fragmentId", -1);
            // With no fragment id there is no page to build, so setup stops here after the toast.
            if(fragmentId == -1){
                ToastUtils.showToast(this,"数据异常");
                return ;
            }
            // The only page in this mode, built by FragmentUtil from fragmentId together with
            // isAddNew, editPosition and the card.
            Fragment_BaseEdit fragment = FragmentUtil.getFragment(fragmentId,isAddNew,editPosition,card);
            fragmentList.add(fragment);

        } else {
            // The order of these adds is the order Next walks through. The event from each page
            // advances to the following one. card is null in this branch, so every page gets null.
            fragmentList.add(Fragment_UserInfo_MyHead.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyNickName.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyName.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyEmail.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyGender.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyBirthday.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyCompany.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyAddress.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MySchool.newInstance(isEditSingle, isAddNew, editPosition, card));
            fragmentList.add(Fragment_UserInfo_MyIntroduction.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyValue.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyGeneralize.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyHelp.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyIdCard.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyTel.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyHomeAddress.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_MyChildren.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_Relation.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_Introducer.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_HaveRelation.newInstance(isEditSingle, card));
            fragmentList.add(Fragment_UserInfo_Familiarity.newInstance(isEditSingle, card));
            // Last page; its Card_FamilyPhoto event opens the submit dialog instead of advancing.
            fragmentList.add(Fragment_AddPhoto.newInstance(isEditSingle, card));

        }

        mAdapter = new BaseFragmentAdapter(getFragmentManager());
        mAdapter.setFragments(fragmentList);
        // With the limit equal to the page count, the pager never destroys and rebuilds a fragment
        // while the user moves between pages.
        vp_EditContent.setOffscreenPageLimit(fragmentList.size());
        vp_EditContent.setAdapter(mAdapter);
        vp_EditContent.addOnPageChangeListener(this);

        // The title follows the page: it is set here for page 0 and updated in onPageSelected.
        tv_Title.setText(fragmentList.get(0).getFragmentTag());

        // New holder for wizard-mode values; single-edit mode writes to card instead.
        entityReqCard = new Entity_ReqCard();
    }

    /**
     * Handles both title-bar buttons; eventBus also calls it with frag_Next to move on after each
     * accepted value. Example with 22 pages: at currentPos 21 a click makes it 22, which is past
     * index 21, so it drops back to 21 and the submit dialog opens instead of paging.
     */
    @OnClick({R.id.frag_Next, R.id.frag_Back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.frag_Back:
                showExitEditDialog();
                break;
            case R.id.frag_Next:
                currentPos++;
                if (currentPos > fragmentList.size() - 1) {
                    currentPos--;
                    showCommitEditDialog();
                } else {
                    // Changing the pager item triggers onPageSelected, which updates the title.
                    vp_EditContent.setCurrentItem(currentPos);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in initData.
        ButterKnife.unbind(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Keeps the title in step with the visible page. Next is made visible again only in wizard
     * mode, because single-edit mode hides it for the whole session.
     */
    @Override
    public void onPageSelected(int position) {
        tv_Title.setText(fragmentList.get(position).getFragmentTag());
        if (!isEditSingle){
            frag_Next.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 退出编辑确认
     */
    private void showExitEditDialog() {
        // Confirming only calls finish. In wizard mode nothing gathered so far is sent; in
        // single-edit mode each earlier change has already been sent.
        mLoadingDialog = DialogUtils.showAlert(this,
                android.R.drawable.ic_dialog_alert,
                "退出",
                "确认退出当前名片的编辑？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        finish();
                    }
                }, DialogUtils.defaultOnClick());
    }

    /**
     * 提交编辑确认
     */
    private void showCommitEditDialog() {
        // Confirming runs getCardJson, which sends the add request. This dialog opens from Next on
        // the last page and from the family-photo event.
        mLoadingDialogToSumit = DialogUtils.showAlert(this,
                android.R.drawable.ic_dialog_alert,
                "提交",
                "是否确认提交名片？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getCardJson();
                    }
                }, DialogUtils.defaultOnClick());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the same exit dialog as frag_Back; other keys
        // keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitEditDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Receives each field value from the edit pages and switches on ev.getCode(). In wizard mode
     * the value goes into entityReqCard or myCompanyInfo, and click(frag_Next) moves to the next
     * page. In single-edit mode it goes into card, and after the switch editCardJson sends the
     * whole card. Events with a null payload stop here; a payload of an unexpected type skips its
     * case.
     */
    @Subscribe
    public void eventBus(Event_MyCard ev) {
        if (ev == null) {
            return;
        }

        Object data = ev.getData();
        if (data == null) {
            return;
        }

        switch (ev.getCode()) {
            // The first six text cases store any String, empty included. From Card_SelfInfo on, an
            // empty string is ignored and the wizard does not advance.
            case Event_MyCard.Card_Head:

                if (data instanceof String) {
                    String url = (String) data;
                    if (isEditSingle) {
                        card.setImage(url);
                    } else {
                        entityReqCard.setImage(url);
                        click(frag_Next);
                    }
                }

                break;
            case Event_MyCard.Card_NickName:
                if (data instanceof String) {
                    String nickName = (String) data;
                    if (isEditSingle) {
                        card.setNick_name(nickName);
                    } else {
                        entityReqCard.setNick_name(nickName);
                        click(frag_Next);
                    }
                }
                break;
            case Event_MyCard.Card_Name:
                if (data instanceof String) {
                    String name = (String) data;
                    if (isEditSingle) {
                        card.setName(name);
                    } else {
                        entityReqCard.setName(name);
                        click(frag_Next);
                    }
                }
                break;
            case Event_MyCard.Card_EMail:
                if (data instanceof String) {
                    String email = (String) data;
                    if (isEditSingle) {
                        card.setEmail(email);
                    } else {
                        entityReqCard.setEmail(email);
                        click(frag_Next);
                    }
                }
                break;
            case Event_MyCard.Card_Sex:
                if (data instanceof String) {
                    String sex = (String) data;
                    if (isEditSingle) {
                        card.setSex(sex);
                    } else {
                        entityReqCard.setSex(sex);
                        click(frag_Next);
                    }
                }
                break;
            case Event_MyCard.Card_BirthDay:
                if (data instanceof String) {
                    String birthday = (String) data;
                    if (isEditSingle) {
                        card.setBirthday(birthday);
                    } else {
                        entityReqCard.setBirthday(birthday);
                        click(frag_Next);
                    }

                }
                break;
            // Single-edit mode keeps the company in the first list entry: it overwrites name and
            // job there, or creates a one-entry list when the card has none.
            case Event_MyCard.Card_ComPany:
                if (data instanceof Entity_ReqCard_Company) {
                    Entity_ReqCard_Company companyInfo = (Entity_ReqCard_Company) data;
                    if (isEditSingle) {
                        List<Entity_UserCard_Company> company_list = card.getCompany_list();
                        if (company_list != null && company_list.size() > 0) {
                            Entity_UserCard_Company oldObj = company_list.get(0);
                            oldObj.setCompany_name(companyInfo.getCompany_name());
                            oldObj.setJob(companyInfo.getJob());
                        } else {
                            company_list = new ArrayList<>();
                            Entity_UserCard_Company cardCompany = new Entity_UserCard_Company();
                            cardCompany.setCompany_name(companyInfo.getCompany_name());
                            cardCompany.setJob(companyInfo.getJob());

                            company_list.add(cardCompany);
                            card.setCompany_list(company_list);
                        }
                    } else {
                        // Created on demand because either company event may arrive first; both
                        // events fill the same object.
                        if (myCompanyInfo == null) {
                            myCompanyInfo = new Entity_ReqCard_Company();
                        }

                        myCompanyInfo.setCompany_name(companyInfo.getCompany_name());
                        myCompanyInfo.setJob(companyInfo.getJob());
                        click(frag_Next);
                    }
                }

                break;

            case Event_MyCard.Card_ComPanyAddress:
                if (data instanceof String) {
                    String companyAddress = (String) data;
                    if (isEditSingle) {
                        List<Entity_UserCard_Company> company_list = card.getCompany_list();
                        // The address goes into the same first entry as name and job, so the two
                        // company events together describe one company.
                        if (company_list != null && company_list.size() > 0) {
                            Entity_UserCard_Company oldObj = company_list.get(0);
                            oldObj.setCompany_address(companyAddress);
                        } else {
                            company_list = new ArrayList<>();
                            Entity_UserCard_Company cardCompany = new Entity_UserCard_Company();
                            cardCompany.setCompany_address(companyAddress);

                            company_list.add(cardCompany);
                            card.setCompany_list(company_list);
                        }
                    } else {

                        if (myCompanyInfo == null) {
                            myCompanyInfo = new Entity_ReqCard_Company();
                        }
                        myCompanyInfo.setCompany_address(companyAddress);
                        click(frag_Next);
                    }
                }
                break;

            // Two payload types share this code. A request-side school is the wizard-mode case. A
            // card-side school is the single-edit case, with data1 as the add flag and data2 as
            // the list index.
            case Event_MyCard.Card_School:
                if (data instanceof Entity_ReqCard_School) {
                    Entity_ReqCard_School school = (Entity_ReqCard_School) data;

                    if (school != null) {
                        // Wizard mode keeps exactly one school; a later event replaces the list
                        // instead of appending to it.
                        List<Entity_ReqCard_School> list = new ArrayList<>();
                        list.add(school);
                        entityReqCard.setSchool_list(list);
                        click(frag_Next);
                    }
                } else if (data instanceof Entity_UserCard_School) {
                    Entity_UserCard_School school = (Entity_UserCard_School) data;
                    Object data1 = ev.getData1();
                    Object data2 = ev.getData2();
                    // These unboxing casts require data1 to be a Boolean, and data2 to be an
                    // Integer whenever isAdd is false.
                    boolean isAdd = (boolean) data1;

                    List<Entity_UserCard_School> school_list = card.getSchool_list();
                    // Adding appends to the card's list, creating the list first when the card has
                    // none.
                    if (isAdd) {
                        if (school_list == null) {
                            school_list = new ArrayList<>();
                            school_list.add(school);
                            card.setSchool_list(school_list);
                        } else {
                            school_list.add(school);
                        }
                    } else {
                        int pos = (int) data2;
                        // Editing copies name, department and major onto the entry at pos; an
                        // index at or past the list size changes nothing. Example: with two
                        // schools, pos 1 updates the second one and pos 2 is ignored.
                        if (school_list != null && school_list.size() > 0 && pos < school_list.size()) {
                            school_list.get(pos).setSchool_name(school.getSchool_name());
                            school_list.get(pos).setDepartment(school.getDepartment());
                            school_list.get(pos).setMajor(school.getMajor());
                        }
                    }
                }
                break;
            case Event_MyCard.Card_SelfInfo:
                if (data instanceof String) {
                    String selfInfo = (String) data;
                    if (!TextUtils.isEmpty(selfInfo)) {
                        if (isEditSingle) {
                            card.setSelf_info(selfInfo);
                        } else {
                            entityReqCard.setSelf_info(selfInfo);
                            click(frag_Next);
                        }
                    }
                }
                break;
            case Event_MyCard.Card_SelfValue:
                if (data instanceof String) {
                    String coreValue = (String) data;
                    if (!TextUtils.isEmpty(coreValue)) {
                        if (isEditSingle) {
                            card.setCore_value(coreValue);
                        } else {
                            entityReqCard.setCore_value(coreValue);
                            click(frag_Next);
                        }
                    }
                }
                break;
            case Event_MyCard.Card_TuiGuang:
                if (data instanceof String) {
                    String extension = (String) data;
                    if (!TextUtils.isEmpty(extension)) {
                        if (isEditSingle) {
                            card.setExtension(extension);
                        } else {
                            entityReqCard.setExtension(extension);
                            click(frag_Next);
                        }
                    }
                }
                break;
            case Event_MyCard.Card_SeekHelp:
                if (data instanceof String) {
                    String seekHelp = (String) data;
                    if (!TextUtils.isEmpty(seekHelp)) {
                        if (isEditSingle) {
                            card.setSeek_help(seekHelp);
                        } else {
                            entityReqCard.setSeek_help(seekHelp);
                            click(frag_Next);
                        }
                    }
                }
                break;
            case Event_MyCard.Card_CardId:
                if (data instanceof String) {
                    String idCard = (String) data;
                    if (!TextUtils.isEmpty(idCard)) {
                        if (isEditSingle) {
                            card.setIdcard(idCard);
                        } else {
                            entityReqCard.setIdcard(idCard);
                            click(frag_Next);
                        }
                    }
                }
                break;
            case Event_MyCard.Card_Tel:
                if (data instanceof String) {
                    String mtel = (String) data;
                    if (!TextUtils.isEmpty(mtel)) {
                        if (isEditSingle) {
                            card.setPhone(mtel);
                        } else {
                            entityReqCard.setPhone(mtel);
                            click(frag_Next);
                        }
                    }
                }
                break;
            case Event_MyCard.Card_YouJiAddress:
                if (data instanceof String) {
                    String homeAddress = (String) data;
                    if (!TextUtils.isEmpty(homeAddress)) {
                        if (isEditSingle) {
                            card.setMail_address(homeAddress);
                        } else {
                            entityReqCard.setMail_address(homeAddress);
                            click(frag_Next);
                        }
                    }
                }
                break;
            case Event_MyCard.Card_Children:
                if (data instanceof List) {
                    List childrenList = (List) data;
                    // A payload that is not a List, or an empty list, is ignored.
                    if (childrenList != null && childrenList.size() > 0) {

                        if (isEditSingle) {
                            List<Entity_UserCard_Child> children = new ArrayList<>();

                            // Each element is cast to the request-side child type and copied into
                            // a new card-side child, so the list must hold only
                            // Entity_ReqCard_Child values. child_num then equals the number of
                            // copies.
                            for (int i = 0; i < childrenList.size(); i++) {
                                Entity_ReqCard_Child child = (Entity_ReqCard_Child) childrenList.get(i);
                                Entity_UserCard_Child userChild = new Entity_UserCard_Child();
                                userChild.setName(child.getName());
                                userChild.setSex(child.getSex());
                                userChild.setYear(child.getYear());
                                children.add(userChild);
                            }
                            card.setChild_list(children);
                            card.setChild_num(children.size());
                        } else {
                            // The list is stored as received, with child_num set to its length;
                            // for example, three children give child_num 3.
                            entityReqCard.setChild_list(childrenList);
                            entityReqCard.setChild_num(childrenList.size());
                            click(frag_Next);
                        }

                    }
                }

                break;
            case Event_MyCard.Card_JiangRelation:
                if (data instanceof String) {
                    String relationWay = (String) data;
                    if (!TextUtils.isEmpty(relationWay)) {
                        if (isEditSingle) {
                            card.setRelation(relationWay);
                        } else {
                            entityReqCard.setRelation(relationWay);
                            click(frag_Next);
                        }
                    }
                }
                break;
            case Event_MyCard.Card_Introducer:
                if (data instanceof String) {
                    String introducer = (String) data;
                    if (!TextUtils.isEmpty(introducer)) {
                        if (isEditSingle) {
                            card.setRecommender(introducer);
                        } else {
                            entityReqCard.setRecommender(introducer);
                            click(frag_Next);
                        }
                    }
                }
                break;
            case Event_MyCard.Card_HasRelation:
                if (data instanceof String) {
                    String haveRelation = (String) data;
                    if (!TextUtils.isEmpty(haveRelation)) {
                        if (isEditSingle) {
                            card.setRelation_friend(haveRelation);
                        } else {
                            entityReqCard.setRelation_friend(haveRelation);
                            click(frag_Next);
                        }

                    }
                }
                break;
            case Event_MyCard.Card_Familiarity:
                if (data instanceof Integer) {
                    int familiarity = (int) data;
                    // Only positive levels are accepted; zero or less is ignored. The card stores
                    // the level as text (3 becomes "3") while the request keeps the int.
                    if (familiarity > 0) {
                        if (isEditSingle) {
                            card.setFamiliarity(familiarity + "");
                        } else {
                            entityReqCard.setFamiliarity(familiarity);
                            click(frag_Next);
                        }

                    }
                }
                break;
            case Event_MyCard.Card_FamilyPhoto:
                // On the last wizard page the photo event opens the submit dialog directly instead
                // of advancing.
                if (data instanceof String) {
                    String photo = (String) data;
                    if (isEditSingle) {
                        card.setPhoto(photo);
                    } else {
                        entityReqCard.setPhoto(photo);
                        showCommitEditDialog();
                    }
                }

                break;

            default:
                break;
        }
        // Runs after every event with non-null data in single-edit mode, even one with an unknown
        // code or a payload of the wrong type, so the whole card is sent again each time.
        if (isEditSingle) {
            editCardJson();
        }
    }

    /**
     * Copies every field gathered in wizard mode into an add request and sends it through
     * Control_AddCard. This activity is the controller's listener, so the result arrives in
     * onReqSuccess or onReqFailure.
     */
    private void getCardJson() {

        // The company parts from the two company events are joined here into a one-entry list.
        List<Entity_ReqCard_Company> list = new ArrayList<>();
        list.add(myCompanyInfo);
        entityReqCard.setCompany_list(list);

        Control_AddCard.CardRequest1 addCardRequest = new Control_AddCard.CardRequest1();
        addCardRequest.image = entityReqCard.getImage();
        addCardRequest.nick_name = entityReqCard.getNick_name();
        addCardRequest.name = entityReqCard.getName();
        addCardRequest.email = entityReqCard.getEmail();
        addCardRequest.sex = entityReqCard.getSex();
        addCardRequest.birthday = entityReqCard.getBirthday();
        addCardRequest.self_info = entityReqCard.getSelf_info();
        addCardRequest.core_value = entityReqCard.getCore_value();
        addCardRequest.extension = entityReqCard.getExtension();
        addCardRequest.seek_help = entityReqCard.getSeek_help();
        addCardRequest.idcard = entityReqCard.getIdcard();
        addCardRequest.phone = entityReqCard.getPhone();
        addCardRequest.mail_address = entityReqCard.getMail_address();
        addCardRequest.child_num = entityReqCard.getChild_num();
        addCardRequest.relation = entityReqCard.getRelation();
        addCardRequest.recommender = entityReqCard.getRecommender();
        addCardRequest.relation_friend = entityReqCard.getRelation_friend();
        addCardRequest.familiarity = entityReqCard.getFamiliarity();
        addCardRequest.photo = entityReqCard.getPhoto();
        addCardRequest.child_list = entityReqCard.getChild_list();
        addCardRequest.company_list = entityReqCard.getCompany_list();
        addCardRequest.school_list = entityReqCard.getSchool_list();

        if (controlAddCard == null) {
            controlAddCard = new Control_AddCard(this);
        }

        // The loading dialog stays up until onReqSuccess or onReqFailure hides it.
        showLoadingDialog("正在提交信息");
        controlAddCard.loadData(addCardRequest);
    }

    /**
     * 修改名片的请求
     */
    private void editCardJson() {
        // Sends the full card, not just the field that changed. card_id is the one field set here
        // that the add request lacks.
        Control_EditBusinessCard.CardRequest1 cardRequest = new Control_EditBusinessCard.CardRequest1();
        cardRequest.image = card.getImage();
        cardRequest.nick_name = card.getNick_name();
        cardRequest.name = card.getName();
        cardRequest.email = card.getEmail();
        cardRequest.sex = card.getSex();
        cardRequest.birthday = card.getBirthday();
        cardRequest.self_info = card.getSelf_info();
        cardRequest.core_value = card.getCore_value();
        cardRequest.extension = card.getExtension();
        cardRequest.seek_help = card.getSeek_help();
        cardRequest.idcard = card.getIdcard();
        cardRequest.phone = card.getPhone();
        cardRequest.mail_address = card.getMail_address();
        cardRequest.child_num = card.getChild_num();
        cardRequest.relation = card.getRelation();
        cardRequest.recommender = card.getRecommender();
        cardRequest.relation_friend = card.getRelation_friend();
        cardRequest.familiarity = card.getFamiliarity();
        cardRequest.photo = card.getPhoto();
        cardRequest.child_list = card.getChild_list();
        cardRequest.company_list = card.getCompany_list();
        cardRequest.school_list = card.getSchool_list();
        cardRequest.card_id = card.getCard_id();

        // Created on the first change and reused for every later change on this screen.
        if (controlEditBusinessCard == null) {
            controlEditBusinessCard = new Control_EditBusinessCard(this);
        }
        // Logs the whole card as JSON before each update request.
        MLog.d("aaaaa", "json=" + GsonUtil.getInstance().ObjToJson(card, Entity_UserCard.class));
        showLoadingDialog("正在提交信息");
        controlEditBusinessCard.loadData(cardRequest);
    }

    @Override
    public void onReqSuccess(int requestCode, Object response) {
        hideLoadingDialog();
        ToastUtils.showToast(this, isEditSingle ? "名片修改成功" : "新增名片成功");
        EventBus.getDefault().post(new Event_Update(Event_Update.UpdateCard_UserInfo));
        finish();
    }

    @Override
    public void onReqFailure(int requestCode, RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

}
