/*
 * Holds a code, a message and a list of per-day records with two int fields, bedWakeWay and
 * bedWakeLevel.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class YeJianJiaoXing {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    public class JsondataBean {

        public int bedWakeWay;
        public int bedWakeLevel;
        public int day;
    }
}
