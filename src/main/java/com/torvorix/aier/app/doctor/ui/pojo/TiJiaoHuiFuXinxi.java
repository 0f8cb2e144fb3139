/*
 * Holds a code, a message and one static nested record carrying a replyId.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class TiJiaoHuiFuXinxi {

    public String message;
    public JsondataBean jsondata;
    public String code;

    public static class JsondataBean {

        public String replyId;
    }
}
