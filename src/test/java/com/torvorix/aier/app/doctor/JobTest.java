package com.torvorix.aier.app.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvorix.aier.app.doctor.log.LogInActivity;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.IntPredicate;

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
    protected <T extends Activity> T waitForScreen(Class<T> screen) {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(host.front()));
        return screen.cast(host.front());
    }

    /** Runs the app until the activity in front shows the view, and returns it. */
    protected View waitForView(int id) {
        waitFor("view " + id, () -> host.front() != null && host.front().findViewById(id) != null
                && host.front().findViewById(id).isShown());
        return host.front().findViewById(id);
    }

    /** Runs the app until a shown TextView of the activity in front holds the text. */
    protected void waitForText(String text) {
        waitFor("\"" + text + "\"", () -> host.front() != null && shows(host.front().getWindow().getDecorView(), text));
    }

    /** Runs the app until the page shows the text. */
    protected void waitForText(Fragment page, String text) {
        waitFor("\"" + text + "\" on " + page.getClass().getSimpleName(), () -> page.getView() != null && shows(page.getView(), text));
    }

    /** Runs the app until the second-level frame of the screen in front shows a page of the class, and returns it. */
    protected <T extends Fragment> T waitForPage(Class<T> page) {
        waitFor(page.getSimpleName(), () -> page.isInstance(page()) && page().getView() != null);
        return page.cast(page());
    }

    private Fragment page() {
        return host.front() instanceof FragmentActivity ? ((FragmentActivity) host.front())
                .getSupportFragmentManager().findFragmentById(R.id.activity_framelayout_two) : null;
    }

    /** Runs the app until the image view shows a picture whose pixel at (2, 2) passes the test. */
    protected void waitForPicture(String what, ImageView view, IntPredicate pixel) {
        waitFor(what, () -> view.getDrawable() instanceof BitmapDrawable
                && pixel.test(((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(2, 2)));
    }

    /** Runs the app until the list holds this many rows. */
    protected void waitForRows(ListView list, int rows) {
        waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    protected void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the view and runs the app until it asks the device for something outside it (a picker, a share sheet). */
    protected Intent tapForIntent(View view) {
        int asked = host.unhandled.size();
        view.performClick();
        waitFor("an intent for the device", () -> host.unhandled.size() > asked);
        return last(host.unhandled);
    }

    /** Answers the activity's request as the device would, with the picked file. */
    protected static void answer(Activity activity, Intent request, File picked) {
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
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

    /** Taps the list's row as a person would. */
    protected static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** Scrolls the list to its end and drags the pull layout around it up, as a finger would. */
    protected void pullUp(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        waitFor("the end of the list", () -> !list.canScrollVertically(1));
        View pull = (View) list.getParent();
        drag(pull, pull.getHeight() - 10, -30);
    }

    /** Scrolls the list to its top and drags the pull layout around it down, as a finger would. */
    protected void pullDown(ListView list) {
        list.setSelection(0);
        waitFor("the top of the list", () -> !list.canScrollVertically(-1));
        drag((View) list.getParent(), 10, 30);
    }

    /** Drags a finger from height y across the view in ten moves of step pixels. */
    private static void drag(View pull, float y, float step) {
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + step * 10, 0));
    }

    /** Pulls up at the end of the list while the device is offline, and waits for the pull to end. */
    protected void pullUpOffline(ListView list) {
        ConnectivityManager device = (ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = device.getActiveNetworkInfo();
        Shadows.shadowOf(device).setActiveNetworkInfo(null);
        pullUp(list);
        waitForToast("请检查网络");
        waitForPullEnd(list);
        Shadows.shadowOf(device).setActiveNetworkInfo(online);
    }

    /** Runs the app until the pull layout around the list has put its indicator away. */
    protected void waitForPullEnd(ListView list) {
        waitFor("the pull to end", () -> ((View) list.getParent()).getScrollY() == 0);
    }

    /** Opens the page while the stand-in servers hold their answers, leaves it, then lets the answers come. */
    protected void leaveBeforeTheReply(Runnable open, Class<? extends Fragment> page) {
        synchronized (StandInServer.class) {
            open.run();
            waitForPage(page);
            host.front().onBackPressed();
        }
        host.run(1000);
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

    protected static View view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    protected static <T> T last(List<T> items) {
        return items.get(items.size() - 1);
    }
}
