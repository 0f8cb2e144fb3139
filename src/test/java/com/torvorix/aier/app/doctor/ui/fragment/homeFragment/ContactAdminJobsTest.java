/*
 * Checks the contact-administrator form reached from Home's notice list. A picked file over the
 * size limit is refused with a toast and nothing is stored. A 3 MB text file with a message is
 * then submitted and saved in StandInServer.store under adminMessages. openForm waits for the
 * notice list to load fully before opening the form, and pick answers the file chooser as the
 * device would.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.LianXiGuanLiYuanFragment;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment.ZhongYaoXiaoXiTongZhiFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContactAdminJobsTest extends JobTest {
    /**
     * Gives each run fresh files, which are deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anOverSizeFileIsRefusedAndAMessageWithAPickedFileIsSentAndStored() throws Exception {
        logInComplete().findViewById(R.id.chakangengduo).performClick();
        LianXiGuanLiYuanFragment form = openForm();
        File big = folder.newFile("scan.pdf");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // setLength makes a 21 MB file (22,020,096 bytes) without writing its contents, big
            // enough to be refused.
            file.setLength(21L * 1024 * 1024);
        }
        pick(form, big);
        ((EditText) view(form, R.id.lianxiguanliyuan_contents)).setText("请帮我更新执业证书");
        view(form, R.id.lianxiguanyuan_submit).performClick();
        waitForToast("大小超出范围,请分两次上传");
        // The store has no adminMessages key, so the refused submit never reached the server.
        assertFalse(StandInServer.store.has("adminMessages"));

        // Leaves and reopens the form before the second attempt.
        view(form, R.id.lianxiguanliyuan_back_btn).performClick();
        form = openForm();
        File note = folder.newFile("note.txt");
        Files.write(note.toPath(), "执业证书已更新".getBytes(StandardCharsets.UTF_8));
        try (RandomAccessFile file = new RandomAccessFile(note, "rw")) {
            // Padded to 3×1024×1024 bytes after the text is written, so the form's label reads
            // 3.0M.
            file.setLength(3L * 1024 * 1024);
        }
        pick(form, note);
        assertEquals("1个文件3.0M", ((TextView) view(form, R.id.wenjianmingcheng)).getText().toString());
        ((EditText) view(form, R.id.lianxiguanliyuan_contents)).setText("请帮我更新执业证书");
        view(form, R.id.lianxiguanyuan_submit).performClick();
        waitForToast("提交成功");
        waitForPage(ZhongYaoXiaoXiTongZhiFragment.class);
        JsonObject message = StandInServer.store.getAsJsonArray("adminMessages").get(0).getAsJsonObject();
        // 1 is the doctorId the test expects for the complete seed doctor it logged in as.
        assertEquals("1", message.get("doctorId").getAsString());
        assertEquals("请帮我更新执业证书", message.get("content").getAsString());
        // Only the ending _note.txt is checked, which allows whatever prefix the stored name
        // carries.
        assertTrue(message.getAsJsonArray("files").get(0).getAsString().endsWith("_note.txt"));
    }

    /** Taps "choose a file" and answers the chooser with the file, as the device would. */
    private void pick(LianXiGuanLiYuanFragment form, File file) {
        answer(form.getActivity(), tapForIntent(view(form, R.id.lianxiguanliyuan_xuanzewenjian)), file);
        waitForText(form, "1个文件");
    }

    /** Opens the form from the notice list once the list has loaded, as a person would. */
    private LianXiGuanLiYuanFragment openForm() {
        ZhongYaoXiaoXiTongZhiFragment notices = waitForPage(ZhongYaoXiaoXiTongZhiFragment.class);
        // Waiting for as many rows as the server's notices array holds ensures the list has loaded
        // before the tap.
        waitForRows((ListView) view(notices, R.id.wodetongzhi_listView), StandInServer.store.getAsJsonArray("notices").size());
        view(notices, R.id.xiaoxi_lianxiguanliyuan).performClick();
        return waitForPage(LianXiGuanLiYuanFragment.class);
    }
}
