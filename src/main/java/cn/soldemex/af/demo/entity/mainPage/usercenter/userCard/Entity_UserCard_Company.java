/*
 * One work-history entry on a user card, serializable along with it. The name, address and job
 * getters turn null or empty text into "". By contrast, com_id (an int defaulting to 0) and
 * card_id come back as stored.
 */
package cn.soldemex.af.demo.entity.mainPage.usercenter.userCard;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 在工作公司里的工作经历
 */
public class Entity_UserCard_Company implements Serializable {
    private int com_id;
    /**
     * Returned raw, unlike getCard_id on Entity_UserCard, so null is possible here.
     */
    private String card_id;
    private String company_name;    // 公司的名称
    private String company_address; // 公司的地址
    private String job;

    public int getCom_id() {
        return com_id;
    }

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCompany_name() {
        return TextUtils.isEmpty(company_name) ? "" : company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address() {
        return TextUtils.isEmpty(company_address) ? "" : company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getJob() {
        return TextUtils.isEmpty(job) ? "" : job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
