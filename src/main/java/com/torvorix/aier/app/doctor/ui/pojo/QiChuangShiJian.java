/*
 * Holds a code, a message and a list of per-day records with two time strings each.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class QiChuangShiJian {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    /**
     * Static, so no outer instance is needed.
     */
    public static class JsondataBean {

        public int day;
        public String wakeup_time;
        public String wakeup_hourtime;
    }
}
