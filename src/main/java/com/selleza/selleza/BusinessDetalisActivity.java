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

/**
 * Activity for a business's details; its status bar takes the colour stored under the "AppColor_c"
 * preference.
 */
public class BusinessDetalisActivity extends AppCompatActivity {

    FrameLayout fr_img_banner_business;
    TextView txt_cmp_name,txt_cmp_address,txt_cmp_rating,txt_btn_share_location,txt_btn_sharing_app,txt_btn_sharing_details;
    TextView txt_cmp_full_details,txt_btn_about_us;
    FloatingActionButton txt_btn_connect;
    FloatingActionButton txt_btn_shortcut;
    ImageView img_contact,img_details_edt,img_banner_update,img_dialog_update,img_btn_order_update;
    ImageView img_file_search,img_file_update,img_banner_business,img_menu_bdetails,img_team,img_whatsapp;
    RecyclerView recycler_cmp_img;
    ImageView img_website,img_msg,img_fb,img_cmp_logo,img_linkin,img_direction,img_cmp_logo_edt,img_nm_adr_edt;
    ImageView img_dialog_logo_update,img_whatsapp_update,img_linkin_update,img_fb_update,img_website_update,img_btn_shop_order_online;
    ImageView txt_btn_update_gallary,txt_btn_update_team,txt_btn_update_about,txt_btn_update_contact,txt_btn_update_msg,txt_btn_update_direction,txt_btn_order_update;
    LinearLayout main_topbar_title_bdetails,lin_bottom_menu_details;
    LinearLayout lin_img_2,lin_img_3;
    Dialog dialog_status;
    Adapter_GridView_New_Business mAdapterGridView;
    FloatingActionMenu  float_menu;
    FloatingActionButton float_update;
    ImageView img_btn_team1,img_btn_team2,img_btn_team3;
    /**
     * Static, so these values are shared by every instance of this activity and outlive any single
     * one.
     */
    public static String latitude="",longitude="";
    List<Dynamic_New_Get_Set>data_slider_image;
    String url;
    private HttpPost httppost;
    private StringEntity se;
    private HttpResponse resp;
    private DefaultHttpClient client;
    ProgressDialog dialog1;
    String jsonresponse;
    String jsonresponse_api_call;
    ServiceHandler sh;
    private SlidingSquareLoaderView sliding_progress_bu;
    AsyncTask<Void, Void, Void> task;
    LocationManager service;
    String appFld="";
    int broadcastCall=0;
    boolean recycler_flg=false;
    boolean isGPSEnabled;
    boolean isNetworkEnabled;
    Location location = null;
    LocationManager locationManager = null;
    String strContactNo="",strFB="",strWebsite="",strLinkIn="",strWhatsApp="",strFile="",strAboutUs="",strBanner="";
    String strLogoURL="",strBannerURL="",user_id = "";
    int flag =0;
    String result="";
    String nmUpdate="";
    String adrUpdate="";
    int isUpdate=1;
    String connectId="8";
    String updateCount="0";
    String shopCount="0";
    String connectTitle="Connect";
    int width1=250;
    int hight1=250;
    private int SELECT_FILE=1;
    private int LOGO_BANNER=1;
    private int GALLERY=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_details);
        // Set before bindid() so anything reading Utility.CONTEXT during setup sees this activity.
        Utility.CONTEXT=BusinessDetalisActivity.this;
        // setStatusBarColor exists only from API 21, so older devices skip the tint rather than
        // crash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            Window window = getWindow();
            // Without this flag the window ignores the status bar colour set below.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A translucent status bar overrides the custom colour, so it must be cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The stored value must be a string Color.parseColor accepts, such as "#FF5722";
            // anything else throws IllegalArgumentException and onCreate fails.
            window.setStatusBarColor(Color.parseColor(ApplicationPreferences.getValue("AppColor_c",BusinessDetalisActivity.this)));
        }


        bindid();
    }

}
