/*
 * Holds a code, a message and a list of day and amount int pairs.
 */
package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

public class BaiTianYeTiSheRu {

    public String code;
    public String message;
    public List<YeTiSheRuEntity> jsondata;

    /**
     * Inner rather than static, so constructing one needs an enclosing BaiTianYeTiSheRu.
     */
    public class YeTiSheRuEntity {

        public int amount;
        public int day;
    }
}
