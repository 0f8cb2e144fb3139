package com.torvorix.aier.app.doctor.log;

import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.util.Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class LogInJobsTest extends JobTest {
    @Test
    public void doctorWithACompleteProfileLandsOnHomeWithTheProfileStored() {
        logInComplete();
        assertEquals("王建国", Util.huoQuGeRenDeXInXiXiangQing(RuntimeEnvironment.getApplication()).jsondata.doctorTruename);
    }
}
