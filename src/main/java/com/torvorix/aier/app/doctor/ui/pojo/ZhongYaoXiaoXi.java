package com.torvorix.aier.app.doctor.ui.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of notices for the doctor. Same shape as TongZhiXiaoXi, but the entry is a static
 * Serializable class (it goes into the detail page's arguments) and news_type is a number.
 */
public class ZhongYaoXiaoXi {

    public String code;
    public int pageCount;
    public List<JsondataBean> jsondata;

    public static class JsondataBean implements Serializable {

        public String dateTime;
        public String news_titile;
        public String news_content;
        /**
         * 0, 1 or 2, read by the notice detail page.
         */
        public int news_type;
    }
}
