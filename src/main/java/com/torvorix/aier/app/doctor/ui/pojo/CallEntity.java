/*
 * Extends BaseEntity with a list of CallData entries, each holding dictionary name, id, code and
 * value strings.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class CallEntity extends BaseEntity {
    public CallEntity(String code, String message) {
        super(code, message);
    }

    public List<CallData> jsondata;

    /**
     * Inner class, so new instances need an enclosing CallEntity.
     */
    public class CallData {
        public String dictionaryName;
        public String dictionaryId;
        public String dictionaryCode;
        public String dictionaryValue;
    }
}
