/*
 * Holds one record of two int totals, sumWakeCount and sumCount, plus a code and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class JiaoXingCiShuEntity {

    public String message;
    public JsondataBean jsondata;
    public String code;

    public class JsondataBean {

        public int sumWakeCount;
        public int sumCount;
    }
}
