/*
 * Holds a list of plans, each with a type name, an is_drug int and its own list of per-day entries
 * carrying a dateTime and a drugState.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class QiTaZhiLiaoHuiZong {

    public String message;
    public String code;
    public List<JsondataBean> jsondata;

    public class JsondataBean {

        public String plan_type_name;
        public int is_drug;
        public List<DaydataBean> daydata;

        /**
         * Inner within an inner class, so constructing one needs a JsondataBean instance.
         */
        public class DaydataBean {

            public String dateTime;
            public int drugState;
            public int day;
        }
    }
}
