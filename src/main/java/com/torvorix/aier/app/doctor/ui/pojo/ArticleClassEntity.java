/*
 * Holds a status code, a message and a list of JsondataEntity records, each with a name, an id and
 * an integer hasChild value, behind plain getters and setters. Setters store the references they
 * are given and getters return them unchanged, so every caller shares the same list.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class ArticleClassEntity {

    public String message;
    public String code;
    public List<JsondataEntity> jsondata;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJsondata(List<JsondataEntity> jsondata) {
        this.jsondata = jsondata;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public List<JsondataEntity> getJsondata() {
        return jsondata;
    }

    /**
     * Static, so instances can be created without an ArticleClassEntity.
     */
    public static class JsondataEntity {

        private String acName;
        /**
         * Stays 0 until setHasChild is called.
         */
        private int hasChild;
        private String acId;

        public void setAcName(String acName) {
            this.acName = acName;
        }

        public void setHasChild(int hasChild) {
            this.hasChild = hasChild;
        }

        public void setAcId(String acId) {
            this.acId = acId;
        }

        public String getAcName() {
            return acName;
        }

        public int getHasChild() {
            return hasChild;
        }

        public String getAcId() {
            return acId;
        }
    }
}
