/*
 * Read-only holder for the order note dialog shown after payment: an avatar image, a contact phone
 * and the note text, all strings with getters only.
 */
package cn.soldemex.af.demo.entity.order;

import java.io.Serializable;

/**
 * 支付成功后订单说明弹窗的内容
 */
public class Entity_CommentOrderWords implements Serializable {
    private String image;   // 头像
    private String phone;   // 联系电话
    private String words;   // 说明文字

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public String getWords() {
        return words;
    }
}
