/*
 * Holds one user's card as a plain Serializable bean: profile text, contact details, the viewer's
 * relation to the card owner, and lists of schools, companies and children. Most string getters
 * pass the value through TextUtils.isEmpty and return "" for null or zero-length text, so callers
 * can use the result without a null check. The getters for created, image, photo, sex and
 * mail_address return the field as stored, as do the int child count and the three lists, so null
 * can reach the caller there. Setters store the argument as given, with no checks.
 */
package cn.soldemex.af.demo.entity.mainPage.usercenter.userCard;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Entity_UserCard implements Serializable {

    /**
     * Read through getCard_id, which turns null or empty into "", so an unset id compares as an
     * empty string.
     */
    private String card_id;
    private String created;

    private String image;           // 信片的背景图
    private String photo;           // 信片的头像照片
    private String nick_name;
    private String name;
    private String email;
    private String sex;             // 性别
    private String birthday;
    private String self_info;
    private String extension;       // 个人扩充
    private String core_value;      // 核心价值观
    private String seek_help;       // 求助渴望
    private String idcard;          // 身份证
    private String phone;
    private String mail_address;    // 邮寄地址
    /**
     * Stored on its own and defaults to 0; nothing in this class keeps it equal to the size of
     * child_list.
     */
    private int child_num;          // 子女数

    private String relation;            // 与名片发布人的关系
    private String recommender;         // 推荐人
    private String relation_friend;     // 和其他好友的关系
    private String familiarity;         // 熟悉程度
    /**
     * Protected, unlike the private child_list, so subclasses and classes in this package can use
     * them without the getters. Java serialization of the card also writes these lists, so each
     * list and its elements must be serializable; Entity_UserCard_Company is.
     */
    protected List<Entity_UserCard_School> school_list;      // 学历信息
    protected List<Entity_UserCard_Company> company_list;    // 工作经历
    private List<Entity_UserCard_Child> child_list;

    /**
     * Returns the stored list itself, or null if it was never set, so changes the caller makes to
     * it show up in this card.
     */
    public List<Entity_UserCard_Company> getCompany_list() {
        return company_list;
    }

    public void setCompany_list(List<Entity_UserCard_Company> company_list) {
        this.company_list = company_list;
    }

    public List<Entity_UserCard_School> getSchool_list() {
        return school_list;
    }

    public void setSchool_list(List<Entity_UserCard_School> school_list) {
        this.school_list = school_list;
    }

    /**
     * Example: after setCard_id(null) or setCard_id("") this returns "", while after
     * setCard_id("42") it returns "42".
     */
    public String getCard_id() {
        return TextUtils.isEmpty(card_id) ? "" : card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    /**
     * Returns the raw field, unlike the normalizing getters, so a missing creation value arrives
     * as null.
     */
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNick_name() {
        return TextUtils.isEmpty(nick_name) ? "" : nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return TextUtils.isEmpty(email) ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returned raw; no default is filled in when the value is missing.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return TextUtils.isEmpty(birthday) ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSelf_info() {
        return TextUtils.isEmpty(self_info) ? "" : self_info;
    }

    public void setSelf_info(String self_info) {
        this.self_info = self_info;
    }

    public String getCore_value() {
        return TextUtils.isEmpty(core_value) ? "" : core_value;
    }

    public void setCore_value(String core_value) {
        this.core_value = core_value;
    }

    public String getExtension() {
        return TextUtils.isEmpty(extension) ? "" : extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getSeek_help() {
        return TextUtils.isEmpty(seek_help) ? "" : seek_help;
    }

    public void setSeek_help(String seek_help) {
        this.seek_help = seek_help;
    }

    public String getIdcard() {
        return TextUtils.isEmpty(idcard) ? "" : idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Raw like getCreated, so null passes straight through.
     */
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
        return TextUtils.isEmpty(relation) ? "" : relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRecommender() {
        return TextUtils.isEmpty(recommender) ? "" : recommender;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    public String getRelation_friend() {
        return TextUtils.isEmpty(relation_friend) ? "" : relation_friend;
    }

    public void setRelation_friend(String relation_friend) {
        this.relation_friend = relation_friend;
    }

    public String getFamiliarity() {
        return TextUtils.isEmpty(familiarity) ? "" : familiarity;
    }

    public void setFamiliarity(String familiarity) {
        this.familiarity = familiarity;
    }

    /**
     * Raw: a missing photo arrives as null rather than "".
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<Entity_UserCard_Child> getChild_list() {
        return child_list;
    }

    public void setChild_list(List<Entity_UserCard_Child> child_list) {
        this.child_list = child_list;
    }

}
