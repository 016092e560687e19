/*
 * Holds the app at a splash screen until GPS is on and the runtime permissions are granted, then
 * sends the user to a login or home screen. onCreate calls getLocation, which runs gotoSplash when
 * the GPS provider is on, or else shows a settings dialog that cannot be cancelled. Coming back
 * from location settings with request code 12 checks GPS again in onActivityResult. gotoSplash
 * styles the window, stores the service path in the static app_method, reads the shortcut extras
 * and calls hasPermissions. Whenever hasPermissions finds every permission granted, it also posts
 * the delayed navigation, so the first call that finds them all granted schedules the move.
 */
package com.selleza.selleza;

import Healper.ApplicationPreferences;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import notification.NotificationUtils;

public class Sub_Splash_Screen extends AppCompatActivity {

    public static String strContainer = "";
    /**
     * These are static, so values set elsewhere in the process outlive this activity. With the
     * defaults "yes" and "0", the group check in the navigation runnable never picks
     * BusinessDetalisActivity.
     */
    public static String isGroupApp = "yes";
    public static String isGroupAppUserId = "0";
    /**
     * A value of 1 sends logged-out users to Login_Activity; any other value sends them to
     * Login_Web_Activity.
     */
    public static int apptype = 1;
    /**
     * gotoSplash fills this from the APP_METHOD preference and falls back to the same default path
     * if reading throws.
     */
    public static String app_method = "";
    Location location;
    double latitude = 0, longitude = 0;
    ProgressDialog pDialog, dialog1;
    /**
     * All entries are requested together under PERMISSION_ALL, and hasPermissions needs every one
     * of them granted before it posts navigation.
     */
    String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS};
    int PERMISSION_ALL = 1, flag = 0, menuFlag = 0, time_ = 0;
    /**
     * This is the wait, in milliseconds, between the permission check passing and leaving the
     * splash: 3.5 seconds.
     */
    int DELAY_MILLS = 3500;
    /**
     * These keep "no" and "" unless gotoSplash finds launch extras; the navigation runnable reads
     * both.
     */
    String from_shortcut="no", appField_sh = "";
    boolean isGPSEnabled;
    /**
     * getLocation keeps this so onActivityResult can check the GPS provider again; it stays null
     * if getLocation failed before assigning it.
     */
    LocationManager service;
    /**
     * onResume registers this receiver for two actions, and the single unregister in onPause
     * removes it from both.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_splash_screen);

        try{
            getLocation();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns false when there is no active network, or when the lookup throws SecurityException
     * and activeNetworkInfo stays null.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns false at the first permission that is not granted. Below Android M, or with a null
     * context or array, the check is skipped and everything counts as granted. Each call that
     * returns true posts another delayed navigation runnable before returning.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        // all permissions granted: move on to the next screen after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A splash closed during the delay (back pressed) opens nothing.
                if (isFinishing()) {
                    return;
                }
                // Only a stored login of "yes" (in any case) counts as logged in; the unset
                // default "" goes to the login screens.
                if(ApplicationPreferences.getValue("login","", Sub_Splash_Screen.this)
                        .equalsIgnoreCase("yes")){
                    // For a shortcut launch that carries a non-empty field, these preferences are
                    // stored before the next screen starts. db_name is written back with its
                    // current value, or with the default when it is unset.
                    if(from_shortcut.equalsIgnoreCase("yes") && (!appField_sh.equalsIgnoreCase(""))){
                        ApplicationPreferences.setValue("NOTIF", "true", Sub_Splash_Screen.this);
                        ApplicationPreferences.setValue("db_name", ApplicationPreferences.getValue("db_name", "Appsara_1111", Sub_Splash_Screen.this), Sub_Splash_Screen.this);
                        ApplicationPreferences.setValue("content_type_id", "18", Sub_Splash_Screen.this);
                        ApplicationPreferences.setValue("content_type_value", "5", Sub_Splash_Screen.this);
                        ApplicationPreferences.setValue("appField", appField_sh, Sub_Splash_Screen.this);
                    }

                    // Design "1", and any value other than "1" or "3" (unset included), picks the
                    // screen by the same container rules; only "3" adds the start-screen check.
                    if(!ApplicationPreferences.getValue("HomePageDesign", "", Sub_Splash_Screen.this).equalsIgnoreCase("") &&
                            (ApplicationPreferences.getValue("HomePageDesign", "", Sub_Splash_Screen.this).
                                    equalsIgnoreCase("1"))){

                        Intent intent;
                        // Container rules: a shortcut launch opens BusinessDetalisActivity.
                        // Otherwise, with the default statics (isGroupApp "yes"), the choice is
                        // MainActivity_Container; only isGroupApp "no" with a user id other than
                        // "0" picks BusinessDetalisActivity. When is_container_c is not "yes", the
                        // choice is MainActivity_Dynamic_Home.
                        if(ApplicationPreferences.getValue("is_container_c","no", Sub_Splash_Screen.this).equalsIgnoreCase("yes")){

                            if(from_shortcut.equalsIgnoreCase("yes")){
                                intent = new Intent(getApplicationContext(),
                                        BusinessDetalisActivity.class);
                            }else{
                                if(isGroupApp.equalsIgnoreCase("no") && !isGroupAppUserId.equalsIgnoreCase("0")){
                                    intent = new Intent(getApplicationContext(),
                                            BusinessDetalisActivity.class);
                                }else{
                                    intent = new Intent(getApplicationContext(),
                                            MainActivity_Container.class);
                                }
                            }

                        }else{
                            intent = new Intent(getApplicationContext(),
                                    MainActivity_Dynamic_Home.class);
                        }
                        // Every home route gets page=home, and finish removes the splash so Back
                        // does not return to it.
                        intent.putExtra("page", "home");
                        startActivity(intent);
                        finish();
                    }else  if(!ApplicationPreferences.getValue("HomePageDesign", "", Sub_Splash_Screen.this).equalsIgnoreCase("") &&
                            (ApplicationPreferences.getValue("HomePageDesign", "", Sub_Splash_Screen.this).
                                    equalsIgnoreCase("3"))){

                        Intent intent;

                        // StartScreen_Activity opens only when START_PAGE is "1" and HINT_IMG is
                        // not "0". START_PAGE "1" with HINT_IMG "0" falls through to the same
                        // container rules as START_PAGE off.
                        if (ApplicationPreferences.getValue("START_PAGE","0", Sub_Splash_Screen.this).equals("1")) {
                            if (!ApplicationPreferences.getValue("HINT_IMG","0", Sub_Splash_Screen.this).equals("0")) {
                                intent = new Intent(getApplicationContext(), StartScreen_Activity.class);
                            } else {
                                if(ApplicationPreferences.getValue("is_container_c","no", Sub_Splash_Screen.this).equalsIgnoreCase("yes")){
                                    if(from_shortcut.equalsIgnoreCase("yes")){
                                        intent = new Intent(getApplicationContext(),
                                                BusinessDetalisActivity.class);
                                    }else{
                                        if(isGroupApp.equalsIgnoreCase("no") && !isGroupAppUserId.equalsIgnoreCase("0")){
                                            intent = new Intent(getApplicationContext(),
                                                    BusinessDetalisActivity.class);
                                        }else{
                                            intent = new Intent(getApplicationContext(),
                                                    MainActivity_Container.class);
                                        }
                                    }

                                }else{
                                    intent = new Intent(getApplicationContext(),
                                            MainActivity_Dynamic_Home.class);
                                }
                            }
                        } else {

                            if(ApplicationPreferences.getValue("is_container_c","no", Sub_Splash_Screen.this).equalsIgnoreCase("yes")){
                                if(from_shortcut.equalsIgnoreCase("yes")){
                                    intent = new Intent(getApplicationContext(),
                                            BusinessDetalisActivity.class);
                                }else{
                                    if(isGroupApp.equalsIgnoreCase("no") && !isGroupAppUserId.equalsIgnoreCase("0")){
                                        intent = new Intent(getApplicationContext(),
                                                BusinessDetalisActivity.class);
                                    }else{
                                        intent = new Intent(getApplicationContext(),
                                                MainActivity_Container.class);
                                    }
                                }

                            }else{
                                intent = new Intent(getApplicationContext(),
                                        MainActivity_Dynamic_Home.class);
                            }
                        }
                        intent.putExtra("page", "home");
                        startActivity(intent);
                        finish();
                    }else{

                        Intent intent;
                        if(ApplicationPreferences.getValue("is_container_c","no", Sub_Splash_Screen.this).equalsIgnoreCase("yes")){

                            if(from_shortcut.equalsIgnoreCase("yes")){
                                intent = new Intent(getApplicationContext(),
                                        BusinessDetalisActivity.class);
                            }else{
                                if(isGroupApp.equalsIgnoreCase("no") && !isGroupAppUserId.equalsIgnoreCase("0")){
                                    intent = new Intent(getApplicationContext(),
                                            BusinessDetalisActivity.class);
                                }else{
                                    intent = new Intent(getApplicationContext(),
                                            MainActivity_Container.class);
                                }
                            }

                        }else{
                            intent = new Intent(getApplicationContext(),
                                    MainActivity_Dynamic_Home.class);
                        }
                        intent.putExtra("page", "home");
                        startActivity(intent);
                        finish();
                    }
                }else{
                    if(apptype==1){
                        startActivity(new Intent(Sub_Splash_Screen.this, Login_Activity.class));
                    }else{
                        startActivity(new Intent(Sub_Splash_Screen.this, Login_Web_Activity.class));
                    }
                    finish();
                }
            }
        }, DELAY_MILLS);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // ask again until all permissions are granted; once they are, hasPermissions has posted the
        // next screen. A permission the user has turned down for good cannot be asked again.
        if (!hasPermissions(this, PERMISSIONS)) {
            for (String permission : PERMISSIONS) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    toast("Please allow the permissions in Settings");
                    finish();
                    return;
                }
            }
            // The result of this request comes back to this method, so it keeps asking until all
            // permissions are granted or one is turned down for good.
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register notification receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // Runs on every resume, so notifications shown while the splash was away are cleared each
        // time it returns.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    private void getLocation(){

        try {

            // This dialog shows only while the GPS provider is checked; both branches dismiss it
            // straight away.
            dialog1 = new ProgressDialog(this);
            dialog1.setMessage("Wait....");
            dialog1.show();

            service = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider counts; network-based location being on does not let the
            // splash continue.
            isGPSEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if(isGPSEnabled){
                gotoSplash();
                try{
                    dialog1.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                try{
                    dialog1.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    showSettingsAlert();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSettingsAlert(){

        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Sub_Splash_Screen.this);
            alertDialog.setTitle("GPS settings");
            // Because the dialog cannot be cancelled, the user must choose Settings, which checks
            // again on return, or Cancel, which finishes the activity.
            alertDialog.setCancelable(false);
            alertDialog.setMessage("GPS is not enabled. Please enable GPS from setting to get address.");
            alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 12 is what onActivityResult matches to run the GPS check again.
                    Sub_Splash_Screen.this.startActivityForResult(intent,12);
                    dialog.cancel();
                }
            });
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // getLocation has already dismissed dialog1 before this alert appears, so this
                    // check only guards against a second dismiss.
                    if (dialog1.isShowing()) {
                        dialog1.dismiss();
                    }
                    Sub_Splash_Screen.this.finish();
                }
            });

            alertDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void gotoSplash(){
        // setStatusBarColor needs API 21 or higher, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.splash_color));
        }

        try{
            // FLAG_SECURE blocks screenshots and screen recording of this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            app_method = ApplicationPreferences
                    .getValue("APP_METHOD", "AppsaraPost.svc/GetPostList/", Sub_Splash_Screen.this);
        }catch (Exception e){
            app_method = "AppsaraPost.svc/GetPostList/";
            e.printStackTrace();
        }

        try{
            // A plain launch has no extras, so getExtras returns null and this throws. The catch
            // leaves from_shortcut at "no" and appField_sh at "".
            from_shortcut = getIntent().getExtras().getString("FROM_SHORTCUT", "no");
            appField_sh = getIntent().getExtras().getString("AppField_sh", "");
        }catch (Exception e){
            e.printStackTrace();
        }

        // This runs after the extras are read, so a navigation it posts sees the shortcut values.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If GPS is still off, the alert appears again; this repeats until GPS is enabled or the
        // user cancels.
        if(requestCode==12){
            try {
                // The NullPointerException catch covers the case where service was never assigned
                // because getLocation failed early.
                if (service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    gotoSplash();
                } else {
                    showSettingsAlert();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
