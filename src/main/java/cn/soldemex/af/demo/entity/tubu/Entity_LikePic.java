/*
 * Plain mutable holder that pairs a like_id string with an int status, with unchecked getters and
 * setters.
 */
package cn.soldemex.af.demo.entity.tubu;

public class Entity_LikePic {

    private String like_id;
    private int status;

    public String getLike_id() {
        return like_id;
    }

    public void setLike_id(String like_id) {
        this.like_id = like_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
