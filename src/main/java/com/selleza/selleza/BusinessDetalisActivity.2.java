package com.selleza.selleza;

import Custome_Adapter.Adapter_GridView_New_Business;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.hamza.slidingsquaresloaderview.SlidingSquareLoaderView;

import utility.Utility;

/**
 * Screen that shows one business's details, contact and sharing actions, and owner-only edit
 * controls.
 */
public class BusinessDetalisActivity extends AppCompatActivity {

    /**
     * Static, so the coordinates are shared by every instance of this screen; direction and
     * location sharing do nothing while either one is empty.
     */
    public static String latitude = "", longitude = "";
    LinearLayout main_topbar_title_bdetails, lin_img_2, lin_img_3, lin_bottom_menu_details;
    ImageView img_banner_business, img_cmp_logo, img_direction, img_contact, img_msg, img_team, img_fb, img_website, img_linkin, img_whatsapp, img_file_search,
            img_menu_bdetails, img_btn_shop_order_online, img_btn_order_update, img_nm_adr_edt, img_details_edt, img_cmp_logo_edt, img_banner_update, img_fb_update, img_website_update, img_linkin_update, img_whatsapp_update, img_file_update, img_btn_team1, img_btn_team2, img_btn_team3;
    TextView txt_cmp_name, txt_cmp_rating, txt_cmp_address, txt_cmp_full_details, txt_btn_about_us, txt_btn_sharing_details, txt_btn_share_location, txt_btn_sharing_app;
    FrameLayout fr_img_banner_business;
    RecyclerView recycler_cmp_img;
    ServiceHandler sh;
    private SlidingSquareLoaderView sliding_progress_bu;
    String url, appFld = "";
    Adapter_GridView_New_Business mAdapterGridView;
    FloatingActionMenu float_menu;
    FloatingActionButton float_update, txt_btn_connect, txt_btn_shortcut;
    boolean recycler_flg = false;
    /**
     * An empty string marks a value as not available; every handler checks for null and empty
     * before acting.
     */
    String strContactNo = "", strFB = "", strWebsite = "", strLinkIn = "", strFile = "", strAboutUs = "";
    String user_id = "";
    /**
     * 250 is used only until bindid replaces both with the real screen size in pixels.
     */
    int width1 = 250, hight1 = 250;
    ImageView txt_btn_update_direction, txt_btn_update_gallary, txt_btn_update_contact, txt_btn_update_about, txt_btn_order_update, txt_btn_update_msg, txt_btn_update_team;

