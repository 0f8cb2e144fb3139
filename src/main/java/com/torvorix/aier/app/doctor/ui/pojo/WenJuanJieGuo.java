/*
 * Holds one JsondataBean with two lists: questions, each carrying its own list of answer options,
 * and reanswer entries that link an answer_id to a ques_id. Paging counters sit beside them even
 * though the payload is a single object.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class WenJuanJieGuo {

    public String message;
    public JsondataBean jsondata;
    public String code;
    public int total;
    public int pageCount;
    public int pageNo;
    public int pageSize;

    public class JsondataBean {
        public List<QuestionInfoBean> questionInfo;
        public List<ReanswerInfoBean> reanswerInfo;

        public class QuestionInfoBean {

            public int quesSort;
            public String quesTitle;
            public String quesId;
            /**
             * quesImage and reanswer_content are typed Object, so their runtime type must be
             * checked before use.
             */
            public Object quesImage;
            public String quesRemarks;
            public List<AnswerlistBean> answerlist;

            /**
             * Three levels of inner classes: an AnswerlistBean needs a QuestionInfoBean, which
             * needs a JsondataBean, which needs a WenJuanJieGuo.
             */
            public class AnswerlistBean {

                public String answerRemarks;
                public String answerId;
                public String answerTitle;
                public int answerType;
                public String answerNumber;
                public int answerSort;
            }
        }

        public class ReanswerInfoBean {

            public String answer_id;
            public Object reanswer_content;
            public String ques_id;
            public String reanswer_id;
        }
    }
}
