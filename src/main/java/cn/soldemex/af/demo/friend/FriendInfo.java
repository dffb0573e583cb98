/*
 * Serializable holder for one post's time, title, description and its praise, comment and share
 * counts.
 */
package cn.soldemex.af.demo.friend;

import java.io.Serializable;

public class FriendInfo implements Serializable {

    public String time;
    public String title;
    public String desc;
    public int praise_count;
    public int comment_count;
    public int share_count;
}
