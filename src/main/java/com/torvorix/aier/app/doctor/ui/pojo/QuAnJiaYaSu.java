/*
 * Holds a code, a message and a list of day and amount int pairs; unset ints read as 0.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class QuAnJiaYaSu {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    public class JsondataBean {

        public int amount;
        public int day;
    }
}
