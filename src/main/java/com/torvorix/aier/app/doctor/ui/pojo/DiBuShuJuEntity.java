/*
 * Wraps a single JsondataBean rather than a list, together with a code and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class DiBuShuJuEntity {

    public String message;
    public JsondataBean jsondata;
    public String code;

    /**
     * Mixes int counts with double values; unset doubles read as 0.0 and unset ints as 0.
     */
    public class JsondataBean {

        public String memberBirthday;
        public double bed_freq;
        public int memberAge;
        public double nightSumMaxBed_common;
        public int nightSumMaxBed;
        public int dayCount;
        public int dayMaxBed;
        public int commonValue;
        public int nightCount;
        public int dayMaxSumBed;
        public double dayMaxBed_common;
    }
}
