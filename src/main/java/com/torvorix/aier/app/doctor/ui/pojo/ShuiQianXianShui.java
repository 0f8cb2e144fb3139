/*
 * Holds a code, a message and a list of day and isSleeplimitwater int pairs, both 0 when unset.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class ShuiQianXianShui {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    public class JsondataBean {

        public int isSleeplimitwater;
        public int day;
    }
}
