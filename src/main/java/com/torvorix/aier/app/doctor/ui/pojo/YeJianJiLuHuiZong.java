/*
 * Holds a list of per-day summary records that mix int amounts and flags with time strings,
 * alongside a code and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class YeJianJiLuHuiZong {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    /**
     * Static nested, so no outer instance is needed to create one.
     */
    public static class JsondataBean {

        public String nightsleepHourtime;
        public String dateTime;
        public int nightdinnerwaterAmount;
        public int day;
        public int nightSumbedamount;
        public int isBed;
        public int isSleepbed;
        public String nightdinnerHourtime;
    }
}
