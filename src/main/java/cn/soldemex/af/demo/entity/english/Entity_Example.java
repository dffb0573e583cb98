/*
 * Represents one example sentence, mapped from the JSON key sentence into content, along with
 * editing state: a new-entry flag, the user's typed text and the bound EditText. getInputContent
 * turns a null input into an empty string and stores it, so later reads and toString see that
 * value too.
 */
package cn.soldemex.af.demo.entity.english;

import android.widget.EditText;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Entity_Example implements Serializable{
    /**
     * Transient keeps the Android view out of Java serialization and out of Gson output, because
     * an EditText is not serializable.
     */
    protected transient EditText editText;//记录编辑框
    protected String examples_id;
    @SerializedName("sentence")
    protected String content;
    protected boolean isAddNew;
    protected String inputContent;

    public String getExamples_id() {
        return examples_id;
    }

    public void setExamples_id(String examples_id) {
        this.examples_id = examples_id;
    }

    public String getInputContent() {
        if (inputContent == null)
            inputContent="";
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public boolean isAddNew() {
        return isAddNew;
    }

    public void setAddNew(boolean addNew) {
        isAddNew = addNew;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public Entity_Example(String content) {
        this.content = content;
    }
    public Entity_Example(){
    }
    public Entity_Example(String content,boolean isAddNew) {
        this.content = content;
        this.isAddNew=isAddNew;
    }

    @Override
    public String toString() {
        // Reads the inputContent field directly, so it prints null unless getInputContent ran
        // first.
        return "Entity_Example{" +
                "content='" + content + '\'' +
                ", isAddNew=" + isAddNew() +
                ", inputContent='" + inputContent + '\'' +
                '}';
    }
}
