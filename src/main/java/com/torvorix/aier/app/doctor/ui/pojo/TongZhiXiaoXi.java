/*
 * Holds one page of JsonEntity items, each a set of Strings including ids, a type, a tag, content
 * and a title, plus a code, a message and paging counters.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.io.Serializable;
import java.util.List;

public class TongZhiXiaoXi {

    public String code;
    public String message;
    public int total;
    public int pageCount;
    public int pageNo;
    public int pageSize;
    public List<JsonEntity> jsondata;

    public class JsonEntity implements Serializable {

        public String dateTime;
        public String news_tag;
        public String business_id;
        public String news_type;
        public String news_content;
        public String news_titile;
        public String news_id;
        /**
         * istop is a String, not a boolean or an int, so comparisons must be made on its text.
         */
        public String istop;
        public String accept_type;
        /**
         * This message field belongs to each item and is separate from the outer message.
         */
        public String message;
    }
}
