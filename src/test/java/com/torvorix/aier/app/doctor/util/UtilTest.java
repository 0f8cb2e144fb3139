/*
 * Robolectric tests for Util covering three areas. The first is the login profile written by two
 * save methods and removed by deleteLoginSharePreferencesFile. The second is year-month labels and
 * keys and the days in a month. The third is request signatures, which are checked against
 * StandInServer.sign.
 */
package com.torvorix.aier.app.doctor.util;

import android.content.Context;

import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    /**
     * Robolectric gives each test a fresh application, so stored preferences start empty in every
     * test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginProfileIsStoredOnceForBothWritersAndClearedAtLogout() {
        // Before anything is saved, no profile is read back and both first-use flags report true.
        assertNull(Util.huoQuGeRenDeXInXiXiangQing(context));
        assertTrue(Util.isFirstLogin(context));
        assertTrue(Util.isFirstWelcom(context));

        LoginInfoEntity registered = new LoginInfoEntity();
        registered.jsondata = new LoginInfoEntity.JsondataBean();
        registered.jsondata.doctorId = "7";
        // After a save through the "1" variant and clearing first login, both the profile and
        // getUserId read the stored doctorId "7".
        Util.baoCunGeRenDeXInXiXiangQing1(registered, context);
        Util.setFirstLogin(false, context, null, null);
        assertEquals("7", Util.huoQuGeRenDeXInXiXiangQing(context).jsondata.doctorId);
        assertEquals("7", Util.getUserId(context));
        assertFalse(Util.isFirstLogin(context));

        // The same object is changed to "8" and saved through the other writer, and getUserId
        // follows it, so both writers store to the same place.
        registered.jsondata.doctorId = "8";
        Util.baoCunGeRenDeXInXiXiangQing(registered, context);
        assertEquals("8", Util.getUserId(context));

        // Deleting the login preferences both drops the profile and makes isFirstLogin true again.
        Util.deleteLoginSharePreferencesFile(context);
        assertNull(Util.huoQuGeRenDeXInXiXiangQing(context));
        assertTrue(Util.isFirstLogin(context));
    }

    @Test
    public void monthKeysAndLabels() {
        Util util = new Util();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so March reads 2 and the +1 gives 3 as written in the
        // label.
        int month = now.get(Calendar.MONTH) + 1;
        assertEquals(now.get(Calendar.YEAR) + "年" + month + "月", util.getNowYearMonthLabel());
        assertEquals(util.getGuDingRiQiGeShi(util.getNowYearMonthLabel()), util.getNowYearMonth());
        // The key pads the month to two digits: "2026年3月" gives "2026-03", while "2026年11月" keeps
        // "11".
        assertEquals("2026-03", util.getGuDingRiQiGeShi("2026年3月"));
        assertEquals("2026-11", util.getGuDingRiQiGeShi("2026年11月"));
        assertArrayEquals(new String[]{"2026", "03"}, util.getGuDingRiQiShuZu("2026年3月"));
        // 2024 is a leap year, so February has 29 days, and 2026 is not, so it has 28.
        assertEquals(29, util.getMaxDay(2024, 2));
        assertEquals(28, util.getMaxDay(2026, 2));
        assertEquals(31, util.getMaxDay(2026, 12));
    }

    @Test
    public void signDependsOnTheTimestampAndTheAppkeyOnly() {
        String t = "1766000000000";
        // The same timestamp always gives the same sign, so the sign takes no random or clock
        // input.
        assertEquals(Util.getSign(t), Util.getSign(t));
        // getSign and getMemberSign match StandInServer.sign with "200002" and "200001"
        // respectively, so they differ only in that first value.
        assertEquals(StandInServer.sign("200002", t), Util.getSign(t));
        assertEquals(StandInServer.sign("200001", t), Util.getMemberSign(t));
        assertNotEquals(Util.getSign(t), Util.getMemberSign(t));
        assertNotEquals(Util.getSign(t), Util.getSign("1766000000001"));
    }
}
