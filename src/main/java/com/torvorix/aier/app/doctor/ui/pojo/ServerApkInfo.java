/*
 * Holds version details: an int verCode and verType, name, description and URL strings, plus a
 * code and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class ServerApkInfo {
    public int verCode;
    public String verName;
    public String verCodeName;
    public String verDesc;
    public String verUrl;
    public int verType;
    public String code;
    public String message;
}
