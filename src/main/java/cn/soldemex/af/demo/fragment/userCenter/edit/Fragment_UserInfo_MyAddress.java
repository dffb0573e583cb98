/*
 * Edits the company address step of a user card. The user picks province, city and district
 * through three chained district-picker activities, then types a detail address. On next, the four
 * parts are joined with commas and sent as a card event. In edit mode, the first company's
 * comma-separated address is split back into the same fields. Each picker result lands in
 * onActivityResult, which stores its name and id and then starts the next level, so results come
 * back in province, city, district order.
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
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Company;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.util.ToastUtils;

import java.util.List;

public class Fragment_UserInfo_MyAddress extends Fragment_BaseEdit {

    /**
     * The three request codes are distinct, so onActivityResult can tell which picker level just
     * returned.
     */
    private static final int REQ_AREA = 16;
    private static final int REQ_CITY = 17;
    private static final int REQ_PROVINCE = 18;

    @Bind(R.id.tv_SelectAddress)
    public TextView tv_SelectAddress;
    @Bind(R.id.edit_DetailAdd)
    public EditText edit_DetailAdd;

    /**
     * These hold the name and id of each picked level; toNext checks only the names.
     */
    protected String province;
    protected String provinceId;
    protected String city;
    protected String cityId;
    protected String district;
    protected String districtId;

    /**
     * Packs the edit flag and the card into the fragment arguments under "isEdit" and "card".
     */
    public static Fragment_UserInfo_MyAddress newInstance(boolean isEdit, Entity_UserCard userCard) {
        Fragment_UserInfo_MyAddress address = new Fragment_UserInfo_MyAddress();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putSerializable("card", userCard);
        address.setArguments(bundle);
        return address;
    }

    @OnClick(value = {R.id.tv_Cancel, R.id.tv_Next, R.id.tv_SelectAddress})
    public void click(View v) {
        baseClick(v);
        switch (v.getId()) {
        case R.id.tv_SelectAddress:
            // Starts the chain at the province level; each later result starts the next picker in
            // turn.
            startActivityForResult(SelectDistrictActivity.create(getActivity(), "0"), REQ_PROVINCE);
            break;
        }
    }
    @Override
    protected void initEditData() {
        super.initEditData();
        // Only the first company's address is read; an empty or null list leaves every field
        // blank.
        List<Entity_UserCard_Company> companies = card.getCompany_list();
        if( companies != null && companies.size() > 0){
            String address = companies.get(0).getCompany_address();
            if( !TextUtils.isEmpty(address)){
                // For example, "A,B,C,D" gives province A, city B and district C, shown as "A B
                // C", with D in the detail field. Any other part count leaves the fields
                // untouched, and the ids stay unset either way.
                String[] split = address.split(",");
                if( split != null && split.length == 4){
                    province = split[0];
                    city = split[1];
                    district = split[2];
                    tv_SelectAddress.setText(province + " " + city + " " + district);
                    edit_DetailAdd.setText(split[3]);
                }
            }

        }
    }

    @Override
    protected void toNext() {
        super.toNext();
        // Only the names are checked, not the ids, so a prefilled address still passes.
        if(TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)){
            ToastUtils.showToast(getActivity(),"请选择省市区");
            return;
        }
        // Trimming makes a whitespace-only detail count as empty.
        String detailAddress = edit_DetailAdd.getText().toString().trim();
        if(TextUtils.isEmpty(detailAddress)){
            ToastUtils.showToast(getActivity(),"请输入您的详细地址");
            return;
        }
        // This produces the same comma-joined form that initEditData splits. If the detail text
        // contains a comma, that split no longer yields four parts.
        sendEventInfo(Event_MyCard.Card_ComPanyAddress,province + "," + city + "," +district + "," + detailAddress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns here before super is called, so the chain stops and earlier
        // picks are kept.
        if (resultCode != Activity.RESULT_OK)
            return;
        // The picker returns the id in EXTRA_UID and the display name in EXTRA_RETURN_RESULT.
        String uid = data.getStringExtra(Intent.EXTRA_UID);
        String selname = data.getStringExtra(Intent.EXTRA_RETURN_RESULT);

        if (requestCode == REQ_PROVINCE) {
            // Picking a new province clears city and district, so lower levels from an earlier
            // province cannot be combined with it.
            province = selname;
            provinceId = uid;
            city = null;
            cityId = null;
            district = null;
            districtId = null;
            startActivityForResult(SelectDistrictActivity.create(getActivity(), provinceId), REQ_CITY);
        } else if (requestCode == REQ_CITY) {
            city = selname;
            cityId = uid;
            district = null;
            districtId = null;
            startActivityForResult(SelectDistrictActivity.create(getActivity(), cityId), REQ_AREA);
        }else if(requestCode == REQ_AREA){
            district= selname;
            districtId= uid;
            // The label changes only when all three ids are set, which happens only after a full
            // pick chain; prefilled names alone never set ids.
            if( !TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(districtId)){
                tv_SelectAddress.setText(province + " " + city + " " + district);
            }
        }
        // Super is reached only for OK results, after the local state has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_address;
    }

    @Override
    public String getFragmentTag() {
        return "公司地址";
    }

    @Override
    public int getFragmentType() {
        return 7;
    }
}
