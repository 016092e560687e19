package com.selleza.selleza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.ServerSocket;

import Healper.ApplicationPreferences;
import backend.BackendServer;

/**
 * Test support: the backend stand-in on loopback, the settings a signed-in user has (what the
 * missing sign-in would store), and AsyncTask work run in place so that idling the main looper
 * delivers its results.
 */
public abstract class SignedInApp {

    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Sub_Splash_Screen.app_method = "AppsaraPost.svc/GetPostList/";
        set("login", "yes");
        set("API_CHANGE", backend.baseUrl());
        set("db_name", "Appsara_1111");
        set("db_name_c", "Appsara_1111");
        set("User_id", "42");
        set("User_id_c", "42");
        set("AppName", "Selleza");
        set("AppColor", "#00796B");
        set("AppColor_c", "#00796B");
        set("HomePageDesign", "1");
    }

    /** An address on this machine where nothing answers. */
    static String closedAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void set(String key, String value) {
        ApplicationPreferences.setValue(key, value, app());
    }

    static String get(String key) {
        return ApplicationPreferences.getValue(key, app());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Intent the activity started last. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
