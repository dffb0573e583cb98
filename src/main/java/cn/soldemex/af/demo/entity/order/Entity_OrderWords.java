/*
 * Holds one order message text. getWords returns "" instead of null or empty, so callers can show
 * or append it directly.
 */
package cn.soldemex.af.demo.entity.order;

import android.text.TextUtils;

/**
 * 代购中，下单对应的留言的内容
 */
public class Entity_OrderWords {
    private String words;

    public String getWords() {
        return TextUtils.isEmpty(words) ? "" : words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
