package com.torvorix.aier.app.doctor.ui.fragment.yuedufragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.fragment.yuedufragment.fragment.HealthDetailsFragment;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class YueDuJobsTest extends JobTest {
    @Test
    public void readingShowsTheClassesAndTheirArticlesPageByPageAndSharesAnArticle() {
        final HomeActivity home = logInComplete();
        home.findViewById(R.id.btn_home_yuedu).performClick();
        waitFor("the class tabs", new Host.Condition() {
            @Override
            public boolean met() {
                TabLayout tabs = (TabLayout) home.findViewById(R.id.yuedu_tablayout);
                return tabs != null && tabs.getTabCount() == 3;
            }
        });
        TabLayout tabs = (TabLayout) home.findViewById(R.id.yuedu_tablayout);
        assertEquals("遗尿知识", tabs.getTabAt(0).getText().toString());
        assertEquals("护理指导", tabs.getTabAt(1).getText().toString());
        assertEquals("诊疗进展", tabs.getTabAt(2).getText().toString());

        ViewPager pager = (ViewPager) home.findViewById(R.id.yuedu_viewpager);
        final ListView list = (ListView) pager.getChildAt(0).findViewById(R.id.yundong_listView);
        waitForRows(list, 20);
        // Pull up at the bottom of the list for the second and last page.
        list.setSelection(19);
        host.run(200);
        View pull = pager.getChildAt(0).findViewById(R.id.yundong_pull_layout);
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 400, 0));
        waitForRows(list, 23);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor("the article", new Host.Condition() {
            @Override
            public boolean met() {
                Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.activity_framelayout_two);
                return shown instanceof HealthDetailsFragment && shown.getView() != null;
            }
        });
        View article = home.getSupportFragmentManager().findFragmentById(R.id.activity_framelayout_two).getView();
        WebView web = (WebView) article.findViewById(R.id.fenxiang_webview);
        assertEquals("http://localhost/files/article_1.html", Shadows.shadowOf(web).getLastLoadedUrl());

        article.findViewById(R.id.jkkp_fenxiang).performClick();
        host.run(200);
        Intent chooser = host.unhandled.get(host.unhandled.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("什么是儿童遗尿症") && text.contains("http://localhost/files/article_1.html"));
    }

    private void waitForRows(final ListView list, final int rows) {
        waitFor(rows + " articles", new Host.Condition() {
            @Override
            public boolean met() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }
}
