/*
 * One question with the asker's name, avatar and view count, plus only the first answer. The full
 * answer list comes separately as Entity_Question_AnswerList.
 */
package cn.soldemex.af.demo.entity.education.question;

import java.io.Serializable;

/**
 * 问答：提问及第一条回答
 */
public class Entity_Question implements Serializable {
    protected String q_id;
    protected String content;
    protected String create_time;
    protected String head_image;
    protected String user_name;
    protected int views;
    /**
     * Stays null unless filled, so check it before reading.
     */
    protected Entity_Question_Answer first_answer;

    public String getQ_id() {
        return q_id;
    }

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

    public int getViews() {
        return views;
    }

    public Entity_Question_Answer getFirst_answer() {
        return first_answer;
    }
}
