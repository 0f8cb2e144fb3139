/*
 * Base for entities that carry a code and a message, both supplied by its only constructor.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class BaseEntity {
    public BaseEntity(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String code;
    public String message;
}
