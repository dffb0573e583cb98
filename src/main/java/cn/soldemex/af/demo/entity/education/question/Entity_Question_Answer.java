/*
 * One answer with its text, creation time, and the answerer's name and avatar. The same type
 * serves as a question's first answer and as each item of an answer page.
 */
package cn.soldemex.af.demo.entity.education.question;

import java.io.Serializable;

/**
 * 问答的回答
 */
public class Entity_Question_Answer implements Serializable {
    protected String content;
    protected String create_time;
    protected String head_image;
    protected String user_name;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getUser_name() {
        return user_name;
    }
}
