package Fragments;
import Custome_Adapter.Product_Adapter;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hamza.slidingsquaresloaderview.SlidingSquareLoaderView;
import com.selleza.selleza.MainActivity_Dynamic_Home;
import com.selleza.selleza.R;
import com.selleza.selleza.Sub_Splash_Screen;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import notification.DBManagerQry;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import utility.Utility;

/**
 * Fragment that builds a screen from a post-list response for one content type and value, keyed
 * per user in a local JSON cache file. It also swaps the header's menu button between drawer and
 * back behaviour.
 */
public class Dynamic_New extends Fragment_Base_Fragment {

    private boolean isContainer = false;

    View view;
    private Context context;
    private LayoutInflater inflater;
    ServiceHandler sh;
    public String design_id = "0", cont_id = "0", next_pg_id = "0", buyNow = "no";
    String jsonresponse, url;
    private SlidingSquareLoaderView slidingview2;
    private DBManagerQry dbManagerqry;
    /**
     * Static, so every instance of this fragment shares these, and the values outlive the
     * fragment's view.
     */
    public static List<Product_Adapter.PeopleListItem> items_home_new;
    public static ArrayList<String> imgShare;
    ArrayList<HashMap<String, String>> ImagesArray;
    ArrayList<HashMap<String, String>> IMAGES;

    //Bottom Menu
    public static LinearLayout lin_home_menuBottom_new;

    private DefaultHttpClient client;
    private HttpPost httppost;
    private StringEntity se;
    private HttpResponse resp;

    ProgressDialog dialog3;
    public static int addToCart_multi_variant;
    public static String item_price = "0", qty_pprice = "1", grp_var_id = "0";
    AsyncTask<Void, Void, Void> task;

    public static String[] qty_pprice_variant, item_price_variant, grp_var_id_variant;
    public static int examNotify;

    public static String productDetails = "";
    LinearLayout lin_main_new, lin_back_cl;
    int last_time_call_cart_count = 0;

    int flag = 0;
    LocationManager service;
    boolean isGPSEnabled;
    boolean isNetworkEnabled;
    Location location;
    private LocationManager locationManager;
    String content_type_id = "18", content_type_value = "1", appFieldJoin = "";
    public static String PDF_PASSWORD = "", LAST_PDF_NAME_NEW = "", BASE_URL_PDF_NEW = "";

