/*
 * Edits a company's brand story. When the signed-in user already has a story, the form is filled
 * from their saved company info. Picker and crop activities fill in the industry, scale, region
 * and images. Preview copies every field into a CorpStoryRequest, checks the required ones and
 * passes it to the preview screen. Each picker view keeps the chosen id in its tag and the visible
 * name in its text, and getParam reads both back. Province, city and district form a chain:
 * choosing one clears the lower levels when its id changes, then opens the next picker.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_CorpStoryPreview;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.home.HomeCorpInfo;
import cn.soldemex.af.util.DialogUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌故事编辑
 */
public class CorpEditActivity extends BaseActivity implements UploadImageItem.DeleteListener {
    /**
     * A RESULT_OK reply for this request code makes onActivityResult close the editor as well.
     */
    public static final int REQ_PREVIEW = 3;
    /**
     * Key under which imageType is saved and restored, so the editor still knows whether a logo or
     * a banner is being cropped after the activity is rebuilt.
     */
    private static final String EXTRA_TYPE = "image.type";
    private static final int REQ_INDUSTRY = 1;
    private static final int REQ_SCALE = 2;
    /**
     * Region picker codes; onActivityResult uses them to decide whether the returned id and name
     * go to the province, city or district view.
     */
    private static final int REQ_AREA = 16;
    private static final int REQ_CITY = 17;
    private static final int REQ_PROVINCE = 18;
    private int id;
    private CorpStoryRequest req;
    private String[] industryArray;
    private String[] scaleArray;
    private TextView btnCancel;
    private TextView btnPreview;

    private View btnUploadLogo;
    private ImageView ivHead;
    private View tvUpload;
    private LinearLayout btnAdd;
    private ViewGroup imagesLayout;

    private EditText etName;
    private EditText etName2;
    private TextView etIndustry;
    private TextView etScale;
    private TextView etProvince;
    private TextView etCity;
    private TextView etDistrict;
    private EditText etIntro;
    private EditText etStory;
    private EditText etProduct;
    private EditText etProduct2;
    private EditText etProduct3;
    private EditText etContact;
    private EditText et_contactQQ;
    private EditText et_contactEMail;
    /**
     * 0 while picking and cropping the logo, 1 for a banner image. It is set before Crop.pickImage
     * and read again when the pick result and the crop result come back.
     */
    private int imageType = 0;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("编辑品牌故事");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.corp_edit;
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        etName = (EditText) contentView.findViewById(R.id.et_name);
        etName2 = (EditText) contentView.findViewById(R.id.et_name2);

        etIndustry = (TextView) contentView.findViewById(R.id.et_industry);
        etScale = (TextView) contentView.findViewById(R.id.et_scale);

        etProvince = (TextView) contentView.findViewById(R.id.et_province);

        etCity = (TextView) contentView.findViewById(R.id.et_city);

        etDistrict = (TextView) contentView.findViewById(R.id.et_district);

        btnUploadLogo = contentView.findViewById(R.id.upload_logo);
        ivHead = (ImageView) contentView.findViewById(R.id.iv_head);
        tvUpload = contentView.findViewById(R.id.tv_upload);

        imagesLayout = (ViewGroup) contentView.findViewById(R.id.images);
        btnAdd = (LinearLayout) contentView.findViewById(R.id.btn_add);
        etIntro = (EditText) contentView.findViewById(R.id.et_intro);
        etStory = (EditText) contentView.findViewById(R.id.et_story);
        etProduct = (EditText) contentView.findViewById(R.id.et_product);
        etProduct2 = (EditText) contentView.findViewById(R.id.et_product2);
        etProduct3 = (EditText) contentView.findViewById(R.id.et_product3);
        etContact = (EditText) contentView.findViewById(R.id.et_contact);
        et_contactQQ = (EditText) contentView.findViewById(R.id.et_contactQQ);
        et_contactEMail = (EditText) contentView.findViewById(R.id.et_contactEMail);

