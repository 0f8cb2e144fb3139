/*
 * Covers the return-visit list: opening a visit's detail, writing a new visit for a patient picked
 * from my patients, and paging the list by pulling up. Pages are also left before their replies
 * arrive. A new visit is checked by finding the row with the expected member and content among the
 * list adapter's items.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.FaBuHuiFangNeiRongFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.HuiFangXiangQingFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.WoDeHuanZheFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.YiHuiFangFragmwnt;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.LiShiHuiFang;
import com.torvorix.aier.app.doctor.ui.pojo.WoDeHuanZheEntity;

import org.junit.Test;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VisitJobsTest extends JobTest {
    @Test
    public void aVisitOpensItsDetailAndANewVisitForAChosenPatientJoinsTheList() {
        HomeActivity home = logInComplete();
        home.findViewById(R.id.huifangqu).performClick();
        ListView visits = (ListView) view(waitForPage(YiHuiFangFragmwnt.class), R.id.yihuifang_listView);
        // There are two seeded visits, and the detail of the first must show its content, a name
        // and its time.
        waitForRows(visits, 2);
        tapRow(visits, 0);
        HuiFangXiangQingFragment visit = waitForPage(HuiFangXiangQingFragment.class);
        waitForText(visit, "电话回访：服药后尿床由每周 5 次降至 1 次，嘱继续记录排尿日记，一个月后复诊。");
        waitForText(visit, "浩然妈妈");
        waitForText(visit, "2026-11-16 16:20:00");

        home.onBackPressed();
        YiHuiFangFragmwnt list = waitForPage(YiHuiFangFragmwnt.class);
        waitForRows((ListView) view(list, R.id.yihuifang_listView), 2);
        // This button opens my patients, and tapping row 1 opens the visit form for that patient.
        view(list, R.id.yihuifang_yihuifang).performClick();
        ListView patients = (ListView) view(waitForPage(WoDeHuanZheFragment.class), R.id.wodehuanzhe_listView);
        waitForRows(patients, 2);
        assertEquals("张可欣", ((WoDeHuanZheEntity.JsondataBean) patients.getAdapter().getItem(1)).patientsName);
        tapRow(patients, 1);
        FaBuHuiFangNeiRongFragment form = waitForPage(FaBuHuiFangNeiRongFragment.class);
        ((EditText) view(form, R.id.post_changjianwenti_contents)).setText("电话回访：报警器使用一个月，已连续两周未尿床。");
        view(form, R.id.post_changjian_submit).performClick();
        waitForToast("提交成功");
        // Submitting returns to my patients. One back press then reaches the visit list, which
        // must hold 3 rows.
        waitForRows((ListView) view(waitForPage(WoDeHuanZheFragment.class), R.id.wodehuanzhe_listView), 2);
        home.onBackPressed();
        visits = (ListView) view(waitForPage(YiHuiFangFragmwnt.class), R.id.yihuifang_listView);
        waitForRows(visits, 3);
        boolean listed = false;
        for (int i = 0; i < 3; i++) {
            LiShiHuiFang.Entity row = (LiShiHuiFang.Entity) visits.getAdapter().getItem(i);
            // The |= keeps any match, so the new visit may sit at any of the three rows.
            listed |= row.memberId.equals("1002") && row.content.equals("电话回访：报警器使用一个月，已连续两周未尿床。");
        }
        assertTrue(listed);
    }

    @Test
    public void theVisitListPagesOnPullUpAndBearsBeingLeftBeforeTheReplyOrThePullEnd() {
        JsonArray all = StandInServer.store.getAsJsonArray("visits");
        // Adds 20 copies of visits[1] (ids 10 to 29), making 22 visits: a first page of 20 and 2
        // more for the pull.
        for (int i = 10; i < 30; i++) {
            JsonObject old = all.get(1).getAsJsonObject().deepCopy();
            old.addProperty("id", "" + i);
            old.addProperty("dateTime", "2025-10-01 08:00:" + i);
            all.add(old);
        }
        HomeActivity home = logInComplete();
        leaveBeforeTheReply(() -> home.findViewById(R.id.huifangqu).performClick(), YiHuiFangFragmwnt.class);
        home.findViewById(R.id.huifangqu).performClick();
        ListView first = (ListView) view(waitForPage(YiHuiFangFragmwnt.class), R.id.yihuifang_listView);
        waitForRows(first, 20);
        // Opening the first visit and leaving before its reply must bring back the list with its
        // 20 rows.
        leaveBeforeTheReply(() -> tapRow(first, 0), HuiFangXiangQingFragment.class);
        ListView visits = (ListView) view(waitForPage(YiHuiFangFragmwnt.class), R.id.yihuifang_listView);
        waitForRows(visits, 20);
        pullUp(visits);
        waitForRows(visits, 22);
        waitForPullEnd(visits);
        // A last pull is left unfinished by going back. Running the app on lets its pending work
        // land on the page that was left.
        pullUp(visits);
        home.onBackPressed();
        host.run(1500);
    }
}
