/*
 * Tests for the settings screen reached from the my-info tab. Each test starts through
 * openSettings, which logs in with the complete profile and stores the home activity in the home
 * field. The tests cover showing the server's details, uploading a picked picture as the avatar,
 * editing the name, hospital, department and title, changing the password, and logging out.
 * Results are checked against StandInServer's doctors record, read fresh on each call, and against
 * local storage.
 */
package com.torvorix.aier.app.doctor.ui.myinfoactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.log.LogInActivity;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.util.SharedPreferencesUtils;
import com.torvorix.aier.app.doctor.util.Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyInfoSettingJobsTest extends JobTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the picture file never
     * outlives the test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Set by openSettings; the logout test reads it to check that the home screen was closed.
     */
    private HomeActivity home;

    @Test
    public void settingsShowTheServersDetailsAndAPickedPictureBecomesTheAvatar() throws Exception {
        MyInfoSettingActivity settings = openSettings();
        waitForText("江州市儿童医院");
        waitForText("小儿泌尿外科");
        waitForText("主任医师");
        waitForText("王建国");

        settings.findViewById(R.id.fragment_myinfo_setting_avater).performClick();
        // The avatar row opens a popup window, and the Robolectric application shadow hands back
        // the latest one.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Intent pick = tapForIntent(popup.getContentView().findViewById(R.id.choose_girl_tv));
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 40 by 40 fully green PNG gives waitForGreen an unmistakable colour to find.
        File picture = dir.newFile("avatar.png");
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF00FF00);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The seed address is saved before the picture is answered, so the wait below can see the
        // upload replace it.
        String seedAvatar = doctor().get("doctorAvatar").getAsString();
        // Answers the pick intent with the picture file.
        answer(settings, pick, picture);
        waitFor("the upload", () -> !seedAvatar.equals(doctor().get("doctorAvatar").getAsString()));
        waitForToast("上传成功");
        waitForGreen(settings);

        // Once the refresh after the upload has stored the server's address of the picture, settings
        // opened again show the picture as the server serves it.
        waitFor("the new avatar address", () -> doctor().get("doctorAvatar").getAsString()
                .equals(SharedPreferencesUtils.getString("userTouxiangLocal", settings)));
        // Going back and reopening settings checks that the avatar is loaded from the server's
        // address, not just from the picked file.
        settings.onBackPressed();
        waitForScreen(HomeActivity.class).findViewById(R.id.fragment_setting_tv).performClick();
        waitForGreen(waitForScreen(MyInfoSettingActivity.class));
    }

    @Test
    public void nameHospitalDepartmentAndTitleAreStoredAndShown() {
        MyInfoSettingActivity settings = openSettings();
        waitForText("王建国");

        settings.findViewById(R.id.fragment_myinfo_setting_nickname).performClick();
        PatientUpdateNicknameActivty edit = waitForScreen(PatientUpdateNicknameActivty.class);
        type(edit, R.id.update_nickname_et, "李明");
        edit.findViewById(R.id.update_nickname_save_btn).performClick();
        // The name change is checked on the server before the settings screen, since the save and
        // the return both happen asynchronously.
        waitForStored("doctorTruename", "李明");
        assertEquals(settings, waitForScreen(MyInfoSettingActivity.class));
        waitForText("李明");

        pick(settings, R.id.fragment_myinfo_setting_hosipital_local, "江州市第一人民医院");
        // Each pick stores the entry's id, 2 in each case here, not its name.
        waitForStored("hospitalId", "2");
        pick(settings, R.id.fragment_myinfo_setting_class, "儿科");
        waitForStored("deptId", "2");
        pick(settings, R.id.fragment_myinfo_setting_call, "副主任医师");
        waitForStored("doctorPosition", "2");
    }

    @Test
    public void passwordChangeChecksTheOldOneAndTheNewOneLogsIn() {
        MyInfoSettingActivity settings = openSettings();
        settings.findViewById(R.id.fragment_myinfo_setting_password).performClick();
        PatientUpdatePasswordActivity change = waitForScreen(PatientUpdatePasswordActivity.class);
        // A wrong old password must show the failure toast, keep the change screen in front and
        // leave the server's password unchanged.
        type(change, R.id.update_password_old_et, "000000");
        type(change, R.id.update_password_new_et, "654321");
        change.findViewById(R.id.update_password_save_btn).performClick();
        waitForToast("修改失败");
        assertEquals(change, host.front());
        assertEquals(PASSWORD, doctor().get("password").getAsString());

        // Only the old password is retyped; the new field still holds 654321 from the first try.
        type(change, R.id.update_password_old_et, PASSWORD);
        change.findViewById(R.id.update_password_save_btn).performClick();
        assertEquals(settings, waitForScreen(MyInfoSettingActivity.class));
        assertEquals("654321", doctor().get("password").getAsString());

        // Logging in with the new password and reaching HomeActivity shows that the change took
        // effect on the server.
        logIn(COMPLETE_MOBILE, "654321", HomeActivity.class);
    }

    @Test
    public void logOutForgetsTheProfileAndOpensTheLoginScreen() {
        MyInfoSettingActivity settings = openSettings();
        waitForText("王建国");
        settings.findViewById(R.id.fragment_myinfo_setting_logout).performClick();
        waitForScreen(LogInActivity.class);
        // Either state counts, since the home activity may still be finishing when the login
        // screen appears.
        assertTrue(home.isFinishing() || home.isDestroyed());
        // Logout clears the saved profile and username and resets the first-login flag.
        assertNull(Util.huoQuGeRenDeXInXiXiangQing(settings));
        assertNull(SharedPreferencesUtils.getString("username", settings));
        assertTrue(Util.isFirstLogin(settings));
    }

    /**
     * Opens settings from a fresh complete login and records the home activity for later checks.
     */
    private MyInfoSettingActivity openSettings() {
        home = logInComplete();
        home.findViewById(R.id.btn_home_myinfo).performClick();
        waitForView(R.id.fragment_setting_tv).performClick();
        return waitForScreen(MyInfoSettingActivity.class);
    }

    /** Opens an edit screen from the row, picks the named entry, and waits until settings show it. */
    private void pick(MyInfoSettingActivity settings, int row, String name) {
        settings.findViewById(row).performClick();
        PatientUpdateNicknameActivty edit = waitForScreen(PatientUpdateNicknameActivty.class);
        ListView list = (ListView) edit.findViewById(R.id.update_nickname_list);
        // The entries arrive asynchronously, so the rows are read only once the adapter has at
        // least one.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with equals directly, so a match needs an item that is a String
            // with the same text.
            if (name.equals(list.getAdapter().getItem(i))) {
                tapRow(list, i);
            }
        }
        // Tapping an entry must return to the same settings instance, not to a new one.
        assertEquals(settings, waitForScreen(MyInfoSettingActivity.class));
        waitForText(name);
    }

    /** The seed's doctor with the complete profile, as stored now. */
    private static JsonObject doctor() {
        // Each call queries the server's store again, so waits built on it see later updates.
        return StandInServer.find("doctors", "mobile", COMPLETE_MOBILE);
    }

    private void waitForStored(String key, String value) {
        // Polls because the edit reaches the server asynchronously; the value is compared as a
        // string, for example "2" for an id.
        waitFor(key + " stored", () -> value.equals(doctor().get(key).getAsString()));
    }

    /** Runs the app until the settings' avatar shows the green picture picked. */
    private void waitForGreen(MyInfoSettingActivity settings) {
        // In an ARGB pixel, bits 8 to 15 are green and bits 16 to 23 are red. The picked
        // 0xFF00FF00 gives green 255, above 200, and red 0, below 60, which allows for scaling or
        // compression.
        waitForPicture("the picked picture", (ImageView) settings.findViewById(R.id.fragment_about_me_icon),
                pixel -> ((pixel >> 8) & 0xFF) > 200 && ((pixel >> 16) & 0xFF) < 60);
    }
}
