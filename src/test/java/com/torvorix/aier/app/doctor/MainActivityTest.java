/*
 * Checks the launch path end to end. A first start of MainActivity shows the start-up ad image and
 * then moves to GuideActivity, whose button on the last page leads to HomeActivity. A second start
 * must close the splash and land on Home without the guide.
 */
package com.torvorix.aier.app.doctor;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.torvorix.aier.app.doctor.ui.greenhand.GuideActivity;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MainActivityTest extends JobTest {
    @Test
    public void firstLaunchShowsTheStartUpAdThenTheGuideAndLaterLaunchesLandOnHome() {
        MainActivity splash = host.start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor("the start-up ad", () -> ((ImageView) splash.findViewById(R.id.main_adv_image)).getDrawable() != null);
        GuideActivity guide = waitForScreen(GuideActivity.class);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        // The test waits for the guide button only after jumping to the last page, where it
        // expects the button to be shown.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        waitForView(R.id.guide_bt).performClick();
        waitForScreen(HomeActivity.class);

        // Started on the same host, so whatever the first launch recorded still applies. The
        // assertion below expects Home, not the guide.
        host.start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor("the splash to close", () -> !(host.front() instanceof MainActivity));
        assertTrue(host.front() instanceof HomeActivity);
    }
}
