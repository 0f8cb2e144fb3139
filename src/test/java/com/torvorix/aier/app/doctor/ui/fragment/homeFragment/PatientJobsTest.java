/*
 * Covers the two patient lists opened from the home screen. Finishing a waiting patient's visit
 * from their file moves them from the waiting list into my patients, and a file opened from my
 * patients hides the finish button. Both lists also end their pulls and can be left before their
 * replies. Rows are read through the list adapters' items and compared by patient name.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.DaiJiuZhenHuanZheFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.GeRenDanAnZongFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.WoDeHuanZheFragment;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.DaiJiuZhenHuanZhe;
import com.torvorix.aier.app.doctor.ui.pojo.WoDeHuanZheEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PatientJobsTest extends JobTest {
    @Test
    public void aWaitingPatientsFileFinishesTheVisitAndThePatientMovesToMyPatients() {
        HomeActivity home = logInComplete();
        home.findViewById(R.id.daijiuzhenhuanyizhe_tv).performClick();
        ListView waiting = (ListView) view(waitForPage(DaiJiuZhenHuanZheFragment.class), R.id.daijiuzhenhuanzhe_listView);
        // The waiting list is seeded with two patients, and the first is the one whose visit is
        // finished.
        waitForRows(waiting, 2);
        assertEquals("李小明", ((DaiJiuZhenHuanZhe.JsondataBean) waiting.getAdapter().getItem(0)).patientsName);
        tapRow(waiting, 0);
        GeRenDanAnZongFragment file = waitForPage(GeRenDanAnZongFragment.class);
        waitForText(file, "李小明");
        // Finishing the visit returns to the waiting list, which must reload down to one row, now
        // led by the other patient.
        view(file, R.id.gerendananzong_wanchengjiuzhen).performClick();
        waitForToast("已完成就诊");
        waiting = (ListView) view(waitForPage(DaiJiuZhenHuanZheFragment.class), R.id.daijiuzhenhuanzhe_listView);
        waitForRows(waiting, 1);
        assertEquals("张可欣", ((DaiJiuZhenHuanZhe.JsondataBean) waiting.getAdapter().getItem(0)).patientsName);

        home.onBackPressed();
        home.findViewById(R.id.wodehuanzhe_tv).performClick();
        ListView mine = (ListView) view(waitForPage(WoDeHuanZheFragment.class), R.id.wodehuanzhe_listView);
        // My patients grows from two seeded rows to three. The name is looked for in any row,
        // since the new row's position is not asserted.
        waitForRows(mine, 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((WoDeHuanZheEntity.JsondataBean) mine.getAdapter().getItem(i)).patientsName);
        }
        assertTrue(names.contains("李小明"));
    }

    @Test
    public void myPatientsListOpensAPatientsFile() {
        logInComplete().findViewById(R.id.wodehuanzhe_tv).performClick();
        ListView mine = (ListView) view(waitForPage(WoDeHuanZheFragment.class), R.id.wodehuanzhe_listView);
        waitForRows(mine, 2);
        assertEquals("陈浩然", ((WoDeHuanZheEntity.JsondataBean) mine.getAdapter().getItem(0)).patientsName);
        tapRow(mine, 0);
        GeRenDanAnZongFragment file = waitForPage(GeRenDanAnZongFragment.class);
        waitForText(file, "陈浩然");
        // Opened from my patients, the file keeps its finish-visit button GONE.
        assertEquals(View.GONE, view(file, R.id.gerendananzong_wanchengjiuzhen).getVisibility());
    }

    @Test
    public void thePatientListsEndTheirPullAndBearBeingLeftBeforeTheirReply() {
        HomeActivity home = logInComplete();
        List<Class<? extends Fragment>> pages = Arrays.asList(DaiJiuZhenHuanZheFragment.class, WoDeHuanZheFragment.class);
        // taps and lists line up by index with pages: entry 0 is the waiting list and entry 1 is
        // my patients.
        int[] taps = {R.id.daijiuzhenhuanyizhe_tv, R.id.wodehuanzhe_tv};
        int[] lists = {R.id.daijiuzhenhuanzhe_listView, R.id.wodehuanzhe_listView};
        for (int i = 0; i < 2; i++) {
            // Copied into a local because the lambda below may only capture effectively final
            // variables, which the loop counter is not.
            int tap = taps[i];
            leaveBeforeTheReply(() -> home.findViewById(tap).performClick(), pages.get(i));
            home.findViewById(tap).performClick();
            ListView list = (ListView) view(waitForPage(pages.get(i)), lists[i]);
            waitForRows(list, 2);
            pullUp(list);
            waitForPullEnd(list);
            // Leaving within a second of a pull down leaves the pull's pending close behind.
            pullDown(list);
            home.onBackPressed();
            // Runs the app on after going back, so late work reaches the page that was left; the
            // loop passes only if nothing throws.
            host.run(1500);
        }
    }
}
