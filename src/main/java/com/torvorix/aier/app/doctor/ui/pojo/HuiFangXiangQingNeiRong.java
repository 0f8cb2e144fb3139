/*
 * Holds a single EntityData record with content, ids, a dateTime string and member name and avatar
 * fields, plus a code and a message.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

public class HuiFangXiangQingNeiRong {

    public String message;
    public EntityData jsondata;
    public String code;

    public class EntityData {

        public String content;
        public String ruleId;
        public String id;
        public String dateTime;
        public String memberTruename;
        public String memberNickname;
        public String memberAvatar;
        public String memberId;
    }
}
