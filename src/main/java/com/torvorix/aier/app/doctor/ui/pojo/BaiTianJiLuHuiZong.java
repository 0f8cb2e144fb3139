/*
 * Carries a code, a message and a list of per-day records. Every field is public and nothing is
 * validated, so unset references stay null and unset ints stay 0.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class BaiTianJiLuHuiZong {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    /**
     * Static nested, so no outer instance is needed to create one.
     */
    public static class JsondataBean {

        public String dateTime;
        public int maxDayamount;
        public int day;
        public int mornbedAmount;
        public int isDefecate;
        public int drinkwaterSumamount;
        public String wakeupHourtime;
    }
}
