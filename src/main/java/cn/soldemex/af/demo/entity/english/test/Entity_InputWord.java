/*
 * One letter cell of a spelling question. Its letter is fixed at construction, and only the
 * selected flag changes afterwards.
 */
package cn.soldemex.af.demo.entity.english.test;

import java.io.Serializable;

/**
 * 拼写题的一个字母格，isSelect 为已被选用
 */
public class Entity_InputWord implements Serializable {
    protected String word;
    /**
     * Starts false until setSelect marks the cell as used.
     */
    protected boolean isSelect;

    public Entity_InputWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
