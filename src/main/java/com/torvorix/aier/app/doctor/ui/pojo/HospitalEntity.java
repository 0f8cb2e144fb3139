/*
 * Extends BaseEntity with a list of HospitalData entries, each a set of String fields such as
 * name, address, phone and id.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class HospitalEntity extends BaseEntity {
    public HospitalEntity(String code, String message) {
        super(code, message);
    }

    public List<HospitalData> jsondata;

    /**
     * Inner class, so an enclosing HospitalEntity is needed to construct one.
     */
    public class HospitalData {

        public String areaInfo;
        public String hospitalName;
        public String address;
        public String gradeName;
        public String telPhone;
        public String remarks;
        public String hospitalId;
    }
}
