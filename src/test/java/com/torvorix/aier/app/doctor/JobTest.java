package com.torvorix.aier.app.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.log.LogInActivity;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app's jobs on the stand-in device against the stand-in servers, with the seed data anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /** The seed's doctors: one with a complete profile, one without. */
    protected static final String COMPLETE_MOBILE = "13800000001";
    protected static final String INCOMPLETE_MOBILE = "13800000002";
    protected static final String PASSWORD = "123456";

    protected final Host host = new Host();

    @BeforeClass
    public static void startServers() throws Exception {
        StandInServer.start();
    }

    @Before
    public void resetServers() throws Exception {
        StandInServer.reset();
    }

    /** Runs the app until the condition holds, failing with the message after ten seconds. */
    protected void waitFor(String what, Host.Condition condition) {
        assertTrue("timed out waiting for " + what, host.runUntil(condition, 10000));
    }

    /** Runs the app until the activity in front is of the given class, and returns it. */
    protected <T extends Activity> T waitForScreen(final Class<T> screen) {
        waitFor(screen.getSimpleName(), new Host.Condition() {
            @Override
            public boolean met() {
                return screen.isInstance(host.front());
            }
        });
        return screen.cast(host.front());
    }

    /** Runs the app until a shown TextView of the activity in front holds the text. */
    protected void waitForText(final String text) {
        waitFor("\"" + text + "\"", new Host.Condition() {
            @Override
            public boolean met() {
                return host.front() != null && shows(host.front().getWindow().getDecorView(), text);
            }
        });
    }

    /** Logs in through the login screen as the given doctor and waits for the screen it opens. */
    protected Activity logIn(String mobile, String password, Class<? extends Activity> lands) {
        LogInActivity login = host.start(LogInActivity.class, new Intent());
        type(login, R.id.login_phone_number, mobile);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.lonin_button).performClick();
        return waitForScreen(lands);
    }

    /** Logs in as the seed's doctor whose profile is complete, landing on Home. */
    protected HomeActivity logInComplete() {
        return (HomeActivity) logIn(COMPLETE_MOBILE, PASSWORD, HomeActivity.class);
    }

    protected static boolean shows(View root, String text) {
        for (String shown : Host.visibleTexts(root)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
