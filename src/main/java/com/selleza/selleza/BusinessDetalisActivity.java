/*
 * Shows one business's profile screen and, for the business's owner, lets each part of it be
 * edited. onCreate calls bindid, which wires the buttons that work without data, builds a load URL
 * from stored preferences and starts GetData_New_BusinessDet. That task's onPostExecute fills the
 * screen from three positional sections of the response and, only when the signed-in user id
 * equals the business id, attaches the edit dialogs. Each dialog's submit sets the shared isUpdate
 * code (and LOGO_BANNER for images) and then starts UpdateBusinessData, whose background step
 * calls PostMethod and whose result step reads those same fields, so they must be set before
 * execute. Images picked through galleryIntent come back through onActivityResult as a Base64
 * string in strBanner, and GetDownLoadTask saves the logo and asks the launcher for a home-screen
 * shortcut.
 */
package com.selleza.selleza;

import Custome_Adapter.Adapter_GridView_New_Business;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.hamza.slidingsquaresloaderview.SlidingSquareLoaderView;

import get_set.Dynamic_New_Get_Set;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import utility.Utility;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import android.Manifest;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationListener;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import customeView.RecyclerItemClickListener;
import java.util.ArrayList;
import org.json.JSONArray;

/**
 * Listeners and three AsyncTasks share this activity's fields freely. Only the doInBackground
 * bodies leave the main thread. They read url, isUpdate, LOGO_BANNER, strBanner, strAboutUs,
 * appFld and strLogoURL, and they write jsonresponse or result, which the matching onPostExecute
 * then reads back on the main thread.
 */
public class BusinessDetalisActivity extends AppCompatActivity {

