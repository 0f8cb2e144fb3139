/*
 * Holds strings for a file name, an original file name, a size and a result, plus a boolean
 * success that is false until set.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class PhoEntity {

    public String totalSiz;
    public String result;
    public String code;
    public String originalfilename;
    public String message;
    public boolean success;
    public String filename;
}
