/*
 * Extends BaseEntity with one DoctorData, which holds a DoctorInfoBean profile and a list of
 * VsitsTimeBean entries, each a weeks and dayFlag int pair.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class DoctorInfoEntity extends BaseEntity {
    public DoctorInfoEntity(String code, String message) {
        super(code, message);
    }

    public DoctorData jsondata;

    /**
     * The inner classes nest two levels deep, so creating a VsitsTimeBean or DoctorInfoBean needs
     * a DoctorData, which in turn needs a DoctorInfoEntity.
     */
    public class DoctorData {
        public DoctorInfoBean doctorInfo;
        public List<VsitsTimeBean> vsitsTime;

        public class VsitsTimeBean {

            public int weeks;
            public int dayFlag;
        }

        public class DoctorInfoBean {

            public String deptName;
            public int recommend;
            public String doctorAvatar;
            /**
             * mobPhone and telPhone are typed Object, so readers must check the runtime type
             * before casting.
             */
            public Object mobPhone;
            public String doctorTruename;
            public String doctorId;
            public int isRsv;
            public String description;
            public Object telPhone;
            public String hospitalName;
            public int doctorAuth;
            public int votesNum;
            public int doctorSex;
            public String workAddress;
            public String doctorName;
            public int rsvNum;
            public String doctorPosition;
            public String hospitalId;
        }
    }
}
