/*
 * Tests for the my-info tab after a complete login. The first test checks that the doctor's name
 * and the one-colour seed avatar show, that the about-us row opens AboutUsActivity, and that back
 * returns to the same home. The second test empties the avatar on the server before logging in and
 * checks that the name still shows.
 */
package com.torvorix.aier.app.doctor.ui.fragment.myinfoFragment;

import android.widget.ImageView;

import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.myinfoactivity.AboutUsActivity;

import org.junit.Test;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

public class MyinfoFragmentJobsTest extends JobTest {
    @Test
    public void myInfoShowsTheDoctorsAvatarAndNameAndOpensAboutUs() {
        HomeActivity home = logInComplete();
        home.findViewById(R.id.btn_home_myinfo).performClick();
        waitForText("王建国");
        // The seed's avatar is a picture of one colour, 4A90D9.
        waitForPicture("the seed avatar", (ImageView) home.findViewById(R.id.fragment_about_me_icon), pixel -> pixel == 0xFF4A90D9);

        home.findViewById(R.id.fragment_aboutus_tv).performClick();
        AboutUsActivity about = waitForScreen(AboutUsActivity.class);
        waitForText("关于我们");
        about.findViewById(R.id.header_back_btn).performClick();
        // Comparing with the same home object proves back only finished AboutUsActivity and did
        // not start a new HomeActivity.
        assertEquals(home, waitForScreen(HomeActivity.class));
    }

    @Test
    public void aDoctorWithoutAnAvatarStillSeesTheName() {
        // The avatar is emptied before logInComplete so that the profile the app fetches at login
        // already carries the empty value.
        StandInServer.find("doctors", "mobile", COMPLETE_MOBILE).addProperty("doctorAvatar", "");
        HomeActivity home = logInComplete();
        home.findViewById(R.id.btn_home_myinfo).performClick();
        waitForText("王建国");
    }
}