    /**
     * Looks up every view, wires all click handlers, sizes the banner and starts the details
     * download. appFld and user_id get their values partway through, so the owner check must stay
     * after the request setup.
     */
    private void bindid() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        width1 = displayMetrics.widthPixels;
        hight1 = displayMetrics.heightPixels;
        img_menu_bdetails = (ImageView) findViewById(R.id.img_menu_bdetails);
        main_topbar_title_bdetails = (LinearLayout) findViewById(R.id.main_topbar_title_bdetails);
        // Color.parseColor throws IllegalArgumentException for a value it cannot parse, and this
        // call is not inside a try.
        main_topbar_title_bdetails.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor_c", this)));
        // The getDrawable overload that takes a Theme exists only from API 21; older devices use
        // the overload without a theme.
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
        img_file_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // strFile is rebuilt on every tap, even when appFld is empty, but the page is
                    // opened only for a non-empty appFld.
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
        // For this group case the whole floating menu is hidden, including edit and shortcut, even
        // though it was made visible a few lines up.
        if (Sub_Splash_Screen.isGroupApp.equalsIgnoreCase("no") && !Sub_Splash_Screen.isGroupAppUserId.equalsIgnoreCase("0")) {
            float_menu.setVisibility(View.GONE);
        }
        img_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latitude != null && longitude != null && !latitude.equalsIgnoreCase("") && !longitude.equalsIgnoreCase("")) {
                    // The label goes in parentheses after the coordinates, e.g. latitude "12.9",
                    // longitude "77.6", name "Cafe" gives "...q=loc:12.9,77.6 (Cafe)". Uri.parse
                    // does not encode, so the space stays as it is.
                    Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + " (" + txt_cmp_name.getText() + ")");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Restricting the intent to the Maps package means resolveActivity returns
                    // null when Maps is absent, and the tap then does nothing.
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
                        // throws SecurityException, which is logged here. No other exception is
                        // caught.
                        callIntent.setData(Uri.parse("tel:" + strContactNo));
                        startActivity(callIntent);
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        });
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
                    if (strContactNo != null && !strContactNo.equalsIgnoreCase("")) {
                        PackageManager pm = getPackageManager();
                        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                        // This targets one explicit WhatsApp activity, and resolveActivity returns
                        // null when it is not installed, so the tap then does nothing.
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
                        // Sharing the app link is offered only once a contact number is set, even
                        // though the link itself uses appFld.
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
                    if (latitude != null && longitude != null && !latitude.equalsIgnoreCase("") && !longitude.equalsIgnoreCase("")) {
                        // Unlike the direction button, there is no space before the parenthesised
                        // name here.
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
                        if (appFld != null && !appFld.equalsIgnoreCase("")) {
                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);
                            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            sharingIntent.setType("text/plain");
                            // This overwrites the same strFile field that the file button also
                            // sets.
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
            // "18" and "1" are the fallbacks used when these preferences have never been stored.
            String content_type_valueid = ApplicationPreferences.getValue("content_type_id", "18", this);
            String type_id = ApplicationPreferences.getValue("content_type_value", "1", this);
            String db_name = ApplicationPreferences.getValue("db_name", this),
                    app_id = ApplicationPreferences.getValue("appField", "", this);
            try {
                // Same condition as the float menu check above; when it holds, the details of that
                // user id are loaded with type "5" instead of the stored app field. Keep both
                // checks in step.
                if (Sub_Splash_Screen.isGroupApp.equalsIgnoreCase("no") && !Sub_Splash_Screen.isGroupAppUserId.equalsIgnoreCase("0")) {
                    app_id = Sub_Splash_Screen.isGroupAppUserId;
                    type_id = "5";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            user_id = ApplicationPreferences.getValue("User_id", this);
            // appFld must be set here, before the owner check below; the click handlers also read
            // it when tapped, so they see this value rather than the empty default.
            appFld = app_id;
            // Path layout is content_type_id/type_id/db_name/User_id/123/app_id; with the defaults
            // and no group override that is ".../18/1/<db>/<user>/123/<appField>".
            url = Utility.getAPI(1, this) + Sub_Splash_Screen.app_method + content_type_valueid + "/" + type_id + "/" + db_name + "/" + ApplicationPreferences.getValue("User_id", this) + "/123/" + app_id;
            // The details are fetched in the background, so the fields used by the click handlers
            // stay empty until that task has filled them.
            new GetData_New_BusinessDet().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The update button is shown only when the loaded app id equals the logged-in user id
            // (case-insensitive), so only the owner can edit.
            if (appFld.equalsIgnoreCase(user_id))
                float_update.setVisibility(View.VISIBLE);
            else
                float_update.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        float_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float_menu.close(true);
                // The owner check is repeated at tap time, so a tap changes nothing unless the ids
                // still match.
                if (appFld.equalsIgnoreCase(user_id)) {

                    // The visibility of img_nm_adr_edt serves as the edit mode flag: visible means
                    // edit mode is on and this tap turns it off. img_whatsapp_update and
                    // img_file_update are changed by neither branch.
                    if (img_nm_adr_edt.getVisibility() == View.VISIBLE) {
                        float_update.setLabelText("Edit");
                        recycler_flg = false;
                        mAdapterGridView.filterUpdate(recycler_flg);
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
                        // recycler_flg tells the grid adapter whether its items are in edit mode,
                        // and it is always set together with the label and icons.
                        recycler_flg = true;
                        mAdapterGridView.filterUpdate(recycler_flg);
                        float_update.setLabelText("Done");
                        img_nm_adr_edt.setVisibility(View.VISIBLE);
                        img_banner_update.setVisibility(View.VISIBLE);
                        img_fb_update.setVisibility(View.VISIBLE);
                        img_website_update.setVisibility(View.VISIBLE);
                        img_linkin_update.setVisibility(View.VISIBLE);
                        img_details_edt.setVisibility(View.VISIBLE);
                        img_cmp_logo_edt.setVisibility(View.VISIBLE);
                        txt_btn_update_direction.setVisibility(View.VISIBLE);
                        // In edit mode the gallery, order, message and team update icons stay
                        // hidden; only the other edit icons are shown.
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
                    float_menu.close(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    new GetDownLoadTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            getApplicationContext();
            Display display1 = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displayMetrics1 = new DisplayMetrics();
            display1.getMetrics(displayMetrics1);
            int width = displayMetrics1.widthPixels;
            // Banner height is a third of the screen width
            int height = width / 3;
            // On a 1080 px wide screen both the frame and the image are 360 px tall; integer
            // division drops any remainder, so 721 gives 240.
            LinearLayout.LayoutParams params_banner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            FrameLayout.LayoutParams params_closeIcon = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            fr_img_banner_business.setLayoutParams(params_banner);
            img_banner_business.setLayoutParams(params_closeIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
