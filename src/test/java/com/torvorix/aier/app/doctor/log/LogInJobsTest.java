/*
 * Drives the login screen's jobs through its views against StandInServer. The tests cover a login
 * with a complete profile, field checks and a refused password, registration with an SMS code and
 * a picked avatar, a forgotten-password reset, the reset page restored after the app was killed,
 * and secrets kept out of request URLs. sentCode reads SMS codes back from StandInServer.store,
 * and StandInServer.find checks the doctors the server created or changed. Each test starts from
 * the seed data that JobTest resets before it.
 */
package com.torvorix.aier.app.doctor.log;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.apiservice.ApiService;
import com.torvorix.aier.app.doctor.app.MyApp;
import com.torvorix.aier.app.doctor.log.fragment.RegestFragment;
import com.torvorix.aier.app.doctor.ui.getrenxinxiwanshan.GeRenXinXiWanShanActivity;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.LoginInfoEntity;
import com.torvorix.aier.app.doctor.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import retrofit2.Call;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class LogInJobsTest extends JobTest {
    @Test
    public void doctorWithACompleteProfileLandsOnHomeWithTheProfileStored() {
        logInComplete();
        // The profile is read back through Util, so this checks that login stored the server's
        // profile locally, not only that Home opened.
        assertEquals("王建国", Util.huoQuGeRenDeXInXiXiangQing(RuntimeEnvironment.getApplication()).jsondata.doctorTruename);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndBadFieldsSendNothing() {
        LogInActivity login = host.start(LogInActivity.class, new Intent());
        type(login, R.id.login_phone_number, COMPLETE_MOBILE);
        // A valid number with an empty password: validation must stop here and put its error on
        // the password field.
        type(login, R.id.login_password, "");
        login.findViewById(R.id.lonin_button).performClick();
        assertEquals("密码不能为空！", ((TextView) login.findViewById(R.id.login_password)).getError().toString());
        // Seven digits is not a valid mobile number, so this time the phone field carries the
        // error.
        type(login, R.id.login_phone_number, "1380000");
        type(login, R.id.login_password, PASSWORD);
        login.findViewById(R.id.lonin_button).performClick();
        assertEquals("请输入正确的手机号码！", ((TextView) login.findViewById(R.id.login_phone_number)).getError().toString());
        // No dialog has appeared yet, and the test takes that as the sign that neither rejected
        // attempt sent a request.
        assertNull("no request is sent", ShadowDialog.getLatestDialog());

        type(login, R.id.login_phone_number, COMPLETE_MOBILE);
        type(login, R.id.login_password, "654321");
        login.findViewById(R.id.lonin_button).performClick();
        waitForToast("手机号或密码错误");
        // The login screen is still in front after the refusal, so nothing navigated away.
        assertSame(login, host.front());
    }

    @Test
    public void registeringWithTheSmsCodeAndAnAvatarCreatesTheDoctor() throws Exception {
        String mobile = "13800000009";
        LogInActivity login = host.start(LogInActivity.class, new Intent());
        login.findViewById(R.id.login_zxxyh_textview).performClick();
        ((TextView) waitForView(R.id.new_regist_phone)).setText(mobile);
        // Tapping the timer button makes the server issue a code, which sentCode then reads from
        // its store.
        login.findViewById(R.id.new_regist_timebutton).performClick();
        String code = sentCode(mobile);

        login.findViewById(R.id.regist_clause_tv).performClick();
        waitForText("本应用面向执业医生");
        login.findViewById(R.id.mianze_shengming_back_btn).performClick();

        // The avatar picker is outside the app, so the test captures the outgoing ACTION_PICK
        // intent and answers it with an 8×8 PNG written to a temporary folder.
        Intent pick = tapForIntent(waitForView(R.id.regist_head_portrait_image));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(Files.createTempDirectory("pick").toFile(), "face.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        answer(login, pick, png);
        RegestFragment form = (RegestFragment) login.getSupportFragmentManager()
                .findFragmentById(R.id.lonin_fragment_regist);
        // imagrUrl stays empty until the upload has answered. The submit must wait for it, because
        // the last assertions compare the stored avatar with this value.
        waitFor("the avatar upload", () -> !form.imagrUrl.isEmpty());

        // A wrong code is refused and leaves the form open.
        type(login, R.id.new_regist_verification_edit, code + "9");
        type(login, R.id.new_regist_password_edit, PASSWORD);
        login.findViewById(R.id.new_regist_button).performClick();
        waitForToast("验证码不正确");
        assertSame(login, host.front());
        type(login, R.id.new_regist_verification_edit, code);
        login.findViewById(R.id.new_regist_button).performClick();
        // Success is expected to open GeRenXinXiWanShanActivity rather than Home.
        waitForScreen(GeRenXinXiWanShanActivity.class);
        JsonObject doctor = StandInServer.find("doctors", "mobile", mobile);
        assertEquals(form.imagrUrl, doctor.get("doctorAvatar").getAsString());
        LoginInfoEntity stored = Util.huoQuGeRenDeXInXiXiangQing(RuntimeEnvironment.getApplication());
        // The id stored on the device must equal the one the server gave the new doctor.
        assertEquals(doctor.get("doctorId").getAsString(), stored.jsondata.doctorId);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        LogInActivity login = host.start(LogInActivity.class, new Intent());
        login.findViewById(R.id.login_wjmm_textview).performClick();
        ((TextView) waitForView(R.id.retrieve_phone_number)).setText(COMPLETE_MOBILE);
        login.findViewById(R.id.retrieve_timebutton).performClick();
        type(login, R.id.retrieve_verification_edit, sentCode(COMPLETE_MOBILE));
        login.findViewById(R.id.retrieve_next_btn).performClick();
        ((TextView) waitForView(R.id.find_phone_number)).setText("654321");
        type(login, R.id.find_verification_edit, "654321");
        login.findViewById(R.id.find_done).performClick();
        waitForScreen(HomeActivity.class);
        // The server's record for the seed doctor must now hold the new password.
        assertEquals("654321", StandInServer.find("doctors", "mobile", COMPLETE_MOBILE).get("password").getAsString());

        // Logging in again with the new password shows that the change holds end to end.
        logIn(COMPLETE_MOBILE, "654321", HomeActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForgottenPasswordPageRestoredAfterTheAppWasKilledAsksForTheCodeAndShowsARefusal() {
        // Built with Robolectric directly, not through host, so the test controls the save and
        // restore of state.
        ActivityController<LogInActivity> killed = Robolectric.buildActivity(LogInActivity.class).setup();
        killed.get().findViewById(R.id.login_wjmm_textview).performClick();
        waitFor("the page", () -> killed.get().findViewById(R.id.retrieve_timebutton) != null);
        Bundle state = new Bundle();
        // The saved state goes through a Parcel and back, as the system does when a killed app is
        // restored, and the new activity is set up from that copy.
        killed.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class)
                .setup(parcel.readBundle(getClass().getClassLoader())).get();
        // 13800000009 is not in the seed data, so the restored page must show the server's
        // refusal.
        type(login, R.id.retrieve_phone_number, "13800000009");
        login.findViewById(R.id.retrieve_timebutton).performClick();
        waitForToast("该手机号未注册");
    }

    @Test
    public void passwordsAndCodesAreNotSentInTheAddress() {
        // The calls are only built. call.request() gives the HTTP request without sending it, so
        // no server takes part.
        ApiService api = MyApp.baseComponent.apiService();
        for (Call<?> call : Arrays.asList(api.login("200002", "s", "t", COMPLETE_MOBILE, "pw1"),
                api.updatePassword("200002", "s", "t", "1", "pw1", "pw2"),
                api.tiJiaoZhuCeXinXI("200002", "s", "t", "", COMPLETE_MOBILE, "pw1", "code1", "", ""),
                api.tiJiaoXinMiMa("200002", "s", "t", COMPLETE_MOBILE, "pw2", "code1"))) {
            String url = call.request().url().toString();
            // Fails with the URL as its message if it contains "pw", which catches both pw1 and
            // pw2, or the code.
            assertFalse(url, url.contains("pw") || url.contains("code1"));
        }
    }

    /** Waits for the stand-in to send a code to the mobile and returns it. */
    private String sentCode(String mobile) {
        // codes maps each mobile to the code sent to it. The wait keeps the app running until the
        // request from the timer button has reached the server.
        JsonObject codes = StandInServer.store.getAsJsonObject("codes");
        waitFor("the SMS code", () -> codes.has(mobile));
        return codes.get(mobile).getAsString();
    }
}
