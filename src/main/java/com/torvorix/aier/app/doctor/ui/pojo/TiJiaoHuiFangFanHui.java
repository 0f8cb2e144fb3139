/*
 * Holds a code, a message and one record with a single visitId string.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class TiJiaoHuiFangFanHui {

    public String message;
    public JsondataBean jsondata;
    public String code;

    public class JsondataBean {

        public String visitId;
    }
}
