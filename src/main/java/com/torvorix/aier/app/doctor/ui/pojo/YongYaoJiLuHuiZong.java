package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class YongYaoJiLuHuiZong {

    public String code;
    public List<JsondataBean> jsondata;

    /**
     * One day of the medication summary. The flags are 1 yes, 2 no, 0 (or 3) no record.
     */
    public static class JsondataBean {

        public String dateTime;
        public int isSleeplimitwater;
        public int isDose;
        public int doseAmount;
        public int drugState0;
        public int drugState1;
        public int drugState2;
    }
}
