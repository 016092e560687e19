/*
 * Drives the app from a plain main by running one Robolectric test method, so the test runner sets
 * up the sandboxed Android runtime, the main looper and native graphics. run() prepares settings,
 * permissions and GPS, builds the first screen, then follows each in-package screen the current
 * one starts. It idles the looper after each screen and finally prints and draws the last one. The
 * backend server lives for the whole run and is stopped in a finally block.
 */
package com.selleza.selleza;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Properties;

import Healper.ApplicationPreferences;
import backend.BackendServer;

/**
 * Starts the app under Robolectric, its host here (not a test: surefire's name patterns skip it).
 * It starts the backend stand-in, seeds the signed-in settings from stubs/signed-in.properties,
 * launches Sub_Splash_Screen (or -Dactivity=..., each -Dextra.NAME=value its string extra NAME)
 * with its permissions granted and GPS on, lets the splash delay pass, then prints the screen that
 * is open with its visible texts and saves a PNG of it under target/screenshots/.
 *   mvn -q test-compile exec:java [-Dactivity=com.selleza.selleza.ExplorerActivity] [-Dextra.NAME=value]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunActivity {

    public static void main(String[] args) {
        // JUnitCore prints nothing by itself, so each failure's stack trace is written to stderr
        // on the next line.
        Result result = JUnitCore.runClasses(RunActivity.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric's main thread is not a daemon, so exec:java would wait for ever without this.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Properties settings = new Properties();
            // The path is relative, so the launcher has to run from the project root; a missing
            // file ends the run with FileNotFoundException.
            try (FileInputStream in = new FileInputStream("stubs/signed-in.properties")) {
                settings.load(in);
            }
            for (String key : settings.stringPropertyNames()) {
                ApplicationPreferences.setValue(key, settings.getProperty(key), app);
            }
            // Set after the file's keys so the server's real address wins over any API_CHANGE in
            // the file. BackendServer binds port 0 and gets a free port at each start, so no file
            // could hold it.
            ApplicationPreferences.setValue("API_CHANGE", backend.baseUrl(), app);
            // With these already held, the launched screen does not start a permission request.
            // SplashRoutingTest shows the splash starting one when a permission is missing.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                    Manifest.permission.GET_ACCOUNTS);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                    System.getProperty("activity", Sub_Splash_Screen.class.getName()));
            Intent intent = new Intent(app, cls);
            // For example, -Dextra.video_id=abc adds the String extra video_id with the value abc.
            // Every extra is a String, so a screen reading an int extra gets its default.
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("extra.")) {
                    intent.putExtra(name.substring("extra.".length()), System.getProperty(name));
                }
            }
            // setup() runs create, start, postCreate, resume and visible, so the window is laid
            // out before it is measured and drawn.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle(Duration.ofSeconds(4));
            Intent next;
            // Follows the next queued intent of each screen, such as splash to home, while it
            // names a class of this app. An implicit intent, or one for another package, stops the
            // chain and the current screen is reported.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next)
                        .setup().get();
                settle(Duration.ofSeconds(2));
            }
            System.out.println("screen: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // With the w360dp-h640dp-xhdpi qualifiers the decor view is about 720 by 1280 pixels:
            // 360 and 640 dp at density 2.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Real pixels are drawn here because the class uses NATIVE graphics mode.
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/run-" + activity.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /** Lets the main looper's clock run, giving background work (the app's AsyncTasks) time to report back. */
    private static void settle(Duration time) throws InterruptedException {
        // Advances the clock in 100 ms steps, so 4 seconds is 40 idleFor calls with 800 ms of real
        // sleep in all. Each sleep gives background threads time to post results, which the next
        // step then runs. A positive time under 100 ms still makes one full step.
        for (long waited = 0; waited < time.toMillis(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so none of its children print
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents print; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
