/*
 * Holds one JsonData record with mobile, username, avatar and doctorId strings, alongside a code
 * and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class RegistEntty {

    public String message;
    public JsonData jsondata;
    public String code;

    public class JsonData {

        public String mobile;
        public String username;
        public String doctorAvatar;
        public String doctorId;
    }
}
