/*
 * Serializable record for one district; `equals` treats two records as equal when their ids match,
 * whatever their other fields.
 */
package cn.soldemex.af.demo.corp;

import java.io.Serializable;

public class DistrictInfo implements Serializable {
    public int id;
    public int parentid;
    public String shortname;
    public String areaname;
    public int sort;
    public int level;

    public double lng;
    public double lat;

    @Override
    public boolean equals(Object o) {
        if (o instanceof DistrictInfo) {
            return id == ((DistrictInfo) o).id;
        }
        return super.equals(o);
    }
}
