/*
 * Groups two serializable holders for the sign-up statistics page: overall counts and one entry
 * per city. The fields are private with getters only, so within Java they can be set only by
 * reflection, as a JSON mapper does; otherwise they stay 0 or null.
 */
package cn.soldemex.af.demo.response;

import java.io.Serializable;

/**
 * 报名首页统计：报名人数汇总和各城市报名情况
 */
public class ApplyResponse implements Serializable {

    /**
     * 报名人数汇总
     */
    public static class E_ApplyIntData implements Serializable {
        private int total_count;// 报名数
        private int province_count;// 省份数
        private int city_count;// 城市数
        /**
         * The split counts by sex and age group are separate fields and are not checked against
         * total_count here.
         */
        private int man_count;
        private int woman_count;
        private int old_count;
        private int young_count;

        public int getTotal_count() {
            return total_count;
        }

        public int getProvince_count() {
            return province_count;
        }

        public int getCity_count() {
            return city_count;
        }

        public int getMan_count() {
            return man_count;
        }

        public int getWoman_count() {
            return woman_count;
        }

        public int getOld_count() {
            return old_count;
        }

        public int getYoung_count() {
            return young_count;
        }
    }

    /**
     * 单个城市的报名人数和占比
     */
    public static class E_City implements Serializable {
        private String city_name;
        private int entry_count;
        /**
         * The share is a String, kept in whatever text form it arrives; it is not computed from
         * entry_count.
         */
        private String percentage;

        public String getCity_name() {
            return city_name;
        }

        public int getEntry_count() {
            return entry_count;
        }

        public String getPercentage() {
            return percentage;
        }
    }
}
