/*
 * Holds one page of person records plus the paging counters total, pageCount, pageNo and pageSize,
 * alongside a code and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class DaiJiuZhenHuanZhe {

    public String message;
    public String code;
    /**
     * The paging ints are stored as given; nothing checks that pageNo lies within pageCount or
     * that jsondata has at most pageSize entries.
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
         * weight and height are doubles here, while GeRenEntity holds them as Strings.
         */
        public double weight;
        public String memberId;
        public String mobile;
        public String patientsMobile;
        public double height;
        public String truename;
        public String username;
        public int age;
        public int isFinishQues;
        public int isFinishInfo;
        public String avatar;
        public String rsvtime;
    }
}
