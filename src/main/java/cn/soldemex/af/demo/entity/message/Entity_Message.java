/*
 * Holds one entry of the message list. Every field is read-only except state, and type, state and
 * accept are string codes that callers compare as text, not as numbers.
 */
package cn.soldemex.af.demo.entity.message;

import java.io.Serializable;

/**
 * 消息：跑团邀请（type 非"1"）或入团申请（type "1"）；state "0" 未读，accept "0" 未处理
 */
public class Entity_Message implements Serializable {
    protected String message_id;
    protected String type;
    protected String title;
    protected String content;
    protected String create_time;
    protected String state;
    protected String accept;
    protected String accept_str;

    public String getMessage_id() {
        return message_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getState() {
        return state;
    }

    /**
     * This is the only setter, so the read mark can be changed on the local object after the
     * message is opened, without fetching it again.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getAccept() {
        return accept;
    }

    public String getAccept_str() {
        return accept_str;
    }
}
