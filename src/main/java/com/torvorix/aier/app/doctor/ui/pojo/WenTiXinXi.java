/*
 * Holds a single question record with the same fields as one HuanZheTiWen list item, plus a code
 * and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class WenTiXinXi {

    public String message;
    public JsondataBean jsondata;
    public String code;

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
        public int questionReplyNum;
    }
}
