/*
 * Serializable response holding one fullpath string, which toString renders as
 * SpalshResponse{fullpath='...'}.
 */
package cn.soldemex.af.demo.my;

import java.io.Serializable;

public class SpalshResponse implements Serializable {
    public String fullpath;

    @Override
    public String toString() {
        return "SpalshResponse{" +
               "fullpath='" + fullpath + '\'' +
               '}';
    }
}
