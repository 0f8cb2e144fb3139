package com.torvorix.aier.app.doctor.ui.fragment.homeFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Host;

/** What the Home tab's job tests share: its second-level pages open in frame two of the screen in front. */
abstract class HomeJobTest extends JobTest {
    /** Runs the app until frame two shows a page of the given class, and returns it. */
    protected <T extends Fragment> T waitForPage(final Class<T> page) {
        waitFor(page.getSimpleName(), new Host.Condition() {
            @Override
            public boolean met() {
                return page.isInstance(page()) && page().getView() != null;
            }
        });
        return page.cast(page());
    }

    private Fragment page() {
        return host.front() instanceof FragmentActivity ? ((FragmentActivity) host.front())
                .getSupportFragmentManager().findFragmentById(R.id.activity_framelayout_two) : null;
    }

    /** Runs the app until the page shows the text. */
    protected void waitForText(final Fragment page, final String text) {
        waitFor("\"" + text + "\" on " + page.getClass().getSimpleName(), new Host.Condition() {
            @Override
            public boolean met() {
                return page.getView() != null && shows(page.getView(), text);
            }
        });
    }

    /** Runs the app until the list holds this many rows. */
    protected void waitForRows(final ListView list, final int rows) {
        waitFor(rows + " rows", new Host.Condition() {
            @Override
            public boolean met() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    protected void waitForToast(final String text) {
        waitFor("toast \"" + text + "\"", new Host.Condition() {
            @Override
            public boolean met() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Taps the list's row as a person would. */
    protected static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Scrolls the list to its end and drags the pull layout around it up, as a finger would. */
    protected void pullUp(final ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        waitFor("the end of the list", new Host.Condition() {
            @Override
            public boolean met() {
                return !list.canScrollVertically(1);
            }
        });
        View pull = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 10;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    protected static <T> T last(List<T> items) {
        return items.get(items.size() - 1);
    }

    protected static View view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }
}
