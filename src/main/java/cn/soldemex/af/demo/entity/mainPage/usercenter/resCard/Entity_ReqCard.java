/*
 * Mutable bean collecting the card data submitted when a card is created: text fields, two ints,
 * and lists of child, company and school entries. Unlike most entities here, its fields are
 * private with paired getters and setters. No method checks or links values, so each field holds
 * exactly what the caller last set.
 */
package cn.soldemex.af.demo.entity.mainPage.usercenter.resCard;

import java.io.Serializable;
import java.util.List;

/**
 * 新建名片时提交的名片信息
 */
public class Entity_ReqCard implements Serializable {
    /**
     * image and photo are separate fields; setting one leaves the other untouched.
     */
    private String image;
    private String nick_name;
    private String name;
    private String email;
    private String sex;
    /**
     * Stored as a plain string; no format is enforced here.
     */
    private String birthday;
    private String self_info;
    private String core_value;
    private String extension;
    private String seek_help;
    /**
     * Identity card and phone numbers are kept as strings, exactly as set.
     */
    private String idcard;
    private String phone;
    private String mail_address;
    /**
     * Not tied to child_list: setting the list does not update this count.
     */
    private int child_num;
    private String relation;
    private String recommender;
    private String relation_friend;
    /**
     * An int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int familiarity;
    private String photo;
    /**
     * All three lists stay null until their setters run, so readers must guard against null.
     */
    private List<Entity_ReqCard_Child> child_list;
    private List<Entity_ReqCard_Company> company_list;
    private List<Entity_ReqCard_School> school_list;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSelf_info() {
        return self_info;
    }

    public void setSelf_info(String self_info) {
        this.self_info = self_info;
    }

    public String getCore_value() {
        return core_value;
    }

    public void setCore_value(String core_value) {
        this.core_value = core_value;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSeek_help() {
        return seek_help;
    }

    public void setSeek_help(String seek_help) {
        this.seek_help = seek_help;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMail_address() {
        return mail_address;
    }

    public void setMail_address(String mail_address) {
        this.mail_address = mail_address;
    }

    public int getChild_num() {
        return child_num;
    }

    public void setChild_num(int child_num) {
        this.child_num = child_num;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRecommender() {
        return recommender;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    public String getRelation_friend() {
        return relation_friend;
    }

    public void setRelation_friend(String relation_friend) {
        this.relation_friend = relation_friend;
    }

    public int getFamiliarity() {
        return familiarity;
    }

    public void setFamiliarity(int familiarity) {
        this.familiarity = familiarity;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<Entity_ReqCard_Child> getChild_list() {
        return child_list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getChild_list.
     */
    public void setChild_list(List<Entity_ReqCard_Child> child_list) {
        this.child_list = child_list;
    }

    public List<Entity_ReqCard_Company> getCompany_list() {
        return company_list;
    }

    /**
     * As with the child list, the reference is kept rather than copied.
     */
    public void setCompany_list(List<Entity_ReqCard_Company> company_list) {
        this.company_list = company_list;
    }

    public List<Entity_ReqCard_School> getSchool_list() {
        return school_list;
    }

    public void setSchool_list(List<Entity_ReqCard_School> school_list) {
        this.school_list = school_list;
    }
}
