/*
 * One page of questions and the total page count; the list stays null unless filled, so guard
 * before iterating.
 */
package cn.soldemex.af.demo.entity.education.question;

import java.io.Serializable;
import java.util.List;

/**
 * 问答列表（分页）
 */
public class Entity_QuestionList implements Serializable {
    protected List<Entity_Question> list;
    protected int pageCount;

    public List<Entity_Question> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
