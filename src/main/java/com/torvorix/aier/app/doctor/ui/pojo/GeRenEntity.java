/*
 * Holds one JsondataBean record with a code and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class GeRenEntity {

    public String message;
    public JsondataBean jsondata;
    public String code;

    public class JsondataBean {

        public String familyState;
        public int sex;
        public String birthday;
        public String patientsName;
        /**
         * weight and height are Strings here, unlike the doubles in the patient list classes.
         */
        public String weight;
        public String patientsMobile;
        public String height;
    }
}
