/*
 * Holds one page of question records, with a code, a message and paging counters.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class HuanZheTiWen {

    public String message;
    public String code;
    public int total;
    public int pageCount;
    public int pageNo;
    public int pageSize;
    public List<JsondataBean> jsondata;

    public class JsondataBean {

        public String memberNickname;
        public String doctorId;
        public String memberTruename;
        /**
         * imgs is a single String rather than a list.
         */
        public String imgs;
        public String questionContent;
        public String dateTime;
        public String memberAvatar;
        public String questionId;
        public String memberId;
        public String questionTitle;
        /**
         * An int count that reads 0 when unset.
         */
        public int questionReplyNum;
    }
}
