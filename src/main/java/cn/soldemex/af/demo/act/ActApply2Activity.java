/*
 * Second registration screen for organizers, opened by ActApply1Activity with the filled
 * Apply1Request under "af.data" and an optional Entity_SignInfo for editing. initIntent reads both
 * extras, and initData shows the first-step fields read-only for sex, plus the four extra
 * organizer text fields. Submitting writes those four fields into the same request and sends it
 * through ApplyController. On success it sets RESULT_OK, which makes ActApply1Activity finish too,
 * and opens the product page when the response holds goods.
 */
package cn.soldemex.af.demo.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.entity.tubu.Entity_SignInfo;
import cn.soldemex.af.demo.eshop.ProductDetailActivity;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.volley.RestError;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class ActApply2Activity extends BaseActivity implements ApplyController.ApplyListener {
    private ApplyController mController = new ApplyController(this);
    private EditText etName, etPhone, etAge;
    private RadioGroup radioGroup;
    private RadioButton rbMale, rbFemale;
    private TextView tv_agea2;
    private EditText etProvince, etCity;
    private CheckBox chk1;
    private EditText etAdd1, etAdd2, etAdd3, etAdd4;
    private Button btn1;
    protected Entity_SignInfo entitySignInfo;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("组织者报名");
    }

    @Override
    protected void initContentView(View rootView) {
        super.initContentView(rootView);
        etName = (EditText) rootView.findViewById(R.id.et_name);
        etPhone = (EditText) rootView.findViewById(R.id.et_phone);
        etAge = (EditText) rootView.findViewById(R.id.et_age);

        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        rbMale = (RadioButton) rootView.findViewById(R.id.rb_male);
        rbFemale = (RadioButton) rootView.findViewById(R.id.rb_female);

        etProvince = (EditText) rootView.findViewById(R.id.et_province);
        etCity = (EditText) rootView.findViewById(R.id.et_city);

        chk1 = (CheckBox) rootView.findViewById(R.id.chk1);


        etAdd1 = (EditText) rootView.findViewById(R.id.et_add1);
        etAdd2 = (EditText) rootView.findViewById(R.id.et_add2);
        etAdd3 = (EditText) rootView.findViewById(R.id.et_add3);
        etAdd4 = (EditText) rootView.findViewById(R.id.et_add4);
        btn1 = (Button) rootView.findViewById(R.id.btn1);
        tv_agea2 = (TextView)rootView.findViewById(R.id.tv_agea2);
        // Only the submit button is wired; province and city here just display the first step's
        // values, with ids kept in their tags.
        setOnClickListener( btn1);
    }

    @Override
    protected void initData() {
        super.initData();
        // req is null when the "af.data" extra is absent, in which case the personal fields stay
        // empty.
        if (req != null) {
            etName.setText(req.su_name);
            etPhone.setText(req.su_phone);
            etAge.setText(req.su_age);

            // Same encoding as ActApply1Activity: "0" is male. Both buttons are disabled so sex
            // can only be changed on the first screen.
            rbMale.setChecked(req.su_sex.equals("0"));
            rbMale.setEnabled(false);
            rbFemale.setChecked(!rbMale.isChecked());
            rbFemale.setEnabled(false);
            etProvince.setText(req.su_pcname);
            etProvince.setTag(req.province);
            etCity.setText(req.city_name);
            etCity.setTag(req.city);
            tv_agea2.setText(req.area_name);
            tv_agea2.setTag(req.area);
        }
        if (null != entitySignInfo) {
            etAdd1.setText(entitySignInfo.getSu_origin());
            etAdd2.setText(entitySignInfo.getSu_reason());
            etAdd3.setText(entitySignInfo.getSu_advantage());
            etAdd4.setText(entitySignInfo.getSu_number());
            btn1.setText("立即修改");
        }

    }

    @Override
    public void onClick(View v) {
        if (v == btn1) {
            // The four organizer fields are added to the request received from the first step; all
            // earlier fields, including organizer "0", are sent unchanged.
            req.su_origin = etAdd1.getText().toString().trim();
            req.su_reason = etAdd2.getText().toString().trim();
            req.su_advantage = etAdd3.getText().toString().trim();
            req.su_number = etAdd4.getText().toString().trim();
            mController.apply(req);
            showLoadingDialog();
        }
        super.onClick(v);
    }


    @Override
    public void onApplySuccess(BaseResponse data) {
        if (AppConfig.getUser() != null)
            AppConfig.getUser().setApplied();
        hideLoadingDialog();
        DialogUtils.showToast(this, data.getMessage());
        // Set before finish so the caller receives RESULT_OK for its request code 1 and closes
        // itself.
        setResult(Activity.RESULT_OK);
        goToGoodsDetail(data);
        finish();
    }

    /**
     * 报名成功。跳转支付
     */
    private void goToGoodsDetail(BaseResponse data) {
        try {
            JSONObject json = new JSONObject(data.getData());
            if (!json.isNull("goods")) {
                JSONObject goods = json.getJSONObject("goods");
                SaleInfo info = new SaleInfo();
                info.pid = goods.getString("goods_id");
                info.name = goods.getString("goods_name");
                info.price1 = new BigDecimal(goods.getString("price"));
                info.price2 = new BigDecimal(goods.getString("discount_price"));
                info.freight = (float) goods.getDouble("express_cost");
                startActivity(ProductDetailActivity.create(this, info));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApplyFailure(RestError error) {
        toastError(error);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_apply2;
    }

    /**
     * Read from the intent bundle in initIntent and filled in further by onClick before
     * submitting.
     */
    ApplyController.Apply1Request req;

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        req = (ApplyController.Apply1Request) bundle.getSerializable("af.data");
        if (getIntent().hasExtra("entitySignInfo") && null != getIntent().getSerializableExtra("entitySignInfo")) {
            entitySignInfo = (Entity_SignInfo) bundle.getSerializable("entitySignInfo");
        }

    }

    /**
     * Puts the request under "af.data" and the sign-up record only when non-null, matching the
     * keys initIntent reads.
     */
    public static Intent create(Context context, ApplyController.Apply1Request req, Entity_SignInfo entitySignInfo) {
        Intent i = new Intent(context, ActApply2Activity.class);
        i.putExtra("af.data", req);
        if (null != entitySignInfo) {
            i.putExtra("entitySignInfo", entitySignInfo);
        }
        return i;
    }

}
