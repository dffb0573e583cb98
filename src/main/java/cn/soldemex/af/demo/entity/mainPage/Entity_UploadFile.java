/*
 * Result of a file upload holding the file's full path on the server; unlike most entities here it
 * also has a setter.
 */
package cn.soldemex.af.demo.entity.mainPage;

import java.io.Serializable;

/**
 * 上传文件的结果：服务器上的完整地址
 */
public class Entity_UploadFile implements Serializable {

    private String fullPath;

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }
}