    /**
     * Sent as the timestamp path segment when no cached success response gives a DtTime. It is 14
     * characters, the same yyyyMMddHHmmss layout that is sliced below.
     */
    String dt_time_url = "20000000000000";
    String url_broadcast = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // If the stored Version_Code is above the installed versionCode, only the blocking update
        // dialog is shown and bindid is never called. The returned view then stays empty.
        view = inflater.inflate(R.layout.fragment_dynamic_new, null);
        int mversioncode = 0;
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            mversioncode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Left at 1 if the stored value fails to parse. A missing preference parses as 0 and never
        // triggers the dialog. If the package lookup fails, mversioncode stays 0, so any stored
        // code of 1 or more shows the dialog.
        int latestversioncode = 1;
        try {
            user_type = ApplicationPreferences.getValue("User_type_flag", "0", getActivity());
            latestversioncode = Integer.parseInt(ApplicationPreferences.getValue("Version_Code", "0", getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(latestversioncode > mversioncode){
            try {
                final Dialog dialog1 = new Dialog(getActivity());
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setContentView(R.layout.dialog_update_app);
                // Not cancelable, so the only way out of this dialog is the update button.
                dialog1.setCancelable(false);
                TextView btnok = (TextView) dialog1.findViewById(R.id.update_app);

                int primary = Color.parseColor(ApplicationPreferences.getValue(("AppColor"), getActivity()));
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{primary, primary, primary});
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setCornerRadius(4);
                gd.setStroke(2, primary);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                btnok.setTextColor(getResources().getColor(R.color.white_like));
                btnok.setBackground(gd);
                btnok.setLayoutParams(lp);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        btnok.setElevation(6);
                    } catch (Exception e) {e.printStackTrace();}
                }
                btnok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(Sub_Splash_Screen.apptype==1){
                            // API_CHANGE is read before clearAll and written back after it, so
                            // apptype 1 keeps its API base across the reset. Reordering these
                            // lines would lose it.
                            String temp = ApplicationPreferences.getValue("API_CHANGE",getString(R.string.api_url),getActivity());
                            ApplicationPreferences.clearAll(getActivity());
                            ApplicationPreferences.setValue("API_CHANGE",temp,getActivity());
                            // Set after clearAll so the next launch starts logged out.
                            ApplicationPreferences.setValue("login", "no", getActivity());
                        }else{
                            ApplicationPreferences.clearAll(getActivity());
                            ApplicationPreferences.setValue("login", "no",getActivity());
                        }
                        String url="";
                        try {
                            url = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                        } catch (Exception e) {
                            url = "market://details?id=" + getActivity().getPackageName();
                        }
                        Intent viewIntent = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(url));
                        startActivity(viewIntent);
                        getActivity().finish();
                    }
                });
                dialog1.show();
            }catch (Exception e){e.printStackTrace();}
        }else {
            bindid(view);

        }
        return view;
    }

    private void bindid(View view) {
        sh = new ServiceHandler();
        try {
            slidingview2 = (SlidingSquareLoaderView) view.findViewById(R.id.sliding_view22);
            slidingview2.start();
            slidingview2.setVisibility(View.VISIBLE);
            slidingview2.setDuration(150);
            slidingview2.setDelay(15);
            slidingview2.setColor(Color.parseColor(ApplicationPreferences.getValue(("AppColor"), getActivity())));

            ApplicationPreferences.getValue("User_id", getActivity());
            dbManagerqry=new DBManagerQry(getActivity());
            dbManagerqry.open();
            dbManagerqry.createTableNotif();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if(ApplicationPreferences.getValue("is_container_c","no",getActivity()).equalsIgnoreCase("yes")){
                this.isContainer = true;
            }else{
                this.isContainer = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ApplicationPreferences.getValue("User_id", getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With entries on the back stack, the header button becomes a back arrow routed to
        // ManageBackstack. Otherwise it shows the menu icon. The home check below can override
        // both the icon and the listener.
        if(getFragmentManager().getBackStackEntryCount()>0){

            MainActivity_Dynamic_Home.fragmentCount=getFragmentManager().getBackStackEntryCount();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
            }
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_Dynamic_Home.ManageBackstack();
                }
            });
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }
        }
        MainActivity_Dynamic_Home.img_menu_home.setEnabled(true);




        lin_main_new = (LinearLayout) view.findViewById(R.id.lin_main_new);
        lin_back_cl = (LinearLayout) view.findViewById(R.id.lin_back_cl);
        lin_home_menuBottom_new = (LinearLayout) view.findViewById(R.id.lin_home_menuBottom_new);

        try {
            lin_main_new.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Bundle bdl=getArguments();
            if(bdl!=null) {
                content_type_id = bdl.getString("content_type_id","18");
                content_type_value = bdl.getString("content_type_value","1");
                appFieldJoin = bdl.getString("app_field1","");
                MainActivity_Dynamic_Home.txt_app_name_home.setText(bdl.getString("back",""));
            }
        } catch (Exception e) {e.printStackTrace();}
        // For user type 1, content value "1" is replaced by the stored userType_id. That value
        // then also counts as the home screen in the checks below and in the URL choice.
        user_type = ApplicationPreferences.getValue("User_type_flag", "0", getActivity());
        String userTypeId;
        if(user_type.equalsIgnoreCase("1") && content_type_value.equalsIgnoreCase("1")){
            content_type_value = ApplicationPreferences.getValue("userType_id", "1", getActivity());
            userTypeId = content_type_value;
        }else{
            userTypeId = "1";
        }
        // Home screen: the whole back stack is cleared, the title becomes AppName, and the button
        // opens the drawer.
        if((content_type_id.equalsIgnoreCase("18") && content_type_value.equalsIgnoreCase("1") ) || (user_type.equalsIgnoreCase("1") && content_type_id.equalsIgnoreCase("18") && content_type_value.equalsIgnoreCase(userTypeId))){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }
            // remove backstack from fragment
            try {
                FragmentManager manager = getActivity().getSupportFragmentManager();
                // popBackStack is asynchronous, so the count does not drop inside this loop and
                // one pop is queued per entry.
                for (int i = 0; i < manager.getBackStackEntryCount(); ++i) {
                    manager.popBackStack();
                }
            } catch (Exception e) {e.printStackTrace();}
            String appName = ApplicationPreferences.getValue("AppName", "", getActivity());
            MainActivity_Dynamic_Home.txt_app_name_home.setText(appName);
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In container mode the drawer button does nothing.
                    if(isContainer == false){
                        MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                    }
                }
            });
        }

        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        localUrlFileName = "";
        // Cache key = content_type_id + content_type_value + second "_" segment of db_name +
        // User_id (+ appFieldJoin), with "/" removed. For example, "18", "1", db_name "a_42" and
        // User_id "7" give "181427.json". db_name must contain "_", or the index [1] throws here
        // outside any try.
        if(!appFieldJoin.equals("")) {
            localUrlFileName = content_type_id + content_type_value + (ApplicationPreferences.getValue("db_name", getActivity()).split("_"))[1] + ApplicationPreferences.getValue("User_id", getActivity()) + appFieldJoin;
            localUrlFileName = localUrlFileName.replace("/","");
        }else{
            localUrlFileName = content_type_id + content_type_value + (ApplicationPreferences.getValue("db_name", getActivity()).split("_"))[1] + ApplicationPreferences.getValue("User_id", getActivity());
            localUrlFileName = localUrlFileName.replace("/","");
        }
        String filename = localUrlFileName+".json";
        // reuse the cached response's timestamp and compute its age in minutes
        try {
            String data = Utility.readJsonData(getActivity(), filename);
            if (data != null && !data.equalsIgnoreCase("") && !data.equalsIgnoreCase("null")) {
                jsonresponse = data;
                try {
                    JSONObject jsonObjectMain = new JSONObject(jsonresponse);
                    // Only a cached response with success "true" supplies DtTime and Reftime.
                    // Otherwise dt_time_url keeps its default and diff_time stays 0.
                    if(jsonObjectMain.getString("success").equalsIgnoreCase("true")){
                        dt_time_url=jsonObjectMain.getString("DtTime");
                        ApplicationPreferences.setValue("db_ref_time",jsonObjectMain.getString("Reftime"),getActivity());
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/dd hh:mm:ss");
                        // Slices the 14-character DtTime yyyyMMddHHmmss into "yyyy/MM/dd
                        // HH:mm:ss". A shorter value throws and is swallowed below, leaving
                        // diff_time unchanged.
                        String data_date = dt_time_url.substring(0,4)+"/"+dt_time_url.substring(4,6)+"/"+dt_time_url.substring(6,8)+" "+dt_time_url.substring(8,10)+":"+dt_time_url.substring(10,12)+":"+dt_time_url.substring(12,14);
                        Date dt1 = null;
                        dt1 = dateFormat.parse(data_date);
                        Calendar cal = Calendar.getInstance();
                        String mon = setZero(cal.get(Calendar.MONTH) + 1);
                        String date = setZero(cal.get(Calendar.DATE));
                        String hours = setZero(cal.get(Calendar.HOUR_OF_DAY));
                        String mins = setZero(cal.get(Calendar.MINUTE));
                        String secs = setZero(cal.get(Calendar.SECOND));
                        // The current time is rebuilt as a string in the same layout so both dates
                        // go through one parser.
                        String datetime = cal.get(Calendar.YEAR) + "/" + mon + "/" + date + " " + hours+":"+mins+":"+secs;
                        Date dt2 = dateFormat.parse(datetime);
                        diff_time = dt2.getTime() - dt1.getTime();
                        // Age of the cache in whole minutes. The integer division truncates, so a
                        // gap of 90,000 ms gives 1.
                        diff_time = diff_time / (60 * 1000);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fall back to the stored API method
        if (Sub_Splash_Screen.app_method.equalsIgnoreCase("")) {
            Sub_Splash_Screen.app_method = ApplicationPreferences.getValue("APP_METHOD", "AppsaraPost.svc/GetPostList/", getActivity());
        }

        // Home requests add the ANDROID_ID segment before appFieldJoin; other requests do not. An
        // empty appFieldJoin still leaves a trailing "/".
        if((content_type_value.equalsIgnoreCase("1")) || (user_type.equalsIgnoreCase("1") && content_type_value.equalsIgnoreCase(userTypeId))) {
            url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity())+"/"+ ApplicationPreferences.getValue("User_id", getActivity())+"/"+dt_time_url+ "/"+android_id + "/" + appFieldJoin;
        }else{
            url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity())+"/"+ ApplicationPreferences.getValue("User_id", getActivity()) + "/"+dt_time_url+"/" + appFieldJoin;
        }

        try {

            // A pending notification overrides the arguments with the stored content_type_id,
            // value, appField and colour. Its URL uses the fixed segment "123" instead of
            // dt_time_url. The cache file name above was already derived from the earlier values.
            if(ApplicationPreferences.getValue("NOTIF","null",getActivity()).equals("true")){
                ApplicationPreferences.setValue("AppColor",ApplicationPreferences.getValue("AppColor_c",getActivity()),getActivity());
                content_type_id=ApplicationPreferences.getValue("content_type_id","18",getActivity());
                content_type_value=ApplicationPreferences.getValue("content_type_value","1",getActivity());
                appFieldJoin=ApplicationPreferences.getValue("appField","",getActivity());
                user_type = ApplicationPreferences.getValue("User_type_flag", "0", getActivity());

                // Empty stored values fall back to the same defaults as the bundle: "18" and "1".
                if(content_type_id.equals("")){
                    content_type_id="18";
                }
                if(content_type_value.equals("")){
                    content_type_value="1";
                }
                if(user_type.equalsIgnoreCase("1") && content_type_value.equalsIgnoreCase("1")){
                    userTypeId = ApplicationPreferences.getValue("userType_id", "1", getActivity());
                    content_type_value = userTypeId;
                }
                if((content_type_value.equalsIgnoreCase("1")) || (content_type_value.equalsIgnoreCase("1") && content_type_value.equalsIgnoreCase(userTypeId))) {
                    url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity())+"/"+ ApplicationPreferences.getValue("User_id", getActivity())+"/"+"123"+ "/"+android_id + "/" + appFieldJoin;
                }else{
                    url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity())+"/"+ ApplicationPreferences.getValue("User_id", getActivity()) + "/"+"123"+"/" + appFieldJoin;
                }
                // Reset so the notification override applies to one load only.
                ApplicationPreferences.setValue("NOTIF","false",getActivity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the load with the url chosen above. The broadcast receivers below replace url and
        // restart it.
        task = new GetMainData_New().execute();
    }

    /**
     * Each receiver unregisters itself first, so it handles at most one broadcast per
     * registration. It reloads only when its own URL field has been set; otherwise the broadcast
     * is consumed with no effect.
     */
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent){
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
            } catch (Exception e) {
                try{e.printStackTrace();}catch (Exception e1){e1.printStackTrace(); return;}
            }
            try {

                if (!url_broadcast.equalsIgnoreCase("")) {
                    url = "";
                    // Cleared so the new task does not reuse the previous response.
                    jsonresponse = null;
                    url = url_broadcast;
                    // Replaces the task reference. The earlier task is not cancelled here.
                    task = new GetMainData_New().execute();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    String url_broadcast_address = "";
    private final BroadcastReceiver myBroadcastReceiverAddress = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent){
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiverAddress);
            } catch (Exception e) {
                try{e.printStackTrace();}catch (Exception e1){e1.printStackTrace(); return;}
            }
            try {

                if (!url_broadcast_address.equalsIgnoreCase("")) {
                    url = "";
                    jsonresponse = null;
                    url = url_broadcast_address;
                    task = new GetMainData_New().execute();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    String url_broadcast5002 = "";
    private final BroadcastReceiver myBroadcastReceiver5002 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent){
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver5002);
            } catch (Exception e) {
                try{e.printStackTrace();}catch (Exception e1){e1.printStackTrace(); return;}
            }
            try {

                if (!url_broadcast5002.equalsIgnoreCase("")) {
                    url = "";
                    jsonresponse = null;
                    url = url_broadcast5002;
                    task = new GetMainData_New().execute();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    String localUrlFileName = "";
    /**
     * Minutes since the cached DtTime. It stays 0 when there is no usable cache.
     */
    long diff_time = 0;
    double latitude = 0.0, longitude = 0.0;
    String spinner_id = "0",result = "";
    int deleteCartFlah = 0;
    private String user_type = "0";

}
