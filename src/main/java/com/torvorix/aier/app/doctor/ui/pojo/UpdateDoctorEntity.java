/*
 * Extends BaseEntity with one UpdateInfo profile.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class UpdateDoctorEntity extends BaseEntity {
    public UpdateDoctorEntity(String code, String message) {
        super(code, message);
    }

    public UpdateInfo jsondata;

    /**
     * Shares field names with DoctorInfoBean, but here recommend, mobPhone, telPhone and doctorSex
     * are Strings, while DoctorInfoBean types them as int or Object.
     */
    public class UpdateInfo {

        public String deptName;
        public String recommend;
        public String doctorAvatar;
        public String mobPhone;
        public String doctorTruename;
        public String doctorId;
        public int isRsv;
        public String description;
        public String telPhone;
        public String hospitalName;
        public int doctorAuth;
        public int votesNum;
        public String doctorSex;
        public String workAddress;
        public String doctorName;
        public int rsvNum;
        public String doctorPosition;
        public String hospitalId;
    }
}
