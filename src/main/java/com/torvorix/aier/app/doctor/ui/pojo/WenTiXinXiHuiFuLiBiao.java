/*
 * Holds one page of reply entries, with paging counters, a code and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class WenTiXinXiHuiFuLiBiao {

    public String message;
    public String code;
    public int total;
    public int pageCount;
    public int pageNo;
    public int pageSize;
    public List<HuiFuEntity> jsondata;

    public class HuiFuEntity {

        /**
         * The name, avatar, hospital and position fields default to empty strings, so unset ones
         * read as "". replyId, dateTime, replyContent, questionId, doctorName, memberId,
         * doctorMobile and doctorId have no default and stay null.
         */
        public String memberNickname = "";
        public String doctorAvatar = "";
        public String replyId;
        public String memberAvatar = "";
        public String dateTime;
        public String memberTruename = "";
        public String replyContent;
        public String doctorTruename = "";
        public String hospitalName = "";
        public String patientsName = "";
        public String questionId;
        public String doctorName;
        public String doctorPosition = "";
        public String memberId;
        public String doctorMobile;
        /**
         * An int that reads 0 when unset.
         */
        public int clientType;
        public String doctorId;
    }
}
