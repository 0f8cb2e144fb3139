/*
 * Checks the notice list reached from the home screen: it pages by pulling up, opens a notice's
 * detail, and can be left while a request or a pull is still under way. The first test adds rows
 * straight into StandInServer.store before logging in. Each test then drives the screens through
 * JobTest helpers and asserts on the list adapter's items.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.TongZhiXiaoXiXiangQingFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.ZhongYaoXiaoXiTongZhiFragment;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.ZhongYaoXiaoXi;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

public class NoticeJobsTest extends JobTest {
    @Test
    public void theNoticeListPagesOnPullUpAndANoticeOpensItsDetail() {
        JsonArray notices = StandInServer.store.getAsJsonArray("notices");
        // Adds 35 copies of notices[6] (i from 10 to 44), each with its own id, title and second
        // of dateTime. That gives 42 rows with the seeded ones, more than the 30 of a first page.
        for (int i = 10; i < 45; i++) {
            JsonObject old = notices.get(6).getAsJsonObject().deepCopy();
            old.addProperty("news_id", "" + i);
            old.addProperty("news_titile", "旧通知 " + i);
            old.addProperty("dateTime", "2025-10-01 08:00:" + i);
            notices.add(old);
        }
        HomeActivity home = logInComplete();
        home.findViewById(R.id.chakangengduo).performClick();
        ZhongYaoXiaoXiTongZhiFragment page = waitForPage(ZhongYaoXiaoXiTongZhiFragment.class);
        ListView list = (ListView) view(page, R.id.wodetongzhi_listView);
        waitForRows(list, 30);
        // The pull made offline comes first, and the following pull must still bring the remaining
        // rows, 42 in all.
        pullUpOffline(list);
        pullUp(list);
        waitForRows(list, 42);
        Set<String> shown = new HashSet<>();
        // Title plus dateTime keys each row, so 42 distinct keys show that no notice was listed
        // twice across the two pages.
        for (int i = 0; i < 42; i++) {
            ZhongYaoXiaoXi.JsondataBean notice = (ZhongYaoXiaoXi.JsondataBean) list.getAdapter().getItem(i);
            shown.add(notice.news_titile + notice.dateTime);
        }
        assertEquals(42, shown.size());
        // Row 41, the last, must be the copy with the earliest dateTime (second 10), so the rows
        // run newest first.
        assertEquals("旧通知 10", ((ZhongYaoXiaoXi.JsondataBean) list.getAdapter().getItem(41)).news_titile);

        tapRow(list, 0);
        TongZhiXiaoXiXiangQingFragment detail = waitForPage(TongZhiXiaoXiXiangQingFragment.class);
        waitForText(detail, "本周六 23:00 至次日 02:00 系统升级维护，期间暂停预约与问答服务。");
        waitForText(detail, "系统消息");
    }

    @Test
    public void theNoticeListBearsBeingLeftBeforeTheReplyOrThePullEnd() {
        HomeActivity home = logInComplete();
        leaveBeforeTheReply(() -> home.findViewById(R.id.chakangengduo).performClick(), ZhongYaoXiaoXiTongZhiFragment.class);
        home.findViewById(R.id.chakangengduo).performClick();
        ListView list = (ListView) view(waitForPage(ZhongYaoXiaoXiTongZhiFragment.class), R.id.wodetongzhi_listView);
        // With only the 7 seeded notices, a pull up finds nothing more. After its toast and its
        // end, a second pull is started and the page is left at once; running the app on must
        // throw nothing.
        waitForRows(list, 7);
        pullUp(list);
        waitForToast("暂无数据");
        waitForPullEnd(list);
        pullUp(list);
        home.onBackPressed();
        host.run(1500);
    }
}
