/*
 * Registration form for the English section. The user fills in names, birthday, region, grade,
 * school and a study count, and the form is sent through Control_registerSubuser; on success the
 * English home screen opens in place of this one. Birthday and grade come from popups built on
 * first use that call back into onTime and onGrade. The region comes from a chain of three
 * SelectDistrictActivity results, and the study count from the checked radio button's label.
 * checkData validates the required fields before commitUserInfo shows a loading dialog and sends
 * the request, whose result arrives in onReqSuccess or onReqFailure.
 */
package cn.soldemex.af.demo.activity.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.english.Control_registerSubuser;
import cn.soldemex.af.demo.corp.SelectDistrictActivity;
import cn.soldemex.af.demo.popwindow.Pop_ForGrade;
import cn.soldemex.af.demo.popwindow.Pop_ForTime;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.AppUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Activity_OpenEnglish extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        CommController.CommReqListener<Object>,Pop_ForTime.OnTimeListener,Pop_ForGrade.OnGradeListener{

    /**
     * Ignores a null context and applies the transition animation only when the caller is an
     * Activity.
     */
    public static void open(Context context){
        if(context != null){
            Intent intent = new Intent(context,Activity_OpenEnglish.class);
            if(context instanceof Activity){
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }
    @Bind(R.id.rg_StudyNum) RadioGroup radioGroup;
    @Bind(R.id.tv_StudyNum) TextView tv_StudyNum;
    @Bind(R.id.et_InputCNName) EditText et_InputCNName;
    @Bind(R.id.et_InputENName) EditText et_InputENName;
    @Bind(R.id.tv_Birthday) TextView tv_Birthday;
    @Bind(R.id.tv_Address) TextView tv_Address;
    @Bind(R.id.tv_Grade) TextView tv_Grade;
    @Bind(R.id.et_InputSchool) EditText et_InputSchool;
    @Bind(R.id.parent) ScrollView parent;
    protected Pop_ForTime pop_forTime;
    protected Pop_ForGrade pop_forGrade;

    protected Control_registerSubuser controlRegisterSubuser;


    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        AppUtil.OpenHardwareSpeed(root);
        ButterKnife.bind(this);
        mTitleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        setTitle(getResources().getString(R.string.EnglishTitle));
        setTitleColor(Color.parseColor("#333333"));
        setTextDrawable(mTitleLeftView,getResources().getDrawable(R.mipmap.ic_english_back));
        radioGroup.setOnCheckedChangeListener(this);
        ToastUtils.showToast(this,R.string.openEnglish_Str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
        String str = ((RadioButton)findViewById(viewId)).getText().toString();
        tv_StudyNum.setText(str);
    }

    @OnClick({R.id.tv_Birthday,R.id.tv_Address,R.id.tv_Grade,R.id.tv_OpenEnglish})
    public void click(View v){
        switch (v.getId()){
            case R.id.tv_Birthday:
                showTime();
                break;
            case R.id.tv_Address:
                //选择地区
                Intent intent = SelectDistrictActivity.create(this, "0");
                startActivityForResult( intent, REQ_PROVINCE);
                break;
            case R.id.tv_Grade:
                showGrade();
                break;
            case R.id.tv_OpenEnglish:
                checkData();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast: Chinese name,
     * birthday, address, then grade. The English name, school and study count may be empty. grade
     * is sent as text, so a stored grade of 3 is passed as "3".
     */
    private void checkData(){
        String cnname = et_InputCNName.getText().toString();
        if(TextUtils.isEmpty(cnname)){
            ToastUtils.showToast(this,"请输入中文姓名");
            return;
        }
        String enname = et_InputENName.getText().toString();
        String birthday = tv_Birthday.getText().toString();
        if(TextUtils.isEmpty(birthday)){
            ToastUtils.showToast(this,"请选择生日");
            return;
        }
        String address = tv_Address.getText().toString();
        if(TextUtils.isEmpty(address)){
            ToastUtils.showToast(this,"请选择所在地区");
            return;
        }
        // grade stays 0 until onGrade stores a 1-based position, so 0 means no grade was picked.
        if(grade == 0 ){
            ToastUtils.showToast(this,"请选择所在年级");
            return;
        }
        String school = et_InputSchool.getText().toString();
        String studynum = tv_StudyNum.getText().toString();
        //进入英语学习框
        commitUserInfo(AppConfig.getUid(),cnname,enname,birthday,address,grade + "",school,studynum);
    }

    /**
     *
     * @param uid 		 用户id
     * @param username     用户中文名字
     * @param english_name 用户英语名字
     * @param birthday	生日
     * @param address	所在地区
     * @param grade		年级
     * @param school	 学校
     * @param tag     所选的学习数量
     */
    private void commitUserInfo(String uid,String username,String english_name,
                                String birthday,String address,
                                String grade,String school,String tag){
        if(controlRegisterSubuser == null){
            controlRegisterSubuser = new Control_registerSubuser(this);
        }
        showLoadingDialog("正在提交信息");
        controlRegisterSubuser.loadData(uid,username,english_name,birthday,address,grade,school,tag);
    }

    @Override
    public void onReqSuccess(int id, Object response) {
        // On success the English home screen opens and this form is finished, so going back does
        // not return to it.
        hideLoadingDialog();
        Activity_EnglishHome.open(this);
        finish();
    }

    @Override
    public void onReqFailure(int id, RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

    private void showTime(){
        // Each popup is built once, anchored to the parent ScrollView, and reused on later taps.
        if(pop_forTime == null){
            pop_forTime = new Pop_ForTime(this,parent);
            pop_forTime.setOnTimeListener(this);
        }
        pop_forTime.showAndMiss();
    }

    private void showGrade(){
        if(pop_forGrade == null){
            pop_forGrade = new Pop_ForGrade(this,parent);
            pop_forGrade.setOnGradeListener(this);
        }
        pop_forGrade.showAndMiss();
    }

    @Override
    public void onTime(Pop_ForTime pop_forTime, Date date) {
        // Formats the date as a four-digit year, two-digit month and two-digit day, joined by the
        // Chinese year, month and day characters. This text is what checkData later sends as the
        // birthday.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String time = simpleDateFormat.format(date);
        if(time != null){
            tv_Birthday.setText(time);
        }
    }


    protected String province, provinceId;
    protected String city, cityId;
    protected String district, districtId;
    /**
     * Three distinct request codes let onActivityResult tell which level of the region chain a
     * result belongs to.
     */
    private static final int REQ_AREA = 16; //地点
    private static final int REQ_CITY = 17; //城市
    private static final int REQ_PROVINCE = 18; //省
    protected int grade = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so cancelling any step stops the chain and
        // keeps the values already stored and the current address label.
        if (resultCode == Activity.RESULT_OK) {

            String id = data.getStringExtra(Intent.EXTRA_UID);
            String name = data.getStringExtra(Intent.EXTRA_RETURN_RESULT);
            // Choosing a province clears any earlier city and district, then at once reopens the
            // picker with the province id as parent. Choosing a city likewise clears the district
            // and opens the district picker.
            if (requestCode == REQ_PROVINCE) {
                province = name;
                provinceId = id;
                city = null;
                cityId = null;
                district = null;
                districtId = null;
                Intent intent = SelectDistrictActivity.create(this, provinceId);
                startActivityForResult(intent, REQ_CITY);
            } else if (requestCode == REQ_CITY) {
                city = name;
                cityId = id;
                district = null;
                districtId = null;
                Intent intent = SelectDistrictActivity.create(this, cityId);
                startActivityForResult(intent, REQ_AREA);
            } else if (requestCode == REQ_AREA) {
                district = name;
                districtId = id;

                // The label is set only once all three ids are present; for example, province A,
                // city B and district C become "A B C".
                if (!TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(cityId)&& !TextUtils.isEmpty(id)) {

                    tv_Address.setText(province+" "+city+" "+district);

                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onGrade(Pop_ForGrade pop_forGrade, String grade, int position) {
        tv_Grade.setText(grade);
        // Popup positions are 0-based, so the first entry (position 0) is stored as grade 1, which
        // keeps 0 free to mean unselected.
        this.grade = position + 1;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_openenglish;
    }
}
