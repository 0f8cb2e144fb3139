/*
 * Holds one page of Entity records, each a set of Strings for content, ids, a dateTime and member
 * details, plus a code, a message and paging counters.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class LiShiHuiFang {

    public String message;
    public String code;
    public int total;
    public int pageCount;
    public int pageNo;
    public int pageSize;
    public List<Entity> jsondata;

    /**
     * Inner class, so each Entity needs an enclosing LiShiHuiFang.
     */
    public class Entity {

        public String ruleId;
        public String memberNickname;
        public String content;
        public String memberTruename;
        public String patientsName;
        public String id;
        public String dateTime;
        public String memberId;
        public String memberAvatar;
    }
}
