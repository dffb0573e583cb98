/*
 * Edits a card's mailing address as four comma-joined parts: province, city, district and a typed
 * detail. Tapping the address text starts a chain of three SelectDistrictActivity picks, the first
 * opened with "0". onActivityResult launches each following pick with the id returned by the
 * previous one, and each step clears the levels below it. initEditData splits the stored string
 * back into the fields. toNext checks the parts and sends the joined string as a Card_YouJiAddress
 * event.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.corp.SelectDistrictActivity;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.util.ToastUtils;

/**
 * 我的邮寄地址
 */
public class Fragment_UserInfo_MyHomeAddress extends Fragment_BaseEdit {
    /**
     * These request codes label the three picker steps. onActivityResult tells the steps apart
     * only by them, so they must stay distinct.
     */
    private static final int REQ_AREA = 19;
    private static final int REQ_CITY = 20;
    private static final int REQ_PROVINCE = 21;
    /**
     * These display names of the picked levels go into the address label and into the saved
     * string.
     */
    protected String province;// 省
    protected String city;// 城市
    protected String district;// 地区

    /**
     * These ids come back from the picker, and each one is passed to SelectDistrictActivity.create
     * to open the next pick.
     */
    protected String provinceId;// 省
    protected String cityId;// 城市
    protected String districtId;// 地区

    @Bind(R.id.tv_SelectAddress)
    public TextView tv_SelectAddress;
    @Bind(R.id.edit_DetailAdd)
    public EditText edit_DetailAdd;

    /**
     * 创建一个Fragment
     *
     * @param isEdit : 是否编辑
     * @param card   : 个人资料卡
     */
    public static Fragment_UserInfo_MyHomeAddress newInstance(boolean isEdit,
                                                              Entity_UserCard card) {
        Fragment_UserInfo_MyHomeAddress fragment = new Fragment_UserInfo_MyHomeAddress();
        Bundle bd = new Bundle();
        bd.putBoolean("isEdit", isEdit);
        bd.putSerializable("card", card);
        fragment.setArguments(bd);
        return fragment;
    }

    @OnClick({R.id.tv_SelectAddress, R.id.tv_Cancel, R.id.tv_Next })
    public void click(View v) {
        baseClick(v);
        if (v.getId() == R.id.tv_SelectAddress) {
            startActivityForResult(
                    SelectDistrictActivity.create(getActivity(), "0"),
                    REQ_PROVINCE);
        }
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        String mailAddress = card.getMail_address();
        if (!TextUtils.isEmpty(mailAddress)) {
            // Only a value with exactly four comma-separated parts is loaded. For example,
            // "P,C,D,Street 5" fills every field, while any other count leaves them unset.
            String[] adds = mailAddress.split(",");
            if (adds != null && adds.length == 4) {
                // Only names are restored, not ids, so the ids stay null until the user picks
                // again. toNext checks names alone, so saving an unchanged address still works.
                province = adds[0];
                city = adds[1];
                district = adds[2];
                tv_SelectAddress.setText(province + " " + city + " " + district);
                edit_DetailAdd.setText(adds[3]);
            }

        }
    }

    @Override
    protected void toNext() {
        super.toNext();
        // Province, city and district must all be set. The parts are joined in the same order
        // that initEditData splits them.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)
                || TextUtils.isEmpty(district)) {
            ToastUtils.showToast(getActivity(), "请选择省市区");
            return;
        }
        String address = edit_DetailAdd.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(getActivity(), "请输入您的详细地址");
            return;
        }
        sendEventInfo(Event_MyCard.Card_YouJiAddress, province + "," + city
                + "," + district + "," + address);
    }

    @Override
    protected void initData() {
        super.initData();

        edit_DetailAdd.setHint("请输入您的详细邮寄地址...");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves every field as it was and stops the chain at that step. Only
        // RESULT_OK results reach the superclass handler.
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen item's id under EXTRA_UID and its name under
            // EXTRA_RETURN_RESULT.
            String key = data.getStringExtra(Intent.EXTRA_UID);
            String value = data.getStringExtra(Intent.EXTRA_RETURN_RESULT);
            if (requestCode == REQ_PROVINCE) {
                province = value;
                provinceId = key;
                // A new province makes the earlier city and district stale, so they are cleared
                // before the city pick opens for this province's id.
                city = null;
                cityId = null;
                district = null;
                districtId = null;
                startActivityForResult(
                        SelectDistrictActivity.create(getActivity(), provinceId),
                        REQ_CITY);
            } else if (requestCode == REQ_CITY) {
                city = value;
                cityId = key;
                // A new city clears the district, then the district pick opens for this city's id.
                district = null;
                districtId = null;
                startActivityForResult(
                        SelectDistrictActivity.create(getActivity(), cityId),
                        REQ_AREA);
            } else if (requestCode == REQ_AREA) {
                district = value;
                districtId = key;
                // All three ids must be non-empty before the label changes. Names alone, as
                // restored by initEditData, are not enough.
                if (!TextUtils.isEmpty(provinceId)
                        && !TextUtils.isEmpty(cityId)
                        && !TextUtils.isEmpty(districtId)) {
                    tv_SelectAddress.setText(province + " " + city + " "
                            + district);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_address;
    }

    @Override
    public String getFragmentTag() {
        return "邮寄地址";
    }

    @Override
    public int getFragmentType() {
        return 15;
    }

}
