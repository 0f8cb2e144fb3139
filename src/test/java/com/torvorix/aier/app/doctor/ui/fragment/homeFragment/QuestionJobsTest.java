/*
 * Covers the patient question list and a question's detail. Images and replies load, and a reply
 * typed by the doctor is sent, stored, shown and counted both on the detail and back on the list.
 * A second test pages the list while a pull fails and then succeeds, and leaves pages before their
 * replies arrive. The tests change StandInServer.store directly and read it back to check what the
 * app sent.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.HuanZheTiWenFragmwnt;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.NiaoChuangWenDaXiangQingFragment;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.HuanZheTiWen;

import org.junit.Test;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

public class QuestionJobsTest extends JobTest {
    @Test
    public void aQuestionOpensWithItsImagesAndRepliesAndAReplyIsStoredListedAndCounted() {
        logInComplete().findViewById(R.id.huanzhetiwen).performClick();
        ListView questions = (ListView) view(waitForPage(HuanZheTiWenFragmwnt.class), R.id.enuresis_equiry_listview1);
        waitForRows(questions, 3);
        // The three seeded questions list with questionId "1" first, and that row is the one
        // opened.
        assertEquals("1", ((HuanZheTiWen.JsondataBean) questions.getAdapter().getItem(0)).questionId);
        tapRow(questions, 0);
        NiaoChuangWenDaXiangQingFragment question = waitForPage(NiaoChuangWenDaXiangQingFragment.class);
        waitForText(question, "孩子 10 岁了晚上还尿床怎么办？");
        LinearLayout images = (LinearLayout) view(question, R.id.patriarch_post_iamge_listview);
        // Both picture rows must exist, and loaded() must report a downloaded picture in each of
        // them.
        waitFor("the question's two pictures", () -> images.getChildCount() == 2 && loaded(images, 0) && loaded(images, 1));
        LinearLayout replies = (LinearLayout) view(question, R.id.patriarch_post_battom_listview2);
        waitForText(question, "好的，我们这周开始记录，谢谢王医生！");
        // The detail starts with the two seeded replies and a count of 2.
        assertEquals(2, replies.getChildCount());
        assertEquals("2", ((TextView) view(question, R.id.patriarch_post_commentnumber_tv)).getText().toString());

        ((EditText) view(question, R.id.patriarch_post_input_content_etv)).setText("记录满一周后请带日记来复诊。");
        view(question, R.id.patrarch_post_dend_btn).performClick();
        // Sending must add the reply as the third child, raise the count to 3 and clear the input.
        waitFor("the reply to be listed", () -> replies.getChildCount() == 3 && shows(replies.getChildAt(2), "记录满一周后请带日记来复诊。"));
        assertEquals("3", ((TextView) view(question, R.id.patriarch_post_commentnumber_tv)).getText().toString());
        assertEquals("", ((EditText) view(question, R.id.patriarch_post_input_content_etv)).getText().toString());
        // The server keeps the reply as replies[2] of questions[0], with clientType 1 as the app
        // sent it.
        JsonObject stored = StandInServer.store.getAsJsonArray("questions").get(0).getAsJsonObject()
                .getAsJsonArray("replies").get(2).getAsJsonObject();
        assertEquals("记录满一周后请带日记来复诊。", stored.get("replyContent").getAsString());
        assertEquals(1, stored.get("clientType").getAsInt());

        view(question, R.id.patriarch_post_back_btn).performClick();
        ListView again = (ListView) view(waitForPage(HuanZheTiWenFragmwnt.class), R.id.enuresis_equiry_listview1);
        waitForRows(again, 3);
        // A fresh row view is built from the adapter with a null convertView, so the count comes
        // from the reloaded item rather than from a reused view.
        TextView count = (TextView) again.getAdapter().getView(0, null, again).findViewById(R.id.enuresis_equiry_pinglun_number);
        assertEquals("3", count.getText().toString());
    }

    @Test
    public void aPullThatFailsIsAskedAgainAndLeavingBeforeTheReplyOrThePullEndIsBorne() {
        JsonArray all = StandInServer.store.getAsJsonArray("questions");
        // Adds 30 copies of questions[2] (ids 10 to 39), making 33 questions: a first page of 30
        // and 3 more for the pull.
        for (int i = 10; i < 40; i++) {
            JsonObject old = all.get(2).getAsJsonObject().deepCopy();
            old.addProperty("questionId", "" + i);
            old.addProperty("dateTime", "2025-10-01 08:00:" + i);
            all.add(old);
        }
        HomeActivity home = logInComplete();
        leaveBeforeTheReply(() -> home.findViewById(R.id.huanzhetiwen).performClick(), HuanZheTiWenFragmwnt.class);
        home.findViewById(R.id.huanzhetiwen).performClick();
        ListView first = (ListView) view(waitForPage(HuanZheTiWenFragmwnt.class), R.id.enuresis_equiry_listview1);
        waitForRows(first, 30);
        // The detail is left before its reply, which must bring back the list with its first 30
        // rows.
        leaveBeforeTheReply(() -> tapRow(first, 0), NiaoChuangWenDaXiangQingFragment.class);
        ListView list = (ListView) view(waitForPage(HuanZheTiWenFragmwnt.class), R.id.enuresis_equiry_listview1);
        waitForRows(list, 30);

        pullUpOffline(list);
        JsonObject doctor = StandInServer.find("doctors", "mobile", COMPLETE_MOBILE);
        // Removing the logged-in doctor's record makes the next pull fail. The lock on
        // StandInServer.class keeps the change apart from the server answering.
        synchronized (StandInServer.class) {
            StandInServer.store.getAsJsonArray("doctors").remove(doctor);
        }
        pullUp(list);
        waitForToast("请求失败");
        waitForPullEnd(list);
        synchronized (StandInServer.class) {
            StandInServer.store.getAsJsonArray("doctors").add(doctor);
        }
        pullUp(list);
        waitForRows(list, 33);
        waitForPullEnd(list);
        pullUp(list);
        home.onBackPressed();
        host.run(1500);
    }

    /** Whether the image row shows its downloaded picture (not the placeholder nor the error picture). */
    private static boolean loaded(LinearLayout rows, int row) {
        ImageView picture = (ImageView) rows.getChildAt(row).findViewById(R.id.post_iamge_arry);
        // A null drawable fails the first test before its class is asked for. The simple name is
        // then compared with Picasso's drawable type.
        return picture.getDrawable() != null && picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }
}
