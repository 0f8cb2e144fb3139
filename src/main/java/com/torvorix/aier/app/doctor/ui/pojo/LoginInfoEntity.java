/*
 * Serializable holder of a code, a message and one JsondataBean profile, so the whole object graph
 * can go through Java serialization.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.io.Serializable;

public class LoginInfoEntity implements Serializable {
    public String message;
    public JsondataBean jsondata;
    public String code;

    /**
     * Static and Serializable like its outer class. Most String fields default to empty strings,
     * so unset values read as "" rather than null.
     */
    public static class JsondataBean implements Serializable {
        public String deptName = "";
        public int recommend;
        public String doctorAvatar = "";
        /**
         * Typed Object, so serialization succeeds only if the value stored here at runtime is
         * itself serializable. telPhone below has no default and starts null.
         */
        public Object mobPhone = "";
        public String doctorTruename = "";
        public String doctorId = "";
        public int isRsv;
        public String description = "";
        public Object telPhone;

        public String hospitalName = "";
        public int doctorAuth;
        public int votesNum;
        public int doctorSex;
        public String workAddress = "";
        public String doctorName = "";
        public int rsvNum;
        public String doctorPosition = "";
        public String hospitalId = "";
    }
}
