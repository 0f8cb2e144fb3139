/*
 * Checks the Home screen. After login it shows the banner, five notices and an update dialog.
 * Logged out, every shortcut leads to login and the notice list gets no adapter. A failed banner
 * request still closes the loading dialog. A banner page opens a web page whose share button
 * builds a chooser around a send intent, and that page's arguments survive a Parcel. waitForBanner
 * and shownPage find the banner's inner ViewPager and the page currently in view.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.log.LogInActivity;
import com.torvorix.aier.app.doctor.ui.fragment.homeFragment.webview.HomeWebViewFragment;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.LunBoTu;
import com.torvorix.aier.app.doctor.ui.pojo.ZhongYaoXiaoXi;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTabJobsTest extends JobTest {
    @Test
    public void homeShowsTheBannerTheNewestNoticesAndTheUpdate() {
        HomeActivity home = logInComplete();
        ViewPager pages = waitForBanner(home);
        // shownPage is called afresh on every check, because the page in view can change between
        // checks.
        waitFor("the banner's first image", () -> shownPage(pages) != null && ((ImageView) shownPage(pages)).getDrawable() != null);
        ListView notices = (ListView) home.findViewById(R.id.home_listview);
        // Five rows, with the first and fifth titles checked, fix both which notices appear and
        // their order.
        waitForRows(notices, 5);
        assertEquals("系统维护通知", ((ZhongYaoXiaoXi.JsondataBean) notices.getAdapter().getItem(0)).news_titile);
        assertEquals("患者追问提醒", ((ZhongYaoXiaoXi.JsondataBean) notices.getAdapter().getItem(4)).news_titile);
        waitFor("the update dialog", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog must be showing and its message must start with the version text.
            // String.valueOf turns a null message into "null" instead of throwing.
            return dialog != null && dialog.isShowing()
                    && String.valueOf(Shadows.shadowOf(dialog).getMessage()).startsWith("发现新版本1.1.0");
        });
    }

    @Test
    public void loggedOutTheFiveShortcutsLeadToLogin() {
        HomeActivity home = host.start(HomeActivity.class, new Intent());
        waitForBanner(home);
        // Each shortcut must open LogInActivity. Finishing it returns to Home, so every tap starts
        // from the same screen.
        for (int id : new int[]{R.id.daijiuzhenhuanyizhe_tv, R.id.wodehuanzhe_tv, R.id.huanzhetiwen, R.id.huifangqu,
                R.id.chakangengduo}) {
            home.findViewById(id).performClick();
            waitForScreen(LogInActivity.class).finish();
            waitForScreen(HomeActivity.class);
        }
        // Logged out, the notice list never received an adapter, so no notices were loaded.
        assertNull(((ListView) home.findViewById(R.id.home_listview)).getAdapter());
    }

    @Test
    public void loggedOutAFailedBannerRequestStillClosesTheLoadingDialog() {
        // With the ads removed from the store, the banner request has nothing to return.
        StandInServer.store.remove("ads");
        host.start(HomeActivity.class, new Intent());
        // Picks the ProgressDialog out of all shown dialogs. get() throws if none was shown, which
        // fails the test.
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
        waitFor("the loading dialog to close", () -> !loading.isShowing());
    }

    @Test
    public void aBannerOpensItsPageWhoseShareButtonHandsTitleAndLinkToTheShareSheet() {
        ViewPager pages = waitForBanner(logInComplete());
        // Jumps to the second banner page without animation, so shownPage finds it at once by its
        // left edge.
        pages.setCurrentItem(1, false);
        shownPage(pages).performClick();
        HomeWebViewFragment web = waitForPage(HomeWebViewFragment.class);
        assertEquals("排尿日记记录指南", ((TextView) view(web, R.id.header_textview)).getText().toString());
        assertEquals("http://localhost/files/adv_3.html",
                Shadows.shadowOf((WebView) view(web, R.id.webview)).getLastLoadedUrl());
        Intent chooser = tapForIntent(view(web, R.id.jkkp_fenxiang));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("排尿日记记录指南", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://localhost/files/adv_3.html"));

        // The device keeps the page's arguments in a parcel while the app is away, and reads them back.
        Parcel kept = Parcel.obtain();
        // Round-trips the fragment's arguments through a Parcel, so the banner entity must survive
        // being written and read back.
        kept.writeBundle(web.getArguments());
        kept.setDataPosition(0);
        Bundle back = kept.readBundle(getClass().getClassLoader());
        assertEquals("排尿日记记录指南", ((LunBoTu.LunBoEntity) back.getParcelable("entity")).advTitle);
    }

    /** Runs the app until the banner shows the first ad's title, and returns its pager. */
    private ViewPager waitForBanner(HomeActivity home) {
        Banner banner = (Banner) home.findViewById(R.id.homee_fragmenttopbanner);
        waitFor("the banner", () -> shows(banner, "儿童遗尿规范化诊疗线上讲座"));
        // The banner's first child is taken as its ViewPager.
        return (ViewPager) banner.getChildAt(0);
    }

    /** The banner page in view. */
    private static View shownPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            // A child whose left edge equals the pager's scroll offset is the one in view. For
            // example, with 1080 px pages and scrollX 1080, the child at left 1080 matches.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return pages.getChildAt(i);
            }
        }
        // No child lines up, for example in the middle of a scroll, so callers keep waiting.
        return null;
    }
}
