/*
 * Holds a code, a message and a list of records, each made of four String fields including an id
 * and remarks.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class JiaZuBingEntity {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    public class JsondataBean {

        public String familystateValue;
        public String familyid;
        public String familystate;
        public String remarks;
    }
}
