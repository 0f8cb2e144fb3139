/*
 * Holds one static nested record that pairs an int bed_cout with a double bed_freq, plus a code
 * and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class YeJianNiaoChuangPinLv {

    public String message;
    public JsondataBean jsondata;
    public String code;

    public static class JsondataBean {

        public int bed_cout;
        public double bed_freq;
    }
}