    /**
     * Banner container; bindid gives it and img_banner_business a height of one third of the
     * screen width.
     */
    FrameLayout fr_img_banner_business;
    TextView txt_cmp_name,txt_cmp_address,txt_cmp_rating,txt_btn_share_location,txt_btn_sharing_app,txt_btn_sharing_details;
    TextView txt_cmp_full_details,txt_btn_about_us;
    FloatingActionButton txt_btn_connect;
    FloatingActionButton txt_btn_shortcut;
    /**
     * img_dialog_update is not part of the activity layout: the banner dialog and the gallery add
     * dialog each reassign it from their own content view, so onSelectFromGalleryResult always
     * previews into whichever of those dialogs was opened last.
     */
    ImageView img_contact,img_details_edt,img_banner_update,img_dialog_update,img_btn_order_update;
    ImageView img_file_search,img_file_update,img_banner_business,img_menu_bdetails,img_team,img_whatsapp;
    RecyclerView recycler_cmp_img;
    ImageView img_website,img_msg,img_fb,img_cmp_logo,img_linkin,img_direction,img_cmp_logo_edt,img_nm_adr_edt;
    /**
     * img_dialog_logo_update is looked up only when the logo dialog opens and stays null until
     * then; the logo branch of onSelectFromGalleryResult loads into it.
     */
    ImageView img_dialog_logo_update,img_whatsapp_update,img_linkin_update,img_fb_update,img_website_update,img_btn_shop_order_online;
    /**
     * These edit buttons are ImageViews; the float_update handler shows or hides them as a group
     * to enter or leave edit mode.
     */
    ImageView txt_btn_update_gallary,txt_btn_update_team,txt_btn_update_about,txt_btn_update_contact,txt_btn_update_msg,txt_btn_update_direction,txt_btn_order_update;
    LinearLayout main_topbar_title_bdetails,lin_bottom_menu_details;
    LinearLayout lin_img_2,lin_img_3;
    /**
     * Holds the edit dialog opened most recently through any handler. UpdateBusinessData cancels
     * it when the server reports success, so whichever dialog was assigned here last is the one
     * that closes.
     */
    Dialog dialog_status;
    /**
     * Stays null until the first section of the load response has been parsed; the edit toggle
     * checks for null because the user can tap it before the load finishes.
     */
    Adapter_GridView_New_Business mAdapterGridView;
    FloatingActionMenu  float_menu;
    FloatingActionButton float_update;
    ImageView img_btn_team1,img_btn_team2,img_btn_team3;
    /**
     * Static, so the values outlive this activity and are shared by every instance. They are
     * filled from the load response, the location listeners or the coordinates dialog, and the
     * direction and share-location buttons read them. An empty string in either one disables both
     * map actions.
     */
    public static String latitude="",longitude="";
    /**
     * Image list behind the horizontal strip. After every load and every successful gallery upload
     * its last element is the add-image placeholder tile, which the strip's click listener and the
     * upload result both rely on.
     */
    List<Dynamic_New_Get_Set>data_slider_image;
    /**
     * Load URL built in bindid; GetData_New_BusinessDet escapes its spaces to %20 just before the
     * request is made.
     */
    String url;
    /**
     * Request objects from the most recent PostMethod call; each call creates and assigns fresh
     * ones, and nothing reads them between calls.
     */
    private HttpPost httppost;
    private StringEntity se;
    private HttpResponse resp;
    private DefaultHttpClient client;
    /**
     * Progress dialog shown by the coordinates dialog's locate icon while the device location is
     * read.
     */
    ProgressDialog dialog1;
    /**
     * Raw text returned by the load request; GetData_New_BusinessDet parses it in onPostExecute.
     */
    String jsonresponse;
    String jsonresponse_api_call;
    ServiceHandler sh;
    private SlidingSquareLoaderView sliding_progress_bu;
    AsyncTask<Void, Void, Void> task;
    /**
     * LocationManager for the locate icon; the location listeners unregister themselves through
     * this same field once they receive a fix.
     */
    LocationManager service;
    /**
     * Id of the business on screen, taken from the appField preference or, in a group app, from
     * Sub_Splash_Screen.isGroupAppUserId. It is the last segment of the load URL and of every
     * update URL, and comparing it with user_id decides whether edit controls appear.
     */
    String appFld="";
    /**
     * Set to 1 after any update the server accepted.
     */
    int broadcastCall=0;
    /**
     * True only while edit mode is on. It is passed to the gallery adapter through filterUpdate
     * and checked by the strip's click listener, where true turns a tap on the last tile into the
     * add-image action.
     */
    boolean recycler_flg=false;
    boolean isGPSEnabled;
    boolean isNetworkEnabled;
    Location location = null;
    LocationManager locationManager = null;
    /**
     * Link and contact values from the load response. Each stays empty when its key is absent or
     * null, and the matching button then does nothing. strContactNo also drives the call, WhatsApp
     * and share-app buttons. strBanner holds the Base64 text of the last picked image for upload.
     */
    String strContactNo="",strFB="",strWebsite="",strLinkIn="",strWhatsApp="",strFile="",strAboutUs="",strBanner="";
    /**
     * URLs of the current logo and banner, set while parsing the image section; the logo and
     * banner dialogs preview them, and GetDownLoadTask downloads the logo for the shortcut icon.
     * user_id is the signed-in user, read in bindid.
     */
    String strLogoURL="",strBannerURL="",user_id = "";
    int flag =0;
    /**
     * Body of the last PostMethod response. PostMethod resets it to empty at the start of each
     * call, so a request that fails leaves it empty and UpdateBusinessData shows the retry toast.
     */
    String result="";
    /**
     * nmUpdate and adrUpdate hold what the user just submitted. They are copied to the screen only
     * after the server reports success: name and address for isUpdate 1, and adrUpdate alone as
     * the details text for isUpdate 2.
     */
    String nmUpdate="";
    String adrUpdate="";
    /**
     * Code of the edit in progress. PostMethod reads it to build the POST body for 5 and 12, and
     * UpdateBusinessData.onPostExecute reads it to refresh the screen for 1, 2, 6 and 12. Each
     * submit handler sets it right before starting the task. The other codes store their new value
     * in a field before the request, so their success path only shows the toast and closes the
     * dialog.
     */
    int isUpdate=1;
    /**
     * Path segment inserted into the connect request URL. It starts as 8, is replaced by the
     * server's connect_id during loading, and is set to 22 after a successful toggle back to the
     * Connect label.
     */
    String connectId="8";
    /**
     * Counts from the load response, kept as strings. A value of exactly "0" makes the update or
     * shop button show a 'there is no' alert instead of opening the list screen.
     */
    String updateCount="0";
    String shopCount="0";
    /**
     * Label for the connect button as sent by the server; the toggle in UpdateBusinessData
     * compares the current label with Connect, ignoring case.
     */
    String connectTitle="Connect";
    /**
     * Screen size in pixels, overwritten at the start of bindid. Dialogs size themselves from it;
     * for example, on a screen 1080 px wide a dialog body is 1080 minus the _20sdp dimension wide.
     */
    int width1=250;
    int hight1=250;
    /**
     * Request code for the image picker; onActivityResult handles only this code.
     */
    private int SELECT_FILE=1;
    /**
     * Target of the next image upload: 1 banner, 2 logo, 0 gallery. The picker buttons set it
     * before galleryIntent, and onSelectFromGalleryResult, PostMethod and UpdateBusinessData read
     * it again later, so it must keep the same value from picking until the upload result arrives.
     */
    private int LOGO_BANNER=1;
    /**
     * Set to 3 by the gallery add dialog; onSelectFromGalleryResult checks it only when
     * LOGO_BANNER is neither 1 nor 2.
     */
    private int GALLERY=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_details);
        Utility.CONTEXT=BusinessDetalisActivity.this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            Window window = getWindow();
            // setStatusBarColor takes effect only when the window draws system bar backgrounds and
            // the status bar is not translucent, so both flags are set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // parseColor accepts #RRGGBB or #AARRGGBB. The same AppColor_c preference later
            // colours the top bar, the loader and every dialog.
            window.setStatusBarColor(Color.parseColor(ApplicationPreferences.getValue("AppColor_c",BusinessDetalisActivity.this)));
        }


        // bindid does all of the setup, including starting the load request.
        bindid();
    }


    /**
     * Looks up every view, attaches the buttons that work without loaded data, starts the load
     * task and sizes the banner. Buttons that depend on the response (message, shop, update, team,
     * edit dialogs and connect) are attached later in GetData_New_BusinessDet.onPostExecute, so
     * tapping them before the load finishes has no effect.
     */
    private void bindid() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Stored for the dialogs and the image viewer, which compute their sizes from these two
        // values.
        width1 = displayMetrics.widthPixels;
        hight1 = displayMetrics.heightPixels;
        img_menu_bdetails = (ImageView) findViewById(R.id.img_menu_bdetails);
        main_topbar_title_bdetails = (LinearLayout) findViewById(R.id.main_topbar_title_bdetails);
        main_topbar_title_bdetails.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor_c", this)));
        // getDrawable with a Theme argument exists only from Lollipop on; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            img_menu_bdetails.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getTheme()));
        } else {
            img_menu_bdetails.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
        }
        img_menu_bdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        float_update = (FloatingActionButton) findViewById(R.id.float_update);
        float_menu = (FloatingActionMenu) findViewById(R.id.float_menu);
        // Shown here by default and hidden again just below when the app runs as a group app.
        float_menu.setVisibility(View.VISIBLE);
        fr_img_banner_business = (FrameLayout) findViewById(R.id.fr_img_banner_business);
        img_banner_business = (ImageView) findViewById(R.id.img_banner_business);
        img_cmp_logo = (ImageView) findViewById(R.id.img_cmp_logo);
        txt_cmp_name = (TextView) findViewById(R.id.txt_cmp_name);
        txt_cmp_rating = (TextView) findViewById(R.id.txt_cmp_rating);
        txt_cmp_address = (TextView) findViewById(R.id.txt_cmp_address);
        txt_cmp_full_details = (TextView) findViewById(R.id.txt_cmp_full_details);
        txt_btn_about_us = (TextView) findViewById(R.id.txt_btn_about_us);
        recycler_cmp_img = (RecyclerView) findViewById(R.id.recycler_cmp_img);
        img_direction = (ImageView) findViewById(R.id.img_direction);
        img_btn_shop_order_online = (ImageView) findViewById(R.id.img_btn_shop_order_online);
        img_contact = (ImageView) findViewById(R.id.img_contact);
        img_btn_order_update = (ImageView) findViewById(R.id.img_btn_order_update);
        img_msg = (ImageView) findViewById(R.id.img_msg);
        img_team = (ImageView) findViewById(R.id.img_team);
        lin_bottom_menu_details = (LinearLayout) findViewById(R.id.lin_bottom_menu_details);
        img_fb = (ImageView) findViewById(R.id.img_fb);
        img_website = (ImageView) findViewById(R.id.img_website);
        img_linkin = (ImageView) findViewById(R.id.img_linkin);
        img_whatsapp = (ImageView) findViewById(R.id.img_whatsapp);
        img_file_search = (ImageView) findViewById(R.id.img_file_search);
        img_nm_adr_edt = (ImageView) findViewById(R.id.img_nm_adr_edt);
        img_details_edt = (ImageView) findViewById(R.id.img_details_edt);
        img_cmp_logo_edt = (ImageView) findViewById(R.id.img_cmp_logo_edt);
        img_banner_update = (ImageView) findViewById(R.id.img_banner_update);
        img_fb_update = (ImageView) findViewById(R.id.img_fb_update);
        img_website_update = (ImageView) findViewById(R.id.img_website_update);
        img_linkin_update = (ImageView) findViewById(R.id.img_linkin_update);
        img_whatsapp_update = (ImageView) findViewById(R.id.img_whatsapp_update);
        img_file_update = (ImageView) findViewById(R.id.img_file_update);
        img_btn_team1 = (ImageView) findViewById(R.id.img_btn_team1);
        img_btn_team2 = (ImageView) findViewById(R.id.img_btn_team2);
        img_btn_team3 = (ImageView) findViewById(R.id.img_btn_team3);
        lin_img_2 = (LinearLayout) findViewById(R.id.lin_img_2);
        lin_img_3 = (LinearLayout) findViewById(R.id.lin_img_3);
        txt_btn_update_direction = (ImageView) findViewById(R.id.txt_btn_update_direction);
        txt_btn_update_gallary = (ImageView) findViewById(R.id.txt_btn_update_gallary);
        txt_btn_update_contact = (ImageView) findViewById(R.id.txt_btn_update_contact);
        txt_btn_update_about = (ImageView) findViewById(R.id.txt_btn_update_about);
        txt_btn_order_update = (ImageView) findViewById(R.id.txt_btn_order_update);
        txt_btn_update_msg = (ImageView) findViewById(R.id.txt_btn_update_msg);
        txt_btn_update_team = (ImageView) findViewById(R.id.txt_btn_update_team);
        txt_btn_sharing_details = (TextView) findViewById(R.id.txt_btn_sharing_details);
        txt_btn_share_location = (TextView) findViewById(R.id.txt_btn_share_location);
        txt_btn_sharing_app = (TextView) findViewById(R.id.txt_btn_sharing_app);
        txt_btn_connect = (FloatingActionButton) findViewById(R.id.txt_btn_connect);
        txt_btn_shortcut = (FloatingActionButton) findViewById(R.id.txt_btn_shortcut);
        // Opens the business description page in WebviewActivity. strFile is rebuilt from appFld
        // on every tap, which replaces any value the file edit dialog stored there. The null and
        // empty checks run after the string is built, so an empty appFld only blocks the
        // navigation.
        img_file_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    strFile = "http://backend.example/portal/description.php?cid=" + appFld;
                    if (appFld != null && !appFld.equalsIgnoreCase("")) {
                        Intent intent = new Intent(BusinessDetalisActivity.this, WebviewActivity.class);
                        intent.putExtra("WEB_DATA", strFile);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // In a group app whose user id is anything other than "0", the floating menu is hidden for
        // the whole life of this screen.
        if (Sub_Splash_Screen.isGroupApp.equalsIgnoreCase("no") && !Sub_Splash_Screen.isGroupAppUserId.equalsIgnoreCase("0")) {
            float_menu.setVisibility(View.GONE);
        }
        img_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates must be non-empty; they come from the load response, the
                // location listeners or the coordinates dialog.
                if (latitude != null && longitude != null && !latitude.equalsIgnoreCase("") && !longitude.equalsIgnoreCase("")) {
                    // The URI carries the coordinates and the business name in brackets; for 12.9
                    // and 77.5 with name Shop it ends in q=loc:12.9,77.5 (Shop).
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + " (" + txt_cmp_name.getText() + ")");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Restricted to the Google Maps app. resolveActivity returns null when no
                    // matching activity is installed, and then the tap does nothing.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // Attempt to start an activity that can handle the Intent
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    }
                }
            }
        });
        img_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (strContactNo != null && !strContactNo.equalsIgnoreCase("")) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // ACTION_CALL needs the CALL_PHONE permission; without it startActivity
                        // throws SecurityException, and the permission is asked for. No other
                        // exception is caught.
                        callIntent.setData(Uri.parse("tel:" + strContactNo));
                        startActivity(callIntent);
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                    ActivityCompat.requestPermissions(BusinessDetalisActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            }
        });
        // Requires loaded about-us text. The text itself goes to WebviewActivity under the
        // ABOUT_US extra, a different key from the WEB_DATA key the link buttons use.
        txt_btn_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (strAboutUs != null && !strAboutUs.equalsIgnoreCase("")) {
                        Intent intent = new Intent(BusinessDetalisActivity.this, WebviewActivity.class);
                        intent.putExtra("ABOUT_US", strAboutUs);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        img_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (strFB != null && !strFB.equalsIgnoreCase("")) {
                        Intent intent = new Intent(BusinessDetalisActivity.this, WebviewActivity.class);
                        // strFB holds only the page name. The Facebook prefix is added here,
                        // matching the fixed prefix label the Facebook edit dialog shows beside
                        // the field.
                        intent.putExtra("WEB_DATA", "https://www.facebook.com/" + strFB);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        img_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (strWebsite != null && !strWebsite.equalsIgnoreCase("")) {
                        Intent intent = new Intent(BusinessDetalisActivity.this, WebviewActivity.class);
                        // strWebsite is passed exactly as stored; unlike the Facebook and LinkedIn
                        // buttons, no prefix is added.
                        intent.putExtra("WEB_DATA", strWebsite);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        img_linkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (strLinkIn != null && !strLinkIn.equalsIgnoreCase("")) {
                        Intent intent = new Intent(BusinessDetalisActivity.this, WebviewActivity.class);
                        // Same pattern as Facebook: only the part after the fixed LinkedIn prefix
                        // is stored and edited.
                        intent.putExtra("WEB_DATA", "https://www.linkedin.com/" + strLinkIn);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This button uses strContactNo, not strWhatsApp, so the WhatsApp dialog's
                    // value never reaches it.
                    if (strContactNo != null && !strContactNo.equalsIgnoreCase("")) {
                        PackageManager pm = getPackageManager();
                        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                        // Opens the WhatsApp conversation activity directly by component name;
                        // resolveActivity below skips the start when no such component is
                        // installed.
                        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("91" + strContactNo) + "@s.whatsapp.net");
                        if (sendIntent.resolveActivity(pm) != null) {
                            startActivity(sendIntent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            // Share App
            txt_btn_sharing_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Shares the app link built from appFld, but only once a contact number
                        // has been loaded.
                        if (strContactNo != null && !strContactNo.equalsIgnoreCase("")) {
                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);
                            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://backend.example/portal/application/index.php?uid=" + appFld);
                            startActivity(Intent.createChooser(sharingIntent, "Share App to.."));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Share Location
            txt_btn_share_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same coordinate check as the direction button. The shared text has no space
                    // before the bracketed name, unlike the map URI above.
                    if (latitude != null && longitude != null && !latitude.equalsIgnoreCase("") && !longitude.equalsIgnoreCase("")) {
                        String urlLoc = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + "(" + txt_cmp_name.getText() + ")";
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, urlLoc);
                        startActivity(Intent.createChooser(sharingIntent, "Share Location to.."));
                    }
                }
            });
            // Share Details
            txt_btn_sharing_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Builds the same description link as the file search button and also
                        // stores it in strFile.
                        if (appFld != null && !appFld.equalsIgnoreCase("")) {
                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);
                            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            sharingIntent.setType("text/plain");
                            // Overwrites strFile each time, as the file search button does.
                            strFile = "http://backend.example/portal/description.php?cid=" + appFld;
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, strFile);
                            startActivity(Intent.createChooser(sharingIntent, "Share App to.."));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The loader keeps running until GetData_New_BusinessDet.onPostExecute stops and hides
            // it, whether the load succeeded or not.
            sliding_progress_bu = (SlidingSquareLoaderView) findViewById(R.id.sliding_progress_bu);
            sliding_progress_bu.start();
            sliding_progress_bu.setVisibility(View.VISIBLE);
            sliding_progress_bu.setDuration(150);
            sliding_progress_bu.setDelay(15);
            sliding_progress_bu.setColor(Color.parseColor(ApplicationPreferences.getValue("AppColor_c", this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sh = new ServiceHandler();
            // Defaults are used when a preference is unset: 18 for the content type segment and 1
            // for the type segment. db_name has no default.
            String content_type_valueid = ApplicationPreferences.getValue("content_type_id", "18", this);
            String type_id = ApplicationPreferences.getValue("content_type_value", "1", this);
            String db_name = ApplicationPreferences.getValue("db_name", this),
                    app_id = ApplicationPreferences.getValue("appField", "", this);
            try {
                // In a group app with a user id other than "0", the business shown is that user's
                // and the type segment becomes 5.
                if (Sub_Splash_Screen.isGroupApp.equalsIgnoreCase("no") && !Sub_Splash_Screen.isGroupAppUserId.equalsIgnoreCase("0")) {
                    app_id = Sub_Splash_Screen.isGroupAppUserId;
                    type_id = "5";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Read before the owner check below, which compares it with appFld.
            user_id = ApplicationPreferences.getValue("User_id", this);
            // appFld must be assigned here, before the owner check below and before any listener
            // can read it.
            appFld = app_id;
            // Segments in order: API base and method, content type, type, database, viewer id, the
            // literal 123, business id. With the defaults, database d, and user 42 viewing
            // business 7, the URL ends in 18/1/d/42/123/7.
            url = Utility.getAPI(1, this) + Sub_Splash_Screen.app_method + content_type_valueid + "/" + type_id + "/" + db_name + "/" + ApplicationPreferences.getValue("User_id", this) + "/123/" + app_id;
            // The request runs off the main thread; its text lands in jsonresponse and is parsed
            // on the main thread.
            new GetData_New_BusinessDet().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only the owner, whose user id equals the business id ignoring case, sees the edit
            // button; the same comparison decides whether the edit dialogs get attached after
            // loading.
            if (appFld.equalsIgnoreCase(user_id))
                float_update.setVisibility(View.VISIBLE);
            else
                float_update.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Switches edit mode on and off. The visibility of img_nm_adr_edt acts as the mode flag:
        // visible means editing, so a tap while it is visible leaves edit mode.
        float_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first so that the menu does not stay open over the pencils that are about
                // to appear.
                float_menu.close(true);
                if (appFld.equalsIgnoreCase(user_id)) {

                    // Leaving edit mode: every pencil is hidden and the adapter is told, so the
                    // last gallery tile stops acting as an add button.
                    if (img_nm_adr_edt.getVisibility() == View.VISIBLE) {
                        float_update.setLabelText("Edit");
                        recycler_flg = false;
                        // The image strip's adapter exists once the details have loaded.
                        if (mAdapterGridView != null) {
                            mAdapterGridView.filterUpdate(recycler_flg);
                        }
                        img_nm_adr_edt.setVisibility(View.GONE);
                        img_banner_update.setVisibility(View.GONE);
                        img_fb_update.setVisibility(View.GONE);
                        img_website_update.setVisibility(View.GONE);
                        img_linkin_update.setVisibility(View.GONE);
                        img_details_edt.setVisibility(View.GONE);
                        img_cmp_logo_edt.setVisibility(View.GONE);
                        txt_btn_update_direction.setVisibility(View.GONE);
                        txt_btn_update_gallary.setVisibility(View.GONE);
                        txt_btn_update_contact.setVisibility(View.GONE);
                        txt_btn_order_update.setVisibility(View.GONE);
                        txt_btn_update_about.setVisibility(View.GONE);
                        txt_btn_update_msg.setVisibility(View.GONE);
                        txt_btn_update_team.setVisibility(View.GONE);
                    } else {
                        // Entering edit mode. The gallery, order, message and team pencils stay
                        // hidden even here, and img_whatsapp_update and img_file_update are not
                        // touched by this handler at all.
                        recycler_flg = true;
                        if (mAdapterGridView != null) {
                            mAdapterGridView.filterUpdate(recycler_flg);
                        }
                        float_update.setLabelText("Done");
                        img_nm_adr_edt.setVisibility(View.VISIBLE);
                        img_banner_update.setVisibility(View.VISIBLE);
                        img_fb_update.setVisibility(View.VISIBLE);
                        img_website_update.setVisibility(View.VISIBLE);
                        img_linkin_update.setVisibility(View.VISIBLE);
                        img_details_edt.setVisibility(View.VISIBLE);
                        img_cmp_logo_edt.setVisibility(View.VISIBLE);
                        txt_btn_update_direction.setVisibility(View.VISIBLE);
                        txt_btn_update_gallary.setVisibility(View.GONE);
                        txt_btn_update_contact.setVisibility(View.VISIBLE);
                        txt_btn_update_about.setVisibility(View.VISIBLE);
                        txt_btn_order_update.setVisibility(View.GONE);
                        txt_btn_update_msg.setVisibility(View.GONE);
                        txt_btn_update_team.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Short Cut Btn Click....
        txt_btn_shortcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Guarded on its own, so a failure while closing the menu still lets the
                    // shortcut task start.
                    float_menu.close(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // GetDownLoadTask downloads strLogoURL. Before loading has found a logo the
                    // URL is empty, the download throws, and the task ends with the retry toast.
                    new GetDownLoadTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            // Measured again here instead of reusing width1; both give the same width.
            Display display1 = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displayMetrics1 = new DisplayMetrics();
            display1.getMetrics(displayMetrics1);
            int width = displayMetrics1.widthPixels;
            // Banner height is a third of the screen width
            int height = width / 3;
            // For a width of 1080 px the banner is 360 px high; the container and the image inside
            // it get the same height, so the image fills the frame.
            LinearLayout.LayoutParams params_banner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            FrameLayout.LayoutParams params_img_banner = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            fr_img_banner_business.setLayoutParams(params_banner);
            img_banner_business.setLayoutParams(params_img_banner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default back behaviour; the top-bar arrow also calls this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends one edit to the server behind a blocking progress dialog. The caller supplies the
     * complete URL. The POST body and the screen refresh depend on isUpdate (and LOGO_BANNER for
     * images), read while the task runs, so callers set those fields before execute. Every edit
     * goes through PostMethod as a POST, including those whose data is carried in the URL path.
     */
    class UpdateBusinessData extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog2;
        private String API_NO1;

        /**
         * API_NO is the complete request URL, including any values the caller encoded into the
         * path.
         */
        private UpdateBusinessData(String API_NO) {
            this.API_NO1 = API_NO;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so it blocks the screen until the response has been handled.
            dialog2 = new ProgressDialog(BusinessDetalisActivity.this);
            dialog2.setMessage("Loading Data....");
            dialog2.setCancelable(false);
            dialog2.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Only literal spaces are escaped here. Values the handlers passed through Uri.encode
            // contain none, so this affects spaces in other segments; for example, a database name
            // my db becomes my%20db.
            API_NO1 = API_NO1.replaceAll(" ", "%20");
            // Blocks this background thread until the response arrives or the call fails; the
            // outcome is left in the activity's result field.
            PostMethod(BusinessDetalisActivity.this, API_NO1);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // Closed before any parsing, so it goes away on every path, including a
                // JSONException.
                dialog2.cancel();
                // An empty result means the request failed or returned nothing. A non-empty body
                // counts as success only when it parses as JSON and its success field equals true,
                // ignoring case.
                if (!BusinessDetalisActivity.this.result.equals("")) {
                    JSONObject json = new JSONObject(BusinessDetalisActivity.this.result);
                    if (json.getString("success").equalsIgnoreCase("true")) {
                        try {
                            // broadcastCall is set only on a confirmed success.
                            broadcastCall = 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(BusinessDetalisActivity.this, "Success", Toast.LENGTH_SHORT).show();
                        try {
                            // Closes the dialog opened most recently through dialog_status. After
                            // the automatic connect request made during loading there may be no
                            // dialog, and the resulting exception is caught here.
                            dialog_status.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only these codes change the screen. Every other code has already stored
                        // its new value in the matching field before the request was sent.
                        if (isUpdate==1) {
                            txt_cmp_name.setText(nmUpdate);
                            txt_cmp_address.setText(adrUpdate);
                        } else if(isUpdate == 2) {
                            txt_cmp_full_details.setText(adrUpdate);
                        } else if(isUpdate == 6){
                            try{
                                // The label is toggled by its text: Connect becomes Disconnect,
                                // and any other label becomes Connect, which also switches
                                // connectId to 22 for the next request.
                                if(txt_btn_connect.getLabelText().equalsIgnoreCase("Connect")) {
                                    txt_btn_connect.setLabelText("Disconnect");
                                } else{
                                    txt_btn_connect.setLabelText("Connect");
                                    connectId = "22";
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } else if(isUpdate == 12) {
                            try{
                                // image_url in the response points to the stored copy of the
                                // upload; the banner or logo view reloads from it.
                                if(LOGO_BANNER == 1){
                                    Glide.with(BusinessDetalisActivity.this)
                                            .load(json.getString("image_url"))
                                            .into(img_banner_business);
                                } else if(LOGO_BANNER == 2) {
                                    Glide.with(BusinessDetalisActivity.this)
                                            .load(json.getString("image_url"))
                                            .into(img_cmp_logo);
                                } else if(LOGO_BANNER == 0){
                                    try {
                                        // Removes the placeholder tile, appends the new image,
                                        // then adds the placeholder again so it stays last: [A, B,
                                        // +] becomes [A, B, new, +]. If the list were empty,
                                        // remove(-1) would throw, and the catch below would skip
                                        // the refresh.
                                        data_slider_image.remove(data_slider_image.size()-1);
                                        Dynamic_New_Get_Set TOTAL_GET_SET2 = new Dynamic_New_Get_Set();
                                        TOTAL_GET_SET2.setImage_url(json.getString("image_url"));
                                        data_slider_image.add(TOTAL_GET_SET2);
                                        TOTAL_GET_SET2 = new Dynamic_New_Get_Set();
                                        TOTAL_GET_SET2.setImage_url("https://image.ibb.co/ieYpA0/unnamed.png");
                                        data_slider_image.add(TOTAL_GET_SET2);
                                        mAdapterGridView.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // The body parsed but success was not true.
                        Toast.makeText(BusinessDetalisActivity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // No response text at all, which covers every network failure in PostMethod.
                    Toast.makeText(BusinessDetalisActivity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a JSON POST synchronously and leaves the response text in result; it is called only
     * from UpdateBusinessData.doInBackground. The body depends on isUpdate: 5 writes the long
     * introduction, 12 uploads strBanner as an image, and any other code sends an object with one
     * empty key because that data travels in the URL.
     */
    public void PostMethod(final Context context, String url) {
        // Reset first, so any failure below leaves an empty string for onPostExecute to report.
        result = "";
        try {
            JSONObject json = new JSONObject();
            // isUpdate 5 posts a generic table update: set user_full_intro to strAboutUs in
            // user_profile where user_id matches appFld. The where value is appFld in single
            // quotes, for example user_id='7'.
            if (isUpdate == 5) {
                json.put("user_id", ApplicationPreferences.getValue("User_id", BusinessDetalisActivity.this));
                json.put("set", "user_full_intro");
                json.put("setvalues", strAboutUs);
                json.put("tbname", "user_profile");
                json.put("where", "user_id='" + appFld + "'");
                json.put("DbName", ApplicationPreferences.getValue("db_name", BusinessDetalisActivity.this));

            } else if (isUpdate == 12) {
                json.put("user_id", ApplicationPreferences.getValue("User_id", BusinessDetalisActivity.this));
                json.put("content_type_id", "3");
                json.put("content_value", appFld);
                if(LOGO_BANNER==1){
                    json.put("image_type_id", "1");
                } else if(LOGO_BANNER==2){
                    json.put("image_type_id", "3");
                }else if(LOGO_BANNER==0){
                    json.put("image_type_id", "11");
                }
                // strBanner is the Base64 JPEG from onSelectFromGalleryResult. If nothing new was
                // picked, it still holds the previous pick or an empty string.
                json.put("image", strBanner);
                // p_type is 0 for a gallery image and 1 for a banner or logo.
                if(LOGO_BANNER==0){
                    json.put("p_type", "0");
                } else {
                    json.put("p_type", "1");
                }

                json.put("DbName", ApplicationPreferences.getValue("db_name", BusinessDetalisActivity.this));

            } else {
                // Edits other than 5 and 12 carry their data in the URL, so the body is just
                // {"":""}.
                json.put("", "");
            }

            httppost = new HttpPost(url);
            // The JSON text is encoded as UTF-8 for the request entity.
            se = new StringEntity(
                    json.toString(),
                    "UTF-8");

            httppost.setEntity(se);
            // A new client is created for every call; nothing is reused between requests.
            client = new DefaultHttpClient();
            resp = client.execute(httppost);
            // The whole body is read whatever the HTTP status is. A non-JSON error page therefore
            // ends up in result and fails parsing in onPostExecute, which then shows no toast.
            result = EntityUtils
                    .toString(resp.getEntity());
            Log.e("", "------->" + result);

        } catch (UnknownHostException | SocketTimeoutException | HttpHostConnectException
                | ConnectTimeoutException e) {
            ((Activity) context).runOnUiThread(new Runnable() {

                // Connection failures such as an unknown host or a timeout end here with result
                // still empty, which onPostExecute turns into the retry toast. The posted Runnable
                // has an empty body.
                @Override
                public void run() {
                }
            });

        } catch (Exception e) {
            // Any other failure, including a JSONException while building the body, also leaves
            // result empty.
            e.printStackTrace();
        }

    }

    /**
     * Opens a chooser for any image type. The pick returns to onActivityResult under SELECT_FILE.
     * Callers set LOGO_BANNER (and GALLERY) first because the result handler reads them to decide
     * where the picked image goes.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // startActivityForResult is used so the picked URI comes back to this activity rather than
        // to a dialog.
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored, so strBanner and the dialog preview keep their previous
        // state.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            }
        }
    }

    /**
     * Decodes the picked image into a full-size bitmap, previews the URI in the dialog that asked
     * for it, and stores a Base64 JPEG at quality 75 in strBanner for the later upload. Glide
     * loads the preview from the URI, while the upload uses the decoded bitmap passed to
     * PreviewDetail_Activity.encodeToBase64.
     */
    private void onSelectFromGalleryResult(Intent data) {

        Bitmap bm = null;
        if (data != null) {
            try {
                // A decode failure is only logged, and bm stays null for the encoding below.
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // LOGO_BANNER is checked before GALLERY: 1 means the banner dialog, 2 the logo dialog, and
        // otherwise a GALLERY value of 3 means the gallery add dialog, which also previews into
        // img_dialog_update.
        if(LOGO_BANNER == 1){
            Glide.with(this)
                    .load(data.getData())
                    .into(img_dialog_update);
            // Cleared first, then replaced with the new encoding.
            strBanner = "";
            strBanner = PreviewDetail_Activity.encodeToBase64(bm, Bitmap.CompressFormat.JPEG, 75);
        }else if(LOGO_BANNER == 2){
            Glide.with(this)
                    .load(data.getData())
                    .into(img_dialog_logo_update);
            strBanner = "";
            strBanner = PreviewDetail_Activity.encodeToBase64(bm, Bitmap.CompressFormat.JPEG, 75);
        }else if(GALLERY==3){
            Glide.with(this)
                    .load(data.getData())
                    .into(img_dialog_update);
            strBanner = "";
            strBanner = PreviewDetail_Activity.encodeToBase64(bm, Bitmap.CompressFormat.JPEG, 75);
        }

    }

    /**
     * Loads the whole profile in one request and builds the screen from it. The response holds a
     * Form array whose first three entries are read by position: 0 images, 1 profile fields and
     * links, 2 social meta keys. Entries after these three are ignored.
     */
    private class GetData_New_BusinessDet extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            url = url.replaceAll(" ", "%20");
            // Runs on the background thread. The returned text is stored for onPostExecute, which
            // runs on the main thread and may touch views.
            jsonresponse = sh.makeServiceCall(url, 1);


            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The loader is stopped before parsing, so it never stays on screen, even when the
                // parse below fails.
                sliding_progress_bu.stop();
                sliding_progress_bu.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Any JSON problem anywhere in this parse, including an absent key in any
                // getString call, jumps to the catch at the end. That skips everything after the
                // failure point, including attaching the connect button's listener.
                JSONObject mJson = new JSONObject(jsonresponse);
                String success = mJson.getString("success");
                // Only a success value of true, ignoring case, gets parsed; any other value leaves
                // the screen showing its layout defaults.
                if (success.equalsIgnoreCase("true")) {
                    JSONArray FormSlider = mJson.getJSONArray("Form");
                    if (FormSlider.length() > 0) {
                        for (int i = 0; i < FormSlider.length(); i++) {
                            JSONObject objZero = FormSlider.getJSONObject(i);
                            // Section 0: image rows.
                            if (i == 0) {
                                JSONArray qt = objZero.getJSONArray("qt");
                                // A fresh list is built on every load, so the clear() below starts
                                // from an empty list.
                                data_slider_image = new ArrayList<>();
                                if (qt.length() > 0) {
                                    try {
                                        data_slider_image.clear();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    for (int j = 0; j < qt.length(); j++) {
                                        JSONObject objLvl1 = qt.getJSONObject(j);
                                        Dynamic_New_Get_Set mDynamic_Get_Set = new Dynamic_New_Get_Set();

                                        // getString returns the text null for a JSON null, which
                                        // is why every field in this parse is checked for null,
                                        // for empty and for the text null.
                                        if (objLvl1.getString("image_type_id") != null && !objLvl1.getString("image_type_id").equalsIgnoreCase("") && !objLvl1.getString("image_type_id").equalsIgnoreCase("null")) {
                                            // image_type_id 1 fills the banner, 3 the logo and 11
                                            // the gallery; other ids are skipped. When several
                                            // rows share type 1 or 3, the last one wins.
                                            if (objLvl1.getString("image_type_id").equalsIgnoreCase("1")) {
                                                if (objLvl1.getString("image_url") != null && !objLvl1.getString("image_url").equalsIgnoreCase("") && !objLvl1.getString("image_url").equalsIgnoreCase("null")) {
                                                    // Remembered so that the banner dialog can preview
                                                    // the current banner.
                                                    strBannerURL = objLvl1.getString("image_url");
                                                    Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("image_url")).into(img_banner_business);
                                                }
                                            } else if (objLvl1.getString("image_type_id").equalsIgnoreCase("3")) {
                                                if (objLvl1.getString("image_url") != null && !objLvl1.getString("image_url").equalsIgnoreCase("") && !objLvl1.getString("image_url").equalsIgnoreCase("null")) {
                                                    strLogoURL = objLvl1.getString("image_url");
                                                    Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("image_url")).into(img_cmp_logo);
                                                }
                                            } else if (objLvl1.getString("image_type_id").equalsIgnoreCase("11")) {
                                                // Gallery rows are not checked for an empty or null
                                                // URL before they are added.
                                                mDynamic_Get_Set.setImage_url(objLvl1.getString("image_url"));
                                                data_slider_image.add(mDynamic_Get_Set);
                                            }
                                        }
                                    }

                                    // The placeholder tile goes last; the click listener treats
                                    // the last position as add-image while edit mode is on.
                                    Dynamic_New_Get_Set mDynamic_new_Business_get_s = new Dynamic_New_Get_Set();
                                    mDynamic_new_Business_get_s.setImage_url("https://image.ibb.co/ieYpA0/unnamed.png");
                                    data_slider_image.add(mDynamic_new_Business_get_s);


                                    LinearLayoutManager lila = new LinearLayoutManager(BusinessDetalisActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    recycler_cmp_img.setLayoutManager(lila);
                                    // The adapter is built with the current recycler_flg and then
                                    // put into view mode, so a freshly loaded strip never starts
                                    // in add-image mode.
                                    mAdapterGridView = new Adapter_GridView_New_Business(BusinessDetalisActivity.this, data_slider_image, recycler_flg);
                                    recycler_cmp_img.setAdapter(mAdapterGridView);
                                    recycler_flg = false;
                                    mAdapterGridView.filterUpdate(recycler_flg);


                                    // Attached only when section 0 had rows. An empty section
                                    // builds the strip in the else branch below without any click
                                    // handling.
                                    recycler_cmp_img.addOnItemTouchListener(
                                            new RecyclerItemClickListener(BusinessDetalisActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(View view, int position) {
                                                    // Read before the branch. The last-position test
                                                    // compares with the list's current size, which grows
                                                    // as uploads add images.
                                                    final Dynamic_New_Get_Set mGet_Set = data_slider_image.get(position);
                                                    try {
                                                        // The last item opens the "add image" dialog in edit mode
                                                        if (position == data_slider_image.size() - 1 && recycler_flg == true) {
                                                            try {
                                                                // Reuses the name-and-address layout, hiding both
                                                                // text fields and showing the image preview with its
                                                                // select label.
                                                                dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                                dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                                dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                                String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                                int dColor = Color.parseColor(aColor);
                                                                // Dialog styling shared by every edit dialog in this
                                                                // class: the body gets a white fill with a 2 px
                                                                // border in the app colour, and the title gets a
                                                                // solid app-colour fill.
                                                                GradientDrawable gd = new GradientDrawable();
                                                                gd.setShape(GradientDrawable.RECTANGLE);
                                                                gd.setColor(getResources().getColor(R.color.white));
                                                                gd.setStroke(2, dColor);

                                                                LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                                response_lin_business.setBackground(gd);
                                                                try {
                                                                    // setElevation exists only from Lollipop on; older
                                                                    // versions show no shadow.
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                        response_lin_business.setElevation(12);
                                                                    }

                                                                } catch (Exception w) {
                                                                    w.printStackTrace();
                                                                }

                                                                TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                                // Three equal colours make the gradient a solid
                                                                // fill.
                                                                GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                                shape.setShape(GradientDrawable.RECTANGLE);
                                                                shape.setCornerRadius(4);
                                                                shape.setStroke(2, dColor);
                                                                txt_pop_up_title.setBackground(shape);

                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                        txt_pop_up_title.setElevation(6);
                                                                    }
                                                                } catch (Exception w) {
                                                                    w.printStackTrace();
                                                                }


                                                                final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                                final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                                // Replaces the activity-level reference so that
                                                                // onSelectFromGalleryResult previews the picked
                                                                // image inside this dialog.
                                                                img_dialog_update = dialog_status.findViewById(R.id.img_dialog_update);
                                                                TextView img_dialog_select = dialog_status.findViewById(R.id.img_dialog_select);

                                                                LinearLayout lin_cld = dialog_status.findViewById(R.id.response_lin_business);
                                                                // Body width is the screen width minus the _20sdp
                                                                // dimension.
                                                                lin_cld.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                                img_dialog_select.setText("Add Image");
                                                                edt_cmp_nm_business.setVisibility(View.GONE);
                                                                edt_cmp_adr_business.setVisibility(View.GONE);
                                                                img_dialog_update.setVisibility(View.VISIBLE);
                                                                img_dialog_select.setVisibility(View.VISIBLE);

                                                                // GALLERY 3 together with LOGO_BANNER 0 sends the
                                                                // preview to this dialog and the upload to the
                                                                // gallery image type 11.
                                                                img_dialog_select.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        GALLERY = 3;
                                                                        LOGO_BANNER = 0;
                                                                        galleryIntent();
                                                                    }
                                                                });


                                                                // Assumes the stored colour has the #RRGGBB form.
                                                                String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                                // Adds an alpha byte: #3366CC becomes #E93366CC. A
                                                                // stored colour that already has alpha would give
                                                                // ten hex digits, and parseColor would reject it.
                                                                aColorbtn = "#E9" + aColorbtn.substring(1);
                                                                int dColorbtn = Color.parseColor(aColorbtn);

                                                                // The button fill uses the solid colour; only its
                                                                // border uses the translucent variant.
                                                                GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                                shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                                shapebtn.setCornerRadius(4);
                                                                shapebtn.setStroke(2, dColorbtn);

                                                                TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                                txt_pop_up_cancel.setBackground(shapebtn);
                                                                txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                        txt_pop_up_cancel.setElevation(6);
                                                                    }
                                                                } catch (Exception w) {
                                                                    w.printStackTrace();
                                                                }

                                                                txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        dialog_status.cancel();
                                                                    }
                                                                });


                                                                TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                                txt_pop_up_submit.setBackground(shapebtn);
                                                                txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                        txt_pop_up_submit.setElevation(6);
                                                                    }
                                                                } catch (Exception w) {
                                                                    w.printStackTrace();
                                                                }

                                                                // Uploads whatever strBanner holds. LOGO_BANNER is
                                                                // set only by the select label, so if the user
                                                                // submits without picking, the previous pick and its
                                                                // target are used.
                                                                txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        try {
                                                                            // isUpdate 12 makes a successful result insert the
                                                                            // returned image before the placeholder tile.
                                                                            isUpdate = 12;
                                                                            new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) + "appsarapost.svc/dnyimage").execute();
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                });

                                                                dialog_status.show();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        } else {
                                                            // Any other tile, or any tile while edit mode is
                                                            // off, opens a zoomable viewer for that image.
                                                            final Dialog dialog_img_view = new Dialog(BusinessDetalisActivity.this);
                                                            dialog_img_view.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                            dialog_img_view.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                            dialog_img_view.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                            dialog_img_view.setContentView(R.layout.dialog_img_view);
                                                            dialog_img_view.setCancelable(true);


                                                            ImageView img_btn_close = dialog_img_view.findViewById(R.id.btn_close_img);

                                                            img_btn_close.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog_img_view.cancel();
                                                                }
                                                            });
                                                            final SubsamplingScaleImageView dialog_img_view_form = (SubsamplingScaleImageView) dialog_img_view.findViewById(R.id.dialog_img_view_form);
                                                            dialog_img_view_form.setMaxScale(1200);

                                                            // The viewer is the screen size minus _20sdp in
                                                            // width and _50sdp in height.
                                                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), hight1 - (int) getResources().getDimension(R.dimen._50sdp));
                                                            dialog_img_view_form.setLayoutParams(lp);


                                                            try {
                                                                // Glide decodes the image to a Bitmap so it can be
                                                                // wrapped with ImageSource.bitmap; the viewer shows
                                                                // nothing until the load finishes.
                                                                Glide.with(BusinessDetalisActivity.this).load(mGet_Set.getImage_url()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                                        dialog_img_view_form.setImage(ImageSource.bitmap(resource));
                                                                    }
                                                                });
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            dialog_img_view.show();
                                                        }
                                                    } catch (Exception c) {
                                                        c.printStackTrace();
                                                    }
                                                }
                                            })
                                    );
                                } else {
                                    // No image rows: the strip holds only the placeholder tile and
                                    // gets no click listener.
                                    Dynamic_New_Get_Set mDynamic_new_Business_get_s = new Dynamic_New_Get_Set();
                                    mDynamic_new_Business_get_s.setImage_url("https://image.ibb.co/ieYpA0/unnamed.png");
                                    data_slider_image.add(mDynamic_new_Business_get_s);

                                    LinearLayoutManager lila = new LinearLayoutManager(BusinessDetalisActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    recycler_cmp_img.setLayoutManager(lila);
                                    mAdapterGridView = new Adapter_GridView_New_Business(BusinessDetalisActivity.this, data_slider_image, recycler_flg);
                                    recycler_cmp_img.setAdapter(mAdapterGridView);
                                    recycler_flg = false;
                                    mAdapterGridView.filterUpdate(recycler_flg);
                                }


                            } else if (i == 1) {
                                // Section 1: profile rows. Normally there is one; with several,
                                // each later row overwrites the texts and listeners set by the one
                                // before.
                                JSONArray qt = objZero.getJSONArray("qt");

                                if (qt.length() > 0) {
                                    for (int j = 0; j < qt.length(); j++) {
                                        JSONObject objLvl1 = qt.getJSONObject(j);
                                        // An absent or null name, address or short intro falls
                                        // back to fixed placeholder text.
                                        if (objLvl1.getString("user_business_name") != null && !objLvl1.getString("user_business_name").equalsIgnoreCase("") && !objLvl1.getString("user_business_name").equalsIgnoreCase("null")) {
                                            txt_cmp_name.setText(objLvl1.getString("user_business_name"));
                                        } else {
                                            txt_cmp_name.setText("My Business");
                                        }
                                        if (objLvl1.getString("user_full_address") != null && !objLvl1.getString("user_full_address").equalsIgnoreCase("") && !objLvl1.getString("user_full_address").equalsIgnoreCase("null")) {
                                            txt_cmp_address.setText(objLvl1.getString("user_full_address"));
                                        } else {
                                            txt_cmp_address.setText("My Business Address");
                                        }
                                        if (objLvl1.getString("user_short_intro") != null && !objLvl1.getString("user_short_intro").equalsIgnoreCase("") && !objLvl1.getString("user_short_intro").equalsIgnoreCase("null")) {
                                            txt_cmp_full_details.setText(objLvl1.getString("user_short_intro"));
                                        } else {
                                            txt_cmp_full_details.setText("About My Business");
                                        }


                                        // orderurl is the shop button's image; without it the
                                        // whole lin_img_2 row is hidden.
                                        if (objLvl1.getString("orderurl") != null && !objLvl1.getString("orderurl").equalsIgnoreCase("") && !objLvl1.getString("orderurl").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("orderurl")).into(img_btn_shop_order_online);
                                            lin_img_2.setVisibility(View.VISIBLE);
                                        } else {
                                            lin_img_2.setVisibility(View.GONE);
                                        }

                                        // The order id is captured in a final local for the
                                        // listener. The shop list opens only when shopCount is not
                                        // "0".
                                        if (objLvl1.getString("orderid") != null && !objLvl1.getString("orderid").equalsIgnoreCase("") && !objLvl1.getString("orderid").equalsIgnoreCase("null")) {
                                            final String finalOrder_id = objLvl1.getString("orderid");
                                            img_btn_shop_order_online.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // shopCount is read at tap time, so it reflects the
                                                    // last value parsed.
                                                    if (shopCount.equalsIgnoreCase("0")) {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(BusinessDetalisActivity.this);
                                                        builder.setCancelable(true);
                                                        builder.setMessage("There is no shop from " + txt_cmp_name.getText());
                                                        builder.setPositiveButton("Ok",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        dialog.cancel();
                                                                    }
                                                                });

                                                        builder.show();
                                                    } else {
                                                        // The next screen's content is chosen through
                                                        // preferences before MainActivity_Dynamic_Home
                                                        // opens: NOTIF true, content type 18, content value
                                                        // equal to the order id, and appField set to this
                                                        // business.
                                                        ApplicationPreferences.setValue("NOTIF", "true", BusinessDetalisActivity.this);
                                                        // db_name is written back with its current value, or
                                                        // with a fixed default when none is stored.
                                                        ApplicationPreferences.setValue("db_name", ApplicationPreferences.getValue("db_name", "Appsara_1111", BusinessDetalisActivity.this), BusinessDetalisActivity.this);
                                                        ApplicationPreferences.setValue("content_type_id", "18", BusinessDetalisActivity.this);
                                                        ApplicationPreferences.setValue("content_type_value", finalOrder_id, BusinessDetalisActivity.this);
                                                        ApplicationPreferences.setValue("appField", appFld, BusinessDetalisActivity.this);
                                                        Intent i = new Intent(BusinessDetalisActivity.this, MainActivity_Dynamic_Home.class);
                                                        startActivity(i);
                                                    }
                                                }
                                            });
                                        }


                                        // Without updaturl the update button becomes INVISIBLE and
                                        // keeps its place in the row, unlike the shop row, which
                                        // is removed with GONE.
                                        if (objLvl1.getString("updaturl") != null && !objLvl1.getString("updaturl").equalsIgnoreCase("") && !objLvl1.getString("updaturl").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("updaturl")).into(img_btn_order_update);
                                        } else {
                                            img_btn_order_update.setVisibility(View.INVISIBLE);
                                        }

                                        // Same flow as the shop button, gated by updateCount and
                                        // passing the update id.
                                        if (objLvl1.getString("updateid") != null && !objLvl1.getString("updateid").equalsIgnoreCase("") && !objLvl1.getString("updateid").equalsIgnoreCase("null")) {
                                            final String finalUpdate_id = objLvl1.getString("updateid");
                                            img_btn_order_update.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (updateCount.equalsIgnoreCase("0")) {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(BusinessDetalisActivity.this);
                                                        builder.setCancelable(true);
                                                        builder.setMessage("There is no update from " + txt_cmp_name.getText());
                                                        builder.setPositiveButton("Ok",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        dialog.cancel();
                                                                    }
                                                                });

                                                        builder.show();
                                                    } else {
                                                        ApplicationPreferences.setValue("NOTIF", "true", BusinessDetalisActivity.this);
                                                        ApplicationPreferences.setValue("db_name", ApplicationPreferences.getValue("db_name", "Appsara_1111", BusinessDetalisActivity.this), BusinessDetalisActivity.this);
                                                        ApplicationPreferences.setValue("content_type_id", "18", BusinessDetalisActivity.this);
                                                        ApplicationPreferences.setValue("content_type_value", finalUpdate_id, BusinessDetalisActivity.this);
                                                        ApplicationPreferences.setValue("appField", appFld, BusinessDetalisActivity.this);

                                                        Intent i = new Intent(BusinessDetalisActivity.this, MainActivity_Dynamic_Home.class);
                                                        startActivity(i);
                                                    }
                                                }
                                            });
                                        }

                                        // Without teamurl the team button becomes INVISIBLE.
                                        if (objLvl1.getString("teamurl") != null && !objLvl1.getString("teamurl").equalsIgnoreCase("") && !objLvl1.getString("teamurl").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("teamurl")).into(img_team);
                                        } else {
                                            img_team.setVisibility(View.INVISIBLE);
                                        }

                                        if (objLvl1.getString("teamid") != null && !objLvl1.getString("teamid").equalsIgnoreCase("") && !objLvl1.getString("teamid").equalsIgnoreCase("null")) {
                                            final String finalTeam_id = objLvl1.getString("teamid");
                                            // Unlike shop and update, the team buttons open the
                                            // list with no count check.
                                            img_team.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ApplicationPreferences.setValue("NOTIF", "true", BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("db_name", ApplicationPreferences.getValue("db_name", "Appsara_1111", BusinessDetalisActivity.this), BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("content_type_id", "18", BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("content_type_value", finalTeam_id, BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("appField", appFld, BusinessDetalisActivity.this);

                                                    Intent i = new Intent(BusinessDetalisActivity.this, MainActivity_Dynamic_Home.class);
                                                    startActivity(i);

                                                }
                                            });
                                        }


                                        // teamid1url decides whether the whole lin_img_3 row of
                                        // extra team buttons is shown.
                                        if (objLvl1.getString("teamid1url") != null && !objLvl1.getString("teamid1url").equalsIgnoreCase("") && !objLvl1.getString("teamid1url").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("teamid1url")).into(img_btn_team1);
                                            lin_img_3.setVisibility(View.VISIBLE);
                                        } else {
                                            lin_img_3.setVisibility(View.GONE);
                                        }

                                        // Each of the three extra team buttons passes its own id
                                        // as the content value.
                                        if (objLvl1.getString("teamid1") != null && !objLvl1.getString("teamid1").equalsIgnoreCase("") && !objLvl1.getString("teamid1").equalsIgnoreCase("null")) {
                                            final String finalOrder1_id = objLvl1.getString("teamid1");
                                            img_btn_team1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    ApplicationPreferences.setValue("NOTIF", "true", BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("db_name", ApplicationPreferences.getValue("db_name", "Appsara_1111", BusinessDetalisActivity.this), BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("content_type_id", "18", BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("content_type_value", finalOrder1_id, BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("appField", appFld, BusinessDetalisActivity.this);

                                                    Intent i = new Intent(BusinessDetalisActivity.this, MainActivity_Dynamic_Home.class);
                                                    startActivity(i);

                                                }
                                            });
                                        }


                                        // The second and third extra buttons are hidden
                                        // individually, keeping their space.
                                        if (objLvl1.getString("teamid2url") != null && !objLvl1.getString("teamid2url").equalsIgnoreCase("") && !objLvl1.getString("teamid2url").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("teamid2url")).into(img_btn_team2);
                                        } else {
                                            img_btn_team2.setVisibility(View.INVISIBLE);
                                        }

                                        if (objLvl1.getString("teamid2") != null && !objLvl1.getString("teamid2").equalsIgnoreCase("") && !objLvl1.getString("teamid2").equalsIgnoreCase("null")) {
                                            final String finalOrder2_id = objLvl1.getString("teamid2");
                                            img_btn_team2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    ApplicationPreferences.setValue("NOTIF", "true", BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("db_name", ApplicationPreferences.getValue("db_name", "Appsara_1111", BusinessDetalisActivity.this), BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("content_type_id", "18", BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("content_type_value", finalOrder2_id, BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("appField", appFld, BusinessDetalisActivity.this);

                                                    Intent i = new Intent(BusinessDetalisActivity.this, MainActivity_Dynamic_Home.class);
                                                    startActivity(i);

                                                }
                                            });
                                        }


                                        if (objLvl1.getString("teamid3url") != null && !objLvl1.getString("teamid3url").equalsIgnoreCase("") && !objLvl1.getString("teamid3url").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("teamid3url")).into(img_btn_team3);
                                        } else {
                                            img_btn_team3.setVisibility(View.INVISIBLE);
                                        }

                                        if (objLvl1.getString("teamid3") != null && !objLvl1.getString("teamid3").equalsIgnoreCase("") && !objLvl1.getString("teamid3").equalsIgnoreCase("null")) {
                                            final String finalOrder3_id = objLvl1.getString("teamid3");
                                            img_btn_team3.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    ApplicationPreferences.setValue("NOTIF", "true", BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("db_name", ApplicationPreferences.getValue("db_name", "Appsara_1111", BusinessDetalisActivity.this), BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("content_type_id", "18", BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("content_type_value", finalOrder3_id, BusinessDetalisActivity.this);
                                                    ApplicationPreferences.setValue("appField", appFld, BusinessDetalisActivity.this);

                                                    Intent i = new Intent(BusinessDetalisActivity.this, MainActivity_Dynamic_Home.class);
                                                    startActivity(i);

                                                }
                                            });
                                        }

                                        // Taken only when present; otherwise strAboutUs keeps its
                                        // earlier value, and the about button stays inert while
                                        // that value is empty.
                                        if (objLvl1.getString("user_full_intro") != null && !objLvl1.getString("user_full_intro").equalsIgnoreCase("") && !objLvl1.getString("user_full_intro").equalsIgnoreCase("null")) {
                                            strAboutUs = objLvl1.getString("user_full_intro");
                                        }

                                        // Feeds the call, WhatsApp, share-app and message buttons
                                        // and prefills the contact dialog.
                                        if (objLvl1.getString("user_mobile") != null && !objLvl1.getString("user_mobile").equalsIgnoreCase("") && !objLvl1.getString("user_mobile").equalsIgnoreCase("null")) {
                                            strContactNo = objLvl1.getString("user_mobile");


                                        }

                                        // The server may rename the connect button; the toggle
                                        // after a successful connect only recognises Connect.
                                        if (objLvl1.getString("connect_title") != null && !objLvl1.getString("connect_title").equalsIgnoreCase("") && !objLvl1.getString("connect_title").equalsIgnoreCase("null")) {
                                            connectTitle = objLvl1.getString("connect_title");
                                            txt_btn_connect.setLabelText(connectTitle);
                                        }

                                        // connect_id replaces the path segment used by the connect
                                        // button. In a group app whose user id is not "0",
                                        // receiving it also starts a request with segment 8 for
                                        // this business, which goes through UpdateBusinessData
                                        // with whatever isUpdate currently holds.
                                        if (objLvl1.getString("connect_id") != null && !objLvl1.getString("connect_id").equalsIgnoreCase("") && !objLvl1.getString("connect_id").equalsIgnoreCase("null")) {
                                            connectId = objLvl1.getString("connect_id");

                                            try {
                                                if (Sub_Splash_Screen.isGroupApp.equalsIgnoreCase("no") && !Sub_Splash_Screen.isGroupAppUserId.equalsIgnoreCase("0")) {
                                                    // Uses db_name_c and User_id_c, as all update URLs
                                                    // do, rather than the db_name and User_id used by
                                                    // the load.
                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                            Sub_Splash_Screen.app_method +
                                                            "18/" +
                                                            "8" +
                                                            "/" +
                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                            "/" +
                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                            + appFld).execute();
                                                }
                                            } catch (Exception c) {
                                                c.printStackTrace();
                                            }

                                        }


                                        // Kept as strings; only the text "0" blocks the matching
                                        // button.
                                        if (objLvl1.getString("updatecount") != null && !objLvl1.getString("updatecount").equalsIgnoreCase("") && !objLvl1.getString("updatecount").equalsIgnoreCase("null")) {
                                            updateCount = objLvl1.getString("updatecount");
                                        }
                                        if (objLvl1.getString("shopcount") != null && !objLvl1.getString("shopcount").equalsIgnoreCase("") && !objLvl1.getString("shopcount").equalsIgnoreCase("null")) {
                                            shopCount = objLvl1.getString("shopcount");
                                        }


                                        try {
                                            // Both coordinates must be present together; otherwise
                                            // the previous static values remain.
                                            if (objLvl1.getString("Latitude") != null && !objLvl1.getString("Latitude").equalsIgnoreCase("") && !objLvl1.getString("Latitude").equalsIgnoreCase("null") && objLvl1.getString("Longitude") != null && !objLvl1.getString("Longitude").equalsIgnoreCase("") && !objLvl1.getString("Longitude").equalsIgnoreCase("null")) {
                                                latitude = objLvl1.getString("Latitude");
                                                longitude = objLvl1.getString("Longitude");
                                            }
                                        } catch (Exception b) {
                                            b.printStackTrace();
                                        }

                                        // Attached for every profile row; it passes the number,
                                        // name and business id to MessageActivity.
                                        img_msg.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent nextpage = new Intent(BusinessDetalisActivity.this, MessageActivity.class);
                                                nextpage.putExtra("number", strContactNo);
                                                nextpage.putExtra("cmp_name", txt_cmp_name.getText());
                                                nextpage.putExtra("appField", appFld);
                                                startActivity(nextpage);
                                            }
                                        });


                                        // Edit dialogs, only for the owner of this business
                                        if (user_id.equalsIgnoreCase(appFld)) {
                                            // update name and address
                                            img_nm_adr_edt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Name-and-address dialog: both fields are prefilled
                                                    // from the texts currently on screen.
                                                    dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                    dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                    dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    // Each edit dialog builds a new Dialog and stores it
                                                    // in dialog_status, replacing any earlier one.
                                                    dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                    String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                    int dColor = Color.parseColor(aColor);
                                                    GradientDrawable gd = new GradientDrawable();
                                                    gd.setShape(GradientDrawable.RECTANGLE);
                                                    gd.setColor(getResources().getColor(R.color.white));
                                                    gd.setStroke(2, dColor);

                                                    LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                    response_lin_business.setBackground(gd);
                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            response_lin_business.setElevation(12);
                                                        }

                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    response_lin_business.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                    TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                    GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                    shape.setShape(GradientDrawable.RECTANGLE);
                                                    shape.setCornerRadius(4);
                                                    shape.setStroke(2, dColor);
                                                    txt_pop_up_title.setBackground(shape);

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            txt_pop_up_title.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }


                                                    TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                    TextView lbl_adr = dialog_status.findViewById(R.id.lbl_adr);
                                                    final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                    final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                    // Prefilled from the views, so placeholder text such
                                                    // as My Business is also prefilled when the server
                                                    // sent none.
                                                    edt_cmp_nm_business.setText(txt_cmp_name.getText());
                                                    edt_cmp_adr_business.setText(txt_cmp_address.getText());

                                                    lbl_nm.setVisibility(View.VISIBLE);
                                                    lbl_adr.setVisibility(View.VISIBLE);

                                                    lbl_nm.setText("Business name");
                                                    lbl_adr.setText("Business adderss");


                                                    // Same translucent border colour as the other
                                                    // dialogs; a colour stored with alpha would make
                                                    // parseColor throw here.
                                                    String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                    aColorbtn = "#E9" + aColorbtn.substring(1);
                                                    int dColorbtn = Color.parseColor(aColorbtn);

                                                    GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                    shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                    shapebtn.setCornerRadius(4);
                                                    shapebtn.setStroke(2, dColorbtn);

                                                    TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                    txt_pop_up_cancel.setBackground(shapebtn);
                                                    txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            txt_pop_up_cancel.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog_status.cancel();
                                                        }
                                                    });


                                                    TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                    txt_pop_up_submit.setBackground(shapebtn);
                                                    txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            txt_pop_up_submit.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                // Copied before the request so that onPostExecute
                                                                // can show them when isUpdate 1 succeeds.
                                                                nmUpdate = edt_cmp_nm_business.getText().toString();
                                                                adrUpdate = edt_cmp_adr_business.getText().toString();
                                                                isUpdate = 1;
                                                                // Name and address go URL-encoded as the last two
                                                                // path segments after 18/4500; for example, the name
                                                                // A&B Shop is sent as A%26B%20Shop.
                                                                new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                        Sub_Splash_Screen.app_method +
                                                                        "18/4500/" +
                                                                        ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                        "/" +
                                                                        ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                        + appFld + "/" + Uri.encode(edt_cmp_nm_business.getText().toString()) + "/" + Uri.encode(edt_cmp_adr_business.getText().toString()))
                                                                        .execute();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });

                                                    dialog_status.show();

                                                }
                                            });

                                            // update details
                                            img_details_edt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Details dialog: only the lower field is shown,
                                                    // prefilled with the short intro text.
                                                    dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                    dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                    dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                    String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                    int dColor = Color.parseColor(aColor);
                                                    GradientDrawable gd = new GradientDrawable();
                                                    gd.setShape(GradientDrawable.RECTANGLE);
                                                    gd.setColor(getResources().getColor(R.color.white));
                                                    gd.setStroke(2, dColor);

                                                    LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                    response_lin_business.setBackground(gd);
                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            response_lin_business.setElevation(12);
                                                        }

                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    response_lin_business.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                    TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                    GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                    shape.setShape(GradientDrawable.RECTANGLE);
                                                    shape.setCornerRadius(4);
                                                    shape.setStroke(2, dColor);
                                                    txt_pop_up_title.setBackground(shape);

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            txt_pop_up_title.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }


                                                    TextView lbl_adr = dialog_status.findViewById(R.id.lbl_adr);
                                                    final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                    final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);

                                                    // The upper field is hidden, and the lower one
                                                    // carries the details text.
                                                    edt_cmp_nm_business.setVisibility(View.GONE);
                                                    edt_cmp_adr_business.setText(txt_cmp_full_details.getText());

                                                    lbl_adr.setVisibility(View.VISIBLE);

                                                    lbl_adr.setText("Business details");


                                                    String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                    aColorbtn = "#E9" + aColorbtn.substring(1);
                                                    int dColorbtn = Color.parseColor(aColorbtn);

                                                    GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                    shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                    shapebtn.setCornerRadius(4);
                                                    shapebtn.setStroke(2, dColorbtn);

                                                    TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                    txt_pop_up_cancel.setBackground(shapebtn);
                                                    txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            txt_pop_up_cancel.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog_status.cancel();
                                                        }
                                                    });


                                                    TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                    txt_pop_up_submit.setBackground(shapebtn);
                                                    txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            txt_pop_up_submit.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                // isUpdate 2 makes a successful response copy
                                                                // adrUpdate into the details text.
                                                                isUpdate = 2;
                                                                adrUpdate = edt_cmp_adr_business.getText().toString();
                                                                // The text is sent after 18/4501 as a single encoded
                                                                // path segment.
                                                                new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                        Sub_Splash_Screen.app_method +
                                                                        "18/4501/" +
                                                                        ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                        "/" +
                                                                        ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                        + appFld + "/" + Uri.encode(edt_cmp_adr_business.getText().toString()))
                                                                        .execute();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });

                                                    dialog_status.show();
                                                }
                                            });

                                            // update latitude and longitude
                                            txt_btn_update_direction.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // Coordinates dialog: the upper field holds
                                                        // latitude, the lower one longitude, and a locate
                                                        // icon fills both from the device.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        response_lin_business.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        TextView lbl_loc = dialog_status.findViewById(R.id.lbl_loc);
                                                        TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                        TextView lbl_adr = dialog_status.findViewById(R.id.lbl_adr);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        ImageView img_lat_long_get = dialog_status.findViewById(R.id.img_lat_long_get);
                                                        // Limited to one line so it matches the latitude
                                                        // field above it.
                                                        edt_cmp_adr_business.setMinLines(1);
                                                        edt_cmp_adr_business.setMaxLines(1);

                                                        img_lat_long_get.setVisibility(View.VISIBLE);
                                                        lbl_loc.setVisibility(View.VISIBLE);
                                                        lbl_nm.setVisibility(View.VISIBLE);
                                                        lbl_adr.setVisibility(View.VISIBLE);
                                                        lbl_nm.setText("Latitude");
                                                        lbl_adr.setText("Longitude");

                                                        edt_cmp_nm_business.setHint("Latitude");
                                                        edt_cmp_adr_business.setHint("Longitude");

                                                        // Prefilled from the static coordinates, which may
                                                        // include a fix a listener stored after an earlier
                                                        // tap.
                                                        edt_cmp_nm_business.setText(latitude);
                                                        edt_cmp_adr_business.setText(longitude);

                                                        img_lat_long_get.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Reads the device location: live updates are
                                                                // requested from each enabled provider, and the last
                                                                // known location is read right away, network first
                                                                // and then GPS.
                                                                try {
                                                                    // A new progress dialog is created on every tap and
                                                                    // dismissed at the end of this handler on every path
                                                                    // that does not return early.
                                                                    dialog1 = new ProgressDialog(BusinessDetalisActivity.this);
                                                                    dialog1.setMessage("Fetch Address....");
                                                                    dialog1.show();
                                                                    service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                                                    // Provider state is read fresh on each tap.
                                                                    isGPSEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                                                    isNetworkEnabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                                                                    if (isGPSEnabled || isNetworkEnabled) {
                                                                        dialog1.show();
                                                                        if (isNetworkEnabled || isGPSEnabled) {
                                                                            // If neither fine nor coarse location permission is
                                                                            // granted, the handler returns without asking for
                                                                            // permission and without touching the fields.
                                                                            if (ActivityCompat.checkSelfPermission(BusinessDetalisActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(BusinessDetalisActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                                                                dialog1.dismiss();
                                                                                return;
                                                                            } else {
                                                                                try {
                                                                                    if (isNetworkEnabled) {
                                                                                        // Minimum interval of 5000 ms and minimum distance
                                                                                        // of 0 m. The listener stores the first fix in the
                                                                                        // static fields and unregisters itself.
                                                                                        service.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 0, new LocationListener() {
                                                                                            @Override
                                                                                            public void onLocationChanged(Location location) {
                                                                                                latitude = String.valueOf(location.getLatitude());
                                                                                                longitude = String.valueOf(location.getLongitude());
                                                                                                // One fix is enough; a later tap asks again.
                                                                                                service.removeUpdates(this);
                                                                                            }

                                                                                            @Override
                                                                                            public void onStatusChanged(String provider, int status, Bundle extras) {

                                                                                            }

                                                                                            @Override
                                                                                            public void onProviderEnabled(String provider) {

                                                                                            }

                                                                                            @Override
                                                                                            public void onProviderDisabled(String provider) {

                                                                                            }
                                                                                        });
                                                                                    }

                                                                                    if (isGPSEnabled) {
                                                                                        // Same as the network listener; a failure reading
                                                                                        // the location is logged, and the listener still
                                                                                        // unregisters.
                                                                                        service.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, new LocationListener() {
                                                                                            @Override
                                                                                            public void onLocationChanged(Location location) {
                                                                                                try {
                                                                                                    latitude = String.valueOf(location.getLatitude());
                                                                                                    longitude = String.valueOf(location.getLongitude());
                                                                                                } catch (Exception e) {
                                                                                                    e.printStackTrace();
                                                                                                }
                                                                                                service.removeUpdates(this);

                                                                                            }

                                                                                            @Override
                                                                                            public void onStatusChanged(String provider, int status, Bundle extras) {

                                                                                            }

                                                                                            @Override
                                                                                            public void onProviderEnabled(String provider) {

                                                                                            }

                                                                                            @Override
                                                                                            public void onProviderDisabled(String provider) {

                                                                                            }
                                                                                        });
                                                                                    }

                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                                // The listeners report later. Only this synchronous
                                                                                // last-known read can fill the fields during this
                                                                                // tap.
                                                                                Log.d("GPS Enabled", "GPS Enabled");
                                                                                if (service != null) {
                                                                                    try {
                                                                                        // The network provider's last fix is preferred; the
                                                                                        // GPS fix is read only when the network provider is
                                                                                        // off.
                                                                                        if (isNetworkEnabled) {
                                                                                            location = service.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                                                                                        } else {
                                                                                            if (isGPSEnabled) {
                                                                                                location = service.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                                                                            }
                                                                                        }

                                                                                        if (location != null) {
                                                                                            latitude = String.valueOf(location.getLatitude());
                                                                                            longitude = String.valueOf(location.getLongitude());
                                                                                            System.out.println("latitude:" + latitude);
                                                                                            System.out.println("longitude:" + longitude);
                                                                                            dialog1.dismiss();
                                                                                        } else {
                                                                                            if (isGPSEnabled) {
                                                                                                try {
                                                                                                    // locationManager is a separate field from service
                                                                                                    // and is used only when it is non-null.
                                                                                                    if (locationManager != null) {
                                                                                                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                                                                                        if (location != null) {
                                                                                                            latitude = String.valueOf(location.getLatitude());

                                                                                                            longitude = String.valueOf(location.getLongitude());
                                                                                                        }
                                                                                                    }
                                                                                                } catch (Exception e) {
                                                                                                    e.printStackTrace();
                                                                                                }

                                                                                            }
                                                                                            System.out.println("Location Null:");
                                                                                        }
                                                                                    } catch (Exception e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                }
                                                                            }
                                                                        } else {
                                                                            dialog1.dismiss();
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                // Writes whatever latitude and longitude hold now:
                                                                // the last known fix, or earlier values if none was
                                                                // found. A fix delivered later by a listener appears
                                                                // only on the next tap or when the dialog is
                                                                // reopened.
                                                                edt_cmp_nm_business.setText(latitude);
                                                                edt_cmp_adr_business.setText(longitude);
                                                                dialog1.dismiss();
                                                            }
                                                        });

                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // The static coordinates are replaced before the
                                                                    // request, so the map buttons use the new values
                                                                    // even if the server rejects them.
                                                                    isUpdate = 3;
                                                                    latitude = edt_cmp_nm_business.getText().toString();
                                                                    longitude = edt_cmp_adr_business.getText().toString();
                                                                    // After 18/4502 come the encoded latitude and then
                                                                    // the encoded longitude.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4502/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + Uri.encode(edt_cmp_nm_business.getText().toString()) + "/" + Uri.encode(edt_cmp_adr_business.getText().toString()))
                                                                            .execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });

                                            // update contact number
                                            txt_btn_update_contact.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // Contact dialog: only the upper field, prefilled
                                                        // with strContactNo.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        response_lin_business.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        // The lower field is hidden, so only the number is
                                                        // edited.
                                                        edt_cmp_adr_business.setVisibility(View.GONE);

                                                        edt_cmp_nm_business.setHint("Contact number");
                                                        edt_cmp_nm_business.setText(strContactNo);

                                                        lbl_nm.setVisibility(View.VISIBLE);

                                                        lbl_nm.setText("Contact no");


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // strContactNo changes immediately, so the call,
                                                                    // WhatsApp and share buttons use the new number
                                                                    // before the server answers.
                                                                    isUpdate = 4;
                                                                    strContactNo = edt_cmp_nm_business.getText().toString();
                                                                    // The number is sent after 18/4504 as one encoded
                                                                    // segment.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4504/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + Uri.encode(edt_cmp_nm_business.getText().toString()))
                                                                            .execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });

                                            // update about us
                                            txt_btn_update_about.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // About dialog: only the lower field, prefilled with
                                                        // strAboutUs.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        response_lin_business.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        TextView lbl_adr = dialog_status.findViewById(R.id.lbl_adr);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);

                                                        // The upper field is hidden, so only the
                                                        // introduction text is edited.
                                                        edt_cmp_nm_business.setVisibility(View.GONE);

                                                        lbl_adr.setVisibility(View.VISIBLE);

                                                        lbl_adr.setText("Aboutus");

                                                        edt_cmp_adr_business.setHint("About");
                                                        edt_cmp_adr_business.setText(strAboutUs);

                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // The only text edit sent in the POST body instead
                                                                    // of the URL. PostMethod builds the table update
                                                                    // from strAboutUs, which is assigned here first.
                                                                    isUpdate = 5;
                                                                    strAboutUs = edt_cmp_adr_business.getText().toString();
                                                                    // Posted to the dnyupdate endpoint with the JSON
                                                                    // body PostMethod builds for isUpdate 5.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) + "appsarapost.svc/dnyupdate").execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }
                                            });

                                            // update facebook
                                            img_fb_update.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // Facebook dialog: shows the fixed prefix label and
                                                        // edits only the page name held in strFB.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        response_lin_business.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        // The prefix label and the name label both become
                                                        // visible only in the Facebook and LinkedIn dialogs.
                                                        TextView lbl_nm_fb = dialog_status.findViewById(R.id.lbl_nm_fb);
                                                        TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);


                                                        lbl_nm.setVisibility(View.VISIBLE);
                                                        lbl_nm_fb.setVisibility(View.VISIBLE);
                                                        // The prefix shown matches the one the Facebook
                                                        // button adds when it opens the page.
                                                        lbl_nm_fb.setText("https://www.facebook.com/");
                                                        lbl_nm.setText("Facebook name");

                                                        edt_cmp_nm_business.setHint("Facebook");

                                                        edt_cmp_nm_business.setText(strFB);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // Codes 7 to 11 all use the path 18/4505 followed by
                                                                    // a key (facebook, website, linkedin, whatsapp or
                                                                    // browser) and the encoded value; for example, the
                                                                    // page name my page gives .../facebook/my%20page.
                                                                    isUpdate = 7;
                                                                    strFB = edt_cmp_nm_business.getText().toString();
                                                                    // strFB was updated just above, so the Facebook
                                                                    // button already opens the new name.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "facebook" + "/" + Uri.encode(edt_cmp_nm_business.getText().toString()))
                                                                            .execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                            // update website
                                            img_website_update.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // Website dialog: a single field with no prefix
                                                        // label, prefilled with strWebsite.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        response_lin_business.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        // Only the upper field is used for the address.
                                                        edt_cmp_adr_business.setVisibility(View.GONE);

                                                        lbl_nm.setText("Business Website");
                                                        lbl_nm.setVisibility(View.VISIBLE);


                                                        edt_cmp_nm_business.setHint("WebSite");
                                                        edt_cmp_nm_business.setText(strWebsite);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // isUpdate 8 gets no screen refresh; strWebsite
                                                                    // changes at once.
                                                                    isUpdate = 8;
                                                                    strWebsite = edt_cmp_nm_business.getText().toString();
                                                                    // The website key selects which link the server
                                                                    // updates.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "website" + "/" + Uri.encode(edt_cmp_nm_business.getText().toString()))
                                                                            .execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });

                                            // update LinkedIn
                                            img_linkin_update.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // LinkedIn dialog: shows the fixed prefix label and
                                                        // edits the name after it.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        response_lin_business.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        TextView lbl_nm_fb = dialog_status.findViewById(R.id.lbl_nm_fb);
                                                        TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);

                                                        lbl_nm_fb.setVisibility(View.VISIBLE);
                                                        lbl_nm.setVisibility(View.VISIBLE);
                                                        // Matches the prefix the LinkedIn button adds.
                                                        lbl_nm_fb.setText("https://www.linkedin.com/");
                                                        lbl_nm.setText("LinkedIn Name");
                                                        edt_cmp_nm_business.setHint("LinkedIn");

                                                        edt_cmp_nm_business.setText(strLinkIn);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // isUpdate 9; strLinkIn changes at once.
                                                                    isUpdate = 9;
                                                                    strLinkIn = edt_cmp_nm_business.getText().toString();
                                                                    // The linkedin key selects which link the server
                                                                    // updates.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "linkedin" + "/" + Uri.encode(edt_cmp_nm_business.getText().toString()))
                                                                            .execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });

                                            // update WhatsApp
                                            img_whatsapp_update.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // WhatsApp dialog: edits strWhatsApp, which comes
                                                        // from the meta section. Unlike the text dialogs
                                                        // above, it does not set its body width from the
                                                        // screen width.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        // Only the upper field is used.
                                                        edt_cmp_adr_business.setVisibility(View.GONE);


                                                        edt_cmp_nm_business.setHint("WhatsApp");
                                                        edt_cmp_nm_business.setText(strWhatsApp);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // isUpdate 10; the WhatsApp chat button keeps using
                                                                    // strContactNo, not this value.
                                                                    isUpdate = 10;
                                                                    strWhatsApp = edt_cmp_nm_business.getText().toString();
                                                                    // The whatsapp key selects which link the server
                                                                    // updates.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "whatsapp" + "/" + Uri.encode(edt_cmp_nm_business.getText().toString()))
                                                                            .execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });

                                            // update file link
                                            img_file_update.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // File dialog: prefilled with whatever strFile
                                                        // holds, which is the generated description link if
                                                        // a description button was tapped earlier.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);


                                                        edt_cmp_nm_business.setHint("Browser");
                                                        // strFile starts empty and is not filled by the load
                                                        // response.
                                                        edt_cmp_nm_business.setText(strFile);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // isUpdate 11; the description buttons rebuild
                                                                    // strFile on every tap, replacing this value.
                                                                    isUpdate = 11;
                                                                    strFile = edt_cmp_nm_business.getText().toString();
                                                                    // Sent with the browser key.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "browser" + "/" + Uri.encode(edt_cmp_nm_business.getText().toString()))
                                                                            .execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });

                                            // update banner
                                            img_banner_update.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // Banner dialog: previews the current banner from
                                                        // strBannerURL, and picking sets LOGO_BANNER to 1 so
                                                        // that both the preview and the upload go to the
                                                        // banner.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        // Replaces the activity-level reference so the
                                                        // picked image is previewed in this dialog.
                                                        img_dialog_update = dialog_status.findViewById(R.id.img_dialog_update);
                                                        TextView img_dialog_select = dialog_status.findViewById(R.id.img_dialog_select);

                                                        LinearLayout lin_cld = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_cld.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        edt_cmp_nm_business.setVisibility(View.GONE);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);
                                                        img_dialog_update.setVisibility(View.VISIBLE);
                                                        img_dialog_select.setVisibility(View.VISIBLE);

                                                        // With no banner URL loaded, Glide gets an empty
                                                        // string and the preview stays empty.
                                                        Glide.with(BusinessDetalisActivity.this).load(strBannerURL).into(img_dialog_update);


                                                        img_dialog_select.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Set before the picker opens, because
                                                                // onSelectFromGalleryResult and PostMethod both read
                                                                // it.
                                                                LOGO_BANNER = 1;
                                                                galleryIntent();
                                                            }
                                                        });

                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // With LOGO_BANNER 1, the post uses image_type_id 1,
                                                                    // and on success the banner view reloads from the
                                                                    // returned image_url.
                                                                    isUpdate = 12;

                                                                    // The same dnyimage endpoint serves banner, logo and
                                                                    // gallery uploads; only the body differs.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) + "appsarapost.svc/dnyimage").execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });

                                            // update logo
                                            img_cmp_logo_edt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        // Logo dialog: uses its own preview and select
                                                        // views, img_dialog_logo_update and
                                                        // img_dialog_logo_select, rather than the banner
                                                        // dialog's.
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int dColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, dColor);

                                                        LinearLayout response_lin_business = dialog_status.findViewById(R.id.response_lin_business);
                                                        response_lin_business.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                response_lin_business.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        TextView txt_pop_up_title = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, dColor);
                                                        txt_pop_up_title.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_title.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        // Assigned here only, so the logo branch of
                                                        // onSelectFromGalleryResult previews into this
                                                        // dialog.
                                                        img_dialog_logo_update = dialog_status.findViewById(R.id.img_dialog_logo_update);
                                                        TextView img_dialog_logo_select = dialog_status.findViewById(R.id.img_dialog_logo_select);

                                                        LinearLayout lin_cld = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_cld.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        edt_cmp_nm_business.setVisibility(View.GONE);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);
                                                        img_dialog_logo_update.setVisibility(View.VISIBLE);
                                                        img_dialog_logo_select.setVisibility(View.VISIBLE);

                                                        // Previews the logo found during loading.
                                                        Glide.with(BusinessDetalisActivity.this).load(strLogoURL).into(img_dialog_logo_update);


                                                        img_dialog_logo_select.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // LOGO_BANNER 2 makes the picker preview go to the
                                                                // logo view and the post use image_type_id 3.
                                                                LOGO_BANNER = 2;
                                                                galleryIntent();
                                                            }
                                                        });

                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{dColor, dColor, dColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_cancel.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_cancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog_status.cancel();
                                                            }
                                                        });


                                                        TextView txt_pop_up_submit = dialog_status.findViewById(R.id.txt_btn_business_submit);
                                                        txt_pop_up_submit.setBackground(shapebtn);
                                                        txt_pop_up_submit.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    // On success, img_cmp_logo reloads from the returned
                                                                    // image_url.
                                                                    isUpdate = 12;

                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) + "appsarapost.svc/dnyimage").execute();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        dialog_status.show();

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });

                                        }

                                    }
                                }

                            } else if (i == 2) {
                                // Section 2: key and value rows. The keys facebook, website,
                                // linkedin and whatsapp, in any case, set the matching link
                                // fields, and other keys are ignored. Because of the catch around
                                // each row, a row with an absent key skips only that row.
                                JSONArray qt = objZero.getJSONArray("qt");
                                if (qt.length() > 0) {
                                    for (int j = 0; j < qt.length(); j++) {
                                        JSONObject objLvl1 = qt.getJSONObject(j);

                                        try {

                                            // meta_value is stored as sent, including the text
                                            // null.
                                            if (objLvl1.getString("meta_key") != null && objLvl1.getString("meta_key").equalsIgnoreCase("facebook")) {
                                                strFB = objLvl1.getString("meta_value");
                                            } else if (objLvl1.getString("meta_key") != null && objLvl1.getString("meta_key").equalsIgnoreCase("website")) {
                                                strWebsite = objLvl1.getString("meta_value");
                                            } else if (objLvl1.getString("meta_key") != null && objLvl1.getString("meta_key").equalsIgnoreCase("linkedin")) {
                                                strLinkIn = objLvl1.getString("meta_value");
                                            } else if (objLvl1.getString("meta_key") != null && objLvl1.getString("meta_key").equalsIgnoreCase("whatsapp")) {
                                                strWhatsApp = objLvl1.getString("meta_value");
                                            }


                                        } catch (Exception c) {
                                            c.printStackTrace();
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

                // Attached only after the whole parse has succeeded. The request sends 18,
                // connectId, db_name_c, User_id_c, 123 and the business id.
                txt_btn_connect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            float_menu.close(true);
                            // isUpdate 6 makes a successful response flip the button label between
                            // Connect and Disconnect.
                            isUpdate = 6;
                            // connectId is read at tap time, so a value set by a previous toggle
                            // is used.
                            new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                    Sub_Splash_Screen.app_method +
                                    "18/" +
                                    connectId +
                                    "/" +
                                    ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                    "/" +
                                    ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                    + appFld).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stops the loader and sends the local broadcast thisIsMainPage to any LocalBroadcastManager
     * receiver registered for that action, before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        try {
            sliding_progress_bu.stop();
            sliding_progress_bu.setVisibility(View.GONE);

            try {
                // Sent on every destroy, whether or not anything was edited.
                Intent in = new Intent(
                        "thisIsMainPage");
                LocalBroadcastManager.getInstance(BusinessDetalisActivity.this)
                        .sendBroadcast(in);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called last, after the cleanup above.
        super.onDestroy();
    }

    /**
     * Downloads the logo from strLogoURL and saves it as a JPEG in a folder named after the app on
     * external storage. If a bitmap was obtained, it asks the launcher to add a home-screen
     * shortcut that reopens this business through Sub_Splash_Screen.
     */
    private class GetDownLoadTask extends AsyncTask<Void, Void, Void> {
        Bitmap bitmap = null;
        ProgressDialog pDialog;
        /**
         * This task's own flag, separate from the activity field of the same name; 1 means a
         * bitmap is available for the icon.
         */
        int flag = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Not cancelable, so the screen is blocked until the download finishes.
            pDialog = new ProgressDialog(BusinessDetalisActivity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            FileOutputStream fos;
            try {
                String external = Environment
                        .getExternalStorageDirectory().toString();
                String path = external + File.separator + getString(R.string.app_name);
                // Spaces are escaped to %20; an empty strLogoURL throws here and leads to the
                // retry toast.
                URL url = new URL(strLogoURL.replaceAll(" ", "%20"));
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();

                // decodeStream returns null when the body is not an image, and the compress call
                // below then throws into the catch.
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                File files = new File(path);
                // mkdir creates only that one folder, inside the external storage root.
                if (!files.exists())
                    files.mkdir();
                // The file takes the last URL segment as its name, so .../img/logo.png is saved as
                // logo.png, although the content is always JPEG at quality 100.
                File file = new File(path
                        + "/"
                        + url.toString().substring(
                        url.toString().lastIndexOf("/") + 1));

                fos = new FileOutputStream(file);
                // An existing file with the same name is overwritten.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // Set only after the file has been written and closed.
                flag = 1;

            } catch (Throwable e) {
                // The Throwable catch also covers errors such as running out of memory on a large
                // image. A bitmap that decoded still counts, even if saving it failed.
                try {
                    e.printStackTrace();
                    // Without the logo there is no icon to make the shortcut with.
                    flag = bitmap != null ? 1 : 0;

                } catch (Exception e2) {
                    e2.printStackTrace();
                    flag = 0;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismissed before the result is checked, so it closes on every path.
            pDialog.dismiss();
            // flag 1 means bitmap is non-null, which createScaledBitmap below needs.
            if (flag == 1) {
                try {
                    // The extras tell Sub_Splash_Screen that it was started from a shortcut and
                    // which business to open.
                    Intent shortcutIntent = new Intent(BusinessDetalisActivity.this, Sub_Splash_Screen.class);
                    shortcutIntent.putExtra("FROM_SHORTCUT", "yes");
                    shortcutIntent.putExtra("AppField_sh", appFld);
                    shortcutIntent.setAction(Intent.ACTION_MAIN);

                    Intent addIntent = new Intent();
                    // The icon is scaled to the launcher icon size without filtering; a 512 px
                    // logo becomes 48 by 48 when app_icon_size is 48 px.
                    int iconSize = (int) getResources().getDimension(android.R.dimen.app_icon_size);
                    Bitmap icon = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false);

                    addIntent.putExtra(
                            Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                    // The shortcut is named with the business name shown on screen, or its
                    // placeholder text.
                    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, txt_cmp_name.getText());
                    // A drawable resource icon is supplied as well as the logo bitmap set just
                    // below.
                    addIntent
                            .putExtra(
                                    Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                                    Intent.ShortcutIconResource.fromContext(
                                            BusinessDetalisActivity.this, R.drawable.camera_img));

                    addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);

                    // Uses the launcher's INSTALL_SHORTCUT broadcast action. The toast that
                    // follows reports only that the broadcast was sent.
                    addIntent
                            .setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                    sendBroadcast(addIntent);

                    Toast.makeText(BusinessDetalisActivity.this,
                            "Shortcut created", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Shown when no bitmap was obtained, including when no logo URL was loaded.
                Toast.makeText(BusinessDetalisActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }


        }
    }


    /**
     * Returns a content URI through the app's FileProvider authority from Lollipop on, and a plain
     * file URI on older versions. The authority string must match the provider declared for this
     * package.
     */
    public Uri getOutputMediaFileUri(File files) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return FileProvider.getUriForFile(
                    this,
                    "com.selleza.selleza.provider",
                    files);
        } else {
            return Uri.fromFile(files);
        }
    }
}
