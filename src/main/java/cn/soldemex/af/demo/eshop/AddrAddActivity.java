/*
 * Screen for adding or editing a shipping address. An AddrInfo passed in the intent pre-fills the
 * form; without one, the current user's name and phone are used. Province, city and district are
 * picked through chained SelectDistrictActivity calls, where each new choice clears the levels
 * below it and opens the next picker. Submitting copies the fields into one AddrAddRequest,
 * validates them and hands the request to AddrEditController; on success an AddrEvent is posted
 * and the saved address is returned as the activity result.
 */
package cn.soldemex.af.demo.eshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.corp.SelectDistrictActivity;
import cn.soldemex.af.graphics.RoundedColorDrawable;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.StringUtils;
import cn.soldemex.af.view.RoundButton;
import cn.soldemex.af.volley.RestError;

import org.greenrobot.eventbus.EventBus;

public class AddrAddActivity extends BaseActivity implements
        AddrEditController.EditListener {

    private EditText etName, etPhone, etAddress;
    private TextView etProvince, etCity, etDistrict;
    private RoundButton btnLogin;
    /**
     * One request object is reused for every submit: getParam overwrites its text fields each
     * time, while extm_id and is_default are set only once, when editing.
     */
    private AddrAddRequest req;
    private AddrEditController controller = new AddrEditController(this);
    /**
     * The address being edited, or null when adding; this null check picks the title, the prefill
     * source and the add flag of the posted event.
     */
    private AddrInfo info;

    private static final int REQ_AREA = 0x10;
    private static final int REQ_CITY = 0x11;
    private static final int REQ_PROVINCE = 0x12;

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        // The edit title is set first and replaced by the add title only when no address was
        // passed, so info must already be read from the intent before this runs.
        setTitle("修改收货地址");
        if (info == null) {
            setTitle("新增收货地址");
        }
        etName = v.findViewById(R.id.et_name);
        etPhone = v.findViewById(R.id.et_phone);
        etProvince = v.findViewById(R.id.et_province);
        etCity = v.findViewById(R.id.et_city);
        etDistrict = v.findViewById(R.id.et_district);
        etAddress = v.findViewById(R.id.et_address);
        btnLogin = v.findViewById(R.id.btn_login);
        // All six inputs, including the three region text views, share one watcher, so the
        // button's enabled state is recomputed after any of them changes.
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        etProvince.addTextChangedListener(textWatcher);
        etCity.addTextChangedListener(textWatcher);
        etDistrict.addTextChangedListener(textWatcher);
        int radius = AppUtils.dp2px(this, 2);
        RoundedColorDrawable drawable = new RoundedColorDrawable(
                radius, 0xffe6e6e6);
        // The primary colour shows only when the button is both enabled and in a focused window;
        // otherwise the grey base colour is used.
        drawable.addStateColor(
                new int[]{android.R.attr.state_enabled,
                        android.R.attr.state_window_focused},
                AppUtils.getColor(this, R.color.colorPrimary));
        drawable.applyTo(btnLogin);
        btnLogin.setEnabled(false);
        if (info != null) {
            // Prefilling fires the watcher, so an address with every field present leaves the
            // button enabled. The region views get text but no tag, so a city cannot be picked
            // until the province is picked again.
            etProvince.setText(info.province);
            etCity.setText(info.city);
            etDistrict.setText(info.area);
            etName.setText(info.name);
            etPhone.setText(info.phone);
            etAddress.setText(info.address);

            // Carries the existing id and default flag into the request; getParam never touches
            // these two fields.
            req.extm_id = info.id;
            req.is_default = info.is_default;
        } else {
            if (AppConfig.getUser() != null) {
                etName.setText(AppConfig.getUser().name);
                etPhone.setText(AppConfig.getUser().phone);
            }
        }

        setOnClickListener(etProvince, etCity, etDistrict, btnLogin);
    }

    @Override
    public void onClick(View view) {
        // Each picker needs the parent level's id from the parent view's tag; without it, a toast
        // asks for the parent first and nothing opens.
        if (view == etCity) {
            if (etProvince.getTag() == null) {
                DialogUtils.showToast(this, "请先选择省");
                return;
            }
            Intent intent = SelectDistrictActivity.create(
                    this, (String) etProvince.getTag());
            startActivityForResult(intent, REQ_CITY);
        } else if (view == etDistrict) {
            if (etCity.getTag() == null) {
                DialogUtils.showToast(this, "请先选择市");
                return;
            }
            Intent intent = SelectDistrictActivity.create(
                    this, (String) etCity.getTag());
            startActivityForResult(intent, REQ_AREA);
        } else if (view == etProvince) {
            // The province picker opens with the fixed parent id "0" rather than a tag value.
            Intent intent = SelectDistrictActivity.create(
                    this, "0");
            startActivityForResult(intent, REQ_PROVINCE);
        } else if (view == btnLogin) {
            // Fields are copied into req before checking. Checks run in form order and stop at the
            // first failure with a toast, so no loading dialog is shown.
            getParam();
            if (TextUtils.isEmpty(req.extm_consignee)) {
                DialogUtils.showToast(this, "请输入收件人姓名");
                return;
            }
            if (TextUtils.isEmpty(req.extm_telephone)) {
                DialogUtils.showToast(this, "请输入收件人手机号码");
                return;
            }
            if (!StringUtils.isMobileNO(req.extm_telephone)) {
                DialogUtils.showToast(this, "收件人手机号码不正确");
                return;
            }
            if (TextUtils.isEmpty(req.province)) {
                DialogUtils.showToast(this, "请选择省份");
                return;
            }
            if (TextUtils.isEmpty(req.city)) {
                DialogUtils.showToast(this, "请选择城市");
                return;
            }
            if (TextUtils.isEmpty(req.area)) {
                DialogUtils.showToast(this, "请选择行政区");
                return;
            }
            if (TextUtils.isEmpty(req.extm_address)) {
                DialogUtils.showToast(this, "请输入详细地址");
                return;
            }

            showLoadingDialog();
            controller.edit(req);
        }
        // Early returns above skip this call, so the base class sees only clicks that passed
        // validation or opened a picker.
        super.onClick(view);
    }

    /**
     * Reads the form as plain text and joins province, city and area into extm_region with "-".
     * The values sent are display names, not the tag ids.
     */
    public void getParam() {
        req.extm_address = etAddress.getText().toString();
        req.extm_consignee = etName.getText().toString();
        req.extm_telephone = etPhone.getText().toString();
        req.area = etDistrict.getText().toString();
        req.city = etCity.getText().toString();
        req.province = etProvince.getText().toString();
        req.extm_region = StringUtils.join("-", req.province, req.city,
                req.area);
    }

    @Override
    public void onEditFailure(RestError error) {
        toastError(error);
    }

    @Override
    public void onEditSuccess(AddrInfo info) {
        AddrEvent event = new AddrEvent();
        // add is 1 when the screen opened without an address and 0 when editing, so listeners can
        // tell an insert from an update.
        event.add = this.info == null ? 1 : 0;
        event.info = info;
        EventBus.getDefault().post(event);
        hideLoadingDialog();
        Intent data = new Intent();
        data.putExtra(Intent.EXTRA_RETURN_RESULT, info);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A picker result carries the chosen id in EXTRA_UID and its display name in
        // EXTRA_RETURN_RESULT; a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            String uid = data.getStringExtra(Intent.EXTRA_UID);
            String name = data.getStringExtra(Intent.EXTRA_RETURN_RESULT);
            if (requestCode == REQ_PROVINCE) {
                // A different province clears city and district and their tags, since those ids
                // belong to the old province. The city picker then opens at once, even when the
                // same province was chosen again.
                boolean changed = !uid.equals(etProvince.getTag());
                etProvince.setText(name);
                etProvince.setTag(uid);
                if (changed) {// changed
                    etCity.setText(null);
                    etCity.setTag(null);
                    etDistrict.setText(null);
                    etDistrict.setTag(null);
                }
                onClick(etCity);
            } else if (requestCode == REQ_CITY) {
                // The same rule applies one level down: a new city clears the district before the
                // district picker opens.
                boolean changed = !uid.equals(etCity.getTag());
                etCity.setText(name);
                etCity.setTag(uid);
                if (changed) {// changed
                    etDistrict.setText(null);
                    etDistrict.setTag(null);
                }
                onClick(etDistrict);
            } else if (requestCode == REQ_AREA) {
                etDistrict.setText(name);
                etDistrict.setTag(uid);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Create a general intent
     *
     * @param context
     * @param info    Serializable
     * @return
     */
    public static Intent create(Context context, AddrInfo info) {
        // The address travels as a Serializable extra under "af.data", the key initIntent reads;
        // pass null to open the screen in add mode.
        Intent intent = new Intent(context, AddrAddActivity.class);
        intent.putExtra("af.data", info);
        return intent;
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        info = (AddrInfo) bundle.getSerializable("af.data");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("af.data", req);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initInitData() {
        super.initInitData();
        // req is created here because initContentView and onClick write into it, so it must exist
        // before they run.
        req = new AddrAddRequest();


    }

    @Override
    protected int getContentLayout() {
        return R.layout.eshop_addr_add;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enabled only when name, phone, address and all three region views are non-empty; the
            // phone format is checked later, on submit.
            boolean isValid = !(TextUtils.isEmpty(etName.getText())
                    || TextUtils.isEmpty(etPhone.getText())
                    || TextUtils.isEmpty(etAddress.getText()));
            isValid = isValid && !(TextUtils.isEmpty(etProvince.getText()) || TextUtils
                    .isEmpty(etCity.getText())
                    || TextUtils.isEmpty(etDistrict.getText()));
            btnLogin.setEnabled(isValid);
        }
    };
}
