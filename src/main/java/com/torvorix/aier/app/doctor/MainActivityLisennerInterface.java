/*
 * Callback through which MainActivityRequest hands back a QiDongYe result, possibly null.
 */
package com.torvorix.aier.app.doctor;

import com.torvorix.aier.app.doctor.ui.pojo.QiDongYe;

public interface MainActivityLisennerInterface {
    void processorData(QiDongYe qi);
}
