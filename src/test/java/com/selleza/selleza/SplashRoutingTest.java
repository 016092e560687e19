/*
 * Checks which screen the splash opens after its delay under different settings, shortcut extras,
 * permission states and GPS states. Each test starts from SignedInApp's signed-in settings plus
 * this class's GPS-on, all-granted setup, then changes one thing. route launches the splash, runs
 * 3.5 seconds of looper time and returns the next intent it started. The permission and GPS tests
 * instead drive the splash step by step, handing it the results the system would deliver.
 */
package com.selleza.selleza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest extends SignedInApp {

    @Before
    public void gpsOnAndPermissionsGranted() {
        setGps(true);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.GET_ACCOUNTS);
    }

    private static void setGps(boolean on) {
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Launches the splash with the given intent and lets its delay pass; returns the screen it opened. */
    private Intent route(Intent intent) {
        Sub_Splash_Screen splash = Robolectric.buildActivity(Sub_Splash_Screen.class, intent).setup().get();
        // The 3500 ms of looper time has to cover the splash's delay for the isFinishing check
        // below to pass.
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Every routing test also checks that the splash finishes itself as it hands over to the
        // next screen.
        assertTrue(splash.isFinishing());
        return started(splash);
    }

    private Intent route() {
        return route(new Intent(app(), Sub_Splash_Screen.class));
    }

    @Test
    public void signedInOpensTheHomePage() {
        Intent next = route();
        assertEquals(MainActivity_Dynamic_Home.class.getName(), next.getComponent().getClassName());
        // Besides the class, the home must be told which page to show through the page extra.
        assertEquals("home", next.getStringExtra("page"));
    }

    @Test
    public void notSignedInOpensTheLogin() {
        set("login", "no");
        assertEquals(Login_Activity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void containerAppOpensTheContainerAndAShortcutTheBusiness() {
        set("is_container_c", "yes");
        // With is_container_c set to yes, an ordinary launch goes to MainActivity_Container.
        assertEquals(MainActivity_Container.class.getName(), route().getComponent().getClassName());

        // A shortcut launch goes to the business page instead, and the splash stores NOTIF,
        // content type 18, value 5 and appField taken from AppField_sh. BackendServer answers
        // business details only for content type 18 with a value in its detail set, which always
        // holds 5.
        Intent shortcut = new Intent(app(), Sub_Splash_Screen.class).putExtra("FROM_SHORTCUT", "yes").putExtra("AppField_sh", "42");
        assertEquals(BusinessDetalisActivity.class.getName(), route(shortcut).getComponent().getClassName());
        assertEquals("true", get("NOTIF"));
        assertEquals("18", get("content_type_id"));
        assertEquals("5", get("content_type_value"));
        assertEquals("42", get("appField"));
    }

    @Test
    public void shortcutInAnAppThatIsNoContainerShowsTheBusinessPageOnTheHome() {
        Intent shortcut = new Intent(app(), Sub_Splash_Screen.class).putExtra("FROM_SHORTCUT", "yes").putExtra("AppField_sh", "43");
        // In an app that is not a container, the same shortcut lands on the home, which shows that
        // one business as a single tile.
        Intent next = route(shortcut);
        assertEquals(MainActivity_Dynamic_Home.class.getName(), next.getComponent().getClassName());
        MainActivity_Dynamic_Home home = Robolectric.buildActivity(MainActivity_Dynamic_Home.class, next).setup().get();
        // SignedInApp runs AsyncTask work in place, so idling delivers the home's backend reply
        // before the tiles are counted.
        idle();
        assertEquals(1, DynamicHomeTest.tiles(home));

        DynamicHomeTest.tap(home, 0); // the business itself, layout 52
        assertEquals(BusinessDetalisActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals("43", get("appField"));
    }

    @Test
    public void startPageWithHintOpensTheStartScreen() {
        set("HomePageDesign", "3");
        set("START_PAGE", "1");
        set("HINT_IMG", "hint.png");
        // HomePageDesign 3 together with START_PAGE 1 and a hint image routes to the start screen
        // instead of the home.
        assertEquals(StartScreen_Activity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void permissionsAreAskedUntilGrantedThenTheRoutedScreenOpensOnce() {
        set("is_container_c", "yes");
        shadowOf((Application) app()).denyPermissions(Manifest.permission.CAMERA);
        // declined once: the system can still ask
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Sub_Splash_Screen splash = Robolectric.buildActivity(Sub_Splash_Screen.class).setup().get();
        // The splash asks for permissions by starting the system's request intent; lastStarted
        // skips any earlier intents to reach it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, lastStarted(splash).getAction());

        // CAMERA is still denied and its rationale may still be shown, so the splash asks again.
        deliverPermissionsResult(splash);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, lastStarted(splash).getAction());

        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        deliverPermissionsResult(splash);
        // Once CAMERA is granted, the next result routes to the container. The assertNull then
        // checks that only one screen was started, not one per delivered result.
        assertEquals(MainActivity_Container.class.getName(), started(splash).getComponent().getClassName());
        assertNull(started(splash));
    }

    @Test
    public void aPermissionTurnedDownForGoodClosesTheSplashWithoutAskingAgain() {
        shadowOf((Application) app()).denyPermissions(Manifest.permission.CAMERA);
        Sub_Splash_Screen splash = Robolectric.buildActivity(Sub_Splash_Screen.class).setup().get();
        // The shadow package manager reports no rationale here, so this denial counts as final.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, lastStarted(splash).getAction());

        deliverPermissionsResult(splash);
        // The splash starts nothing after the final refusal and finishes.
        assertNull(started(splash));
        assertTrue(splash.isFinishing());
    }

    /**
     * Drains the queue of started intents and returns the last one, or null if there were none.
     * The queue is empty afterwards, so a later started() call sees only newer intents.
     */
    private static Intent lastStarted(Sub_Splash_Screen splash) {
        Intent last = null;
        for (Intent next = started(splash); next != null; next = started(splash)) {
            last = next;
        }
        return last;
    }

    /** What the system does with the user's answer: the pending request ends, then the result arrives. */
    private static void deliverPermissionsResult(Sub_Splash_Screen splash) {
        // Clears Activity's private in-flight flag; while it is set, Activity refuses any new
        // requestPermissions call, so the splash could not ask again.
        ReflectionHelpers.setField(android.app.Activity.class, splash, "mHasCurrentPermissionsRequest", false);
        // Request code 1 with new int[8] gives eight zeros, each equal to PERMISSION_GRANTED. The
        // tests still set the outcome through the application's grant and deny calls before each
        // delivery.
        splash.onRequestPermissionsResult(1, splash.PERMISSIONS, new int[8]);
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void gpsOffShowsTheSettingsAlertUntilItIsOn() {
        setGps(false);
        Sub_Splash_Screen splash = Robolectric.buildActivity(Sub_Splash_Screen.class).setup().get();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());

        // The positive button on the GPS alert opens the location source settings for a result.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // GPS is turned on before the result comes back, as a user would do in the settings
        // screen; result code 0 and null data carry nothing else.
        setGps(true);
        shadowOf(splash).receiveResult(settings, 0, null);
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(MainActivity_Dynamic_Home.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void cancelOnTheGpsAlertCloses() {
        setGps(false);
        Sub_Splash_Screen splash = Robolectric.buildActivity(Sub_Splash_Screen.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(started(splash));
    }
}
