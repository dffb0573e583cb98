/*
 * Shows a full-screen bottom sheet for one product where the user picks a spec, changes the
 * quantity within stock, and submits. The constructor inflates the layout, binds the widgets in
 * findView, then fills them in setProductDetailInfo; when specs exist, one CheckBox is built per
 * spec and the first is clicked so setPrice loads its image, prices and stock. A single onClick
 * serves every control, and they share the selected spec index in position and the stock limit
 * kept as the tag of tv_ProductNum. The host activity is dimmed to half opacity while the sheet
 * shows and restored in onDismiss. setTag must be given an Integer before showAndMiss, which reads
 * it to label the submit button.
 */
package cn.soldemex.af.demo.popwindow;

import am.widget.wraplayout.WrapLayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.dialog.Dialog_PhotoShow;
import cn.soldemex.af.demo.entity.product.Entity_Spec;
import cn.soldemex.af.demo.eshop.ProductDetailInfo;
import cn.soldemex.af.demo.util.DisplayUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Acts as its own click and dismiss listener, so every registered view is handled in onClick and
 * every way of closing ends in onDismiss.
 */
public class Pop_ToBuy implements PopupWindow.OnDismissListener, View.OnClickListener {
    protected  ProductDetailInfo productDetailInfo ;
    /**
     * Read through get() by backgroundAlpha, initWrapLayout, the toasts and the photo dialog.
     */
    private WeakReference<Activity> weakReference;
    private View popupView;
    private PopupWindow popupWindow;
    private View showView;

    /**
     * Set by the caller; 0 labels the submit button as add-to-cart and 1 as buy-now in
     * showAndMiss, and any other Integer keeps the current label.
     */
    private Object tag;

    protected OnSubmitListener onSubmitListener;

    protected ImageView iv_head;
    protected TextView tv_Name;
    protected TextView tv_Price;
    protected TextView tv_ResPrice;
    protected  TextView tv_KuaiDi;
    protected  TextView tv_ProductNum;
    protected TextView tv_BuyPrice;
    protected TextView tv_ToCommitOrder;

    protected LinearLayout lin_SelectSpec;
    protected  WrapLayout wl_Style;

    protected LinearLayout lin_Subtract;
    protected LinearLayout lin_Add;

    /**
     * Index into spec_list of the checked spec box; it stays -1 until a spec box is clicked, and
     * submit checks for that.
     */
    protected int   position = -1;
    /**
     * True only when spec_list is non-null and non-empty; it decides whether totals use the
     * selected spec's discount price or price2.
     */
    protected boolean hasSpec = (false);
    public Pop_ToBuy(Activity activity,View showView,@NonNull ProductDetailInfo productDetailInfo) {
        weakReference = new WeakReference<>(activity);
        this.productDetailInfo = productDetailInfo;
        this.showView = showView;
        popupView = LayoutInflater.from(activity).inflate(R.layout.popwindow_tobuy,null);
        // MATCH_PARENT in both directions makes the popup cover the screen, and the outView area
        // around the sheet closes it on click.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // 设置触摸外面时消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideButtom);
        // A background drawable is set so the outside-touch and focus settings above can dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // findView must run first because setProductDetailInfo writes into the views it binds.
        findView();
        setProductDetailInfo();
    }



