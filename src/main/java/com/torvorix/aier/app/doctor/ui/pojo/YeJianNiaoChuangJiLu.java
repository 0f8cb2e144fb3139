/*
 * Holds a code, a message and a list of day and isBed int pairs.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class YeJianNiaoChuangJiLu {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    public class JsondataBean {

        public int isBed;
        public int day;
    }
}
