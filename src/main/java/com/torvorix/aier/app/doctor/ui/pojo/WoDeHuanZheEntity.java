/*
 * Holds one page of person records with the same fields as DaiJiuZhenHuanZhe items, plus a code, a
 * message and paging counters.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class WoDeHuanZheEntity {

    public String message;
    public String code;
    /**
     * The paging values are stored as given; nothing checks them against the size of jsondata.
     */
    public int total;
    public int pageCount;
    public int pageNo;
    public int pageSize;
    public List<JsondataBean> jsondata;

    public class JsondataBean {

        public String familyState;
        public int sex;
        public String birthday;
        public String nickname;
        public String patientsName;
        /**
         * weight and height are doubles and default to 0.0 when unset.
         */
        public double weight;
        public String memberId;
        public String mobile;
        public String patientsMobile;
        public double height;
        public String truename;
        public int age;
        public int isFinishQues;
        public int isFinishInfo;
        public String avatar;
        public String rsvtime;
        public String username;
    }
}
