/*
 * Stand-in for the device's launcher: starts the stand-in servers and the app's launcher activity under
 * Robolectric, runs it through the splash, and prints the screen it lands on with its visible texts.
 */
package host;

import com.torvorix.aier.app.doctor.MainActivity;
import com.torvorix.aier.app.doctor.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) throws Exception {
        StandInServer.start();
        Result result = JUnitCore.runClasses(Launcher.class);
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        final Host host = new Host();
        // Unlike a device's launcher, which adds the launcher category to its ACTION_MAIN intent,
        // this start sends ACTION_MAIN alone.
        final MainActivity splash = host.start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        final ImageView ad = (ImageView) splash.findViewById(R.id.main_adv_image);
        host.runUntil(new Host.Condition() {
            @Override
            public boolean met() {
                return ad.getDrawable() != null;
            }
        }, 1500);
        System.out.println("splash: " + splash.getClass().getSimpleName() + " " + Host.visibleTexts(splash.getWindow().getDecorView())
                + (ad.getDrawable() != null ? " with the start-up ad" : " without an ad"));
        host.runUntil(new Host.Condition() {
            @Override
            public boolean met() {
                return host.front() != splash;
            }
        }, 10000);
        host.run(1000);
        Activity screen = host.front();
        System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) {
            System.out.println("texts: " + Host.visibleTexts(screen.getWindow().getDecorView()));
        }
    }
}
