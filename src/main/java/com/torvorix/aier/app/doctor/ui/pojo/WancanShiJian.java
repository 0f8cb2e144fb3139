/*
 * Holds a code, a message and a list of per-day records with two time strings each.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class WancanShiJian {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    /**
     * Static nested, so no outer instance is needed.
     */
    public static class JsondataBean {

        public int day;
        public String nightdinner_time;
        public String nightdinner_hourtime;
    }
}
