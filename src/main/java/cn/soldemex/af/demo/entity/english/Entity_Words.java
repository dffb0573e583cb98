/*
 * Models one vocabulary entry, with its word, translation, phonetics, example sentences and ids,
 * plus editing state for a word list. isAddNew() is derived from word_number, which starts at -1,
 * so a fresh entry counts as new until a real number is set. getChinese, getEnglish_words and
 * getExamplesInformation replace a missing value with an empty string or list and store it, so the
 * replacement persists. The *ET fields hold edited text apart from the stored word, and
 * hasInputEnd checks only the English one.
 */
package cn.soldemex.af.demo.entity.english;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Entity_Words {
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Uses only word_number, not the isAddNew field: a new object gives true, and after
     * setWord_number(5) it gives false whatever setAddNew stored.
     */
    public boolean isAddNew() {
        return getWord_number() == -1;
    }

    public void setAddNew(boolean addNew) {
        isAddNew = addNew;
    }

    protected boolean isAddNew;
    private String translation;
    private String phonetic_alphabet;
    private String sentence;
    private String subuser_id;
    private String vocabulary_id;
    private String english_words;
    private String chinese;
    private String pronunciation;
    private String english_wordsET;
    private String chineseET;
    /**
     * Separate from word_number and not read by isAddNew().
     */
    private int word_numberNew;
    private int word_number=-1;
    protected List<Entity_Example> examplesInformation;//例题列表
    private String dictionary_id;
    private int index;

    public List<Entity_Example> getExamplesInformation() {
        // Creating and storing the list here lets callers add to the returned list and keep those
        // additions.
        if (examplesInformation==null){
            examplesInformation=new ArrayList<>();
        }
        return examplesInformation;
    }

    public void setExamplesInformation(List<Entity_Example> examplesInformation) {
        this.examplesInformation = examplesInformation;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getPhonetic_alphabet() {
        return phonetic_alphabet;
    }

    public void setPhonetic_alphabet(String phonetic_alphabet) {
        this.phonetic_alphabet = phonetic_alphabet;
    }

    /**
     * Writes the same field as setExamplesInformation.
     */
    public void setExamleList(List<Entity_Example> examplesInformation) {
        this.examplesInformation = examplesInformation;
    }

    public int getWord_number() {
        return word_number;
    }

    public void setWord_number(int word_number) {
        this.word_number = word_number;
    }


    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getChinese() {
        // TextUtils.isEmpty is true for null and for an empty string, so in effect a null value
        // becomes a stored empty string.
        if (TextUtils.isEmpty(chinese))
            chinese="";
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getVocabulary_id() {
        return vocabulary_id;
    }

    public void setVocabulary_id(String vocabulary_id) {
        this.vocabulary_id = vocabulary_id;
    }

    public String getSubuser_id() {
        return subuser_id;
    }

    public void setSubuser_id(String subuser_id) {
        this.subuser_id = subuser_id;
    }

    public String getDictionary_id() {
        return dictionary_id;
    }

    public void setDictionary_id(String dictionary_id) {
        this.dictionary_id = dictionary_id;
    }

    public String getEnglish_words() {
        if (TextUtils.isEmpty(english_words))
            english_words="";
        return english_words;
    }

    public void setEnglish_words(String english_words) {
        this.english_words = english_words;
    }

    public int getWord_numberNew() {
        return word_numberNew;
    }

    public void setWord_numberNew(int word_numberNew) {
        this.word_numberNew = word_numberNew;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so null values print as null unless the getters ran first;
        // isAddNew here comes from word_number.
        return "Entity_Words{" +
                "chinese='" + chinese + '\'' +
                ", english_words='" + english_words + '\'' +
                ", isAddNew=" + isAddNew() +
                '}';
    }

    public String getChineseET() {
        return chineseET;
    }

    public void setChineseET(String chineseET) {
        this.chineseET = chineseET;
    }

    public String getEnglish_wordsET() {
        return english_wordsET;
    }

    public void setEnglish_wordsET(String english_wordsET) {
        this.english_wordsET = english_wordsET;
    }
    /**
     * True only when the edited English text is non-null and non-empty: "apple" gives true, while
     * null or "" gives false. chineseET is not checked.
     */
    public boolean hasInputEnd(){
        return !TextUtils.isEmpty(getEnglish_wordsET());
    }
}
