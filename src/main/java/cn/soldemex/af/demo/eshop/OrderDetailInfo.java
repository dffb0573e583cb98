/*
 * Holds one order's detail as the server sends it and as the detail screen shows it. Field names
 * double as JSON keys for Gson, except address, which binds to "orderExtm", so renaming a field
 * changes the key it reads. The class is Serializable, and every field has a matching getter and
 * setter.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.entity.order.Entity_NewOrderDetail_Store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetailInfo implements Serializable {
    public String id;
    public String trans_order_id;
    public String trans_serias;
    public String created;
    public String trans_type;
    /**
     * Amounts are floats; the detail screen formats total_amount, order_shipping_fee and
     * trans_amount through HongTuUtils.getPrice3.
     */
    public float trans_amount;
    public float order_shipping_fee;
    public float hongbi;
    public float total_amount;
    /**
     * Status codes are strings; the detail screen compares OrderInfo's trans_status, not this one,
     * against "1" and "2".
     */
    public String trans_status;
    public String easypay_no;
    public String remarks;
    public String create_time;
    /**
     * Times stay as the server's strings. An empty pay_time hides its row on the detail screen,
     * and empty sendout or receipt times are skipped.
     */
    public String pay_time;
    public String sendout_time;
    public String receipt_time;
    /**
     * The JSON key differs from the field name, so this annotation is the only thing that binds
     * the address.
     */
    @SerializedName("orderExtm")
    public AddrInfo address;
    /**
     * One entry per store, each with its own goods list; it may be null, and callers check for
     * that before use.
     */
    protected List<Entity_NewOrderDetail_Store> store_list;

    /**
     * Named getRemark although the field is remarks; the detail screen shows 暂无 when it is empty.
     */
    public String getRemark() {
        return remarks;
    }

    public void setRemark(String remarks) {
        this.remarks = remarks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrans_order_id() {
        return trans_order_id;
    }

    public void setTrans_order_id(String trans_order_id) {
        this.trans_order_id = trans_order_id;
    }

    public String getTrans_serias() {
        return trans_serias;
    }

    public void setTrans_serias(String trans_serias) {
        this.trans_serias = trans_serias;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(String trans_type) {
        this.trans_type = trans_type;
    }

    public float getTrans_amount() {
        return trans_amount;
    }

    public void setTrans_amount(float trans_amount) {
        this.trans_amount = trans_amount;
    }

    public float getOrder_shipping_fee() {
        return order_shipping_fee;
    }

    public void setOrder_shipping_fee(float order_shipping_fee) {
        this.order_shipping_fee = order_shipping_fee;
    }

    public float getHongbi() {
        return hongbi;
    }

    public void setHongbi(float hongbi) {
        this.hongbi = hongbi;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(float total_amount) {
        this.total_amount = total_amount;
    }

    public String getTrans_status() {
        return trans_status;
    }

    public void setTrans_status(String trans_status) {
        this.trans_status = trans_status;
    }

    public String getEasypay_no() {
        return easypay_no;
    }

    public void setEasypay_no(String easypay_no) {
        this.easypay_no = easypay_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getSendout_time() {
        return sendout_time;
    }

    public void setSendout_time(String sendout_time) {
        this.sendout_time = sendout_time;
    }

    public String getReceipt_time() {
        return receipt_time;
    }

    public void setReceipt_time(String receipt_time) {
        this.receipt_time = receipt_time;
    }

    public AddrInfo getAddress() {
        return address;
    }

    public void setAddress(AddrInfo address) {
        this.address = address;
    }

    public List<Entity_NewOrderDetail_Store> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<Entity_NewOrderDetail_Store> store_list) {
        this.store_list = store_list;
    }
}
