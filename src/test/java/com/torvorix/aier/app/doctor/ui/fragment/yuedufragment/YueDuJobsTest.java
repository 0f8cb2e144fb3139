/*
 * Tests for the reading tab. The first test waits for three class tabs from the server, then
 * checks that the first class's list fills one page of rows and grows when pulled up. It then
 * opens the first article in a web view and shares it through a chooser that carries the title and
 * URL. The second test recreates HomeActivity and checks that the restored first page, built anew,
 * loads its rows again.
 */
package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;

import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.fragment.ExerciseFragment;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.fragment.HealthDetailsFragment;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class YueDuJobsTest extends JobTest {
    @Test
    public void readingShowsTheClassesAndTheirArticlesPageByPageAndSharesAnArticle() {
        HomeActivity home = logInComplete();
        home.findViewById(R.id.btn_home_yuedu).performClick();
        TabLayout tabs = (TabLayout) waitForView(R.id.yuedu_tablayout);
        // The tabs are filled only once the classes arrive, so the count is polled instead of read
        // once.
        waitFor("the class tabs", () -> tabs.getTabCount() == 3);
        assertEquals("遗尿知识", tabs.getTabAt(0).getText().toString());
        assertEquals("护理指导", tabs.getTabAt(1).getText().toString());
        assertEquals("诊疗进展", tabs.getTabAt(2).getText().toString());

        ViewPager pager = (ViewPager) home.findViewById(R.id.yuedu_viewpager);
        // The first class's list sits inside the pager's first child page, not directly in the
        // activity.
        ListView list = (ListView) pager.getChildAt(0).findViewById(R.id.yundong_listView);
        waitForRows(list, 20);
        // Pull up at the bottom of the list for the second and last page.
        pullUp(list);
        // 23 rows means the second page added 3 rows to the first page's 20.
        waitForRows(list, 23);

        tapRow(list, 0);
        HealthDetailsFragment article = waitForPage(HealthDetailsFragment.class);
        WebView web = (WebView) view(article, R.id.fenxiang_webview);
        // Robolectric's WebView shadow records the last URL passed to loadUrl, which proves the
        // article's address without any real loading.
        assertEquals("http://localhost/files/article_1.html", Shadows.shadowOf(web).getLastLoadedUrl());

        Intent chooser = tapForIntent(view(article, R.id.jkkp_fenxiang));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, so the text is read from the inner
        // intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Passing the text as the message puts the whole shared text in the failure report.
        assertTrue(text, text.contains("什么是儿童遗尿症") && text.contains("http://localhost/files/article_1.html"));
    }

    @Test
    public void theReadingTabLoadsItsArticlesAgainWhenTheScreenIsRecreated() {
        HomeActivity home = logInComplete();
        home.findViewById(R.id.btn_home_yuedu).performClick();
        waitForRows((ListView) waitForView(R.id.yundong_listView), 20);
        // The system recreates the screen: each class's page is made anew with its empty constructor.
        home.recreate();
        // recreate builds a new activity instance, so this waits until the front screen is no
        // longer the old one.
        waitFor("the recreated screen", () -> host.front() != home);
        // A one-element array lets the lambda below store the page it finds.
        Fragment[] page = new Fragment[1];
        waitFor("the restored first class's page", () -> {
            for (Fragment tab : ((HomeActivity) host.front()).getSupportFragmentManager().getFragments()) {
                // Every YueDuFragment with child pages is visited, so the last one found wins. The
                // wait holds only once that page is an ExerciseFragment whose view exists.
                if (tab instanceof YueDuFragment && !tab.getChildFragmentManager().getFragments().isEmpty()) {
                    page[0] = tab.getChildFragmentManager().getFragments().get(0);
                }
            }
            return page[0] instanceof ExerciseFragment && page[0].getView() != null;
        });
        waitForRows((ListView) view(page[0], R.id.yundong_listView), 20);
    }
}
