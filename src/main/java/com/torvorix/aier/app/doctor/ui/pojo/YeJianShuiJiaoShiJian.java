/*
 * Night sleep hour per day of a month: a code and per-day entries.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class YeJianShuiJiaoShiJian {

    public String code;
    public List<JsondataBean> jsondata;

    public static class JsondataBean {

        public int day;
        public String nightsleep_hourtime;
    }
}
