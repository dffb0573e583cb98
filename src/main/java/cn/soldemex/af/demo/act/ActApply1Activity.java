/*
 * Collects the first-step registration form for a marathon: name, phone, age, sex, a province,
 * city and area picked in turn through SelectDistrictActivity, and whether the user brings
 * children and how many. When launched with an Entity_SignInfo extra, the form is prefilled for
 * editing. On submit the fields are validated and packed into an ApplyController.Apply1Request. If
 * chk1 is checked, the request goes on to ActApply2Activity for the organizer details. Otherwise
 * ApplyController submits it directly, and this class receives the result through the
 * ApplyListener callbacks. After a successful submit, a product detail screen opens when the
 * server response includes goods.
 */
package cn.soldemex.af.demo.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.corp.SelectDistrictActivity;
import cn.soldemex.af.demo.entity.tubu.Entity_SignInfo;
import cn.soldemex.af.demo.eshop.ProductDetailActivity;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.StringUtils;
import cn.soldemex.af.volley.RestError;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class ActApply1Activity extends BaseActivity implements ApplyController.ApplyListener, CompoundButton.OnCheckedChangeListener {
    private ApplyController mController = new ApplyController(this);

    /**
     * Null context does nothing. The transition animation is set only when the caller is an
     * Activity. Without an entitySignInfo the screen opens as a blank new registration.
     */
    public static void open(Context context,Entity_SignInfo entitySignInfo) {
        if (null != context) {
            Intent intent = new Intent(context, ActApply1Activity.class);
            if (context instanceof Activity)
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            if (null != entitySignInfo) {
                intent.putExtra("entitySignInfo", entitySignInfo);
            }
            context.startActivity(intent);
        }
    }

    private EditText etName, etPhone, etAge;
    private RadioGroup radioGroup;
    private RadioButton rbMale, rbFemale;
    private TextView tv_agea;
    private TextView etProvince, etCity;
    private CheckBox chk1;
    private Button btn1;
    /**
     * Distinct request codes let onActivityResult tell the three district pickers apart; code 1 is
     * used for the ActApply2Activity step.
     */
    private static final int REQ_PROVINCE = 18;
    private static final int REQ_CITY = 17;
    private static final int REQ_AREA = 16;
    /**
     * Set only in initData when the intent carries one; non-null means the form is editing an
     * existing sign-up and is passed on to ActApply2Activity.
     */
    protected Entity_SignInfo entitySignInfo;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("马拉松报名");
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

        etProvince = (TextView) rootView.findViewById(R.id.et_province);
        etCity = (TextView) rootView.findViewById(R.id.et_city);

        chk1 = (CheckBox) rootView.findViewById(R.id.chk1);
        btn1 = (Button) rootView.findViewById(R.id.btn1);
        tv_agea = (TextView) findViewById(R.id.tv_agea);
        ll_TeamTips = (LinearLayout) findViewById(R.id.act_apply1_teamTip);
        tv_TeamTips = (TextView) findViewById(R.id.act_apply1_teamTips);
        rb_kidState = (RadioButton) findViewById(R.id.rb_kid_true);
        radioGroup_CheckedKid = (RadioGroup) findViewById(R.id.radioGroup_CheckedKid);
        et_kidNum = (EditText) findViewById(R.id.et_kidNum);
        iv_adv = (ImageView) findViewById(R.id.activity_apply1_advImg);
        // 带孩子选项变化时切换人数输入框
        rb_kidState.setOnCheckedChangeListener(this);
        // These are the views onClick handles: the three district pickers and the submit button.
        setOnClickListener(etCity, etProvince, btn1, tv_agea);
    }

    @Override
    protected void initData() {
        super.initData();

        // Edit mode: district ids go into each view's tag and names into its text, mirroring how
        // getParams_2 reads them back.
        if (getIntent().hasExtra("entitySignInfo") && null != getIntent().getSerializableExtra("entitySignInfo")) {
            entitySignInfo = (Entity_SignInfo) getIntent().getSerializableExtra("entitySignInfo");
            etName.setText(entitySignInfo.getSu_name());
            etPhone.setText(entitySignInfo.getSu_phone());
            etAge.setText(entitySignInfo.getSu_age() + "");
            etProvince.setText(entitySignInfo.getPROVINCENAME());
            etCity.setText(entitySignInfo.getCITYNAME());
            tv_agea.setText(entitySignInfo.getAREANAME());
            etProvince.setTag(entitySignInfo.getProvince() + "");
            etCity.setTag(entitySignInfo.getCity() + "");
            tv_agea.setTag(entitySignInfo.getArea() + "");
            // Sex "0" maps to male, the same encoding getParams_2 writes back.
            radioGroup.check("0".equals(entitySignInfo.getSu_sex()) ? R.id.rb_male : R.id.rb_female);
            // Any value other than "0" counts as bringing children, so the child count is filled
            // only then.
            boolean b = !"0".equals(entitySignInfo.getBring_child());
            if (b) {
                et_kidNum.setText(entitySignInfo.getChild_count() + "");
            }
            radioGroup_CheckedKid.check(b ? R.id.rb_kid_true : R.id.rb_kid_false);
            // Organizer value 1 leaves chk1 unchecked; any other value checks it.
            chk1.setChecked(1 == entitySignInfo.getOrganizer() ? false : true);
            btn1.setText("立即修改");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btn1) {
            ApplyController.Apply1Request params = getParams_2();
            // TextUtils.isEmpty is true for null, so an unpicked district (null tag) fails here
            // like an empty text field.
            if (TextUtils.isEmpty(params.su_phone)
                    || TextUtils.isEmpty(params.su_name)
                    || TextUtils.isEmpty(params.su_age)
                    || TextUtils.isEmpty(params.city)
                    || TextUtils.isEmpty(params.province)
                    || TextUtils.isEmpty(params.area)
                    ) {
                DialogUtils.showToast(this, "信息填写不完整，请检查后重新输入");
                return;
            }

            if (!StringUtils.isMobileNO(params.su_phone)) {
                DialogUtils.showToast(this, "手机号码无效");
                return;
            }
            // Checked routes to the second screen with organizer "0"; unchecked submits now,
            // leaving organizer as Apply1Request's default.
            if (chk1.isChecked()) {
                params.organizer = "0";
                startActivityForResult(ActApply2Activity.create(this, params, entitySignInfo), 1);
            } else {
                showLoadingDialog();
                mController.apply(params);
            }
        } else if (v == etCity) {
            if (etProvince.getTag() == null) {
                DialogUtils.showToast(this, "请先选择省");
                return;
            }
            // Pickers chain: the city list is opened with the province id held in etProvince's
            // tag, and the area list with the city id.
            startActivityForResult(SelectDistrictActivity.create(this, (String) etProvince.getTag()), REQ_CITY);
        } else if (v == etProvince) {
            startActivityForResult(SelectDistrictActivity.create(this, "0"), REQ_PROVINCE);
        } else if (v == tv_agea) {
            if (etCity.getTag() == null) {
                DialogUtils.showToast(this, "请先选择市");
                return;
            }
            startActivityForResult(SelectDistrictActivity.create(this, (String) etCity.getTag()), REQ_AREA);
        }
        // Only reached when no early return fired, so a failed validation or missing parent
        // district skips the base handler.
        super.onClick(v);
    }

    /**
     * Ids come from view tags and display names from view text, so a field typed by hand never
     * supplies an id.
     */
    private ApplyController.Apply1Request getParams_2() {
        ApplyController.Apply1Request params = new ApplyController.Apply1Request();
        params.su_phone = etPhone.getText().toString().trim();
        params.su_age = etAge.getText().toString().trim();
        params.su_name = etName.getText().toString().trim();
        params.su_sex = rbMale.isChecked() ? "0" : "1";
        params.su_pcname = etProvince.getText().toString();
        params.province = (String) etProvince.getTag();
        params.city = (String) etCity.getTag();
        params.city_name = etCity.getText().toString();
        params.bring_child = rb_kidState.isChecked() ? "1" : "0";
        String kidNumStr = et_kidNum.getText().toString();
        // Empty count text becomes 0, e.g. unchecking "bring child" clears the field in
        // onCheckedChanged and 0 is sent.
        params.child_count = Integer.valueOf(TextUtils.isEmpty(kidNumStr) ? "0" : kidNumStr);
        params.area = (String) (tv_agea.getTag() == null ? null : tv_agea.getTag());
        params.area_name = tv_agea.getText().toString();
        return params;
    }

    @Override
    public void onApplySuccess(BaseResponse data) {
        if (AppConfig.getUser() != null)
            AppConfig.getUser().setApplied();
        hideLoadingDialog();
        DialogUtils.showToast(this, data.getMessage());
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
                // Prices are built from their string form so decimal values such as "12.50" stay
                // exact, while freight becomes a float.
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
        return R.layout.act_apply1;
    }

    /**
     * Carries no extras, so initData leaves the form blank for a new registration.
     */
    public static Intent create(Context context) {
        Intent i = new Intent(context, ActApply1Activity.class);
        return i;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // ActApply2Activity sets RESULT_OK only after a successful submit, so this screen
            // closes along with it.
            if (requestCode == 1) {
                finish();
                return;
            }
            String pid = data.getStringExtra(Intent.EXTRA_UID);
            String pName = data.getStringExtra(Intent.EXTRA_RETURN_RESULT);
            if (requestCode == REQ_PROVINCE) {
                // Picking a different province than before clears city and area, since they belong
                // to the old parent; the same province keeps them.
                boolean changed = !pid.equals(etProvince.getTag());
                etProvince.setText(pName);
                etProvince.setTag(pid);
                if (changed) {
                    etCity.setText(null);
                    etCity.setTag(null);
                    tv_agea.setText(null);
                    tv_agea.setTag(null);
                }
                // Opens the next picker right away so the user moves from province to city to area
                // without extra taps.
                onClick(etCity);
            } else if (requestCode == REQ_CITY) {
                boolean changed = !pid.equals(etCity.getTag());
                etCity.setText(pName);
                etCity.setTag(pid);
                if (changed) {
                    tv_agea.setText(null);
                    tv_agea.setTag(null);
                }
                onClick(tv_agea);
            } else if (requestCode == REQ_AREA) {
                tv_agea.setText(pName);
                tv_agea.setTag(pid);
                ll_TeamTips.setVisibility(View.VISIBLE);
                // Every "市" character is removed from the city text before the suffix is added,
                // and the tip row becomes visible.
                tv_TeamTips.setText(etCity.getText().toString().replace("市","") + "马拉松团队");
            }
        } else {
            // A cancelled district pick hides the team tip; a cancelled ActApply2Activity result
            // changes nothing.
            if (requestCode == REQ_PROVINCE || requestCode == REQ_CITY || requestCode == REQ_AREA)
                ll_TeamTips.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private LinearLayout ll_TeamTips;
    private TextView tv_TeamTips;

    private RadioGroup radioGroup_CheckedKid;
    private RadioButton rb_kidState;
    private EditText et_kidNum;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The count field is editable only while "bring child" is checked, and unchecking clears
        // it so no stale count is sent.
        et_kidNum.setEnabled(isChecked);
        if (!isChecked) et_kidNum.setText("");
    }

    private ImageView iv_adv;
}
