/*
 * Holds a code, a message and one record carrying a single memberId.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class XinMiMaEntity {

    public String message;
    public JsondataBean jsondata;
    public String code;

    public class JsondataBean {

        public String memberId;
    }
}
