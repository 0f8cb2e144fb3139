/*
 * Holds a code, a message and a list of records, each pairing a day number with an isDefecate int.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class BaiTianPaiBianEntity {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    public static class JsondataBean {

        public int day;
        public int isDefecate;
    }
}
