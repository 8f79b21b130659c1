package com.lanbefen.epoketrechargeappnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbefen.epoketrechargeappnew.loginUser.LoginActivity;
import com.lanbefen.epoketrechargeappnew.usercontent.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.StandIn;

/**
 * What the job tests and the start share: the server stand-in, started in-process once per
 * Robolectric sandbox on a free port and reset to its seed for each test, with every URL setting
 * pointed at it; the app's screens started and followed as Android would; waiting for background
 * work (AsyncTask and OkHttp threads) while the main looper runs; the newest dialog's texts and its
 * confirm button; a screen's texts and a PNG of it.
 */
public final class JobTestSupport {

    private static StandIn server;

    private JobTestSupport() {
    }

    /**
     * The stand-in, reset to its seed, with the settings pointing at it. Call it before the app
     * makes its first request: IWebServices and IBookingAPIs read their settings once.
     */
    public static StandIn standIn() throws Exception {
        if (server == null) {
            retrofitAsOnADevice();
            server = new StandIn();
            server.start(0);
        } else {
            server.reset();
        }
        UserInfo.COMMON_URL = server.url("");
        UserInfo.BOOKING_URL = server.url(StandIn.BOOKING);
        UserInfo.BETA_API_URL = server.url(StandIn.BETA_API);
        UserInfo.ELECTRICITY_URL = server.url(StandIn.ELECTRICITY);
        UserInfo.LANDLINE_URL = server.url(StandIn.LANDLINE);
        return server;
    }

    /**
     * Retrofit 2.9 picks its platform once, from java.vm.name. As "Dalvik" (a device) it posts the
     * enqueue callbacks to the main looper; on any other value it calls them on OkHttp's threads,
     * where the app's callbacks couldn't touch its views. So the name reads "Dalvik" while
     * Retrofit's platform is picked, and nothing else sees it.
     */
    private static void retrofitAsOnADevice() throws Exception {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class<?> platform = Class.forName("retrofit2.Platform", true, JobTestSupport.class.getClassLoader());
            Method get = platform.getDeclaredMethod("get");
            get.setAccessible(true);
            if (!get.invoke(null).getClass().getName().endsWith("$Android")) {
                throw new IllegalStateException("Retrofit picked its platform before the first JobTestSupport.standIn()"
                        + " of this sandbox: call standIn() before anything of the app runs");
            }
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device id (Settings.Secure.ANDROID_ID) that the app sends as IP. */
    public static void setDeviceId(String id) {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Starts the app as the launcher does: its manifest's launcher activity. */
    public static Activity startApp() throws Exception {
        return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Creates, starts and resumes the activity that intent names, its window attached. */
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    /**
     * Waits until the app starts one of its own activities and launches it; null if none starts in
     * timeoutMs. The system's screens that it asks for (the permission request) are passed over.
     */
    public static Activity next(long timeoutMs) throws Exception {
        final Intent[] started = new Intent[1];
        if (!await(timeoutMs, () -> {
            while ((started[0] = shadowOf(app()).getNextStartedActivity()) != null) {
                if (started[0].getComponent() != null) {
                    return true;
                }
            }
            return false;
        })) {
            return null;
        }
        return launch(started[0]);
    }

    /**
     * Logs userName in through the login screen, from a device the stand-in already knows (so no
     * OTP), and returns the main screen once it shows the balance.
     */
    public static Activity loggedIn(String userName, String password) throws Exception {
        setDeviceId("known-device");
        server.user(userName).devices.add("known-device");
        Activity login = launch(new Intent(app(), LoginActivity.class).putExtra("btnClick", "Splash"));
        ((EditText) login.findViewById(R.id.edt_username)).setText(userName);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        final Activity main = next(10000);
        if (main == null) {
            throw new AssertionError(userName + " didn't reach a screen after the login screen");
        }
        final String balance = String.valueOf(server.user(userName).balance);
        waitUntil("the balance " + balance + " on the main screen", 10000,
                () -> ((TextView) main.findViewById(R.id.txtBalance)).getText().toString().equals(balance));
        return main;
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper while background threads work, until condition holds; whether it held
     * within timeoutMs.
     */
    public static boolean await(long timeoutMs, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.holds()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** As await, failing with what was awaited when it doesn't come within timeoutMs. */
    public static void waitUntil(String what, long timeoutMs, Condition condition) throws Exception {
        if (!await(timeoutMs, condition)) {
            throw new AssertionError("Timed out after " + timeoutMs + " ms waiting for " + what);
        }
    }

    /** The newest dialog of this type that is showing, or null. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /** Waits for a showing dialog of this type whose texts contain text, and returns it. */
    public static <T extends Dialog> T waitForDialog(final Class<T> type, final String text, long timeoutMs) throws Exception {
        waitUntil("a dialog showing \"" + text + "\"", timeoutMs,
                () -> dialog(type) != null && texts(dialog(type)).contains(text));
        return dialog(type);
    }

    /** Clicks the dialog's confirm button (R.id.confirm_button) and runs what that posts. */
    public static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
    }

    /** Taps button on from until screen starts, and launches it. */
    public static Activity open(Activity from, int button, Class<? extends Activity> screen) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(screen.getSimpleName(), 10000, () -> {
            from.findViewById(button).performClick();
            started[0] = shadowOf(app()).getNextStartedActivity();
            return started[0] != null && started[0].getComponent().getClassName().equals(screen.getName());
        });
        return launch(started[0]);
    }

    /** The next activity the app starts, which must be expected. */
    public static Activity started(Class<? extends Activity> expected) throws Exception {
        Activity activity = next(10000);
        assertNotNull(expected.getSimpleName() + " didn't start", activity);
        assertEquals(expected, activity.getClass());
        return activity;
    }

    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    public static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        idle();
    }

    public static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The texts (an empty field's hint) of the visible text views under view, one a line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts, false);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder into, boolean withIds) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean hint = text.getText().length() == 0 && text instanceof EditText && text.getHint() != null;
            CharSequence shown = hint ? text.getHint() : text.getText();
            if (shown.length() > 0) {
                if (withIds) {
                    into.append(text.getClass().getSimpleName());
                    if (view.getId() != View.NO_ID) {
                        try {
                            into.append(" ").append(view.getResources().getResourceEntryName(view.getId()));
                        } catch (Exception ignored) {
                            // an id made at run time has no name
                        }
                    }
                    into.append(hint ? " (hint): " : ": ");
                }
                into.append(shown.toString().replace("\n", " ")).append("\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into, withIds);
            }
        }
    }

    /**
     * Writes what the activity shows to dir: name.txt with its views' texts (and those of a dialog
     * showing over it), and name.png where Robolectric's graphics can draw it.
     */
    public static void dump(Activity activity, File dir, String name) throws Exception {
        dir.mkdirs();
        StringBuilder texts = new StringBuilder(activity.getClass().getName()).append("\n\n");
        collect(activity.getWindow().getDecorView(), texts, true);
        Dialog dialog = dialog(Dialog.class);
        if (dialog != null) {
            texts.append("\nDialog ").append(dialog.getClass().getSimpleName()).append(":\n");
            collect(dialog.getWindow().getDecorView(), texts, true);
        }
        View root = activity.getWindow().getDecorView();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Throwable e) {
            new File(dir, name + ".png").delete();
            texts.append("\n(no PNG: ").append(e).append(")\n");
        }
        Files.write(new File(dir, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }
}
