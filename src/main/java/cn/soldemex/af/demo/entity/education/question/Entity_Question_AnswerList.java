/*
 * One page of answers to a question with the total number of pages; pageCount is 0 and list is
 * null until filled.
 */
package cn.soldemex.af.demo.entity.education.question;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的回答列表（分页）
 */
public class Entity_Question_AnswerList implements Serializable {
    protected List<Entity_Question_Answer> list;
    protected int pageCount;

    public List<Entity_Question_Answer> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
