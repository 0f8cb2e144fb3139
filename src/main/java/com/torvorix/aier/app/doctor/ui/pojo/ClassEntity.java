/*
 * Extends BaseEntity with a list of ClassData entries, each a deptName and deptId pair.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class ClassEntity extends BaseEntity {
    public ClassEntity(String code, String message) {
        super(code, message);
    }

    /**
     * Stays null until assigned, since the constructor sets only code and message.
     */
    public List<ClassData> jsondata;

    public class ClassData {
        public String deptName;
        public String deptId;
    }
}
