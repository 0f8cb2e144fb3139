/*
 * Holds the month's summary response behind getters: a code and a list of per-day entries, each
 * giving its date, several recorded amounts as strings and an int bed flag.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

/**
 * The month's summary table, one entry per day. Getter style like ArticleClassEntity.
 */
public class ZongShuJu {

    private String code;
    private List<JsondataEntity> jsondata;

    public String getCode() {
        return code;
    }

    /**
     * The field has no default, so this is null when the response carried no list.
     */
    public List<JsondataEntity> getJsondata() {
        return jsondata;
    }

    /**
     * The amounts are strings, "0" when nothing was recorded. isBed is 1 yes, 2 no, 0 no record.
     */
    public static class JsondataEntity {

        /**
         * The day exactly as sent; nothing here parses it.
         */
        private String dateTime;
        private String drinkwaterSumamount;
        private String nightdinnerwaterAmount;
        private String maxDayamount;
        private String nightSumbedamount;
        private String doseAmount;
        private int isBed;

        public String getDateTime() {
            return dateTime;
        }

        public String getDrinkwaterSumamount() {
            return drinkwaterSumamount;
        }

        public String getNightdinnerwaterAmount() {
            return nightdinnerwaterAmount;
        }

        public String getMaxDayamount() {
            return maxDayamount;
        }

        public String getNightSumbedamount() {
            return nightSumbedamount;
        }

        public String getDoseAmount() {
            return doseAmount;
        }

        public int getIsBed() {
            return isBed;
        }
    }
}
