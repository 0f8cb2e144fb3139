/*
 * Holds a code, a message, an info string, a type, a width, a height and an Object display field,
 * plus a list of JsonEntity items with ids, titles and URLs.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class QiDongYe {

    public String message;
    public String info;
    public String code;
    /**
     * display is an Object, so check its runtime type before use.
     */
    public Object display;
    public int width;
    public int height;
    public String type;
    public List<JsonEntity> jsondata;

    public class JsonEntity {

        public String advId;
        public String advTitle;
        public String resUrl;
        public String advUrl;
    }
}
