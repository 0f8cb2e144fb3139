/*
 * Carries only a code and a message, with no payload field.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class WangJiMiMaEntity {

    public String message;
    public String code;
}