        // These views are not typed into; each one opens a picker activity in onClick.
        setOnClickListener(etIndustry, etScale);
        setOnClickListener(etProvince, etCity, etDistrict);
        setOnClickListener(btnAdd, btnUploadLogo);
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        // Inflated into the base class bottom bar, where btn1 acts as Preview and btn2 as Cancel.
        getLayoutInflater().inflate(R.layout.corp_edit_bottom, mBottomBar, true);
        btnPreview = (TextView) mBottomBar.findViewById(R.id.btn1);
        btnCancel = (TextView) mBottomBar.findViewById(R.id.btn2);
        setOnClickListener(btnCancel, btnPreview);
    }

    @Override
    protected void initData() {
        super.initData();
        industryArray = getResources().getStringArray(R.array.industry);
        scaleArray = getResources().getStringArray(R.array.corp_scale);
        req = new CorpStoryRequest();
        // The form is prefilled only when a story exists; otherwise it starts empty and req
        // carries no company_id.
        if (AppConfig.hasStory()) {
            HomeCorpInfo info = AppConfig.getUser().my;
            req.company_id = info.company_id;
            etName.setText(info.company_title);
            etName2.setText(info.company_legalname);
            // The tag holds the id that getParam sends, while the text shows the name looked up
            // from that id.
            etIndustry.setTag(info.industry_id);
            etIndustry.setText(HongTuUtils.getIndustry(this, info.industry_id));
            etScale.setTag(info.enterprisescale_id);
            etScale.setText(HongTuUtils.getScale(this, info.enterprisescale_id));
            etProvince.setTag(info.province);
            etProvince.setText(info.province_name);

            etCity.setTag(info.city);
            etCity.setText(info.city_name);

            etDistrict.setTag(info.area);
            etDistrict.setText(info.area_name);

            etIntro.setText(info.company_content);
            etStory.setText(info.brand_story);
            List<String> coreProduct = info.core_product;
            // Up to three core products fill the three product fields in order. Any extra entries
            // are ignored, and a null list leaves all three blank.
            if (coreProduct != null) {
                if (coreProduct.size() > 0) {
                    etProduct.setText(coreProduct.get(0));
                }
                if (coreProduct.size() > 1) {
                    etProduct2.setText(coreProduct.get(1));
                }
                if (coreProduct.size() > 2) {
                    etProduct3.setText(coreProduct.get(2));
                }

            }
            etContact.setText(info.contact_telephone);

            et_contactQQ.setText(info.connect_qq);

            et_contactEMail.setText(info.connect_email);

            // Saved banners go through the same addImage path as newly cropped ones, so they get
            // delete buttons and count toward the limit.
            int count = info.getBannerCount();
            for (int i = 0; i < count; i++) {
                addImage(info.banner.get(i));
            }
            checkImageCount();

            ivHead.setTag(info.logo);
            ImageLoader.getInstance().displayImage(info.getLogoUrl(), ivHead);
            // The upload hint stays visible only while the existing logo reports empty.
            if (info.logo.isEmpty()) {
                tvUpload.setVisibility(View.VISIBLE);
            } else {
                tvUpload.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Overwrites req with the current form state; onClick calls it before validating. Text fields
     * are trimmed. Picker fields give the id from their tag, which is null if never chosen. The
     * three product fields are joined with commas even when blank, so "tea", "" and "cups" become
     * "tea,,cups".
     */
    public void getParam() {
        req.company_title = etName.getText().toString().trim();
        req.company_legalname = etName2.getText().toString().trim();
        req.industry_id = (String) etIndustry.getTag();
        req.industry = etIndustry.getText().toString();
        req.enterprisescale_id = (String) etScale.getTag();
        req.province = (String) etProvince.getTag();
        req.city = (String) etCity.getTag();
        req.area = (String) etDistrict.getTag();

        req.company_content = etIntro.getText().toString().trim();
        req.brand_story = etStory.getText().toString().trim();
        String product = etProduct.getText().toString().trim();
        String product2 = etProduct2.getText().toString().trim();
        String product3 = etProduct3.getText().toString().trim();
        req.core_product = product + "," + product2 + "," + product3;
        req.contact_telephone = etContact.getText().toString().trim();
        // The same contact number is sent as both contact_telephone and connect_phone.
        req.connect_phone = etContact.getText().toString().trim();
        req.connect_qq = et_contactQQ.getText().toString().trim();
        req.connect_email = et_contactEMail.getText().toString().trim();

        req.voArea = etDistrict.getText().toString();
        req.voCity = etCity.getText().toString();
        req.voProvince = etProvince.getText().toString();

        // Null if no logo was ever set; otherwise this is the FileItem from initData or from the
        // last logo crop.
        req.logo = (FileItem) ivHead.getTag();

        // Only UploadImageItem children are collected, so the add button and any other child are
        // skipped. Banner order follows screen order.
        final int count = imagesLayout.getChildCount();
        req.banner = new ArrayList<FileItem>(count);
        for (int i = 0; i < count; i++) {
            View v = imagesLayout.getChildAt(i);
            if (v instanceof UploadImageItem) {
                req.banner.add((FileItem) v.getTag());
            }
        }
        System.out.println(req);
    }

    @Override
    public void onClick(View v) {
        // The city and district pickers are scoped by the parent id, so each one refuses to open
        // until the level above has a tag.
        if (v == etCity) {
            if (etProvince.getTag() == null) {
                DialogUtils.showToast(this, "请先选择省");
                return;
            }
            startActivityForResult(SelectDistrictActivity.create(this, (String) etProvince.getTag()),
                    REQ_CITY);
        } else if (v == etDistrict) {
            if (etCity.getTag() == null) {
                DialogUtils.showToast(this, "请先选择市");
                return;
            }
            startActivityForResult(SelectDistrictActivity.create(this, (String) etCity.getTag()),
                    REQ_AREA);
        } else if (v == etProvince) {
            // The province picker always starts from the fixed parent id "0".
            startActivityForResult(SelectDistrictActivity.create(this, "0"), REQ_PROVINCE);
        } else if (v == etScale) {
            startActivityForResult(SelectScaleActivity.create(this), REQ_SCALE);
        } else if (v == etIndustry) {
            startActivityForResult(SelectIndustryActivity.create(this), REQ_INDUSTRY);
        } else if (v == btnPreview) {
            // Checks run in form order and stop at the first missing value with a toast. Products,
            // contacts, intro, images and logo are not required.
            getParam();
            if (TextUtils.isEmpty(req.company_title)) {
                DialogUtils.showToast(this, "请输入公司名称");
                return;
            }
            if (TextUtils.isEmpty(req.industry_id)) {
                DialogUtils.showToast(this, "请选择行业");
                return;
            }
            if (TextUtils.isEmpty(req.enterprisescale_id)) {
                DialogUtils.showToast(this, "请选择企业规模");
                return;
            }
            if (TextUtils.isEmpty(req.province)) {
                DialogUtils.showToast(this, "请选择公司所在的省份");
                return;
            }
            if (TextUtils.isEmpty(req.city)) {
                DialogUtils.showToast(this, "请选择公司所在的城市");
                return;
            }
            if (TextUtils.isEmpty(req.area)) {
                DialogUtils.showToast(this, "请选择公司所在的行政区");
                return;
            }
            if (TextUtils.isEmpty(req.brand_story)) {
                DialogUtils.showToast(this, "请输入品牌故事");
                return;
            }
            if (req.logo != null) {
                req.logo.isEmpty();
            }
            Activity_CorpStoryPreview.open(this, req);
        } else if (v == btnCancel) {
            finish();
        } else if (v == btnUploadLogo) {
            // imageType is set before picking so the later crop result is routed to the logo.
            imageType = 0;
            Crop.pickImage(this);
        } else if (v == btnAdd) {
            // Marks this pick as a banner, so its crop uses the banner aspect ratio and adds a new
            // image item.
            imageType = 1;
            Crop.pickImage(this);
        }
        // Every click, whether handled above or not, is still passed on to the base class.
        super.onClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing here, but they still reach the base class below.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_PREVIEW) {
                finish();
                return;
            }
            // Picker replies carry the id in EXTRA_UID and the name in EXTRA_RETURN_RESULT. The
            // crop branches below ignore both.
            String id = data.getStringExtra(Intent.EXTRA_UID);
            String name = data.getStringExtra(Intent.EXTRA_RETURN_RESULT);
            if (requestCode == REQ_INDUSTRY) {
                etIndustry.setText(name);
                etIndustry.setTag(id);
            } else if (requestCode == REQ_SCALE) {
                etScale.setText(name);
                etScale.setTag(id);
            } else if (requestCode == REQ_PROVINCE) {
                etProvince.setText(name);
                // The new id is compared before the tag is overwritten. Choosing the same province
                // again keeps the city and district, while a different one clears both. Either
                // way, the city picker opens next, scoped to the new province.
                boolean provinceChanged = !id.equals(etProvince.getTag());
                etProvince.setTag(id);
                if (provinceChanged) {
                    etCity.setText(null);
                    etCity.setTag(null);

                    etDistrict.setText(null);
                    etDistrict.setTag(null);
                }
                onClick(etCity);
            } else if (requestCode == REQ_CITY) {
                etCity.setText(name);
                // Same rule one level down: a changed city clears the district, and the district
                // picker opens next.
                boolean cityChanged = !id.equals(etCity.getTag());
                etCity.setTag(id);
                if (cityChanged) {
                    etDistrict.setText(null);
                    etDistrict.setTag(null);
                }
                onClick(etDistrict);
            } else if (requestCode == REQ_AREA) {
                etDistrict.setText(name);
                etDistrict.setTag(id);
            } else if (requestCode == Crop.REQUEST_PICK) {
                Uri uri = data.getData();
                // Each crop writes to a new file in the cache directory, named by the current time
                // in milliseconds plus ".png", so earlier crops are not overwritten.
                String name2 = System.currentTimeMillis() + ".png";
                Uri output = Uri.fromFile(new File(getCacheDir(), name2));
                // Logos are cropped square; banners are cropped to a 1000:463 aspect ratio.
                if (imageType == 0) {
                    // logo
                    Crop.of(uri, output).asSquare().start(this);
                } else {
                    // banner
                    Crop.of(uri, output).withAspect(1000, 463).start(this);
                }
            } else if (requestCode == Crop.REQUEST_CROP) {
                Uri uri = Crop.getOutput(data);
                // imageType still holds the value set when picking began, because the pick result
                // and then the crop result both return here in sequence.
                if (imageType == 0) {
                    ivHead.setImageURI(uri);
                    ivHead.setTag(new FileItem(uri));
                    tvUpload.setVisibility(View.INVISIBLE);
                } else {
                    addImage(uri);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addImage(Uri uri) {
        addImage(new FileItem(uri));
    }

    /**
     * Inflates one image item and sets this activity as its delete listener. It inserts the item
     * just before the last child of imagesLayout, so that child stays at the end, then re-checks
     * whether the add button should show.
     */
    private void addImage(FileItem item) {
        UploadImageItem v = (UploadImageItem) getLayoutInflater().inflate(R.layout.corp_upload_image,
                imagesLayout, false);
        v.setData(item);
        v.setDeleteListener(this);
        imagesLayout.addView(v, imagesLayout.getChildCount() - 1);
        checkImageCount();
    }

    /**
     * Counts every child, including the one kept at the end, and hides the add button once there
     * are four or more. For example, one end child plus three images gives 4, so no more banners
     * can be added.
     */
    private void checkImageCount() {
        int count = imagesLayout.getChildCount();
        btnAdd.setVisibility(count > 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * Applies the same four-child rule as checkImageCount, so deleting an image brings the add
     * button back.
     */
    @Override
    public void onDelete(UploadImageItem v) {
        imagesLayout.removeView(v);
        int count = imagesLayout.getChildCount();
        btnAdd.setVisibility(count > 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initIntent(Bundle extras) {
        super.initIntent(extras);
        id = extras.getInt("af.id");
        req = (CorpStoryRequest) extras.getSerializable("af.data");
        imageType = extras.getInt(EXTRA_TYPE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("af.id", id);
        outState.putSerializable("af.data", req);
        outState.putInt(EXTRA_TYPE, imageType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the launch intent, storing the id under af.id for initIntent to read back.
     */
    public static Intent create(Context context, int id) {
        Intent intent = new Intent(context, CorpEditActivity.class);
        intent.putExtra("af.id", id);
        return intent;
    }

}
