package com.torvorix.aier.app.doctor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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
