/*
 * One category on the education home page with its type code and name and the articles under it,
 * reusing the article list item type.
 */
package cn.soldemex.af.demo.entity.mainPage.jiaoYu;

import java.io.Serializable;
import java.util.List;

/**
 * 教育首页的一个分类及其文章
 */
public class Entity_EduTypeItem implements Serializable {
    protected String type;
    protected String type_name;
    protected List<Entity_EduListItem> edu_list;

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public List<Entity_EduListItem> getEdu_list() {
        return edu_list;
    }
}
