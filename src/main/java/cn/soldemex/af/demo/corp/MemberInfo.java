/*
 * Summary counts returned by the statistics count endpoint, shown on the member layout.
 */
package cn.soldemex.af.demo.corp;

import java.io.Serializable;

public class MemberInfo implements Serializable {
    public int preferential;
    public int city;
    public int member;
    public int province;
    public int industry;
}