    private void findView() {
        iv_head = (ImageView)popupView.findViewById(R.id.iv_head);
        tv_Name = (TextView)popupView.findViewById(R.id.tv_Name);
        tv_Price = (TextView)popupView.findViewById(R.id.tv_Price);
        tv_ResPrice = (TextView)popupView.findViewById(R.id.tv_ResPrice);
        tv_KuaiDi = (TextView)popupView.findViewById(R.id.tv_KuaiDi);
        tv_ProductNum = (TextView)popupView.findViewById(R.id.tv_ProductNum);
        tv_BuyPrice = (TextView)popupView.findViewById(R.id.tv_BuyPrice);
        tv_ToCommitOrder = (TextView)popupView.findViewById(R.id.tv_ToCommitOrder);


        wl_Style= (WrapLayout) popupView.findViewById(R.id.wl_Style);

        lin_Subtract  = (LinearLayout) popupView.findViewById(R.id.lin_Subtract);
        lin_Add  = (LinearLayout) popupView.findViewById(R.id.lin_Add);
        lin_SelectSpec  = (LinearLayout) popupView.findViewById(R.id.lin_SelectSpec);

        lin_Subtract.setOnClickListener(this);
        lin_Add.setOnClickListener(this);
        tv_ToCommitOrder.setOnClickListener(this);
        popupView.findViewById(R.id.outView).setOnClickListener(this);
        popupView.findViewById(R.id.iv_head).setOnClickListener(this);
        popupWindow.setOnDismissListener(this);

        // Strikes through the original price shown next to the current price.
        tv_ResPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);  //设置中划线
    }

    /**判断PopupWindow是否显示*/
    public boolean isShow(){
        return popupWindow.isShowing();
    }
    public void show(){
        // The guard stops a second show call from re-showing the popup or dimming it again.
        if (!isShow()) {
            popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
        }
    }

    public void dismiss(){
        if (isShow()) {
            popupWindow.dismiss();
        }
    }
    public void showAndMiss(){
        if (!isShow()){
            // The unboxing cast throws if tag is null or not an Integer, so setTag must come
            // first.
            if ((int)tag== 0){
                tv_ToCommitOrder.setText("加入购物车");
            }
            if (1 == (int)tag){
                tv_ToCommitOrder.setText("立即购买");
            }
            show();
        }else {
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Restores full opacity however the popup closed, including outside touch, the back key,
        // or dismiss().
        backgroundAlpha(1f);
    }

    /**改变背景透明度*/
    public void backgroundAlpha(float bgAlpha){
        if (weakReference != null) {
            // Changes the alpha of the host activity's window, not the popup, so everything behind
            // the sheet fades; show passes 0.5.
            WindowManager.LayoutParams lp = weakReference.get().getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            weakReference.get().getWindow().setAttributes(lp);
        }
    }


    private void setProductDetailInfo() {
        if (productDetailInfo != null){
            String imageurl = productDetailInfo.image;
            // The URL is kept as the image's tag so an iv_head click can open it full size;
            // setPrice later replaces it with the spec image.
            iv_head.setTag(imageurl);
            ImageLoader.getInstance().displayImage(imageurl, iv_head);
            tv_Name.setText(productDetailInfo.name);
            tv_Price.setText("¥"+productDetailInfo.price2);
            tv_ResPrice.setText("¥"+productDetailInfo.price1);
            tv_KuaiDi.setText("快递:¥"+productDetailInfo.freight);

            hasSpec = (productDetailInfo.spec_list != null && productDetailInfo.spec_list.size()>0);
            lin_SelectSpec.setVisibility(hasSpec?View.VISIBLE:View.GONE);
           if (hasSpec){
               // Building the boxes clicks the first one, which sets position to 0 and fills
               // prices and stock through setPrice.
               initWrapLayout(wl_Style, productDetailInfo.spec_list,14);
           }else {
               int reserve = productDetailInfo.reserve;
               // Without specs the count starts at 1 when stock is positive and at 0 otherwise,
               // and the stock kept as tag caps the plus button; reserve 5 gives count 1 with a
               // maximum of 5.
               tv_ProductNum.setText(""+(reserve==0?0:1));
               tv_ProductNum.setTag(reserve);
               if (reserve>0){
                   float v = productDetailInfo.price2.floatValue();
                   // Total for one item is price2 plus freight, so 12.5 and 6 give ¥18.50; with
                   // zero stock tv_BuyPrice is left unchanged.
                   tv_BuyPrice.setText("¥"+String.format("%.2f", v+productDetailInfo.freight));
               }
           }
        }else {
            dismiss();
        }
    }

    /**
     * Expects every child to be a CheckBox; only the box at position is checked and shown in
     * white, and the others are unchecked and grey.
     */
    private void SetColor(WrapLayout linSelectSize,int position) {
        for (int i = 0; i < linSelectSize.getChildCount(); i++) {
            CheckBox view = (CheckBox) linSelectSize.getChildAt(i);
            view.setChecked(position == i);  //状态
            view.setTextColor(Color.parseColor(position == i?"#FFFFFF":"#C8C8C8"));
        }
    }

    /**
     * dip sets the left and right padding in dp, while top and bottom are fixed at 7dp.
     */
    private void initWrapLayout(WrapLayout wl, List<Entity_Spec> list,int dip) {//初始化wrapLayout
        if (wl == null) return;
        wl.removeAllViews();
        Context context = weakReference.get();
        for (int i = 0; i < list.size(); i++) {
            CheckBox view=new CheckBox(context) ;
            view.setButtonDrawable(android.R.color.transparent);
            view.setText(list.get(i).getSpec_name());
            // Every spec box shares the id CB_Spec so onClick routes them all to one case, and the
            // tag holding i tells them apart.
            view.setId(R.id.CB_Spec);
            view.setBackgroundResource(R.drawable.selector_circle_2198f21);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            view.setTextColor(Color.parseColor("#C8C8C8"));
            view.setPadding(DisplayUtil.dip2px(context,dip),
                    DisplayUtil.dip2px(context,7),
                    DisplayUtil.dip2px(context,dip),
                    DisplayUtil.dip2px(context,7));
            view.setOnClickListener(this);
            view.setTag(i);
            wl.addView(view);
            if (i == 0){  //默认选中第一个
                // performClick runs onClick at once, before the later boxes are added; SetColor
                // then works on the boxes present so far.
                view.performClick();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Parsed on every click, including the one fired while the spec boxes are built, so the
        // count text must always hold a plain integer.
        int productNum = Integer.parseInt(tv_ProductNum.getText().toString().trim());
        switch (v.getId()){
            case R.id.CB_Spec:
                // The tag is the list index set in initWrapLayout, so it maps straight into
                // spec_list.
                position = (int) v.getTag();
                setPrice(productDetailInfo.spec_list.get(position));
                SetColor(wl_Style,position);
                break;
            case R.id.iv_head:
                Object tag = v.getTag();
                if (tag != null && tag instanceof String){
                    showBigImg((String) tag);
                }
                break;
            case R.id.outView: // 点击周围关闭
                dismiss();
                break;

            case R.id.lin_Subtract: // 减
                // The count never goes below 1; with a count of 0 because there is no stock, minus
                // does nothing.
                if (productNum>1){
                    productNum --;
                    tv_ProductNum.setText(productNum+"");
                    if (hasSpec){
                        if (position != -1){  //选择了商品规格
                            float v1 = Float.parseFloat(productDetailInfo.spec_list.get(position).getDiscount_price());
                            // The total is unit price times count plus freight once. For example,
                            // 10 × 3 + 5 gives ¥35.00.
                            tv_BuyPrice.setText("¥"+String.format("%.2f", v1*productNum+productDetailInfo.freight));
                        }
                    }else { //无商品规格
                        float v1 = productDetailInfo.price2.floatValue();
                        tv_BuyPrice.setText("¥"+String.format("%.2f", v1*productNum+productDetailInfo.freight));
                    }

                }
                break;
            case R.id.lin_Add: // 加
                // The maximum is the stock stored as tag by setProductDetailInfo or setPrice;
                // without an Integer tag, plus does nothing.
                Object max = tv_ProductNum.getTag();
                if (max != null && max instanceof Integer){
                    // With a stock of 3 and a count of 3, the count stays put and the stock toast
                    // is shown instead.
                    if (productNum <(int) max){
                        productNum ++;
                        tv_ProductNum.setText(productNum+"");

                        if (hasSpec){
                            if (position != -1){  //选择了商品规格
                                float v1 = Float.parseFloat(productDetailInfo.spec_list.get(position).getDiscount_price());
                                tv_BuyPrice.setText("¥"+String.format("%.2f", v1*productNum+productDetailInfo.freight));
                            }
                        }else { //无商品规格
                            float v1 = productDetailInfo.price2.floatValue();
                            tv_BuyPrice.setText("¥"+String.format("%.2f", v1*productNum+productDetailInfo.freight));
                        }

                    }else {
                        Toast.makeText(weakReference.get(), "已达最大库存量", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_ToCommitOrder:
                // Without specs this toast is shown and the popup still closes below, but onSubmit
                // is not called because that call also needs hasSpec.
                if (!hasSpec)
                    Toast.makeText(weakReference.get(), "此商品暂不支持购买!", Toast.LENGTH_SHORT).show();
                if (hasSpec && position == -1){
                    Toast.makeText(weakReference.get(), "请选择商品品种!", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                // A count of 0, meaning no stock, closes the sheet without submitting; otherwise
                // the listener gets the selected spec's id and the count.
                if (onSubmitListener != null && productNum != 0){
                    if (hasSpec)
                        onSubmitListener.onSubmit(this,productDetailInfo.spec_list.get(position).getId()  ,productNum);
                }
                break;
        }
    }

    private void showBigImg(@NonNull String url) {
        if (!TextUtils.isEmpty(url)){
            // Opens the image in a translucent full-screen dialog; the URL is handed over after
            // show.
            Dialog_PhotoShow dialog_photoShow = new Dialog_PhotoShow(weakReference.get(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog_photoShow.show();
            dialog_photoShow.setImgShow(url);
        }
    }

    /**
     * Loads the chosen spec into the header and resets the count to 1, or 0 when that spec has no
     * stock, together with its stock limit; reserve and the prices are parsed from strings, so
     * they must be numeric text.
     */
    private void setPrice(Entity_Spec entity_spec) {
       if (entity_spec == null) return;
        String spec_image = entity_spec.getSpec_image();
        iv_head.setTag(spec_image);
        ImageLoader.getInstance().displayImage(spec_image, iv_head);
        tv_Price.setText("¥"+entity_spec.getDiscount_price());
        tv_ResPrice.setText("¥"+entity_spec.getPrice());
        int reserve = Integer.parseInt(entity_spec.getReserve());
        tv_ProductNum.setText(""+(reserve==0?0:1));
        tv_ProductNum.setTag(reserve);
        if (reserve>0){
            float floatValue = Float.parseFloat(entity_spec.getDiscount_price());
            // Total for one item is the discount price plus freight, so 20 and 5 give ¥25.00; with
            // zero stock the previous total stays.
            tv_BuyPrice.setText("¥"+String.format("%.2f", floatValue+productDetailInfo.freight));
        }

    }

    /**
     * Read by showAndMiss; pass 0 or 1 to choose the button label.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * Called on submit with this popup, the chosen spec's id and the quantity.
     */
    public interface OnSubmitListener{
        void onSubmit(Pop_ToBuy pop_toBuy,int specId, int num);
    }

}
