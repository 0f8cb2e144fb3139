/*
 * Stand-in for the Android device that hosts the app, under Robolectric: it starts an activity, runs the
 * main looper while the app's own timers and network answers arrive, starts each activity that the app asks
 * for and hands a finished one's result back to the activity that asked for it (a device does that,
 * Robolectric does not), and reads the texts a person would see.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Host {
    /** What a check waits for. */
    public interface Condition {
        boolean met();
    }

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** Intents for what is not one of the app's activities, in the order they came. */
    public final List<Intent> unhandled = new ArrayList<>();
    /** Activities started for a result, with the activity that asked and its request code. */
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private final Map<Activity, Activity> callers = new HashMap<>();

    /** Starts an activity as the launcher does and returns it. */
    public <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The activity in front: the last started one that has not finished. */
    public Activity front() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Runs the main looper in steps of 100 ms of app time, for at most the given real time, starting
     * the activities the app asks for, until the condition holds. Returns whether it held.
     */
    public boolean runUntil(Condition condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            startRequested();
            if (condition.met()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the looper for the given real time, starting requested activities. */
    public void run(long millis) {
        runUntil(new Condition() {
            @Override
            public boolean met() {
                return false;
            }
        }, millis);
    }

    private void startRequested() {
        ShadowApplication device = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = device.getNextStartedActivity(); next != null; next = device.getNextStartedActivity()) {
            Activity caller = front();
            ShadowActivity.IntentForResult request = caller == null ? null
                    : Shadows.shadowOf(caller).getNextStartedActivityForResult();
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Activity started = start(type, next);
                if (request != null && request.requestCode >= 0) {
                    requests.put(started, request);
                    callers.put(started, caller);
                }
            } catch (ClassNotFoundException | NullPointerException e) {
                // Not one of the app's activities (a share sheet, a browser): the device shows it elsewhere.
                unhandled.add(next);
            }
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
                Activity caller = callers.remove(activity);
                if (caller != null && !caller.isDestroyed()) {
                    Shadows.shadowOf(caller).callOnActivityResult(requests.remove(activity).requestCode,
                            Shadows.shadowOf(activity).getResultCode(), Shadows.shadowOf(activity).getResultIntent());
                }
            }
        }
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
