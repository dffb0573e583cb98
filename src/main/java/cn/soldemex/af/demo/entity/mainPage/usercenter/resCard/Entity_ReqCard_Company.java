/*
 * Holds the company part of a new business-card request: the company name, its address and the job
 * title. All three are plain strings with a getter and a setter each, and the class is
 * serializable so it can travel with the request.
 */
package cn.soldemex.af.demo.entity.mainPage.usercenter.resCard;

import java.io.Serializable;

/**
 * 新建名片时提交的公司信息
 */
public class Entity_ReqCard_Company implements Serializable {
    private String company_name;    // 公司的名称
    private String company_address; // 公司的地址
    private String job;             // 职位

    public Entity_ReqCard_Company() {
    }

    /**
     * Sets only the name and the job, so company_address stays null until setCompany_address is
     * called.
     */
    public Entity_ReqCard_Company(String company_name, String job) {
        this.company_name = company_name;
        this.job = job;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
