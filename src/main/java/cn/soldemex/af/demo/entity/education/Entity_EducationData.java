/*
 * Wraps a single Entity_EducationDetail; the accessors store and return that reference unchanged,
 * null until set.
 */
package cn.soldemex.af.demo.entity.education;

public class Entity_EducationData {
    protected Entity_EducationDetail education;

    public Entity_EducationDetail getEducation() {
        return education;
    }

    public void setEducation(Entity_EducationDetail education) {
        this.education = education;
    }
}
