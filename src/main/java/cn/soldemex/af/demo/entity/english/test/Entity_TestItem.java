/*
 * One test question whose type code decides which fields apply. The choice types use question,
 * options a to d and answer, while the spelling type uses word and spell. All fields are read-only
 * through getters.
 */
package cn.soldemex.af.demo.entity.english.test;

import java.io.Serializable;
import java.util.List;

/**
 * 一道测试题。type：1 听音选词，2 选中文释义，3 看释义选单词，4 拼写单词（见 Fragment_TestList）
 */
public class Entity_TestItem implements Serializable {
    /**
     * The codes are the ints 1 to 4 listed above; any other value matches none of them.
     */
    protected int type;
    protected String question;
    protected String a;
    protected String b;
    protected String c;
    protected String d;
    /**
     * Holds an option letter, so it names which of getA to getD is correct rather than repeating
     * that option's text.
     */
    protected String answer;// 选择题答案 a~d
    protected String word;// 拼写题要拼出的单词
    protected List<String> spell;// 拼写题可选的字母
    protected String translation;
    protected String pronunciation;
    protected String wordAnswer;// 查看正确答案时显示的内容

    public int getType() {
        return type;
    }

    public String getQuestion() {
        return question;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getAnswer() {
        return answer;
    }

    public String getWord() {
        return word;
    }

    public List<String> getSpell() {
        return spell;
    }

    public String getTranslation() {
        return translation;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getWordAnswer() {
        return wordAnswer;
    }
}
