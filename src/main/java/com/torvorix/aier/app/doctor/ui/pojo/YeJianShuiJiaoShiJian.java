package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class YeJianShuiJiaoShiJian {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    /**
     * Static nested, like WancanShiJian. day reads 0 when unset, and the time strings start null.
     */
    public static class JsondataBean {

        public int day;
        public String nightsleep_time;
        public String nightsleep_hourtime;
    }
}
