/*
 * Wraps one Entity_UserCard with the is_friend string. Both getters return the fields as stored
 * with no defaults, so either may be null. Because the class is Serializable, the card must be
 * serializable too.
 */
package cn.soldemex.af.demo.entity.mainPage.usercenter.userCard;

import java.io.Serializable;

public class Entity_UserCardInfo implements Serializable {
    // 是否有权查看
    protected String is_friend;

    protected Entity_UserCard card;

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public Entity_UserCard getCard() {
        return card;
    }

    public void setCard(Entity_UserCard card) {
        this.card = card;
    }


}
