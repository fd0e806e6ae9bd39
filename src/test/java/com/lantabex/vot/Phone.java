package com.lantabex.vot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CrashHandler;
import com.lantabex.vot.ut.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import server.StubServer;

/**
 * Plays the phone for the app under Robolectric: starts the manifest's launcher activity, then every
 * activity the app starts, runs the main looper, and finishes what the app finishes.
 */
public class Phone {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The crash handler that stood before the app's first start in this JVM. */
    private static Thread.UncaughtExceptionHandler firstHandler;

    /** Points the app at the stub server (started once per run). */
    public Phone() {
        try {
            // App.onCreate runs for each test of a class, a phone runs it once a process: CrashHandler must
            // not keep itself as the handler it hands crashes on to.
            java.lang.reflect.Field previous = CrashHandler.class.getDeclaredField("mDefaultCrashHandler");
            previous.setAccessible(true);
            if (previous.get(CrashHandler.getInstance()) != CrashHandler.getInstance()) {
                firstHandler = (Thread.UncaughtExceptionHandler) previous.get(CrashHandler.getInstance());
            }
            previous.set(CrashHandler.getInstance(), firstHandler);
            StubServer.useInApp(StubServer.start());
            // A new process: no login kept in memory from an earlier test of the same class.
            UserUtil.getInstance().setUserBean(null);
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user who logged in earlier: what PwdLogAty stores on a successful login. */
    public Phone signedIn(JSONObject user) {
        UserUtil.getInstance().setUserBean(user.toJavaObject(UserInfo.class));
        SpUtils.putString("userName", user.getString("uid"));
        return this;
    }

    public Phone launch() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return this;
    }

    /** Runs the main looper for the given time, following the activities the app starts and finishes. */
    public Phone run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // The looper's clock moves with the run, so what the app posts with a delay runs in time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                    if (i == stack.size() && i > 0) {
                        stack.get(i - 1).start().resume();
                    }
                }
            }
            sleep();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Runs until the top screen is of the given class (or the time is up), and returns it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!screen.isInstance(top()) && System.currentTimeMillis() < end) {
            run(50);
        }
        return screen.isInstance(top()) ? (T) top() : null;
    }

    /** Closes every screen left open, so that none reacts to a later test's events. */
    public void close() {
        while (!stack.isEmpty()) {
            top().finish();
            run(50);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The views under v that pass the test, in view order. */
    public static List<View> all(View v, Predicate<View> p, List<View> out) {
        if (p.test(v)) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), p, out);
        }
        return out;
    }

    public static View find(View v, Predicate<View> p) {
        List<View> found = all(v, p, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    /** The texts shown on the top screen, in view order. */
    public static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Draws the top screen's window into a PNG file. */
    public void screenshot(File file) throws java.io.IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
