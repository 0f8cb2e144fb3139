/*
 * Reply shape with a code, a message and one static nested object holding day and night bed
 * values, an age and a birthday string.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata;

public class YeJianPangGuang {
    public String code;
    public String message;
    public JsondataBean jsondata;

    public static class JsondataBean {
        public int commonValue;
        public double dayMaxBed_common;
        public int nightSumMaxBed;
        public double nightSumMaxBed_common;
        public int memberAge;
        public String memberBirthday;
    }
}
