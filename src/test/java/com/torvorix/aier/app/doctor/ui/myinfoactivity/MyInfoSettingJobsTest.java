package com.torvorix.aier.app.doctor.ui.myinfoactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import host.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyInfoSettingJobsTest extends JobTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private HomeActivity home;

    private MyInfoSettingActivity openSettings() {
        home = logInComplete();
        home.findViewById(R.id.btn_home_myinfo).performClick();
        host.run(200);
        home.findViewById(R.id.fragment_setting_tv).performClick();
        return waitForScreen(MyInfoSettingActivity.class);
    }

    private static JsonObject doctor() {
        return StandInServer.store.getAsJsonArray("doctors").get(0).getAsJsonObject();
    }

    private void waitForStored(final String key, final String value) {
        waitFor(key + " stored", new Host.Condition() {
            @Override
            public boolean met() {
                return value.equals(doctor().get(key).getAsString());
            }
        });
    }

    private void waitForToast(final String text) {
        waitFor(text, new Host.Condition() {
            @Override
            public boolean met() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private void waitForGreen(final ImageView view) {
        waitFor("the picked picture", new Host.Condition() {
            @Override
            public boolean met() {
                Drawable shown = view.getDrawable();
                if (!(shown instanceof BitmapDrawable)) {
                    return false;
                }
                int pixel = ((BitmapDrawable) shown).getBitmap().getPixel(2, 2);
                return ((pixel >> 8) & 0xFF) > 200 && ((pixel >> 16) & 0xFF) < 60;
            }
        });
    }

    @Test
    public void settingsShowTheServersDetailsAndAPickedPictureBecomesTheAvatar() throws Exception {
        MyInfoSettingActivity settings = openSettings();
        waitForText("江州市儿童医院");
        waitForText("小儿泌尿外科");
        waitForText("主任医师");
        waitForText("王建国");

        settings.findViewById(R.id.fragment_myinfo_setting_avater).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.choose_girl_tv).performClick();
        host.run(200);
        Intent pick = host.unhandled.get(host.unhandled.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = dir.newFile("avatar.png");
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF00FF00);
        FileOutputStream out = new FileOutputStream(picture);
        green.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        final String seedAvatar = doctor().get("doctorAvatar").getAsString();
        Shadows.shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor("the upload", new Host.Condition() {
            @Override
            public boolean met() {
                return !seedAvatar.equals(doctor().get("doctorAvatar").getAsString());
            }
        });
        waitForToast("上传成功");
        waitForGreen((ImageView) settings.findViewById(R.id.fragment_about_me_icon));

        // Once the refresh after the upload has stored the server's address of the picture, settings
        // opened again show the picture as the server serves it.
        final MyInfoSettingActivity shown = settings;
        waitFor("the new avatar address", new Host.Condition() {
            @Override
            public boolean met() {
                return doctor().get("doctorAvatar").getAsString()
                        .equals(SharedPreferencesUtils.getString("userTouxiangLocal", shown));
            }
        });
        settings.onBackPressed();
        waitForScreen(HomeActivity.class).findViewById(R.id.fragment_setting_tv).performClick();
        settings = waitForScreen(MyInfoSettingActivity.class);
        waitForGreen((ImageView) settings.findViewById(R.id.fragment_about_me_icon));
    }

    @Test
    public void nameHospitalDepartmentAndTitleAreStoredAndShown() {
        MyInfoSettingActivity settings = openSettings();
        waitForText("王建国");

        settings.findViewById(R.id.fragment_myinfo_setting_nickname).performClick();
        PatientUpdateNicknameActivty edit = waitForScreen(PatientUpdateNicknameActivty.class);
        type(edit, R.id.update_nickname_et, "李明");
        edit.findViewById(R.id.update_nickname_save_btn).performClick();
        waitForStored("doctorTruename", "李明");
        assertEquals(settings, waitForScreen(MyInfoSettingActivity.class));
        waitForText("李明");

        pick(settings, R.id.fragment_myinfo_setting_hosipital_local, "江州市第一人民医院");
        waitForStored("hospitalId", "2");
        pick(settings, R.id.fragment_myinfo_setting_class, "儿科");
        waitForStored("deptId", "2");
        pick(settings, R.id.fragment_myinfo_setting_call, "副主任医师");
        waitForStored("doctorPosition", "2");
    }

    /** Opens an edit screen from the row, picks the named entry, and waits until settings show it. */
    private void pick(MyInfoSettingActivity settings, int row, final String name) {
        settings.findViewById(row).performClick();
        PatientUpdateNicknameActivty edit = waitForScreen(PatientUpdateNicknameActivty.class);
        final ListView list = (ListView) edit.findViewById(R.id.update_nickname_list);
        waitFor("the list", new Host.Condition() {
            @Override
            public boolean met() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        assertEquals(settings, waitForScreen(MyInfoSettingActivity.class));
        waitForText(name);
    }

    @Test
    public void passwordChangeChecksTheOldOneAndTheNewOneLogsIn() {
        MyInfoSettingActivity settings = openSettings();
        settings.findViewById(R.id.fragment_myinfo_setting_password).performClick();
        PatientUpdatePasswordActivity change = waitForScreen(PatientUpdatePasswordActivity.class);
        type(change, R.id.update_password_old_et, "000000");
        type(change, R.id.update_password_new_et, "654321");
        change.findViewById(R.id.update_password_save_btn).performClick();
        waitForToast("修改失败");
        assertEquals(change, host.front());
        assertEquals(PASSWORD, doctor().get("password").getAsString());

        type(change, R.id.update_password_old_et, PASSWORD);
        change.findViewById(R.id.update_password_save_btn).performClick();
        assertEquals(settings, waitForScreen(MyInfoSettingActivity.class));
        assertEquals("654321", doctor().get("password").getAsString());

        logIn(COMPLETE_MOBILE, "654321", HomeActivity.class);
    }

    @Test
    public void logOutForgetsTheProfileAndOpensTheLoginScreen() {
        MyInfoSettingActivity settings = openSettings();
        waitForText("王建国");
        settings.findViewById(R.id.fragment_myinfo_setting_logout).performClick();
        waitForScreen(LogInActivity.class);
        assertTrue(home.isFinishing() || home.isDestroyed());
        assertNull(Util.huoQuGeRenDeXInXiXiangQing(settings));
        assertNull(SharedPreferencesUtils.getString("username", settings));
        assertTrue(Util.isFirstLogin(settings));
    }
}
