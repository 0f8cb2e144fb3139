package com.torvorix.aier.app.doctor.ui.pojo;

import java.util.List;

/**
 * Night urination per day of a month. Same endpoint and shape as BaiTianDangYuePaiNiaoEntity1,
 * asked with timetype 1.
 */
public class YeJianPaiNiaoJiLu {

    public String code;
    public List<JsondataBean> jsondata;

    public static class JsondataBean {

        public String day;
        public float amount;
    }
}
