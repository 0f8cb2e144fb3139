/*
 * Reply shape with a status code, a message and a list of entries, each a day string paired with a
 * float amount.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.servicedata;

import java.util.List;

public class BaiTianDangYuePaiNiaoEntity1 {
    public String code;
    public String message;
    public List<BenData> jsondata;
    public class BenData{
        public String day;
        public float amount;
    }
}
