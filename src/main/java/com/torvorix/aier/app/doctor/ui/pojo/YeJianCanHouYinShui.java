/*
 * Holds a list of per-day records, each an int amount plus two time strings, alongside a code and
 * a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class YeJianCanHouYinShui {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    public class JsondataBean {

        public int amount;
        public int day;
        public String nightdinnerwater_time;
        public String nightdinnerwater_hourtime;
    }
}
