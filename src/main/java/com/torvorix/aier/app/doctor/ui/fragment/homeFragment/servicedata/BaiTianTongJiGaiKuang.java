/*
 * Reply shape with a status code, a message and one summary object holding integer and double bed
 * values plus an age and a birthday string.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata;

public class BaiTianTongJiGaiKuang {
    public String code;
    public String message;
    public JsondataBean jsondata;
    public class JsondataBean{
        public int commonValue;
        public int dayMaxBed;
        public double dayMaxBed_common;
        public double nightSumMaxBed_common;
        public int sumMornbed;
        public int memberAge;
        public String memberBirthday;
    }
}
