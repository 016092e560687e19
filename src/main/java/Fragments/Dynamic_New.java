/*
 * Loads a content page from a web service, keeps the JSON answer in a local file cache, and draws
 * each SLIDERIMAGE component of the answer as a three-column grid whose tiles open further pages.
 * onCreateView first compares the installed version code with a stored one and shows a blocking
 * update dialog instead of the page when the stored one is higher. Otherwise bindid works out the
 * page ids, the cache file name, the cache's age and the request URL, and then starts
 * GetMainData_New. That task reads those same fields from a background thread, decides between
 * cache and network, and draws the result. The inner AsyncTasks post cart, address and location
 * requests through PostMethod and share the dialog2 field, while the broadcast receivers rerun the
 * page load with their own URL fields.
 */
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
import org.json.JSONArray;
import org.json.JSONObject;

import utility.Utility;
import Custome_Adapter.Adapter_GridView_New_Container;
import android.support.v7.widget.RecyclerView;
import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;
import get_set.Dynamic_New_Get_Set;
import android.app.Activity;
import android.os.Environment;
import android.util.Log;
import get_set.DesignLayoutIdCall;
import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

/**
 * Argument keys read here are content_type_id, content_type_value, app_field1 and back in bindid,
 * and back_name in onDestroy; the header title, menu icon and fragmentCount live as statics on
 * MainActivity_Dynamic_Home and are rewritten by both.
 */
public class Dynamic_New extends Fragment_Base_Fragment {

    /**
     * Set from the is_container_c preference on each bind; when true the home and empty-stack menu
     * listeners leave the left drawer closed.
     */
    private boolean isContainer = false;

    View view;
    private Context context;
    private LayoutInflater inflater;
    ServiceHandler sh;
    /**
     * Target page for the cart tasks: PostDataCartAddress and PostDataCart's buy-now path pass
     * these three ids to PageCall_New, and buy-now navigation only happens when buyNow is "yes".
     */
    public String design_id = "0", cont_id = "0", next_pg_id = "0", buyNow = "no";
    String jsonresponse, url;
    private SlidingSquareLoaderView slidingview2;
    private DBManagerQry dbManagerqry;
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

    ProgressDialog dialog2;
    public static int addToCart_multi_variant;
    public static String item_price = "0", qty_pprice = "1", grp_var_id = "0";
    AsyncTask<Void, Void, Void> task;

    /**
     * Per-variant arrays read by PostDataCart1: item_price_variant's length is the number of
     * variant posts expected, and qty_pprice_variant is checked entry by entry as replies come in.
     */
    public static String[] qty_pprice_variant, item_price_variant, grp_var_id_variant;
    public static int examNotify;

    public static String productDetails = "";
    LinearLayout lin_main_new, lin_back_cl;
    /**
     * Counts successful PostDataCart1 replies; the cart count refresh fires when it reaches
     * item_price_variant.length.
     */
    int last_time_call_cart_count = 0;

    int flag = 0;
    LocationManager service;
    boolean isGPSEnabled;
    boolean isNetworkEnabled;
    Location location;
    private LocationManager locationManager;
    /**
     * Defaults used when no arguments arrive; id "18" with value "1" is the combination bindid
     * treats as the home page.
     */
    String content_type_id = "18", content_type_value = "1", appFieldJoin = "";
    public static String PDF_PASSWORD = "", LAST_PDF_NAME_NEW = "", BASE_URL_PDF_NEW = "";

    /**
     * Fourteen digits in yyyyMMddHHmmss order, the shape bindid slices when it reads DtTime from
     * the cache; this default is what goes into the URL when no cached answer is read.
     */
    String dt_time_url = "20000000000000";
    /**
     * When non-empty, myBroadcastReceiver reloads the page from this URL instead of the one bindid
     * built.
     */
    String url_broadcast = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so layout_* attributes on the layout's root are not applied.
        view = inflater.inflate(R.layout.fragment_dynamic_new, null);
        // Stays 0 if the package lookup fails, which makes any stored version above 0 trigger the
        // update dialog.
        int mversioncode = 0;
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            mversioncode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Starts at 1 and is only kept if reading or parsing Version_Code throws; the preference
        // default "0" parses to 0, which never exceeds an installed version code.
        int latestversioncode = 1;
        try {
            user_type = ApplicationPreferences.getValue("User_type_flag", "0", getActivity());
            latestversioncode = Integer.parseInt(ApplicationPreferences.getValue("Version_Code", "0", getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: stored Version_Code "12" against installed 11 gives 12 > 11, so the dialog
        // shows and bindid is skipped, leaving the page empty behind it.
        if(latestversioncode > mversioncode){
            try {
                final Dialog dialog1 = new Dialog(getActivity());
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setContentView(R.layout.dialog_update_app);
                // Not cancelable, so back and outside taps do nothing; the button is the only way
                // out.
                dialog1.setCancelable(false);
                TextView btnok = (TextView) dialog1.findViewById(R.id.update_app);

                // AppColor has to be a string Color.parseColor accepts; if it throws, the outer
                // catch is reached before show(), so neither dialog nor page appears.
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
                // setElevation exists from API 21, hence the version guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        btnok.setElevation(6);
                    } catch (Exception e) {e.printStackTrace();}
                }
                btnok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For apptype 1 the API_CHANGE value is read before clearAll and written
                        // back, so the chosen API base survives the wipe; both branches then mark
                        // the user as logged out.
                        if(Sub_Splash_Screen.apptype==1){
                            String temp = ApplicationPreferences.getValue("API_CHANGE",getString(R.string.api_url),getActivity());
                            ApplicationPreferences.clearAll(getActivity());
                            ApplicationPreferences.setValue("API_CHANGE",temp,getActivity());
                            ApplicationPreferences.setValue("login", "no", getActivity());
                        }else{
                            ApplicationPreferences.clearAll(getActivity());
                            ApplicationPreferences.setValue("login", "no",getActivity());
                        }
                        // Opens the store listing for this app's own package name through an
                        // ACTION_VIEW intent.
                        String url="";
                        try {
                            url = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                        } catch (Exception e) {
                            url = "market://details?id=" + getActivity().getPackageName();
                        }
                        Intent viewIntent = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(url));
                        startActivity(viewIntent);
                        // The activity is finished after the store intent is started, so the user
                        // returns to a fresh launch.
                        getActivity().finish();
                    }
                });
                dialog1.show();
            }catch (Exception e){e.printStackTrace();}
        }else {
            // Page setup only runs when no update is pending.
            bindid(view);

        }
        return view;
    }

    private void bindid(View view) {
        // A fresh ServiceHandler per bind; GetMainData_New calls makeServiceCall on it.
        sh = new ServiceHandler();
        try {
            slidingview2 = (SlidingSquareLoaderView) view.findViewById(R.id.sliding_view22);
            // The loader runs until GetMainData_New.onPostExecute or onDestroy stops and hides it.
            slidingview2.start();
            slidingview2.setVisibility(View.VISIBLE);
            slidingview2.setDuration(150);
            slidingview2.setDelay(15);
            slidingview2.setColor(Color.parseColor(ApplicationPreferences.getValue(("AppColor"), getActivity())));

            ApplicationPreferences.getValue("User_id", getActivity());
            // A rebind replaces the manager, so the one opened before is closed first.
            if (dbManagerqry != null) {
                dbManagerqry.close();
            }
            dbManagerqry=new DBManagerQry(getActivity());
            dbManagerqry.open();
            // Opening and table creation come after any previous manager was closed, so each bind
            // leaves exactly one open manager for onDestroy to close.
            dbManagerqry.createTableNotif();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only the exact text "yes", in any letter case, counts as container mode; any other
            // stored value, or a failed read, leaves isContainer false.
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

        // With entries on the back stack the header button becomes a back arrow whose tap calls
        // ManageBackstack; with none it shows the menu icon.
        if(getFragmentManager().getBackStackEntryCount()>0){

            // fragmentCount mirrors the back stack depth so the onDestroy listeners can decide
            // between going back and toggling the drawer.
            MainActivity_Dynamic_Home.fragmentCount=getFragmentManager().getBackStackEntryCount();

            // getDrawable(int, Theme) needs API 21; older versions use the deprecated one-argument
            // form.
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
        // Re-enabled on every bind so the header button responds whichever icon was set above.
        MainActivity_Dynamic_Home.img_menu_home.setEnabled(true);




        lin_main_new = (LinearLayout) view.findViewById(R.id.lin_main_new);
        lin_back_cl = (LinearLayout) view.findViewById(R.id.lin_back_cl);
        lin_home_menuBottom_new = (LinearLayout) view.findViewById(R.id.lin_home_menuBottom_new);

        try {
            // Clears grids left by an earlier bind, since PostDataCart calls bindid again on the
            // same view after a delete.
            lin_main_new.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Missing keys fall back to the field defaults, so a bundle with no ids still loads
            // the home page.
            Bundle bdl=getArguments();
            if(bdl!=null) {
                content_type_id = bdl.getString("content_type_id","18");
                content_type_value = bdl.getString("content_type_value","1");
                appFieldJoin = bdl.getString("app_field1","");
                MainActivity_Dynamic_Home.txt_app_name_home.setText(bdl.getString("back",""));
            }
        } catch (Exception e) {e.printStackTrace();}
        user_type = ApplicationPreferences.getValue("User_type_flag", "0", getActivity());
        String userTypeId;
        // Example: user_type "1", value "1" and stored userType_id "5" make content_type_value and
        // userTypeId both "5"; any other user type keeps the value and uses "1" as userTypeId.
        if(user_type.equalsIgnoreCase("1") && content_type_value.equalsIgnoreCase("1")){
            content_type_value = ApplicationPreferences.getValue("userType_id", "1", getActivity());
            userTypeId = content_type_value;
        }else{
            userTypeId = "1";
        }
        // True for the home page: id "18" with value "1", or, for user type "1", id "18" with the
        // substituted type id; both forms reach the same branch.
        if((content_type_id.equalsIgnoreCase("18") && content_type_value.equalsIgnoreCase("1") ) || (user_type.equalsIgnoreCase("1") && content_type_id.equalsIgnoreCase("18") && content_type_value.equalsIgnoreCase(userTypeId))){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }
            // remove backstack from fragment
            try {
                FragmentManager manager = getActivity().getSupportFragmentManager();
                // popBackStack only queues its pop, so the count read in the condition does not
                // shrink during the loop and one pop is requested per entry present at the start.
                for (int i = 0; i < manager.getBackStackEntryCount(); ++i) {
                    manager.popBackStack();
                }
            } catch (Exception e) {e.printStackTrace();}
            String appName = ApplicationPreferences.getValue("AppName", "", getActivity());
            MainActivity_Dynamic_Home.txt_app_name_home.setText(appName);
            // On the home page the header button only toggles the drawer, and only when not in
            // container mode.
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isContainer == false){
                        MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                    }
                }
            });
        }

        // android_id is only placed in the URL for the home page form built below.
        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        localUrlFileName = "";
        if(!appFieldJoin.equals("")) {
            // The stored db_name needs an underscore; its second "_" segment is used. Example: ids
            // "18" and "1", db_name "shop_42", User_id "7", app field "a/b" give "181427a/b", and
            // removing slashes makes "181427ab", cached as "181427ab.json".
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
            // An absent, empty or literal "null" file means no cache, so jsonresponse stays null
            // and GetMainData_New has to fetch.
            if (data != null && !data.equalsIgnoreCase("") && !data.equalsIgnoreCase("null")) {
                jsonresponse = data;
                try {
                    JSONObject jsonObjectMain = new JSONObject(jsonresponse);
                    // Only a cached answer with success "true" supplies a timestamp; otherwise
                    // diff_time stays 0 and dt_time_url keeps its default.
                    if(jsonObjectMain.getString("success").equalsIgnoreCase("true")){
                        dt_time_url=jsonObjectMain.getString("DtTime");
                        // Reftime is the age limit in minutes that GetMainData_New compares
                        // diff_time against, stored here as db_ref_time.
                        ApplicationPreferences.setValue("db_ref_time",jsonObjectMain.getString("Reftime"),getActivity());
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/dd HH:mm:ss");
                        // Slices the 14 digits into year, month, day, hour, minute and second; a
                        // DtTime shorter than 14 characters throws, is caught below, and leaves
                        // diff_time at 0.
                        String data_date = dt_time_url.substring(0,4)+"/"+dt_time_url.substring(4,6)+"/"+dt_time_url.substring(6,8)+" "+dt_time_url.substring(8,10)+":"+dt_time_url.substring(10,12)+":"+dt_time_url.substring(12,14);
                        Date dt1 = dateFormat.parse(data_date);
                        Calendar cal = Calendar.getInstance();
                        // Calendar.MONTH counts from 0, so 1 is added before padding to match the
                        // cached month.
                        String mon = setZero(cal.get(Calendar.MONTH) + 1);
                        String date = setZero(cal.get(Calendar.DATE));
                        String hours = setZero(cal.get(Calendar.HOUR_OF_DAY));
                        String mins = setZero(cal.get(Calendar.MINUTE));
                        String secs = setZero(cal.get(Calendar.SECOND));
                        String datetime = cal.get(Calendar.YEAR) + "/" + mon + "/" + date + " " + hours+":"+mins+":"+secs;
                        Date dt2 = dateFormat.parse(datetime);
                        // Both times are rebuilt in the same pattern, so the difference is plain
                        // elapsed milliseconds since the cache was written.
                        diff_time = dt2.getTime() - dt1.getTime();
                        // Integer division truncates to whole minutes: 150000 ms becomes 2, and
                        // anything under 60000 ms becomes 0.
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
            // Only consulted when the splash screen left app_method empty.
            Sub_Splash_Screen.app_method = ApplicationPreferences.getValue("APP_METHOD", "AppsaraPost.svc/GetPostList/", getActivity());
        }

        if((content_type_value.equalsIgnoreCase("1")) || (user_type.equalsIgnoreCase("1") && content_type_value.equalsIgnoreCase(userTypeId))) {
            // Example: ids "18"/"1", db_name "shop_42", User_id "7" and no app field give method +
            // "18/1/shop_42/7/", then dt_time_url, "/", android_id and a trailing "/".
            url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity())+"/"+ ApplicationPreferences.getValue("User_id", getActivity())+"/"+dt_time_url+ "/"+android_id + "/" + appFieldJoin;
        }else{
            url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity())+"/"+ ApplicationPreferences.getValue("User_id", getActivity()) + "/"+dt_time_url+"/" + appFieldJoin;
        }

        try {

            // A pending notification overrides the ids and URL with values stored in preferences;
            // localUrlFileName was built before this, so the cache file name still follows the
            // earlier ids.
            if(ApplicationPreferences.getValue("NOTIF","null",getActivity()).equals("true")){
                ApplicationPreferences.setValue("AppColor",ApplicationPreferences.getValue("AppColor_c",getActivity()),getActivity());
                content_type_id=ApplicationPreferences.getValue("content_type_id","18",getActivity());
                content_type_value=ApplicationPreferences.getValue("content_type_value","1",getActivity());
                appFieldJoin=ApplicationPreferences.getValue("appField","",getActivity());
                user_type = ApplicationPreferences.getValue("User_type_flag", "0", getActivity());

                // Empty stored ids fall back to the home page pair.
                if(content_type_id.equals("")){
                    content_type_id="18";
                }
                if(content_type_value.equals("")){
                    content_type_value="1";
                }
                // Same user-type substitution as above, applied to the ids taken from preferences.
                if(user_type.equalsIgnoreCase("1") && content_type_value.equalsIgnoreCase("1")){
                    userTypeId = ApplicationPreferences.getValue("userType_id", "1", getActivity());
                    content_type_value = userTypeId;
                }
                if((content_type_value.equalsIgnoreCase("1")) || (user_type.equalsIgnoreCase("1") && content_type_value.equalsIgnoreCase(userTypeId))) {
                    // The notification URL carries "123" in the timestamp segment instead of
                    // dt_time_url.
                    url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity())+"/"+ ApplicationPreferences.getValue("User_id", getActivity())+"/"+"123"+ "/"+android_id + "/" + appFieldJoin;
                }else{
                    url = Utility.getAPI(1, getActivity()) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/" + ApplicationPreferences.getValue("db_name", getActivity())+"/"+ ApplicationPreferences.getValue("User_id", getActivity()) + "/"+"123"+"/" + appFieldJoin;
                }
                // Reset so the override applies to a single bind only.
                ApplicationPreferences.setValue("NOTIF","false",getActivity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after url, jsonresponse, diff_time and localUrlFileName are all set, since the task
        // reads them from its background thread.
        task = new GetMainData_New().execute();
    }

    /**
     * Reloads the page from url_broadcast when the field holds a URL.
     */
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent){
            try {
                // Unregistered before anything else, so each registration handles a single
                // broadcast.
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                if (!url_broadcast.equalsIgnoreCase("")) {
                    url = "";
                    // Nulling jsonresponse makes GetMainData_New go to the network whatever
                    // diff_time says.
                    jsonresponse = null;
                    url = url_broadcast;
                    task = new GetMainData_New().execute();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    String url_broadcast_address = "";
    /**
     * Same reload as myBroadcastReceiver, but with the URL in url_broadcast_address.
     */
    private final BroadcastReceiver myBroadcastReceiverAddress = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent){
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiverAddress);
            } catch (Exception e) {
                e.printStackTrace();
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
    /**
     * Same reload again, driven by url_broadcast5002.
     */
    private final BroadcastReceiver myBroadcastReceiver5002 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent){
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver5002);
            } catch (Exception e) {
                e.printStackTrace();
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
    /**
     * Cache file name without ".json", shared by bindid and GetMainData_New so both use the same
     * file.
     */
    String localUrlFileName = "";
    /**
     * Age of the cached answer in whole minutes; 0 when no usable cache was read.
     */
    long diff_time = 0;
    double latitude = 0.0, longitude = 0.0;
    String spinner_id = "0",result = "";
    /**
     * Set to 1 to make PostDataCart handle its reply as a delete rather than an add.
     */
    int deleteCartFlah = 0;
    private String user_type = "0";


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The folder is named by a string resource from the com.adeel.library package, under
            // the external storage root.
            String path = Environment.getExternalStorageDirectory().toString() + File.separator + getString(com.adeel.library.R.string.app_name);
            File file = new File(path);
            if (file.exists()) {
                // The folder is listed once and each entry is deleted in turn, so one entry that
                // cannot be deleted does not keep the others.
                File[] entries = file.getAbsoluteFile().listFiles();
                int count = entries.length;
                for (int i = 0; i < count; i++) {
                    try {
                        entries[i].delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // File.delete only removes an empty folder, so entries that could not be deleted
                // keep it in place.
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores the header title for the page underneath, using the back_name argument or the
        // activity's stored name.
        Bundle bun_val = this.getArguments();

        if (bun_val != null) {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(bun_val.getString("back_name"));
        } else {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
        }
        // The icon and listener are chosen from the back stack depth seen while this fragment is
        // being destroyed.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources()
                        .getDrawable(com.selleza.selleza.R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(com.selleza.selleza.R.drawable.left_arrow_key));
            }
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity_Dynamic_Home.ManageBackstack();
                    // Decremented only while above 0, so the counter never goes negative.
                    if (MainActivity_Dynamic_Home.fragmentCount > 0) {
                        MainActivity_Dynamic_Home.fragmentCount--;
                    }
                }
            });

        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources()
                        .getDrawable(com.selleza.selleza.R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(com.selleza.selleza.R.drawable.left_menu_icon));
            }
            // An empty stack resets the counter, so the next tap goes to the drawer branch.
            MainActivity_Dynamic_Home.fragmentCount = 0;
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With the counter at 0 a tap toggles the drawer unless in container mode;
                    // otherwise it goes back.
                    if (MainActivity_Dynamic_Home.fragmentCount <= 0) {
                        if (!isContainer) {
                            MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                            MainActivity_Dynamic_Home.fragmentCount = 0;
                        }
                    } else {
                        MainActivity_Dynamic_Home.ManageBackstack();
                    }
                    if (MainActivity_Dynamic_Home.fragmentCount > 0) {
                        MainActivity_Dynamic_Home.fragmentCount--;
                    }
                }
            });
        }
        try {
            // Stops the loader in case the page is destroyed before GetMainData_New finished.
            slidingview2.stop();
            slidingview2.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Closes the manager opened by the last bindid.
            dbManagerqry.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Falls back to the stored AppName when neither argument nor activity supplied a
            // title.
            if (MainActivity_Dynamic_Home.txt_app_name_home.getText().toString().equalsIgnoreCase("")) {
                MainActivity_Dynamic_Home.txt_app_name_home.setText(ApplicationPreferences.getValue("AppName", "", Utility.CONTEXT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This blocks on network I/O, so it must run off the main thread. result is reset to "" first,
     * so any failure leaves callers seeing "". The answer is also returned, for each task to keep:
     * a post queued next resets result before this one's answer is read.
     */
    public String PostMethod(Context ctx, String url) {
        result = "";
        //Create JSONObject here
        JSONObject dataJSONObject;
        try {
            dataJSONObject = new JSONObject();
            // The posted body is always the same one-entry JSON object, so the only varying input
            // is the URL.
            dataJSONObject.put("", "");
            httppost = new HttpPost(url);
            se = new StringEntity(dataJSONObject.toString(), "UTF-8");
            httppost.setEntity(se);
            client = new DefaultHttpClient();
            // A new DefaultHttpClient is created per call and the whole reply body is read as
            // text.
            resp = client.execute(httppost);
            result = EntityUtils.toString(resp.getEntity());
            Log.e("", "------->" + result);
        } catch (UnknownHostException | SocketTimeoutException | HttpHostConnectException | ConnectTimeoutException ex) {

            ((Activity) ctx).runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Pads to two digits for the date string: 7 becomes "07", 12 stays "12".
     */
    private String setZero(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Posts an address-related request with a blocking progress dialog, refreshes the cart count
     * on success and opens the page named by design_id, cont_id and next_pg_id.
     */
    class PostDataCartAddress extends AsyncTask<Void, Void, Void> {

        private String API_NO1, response;

        private PostDataCartAddress(String API_NO) {
            API_NO1 = API_NO;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            dialog2 = new ProgressDialog(getActivity());
            dialog2.setMessage("Loading Data....");
            dialog2.setCancelable(false);
            dialog2.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Spaces are encoded as %20 before posting; PostDataCart and PostGPSLoc post their URL
            // as given.
            API_NO1 = API_NO1.replaceAll(" ", "%20");
            response = PostMethod(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                dialog2.cancel();
                // An empty reply means PostMethod failed, and the user is asked to retry.
                if (!response.equals("")) {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("success").equalsIgnoreCase("true")) {
                        try {
                            Utility.callCartCount(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (design_id != null) {
                                String prevPageName = "";
                                if (!MainActivity_Dynamic_Home.txt_app_name_home.getText().toString().equals("")) {
                                    prevPageName = MainActivity_Dynamic_Home.txt_app_name_home.getText().toString();
                                } else {
                                    prevPageName = ApplicationPreferences.getValue("AppName", "", getActivity());
                                }
                                // Page 27 with 18 and 1 resets fragmentCount, so the header button
                                // on that page acts as top level.
                                if (design_id.equals("27") && cont_id.equals("18") && next_pg_id.equals("1")) {
                                    MainActivity_Dynamic_Home.fragmentCount = 0;
                                }
                                // An empty three-slot array is passed; PostDataCart passes null in
                                // this position.
                                String[] api_data = new String[3];
                                DesignLayoutIdCall.PageCall_New(getActivity(), design_id, cont_id, next_pg_id, "", "", prevPageName, false, "", api_data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        toast("Please try again... ");
                    }
                } else {
                    toast("Please try again... ");
                }
            } catch (JSONException e) {
                toast("Please try again... ");
            }
        }
    }

    /**
     * Posts a cart change with a blocking dialog; the reply handling depends on deleteCartFlah and
     * buyNow.
     */
    class PostDataCart extends AsyncTask<Void, Void, Void> {

        private String API_NO1, response;

        private PostDataCart(String API_NO) {
            API_NO1 = API_NO;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            dialog2 = new ProgressDialog(getActivity());
            dialog2.setMessage("Loading Data....");
            dialog2.setCancelable(false);
            dialog2.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            response = PostMethod(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                dialog2.cancel();
                if (!response.equals("")) {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("success").equalsIgnoreCase("true")) {
                        try {
                            Utility.callCartCount(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Delete mode: with the stored cart_count at "0" the user is sent
                            // back, otherwise bindid reloads the page to show the remaining items.
                            if (deleteCartFlah == 1) {
                                toast("Item deleted.");
                                // Reads cart_count as stored when callCartCount returns.
                                if (ApplicationPreferences.getValue("cart_count", "0", getActivity()).equals("0")) {
                                    try {
                                        MainActivity_Dynamic_Home.ManageBackstack();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Rebinding reruns the whole setup on the same view, including
                                    // cache reading and a new GetMainData_New.
                                    bindid(view);
                                }
                            } else {

                                toast("Item added to cart");
                                // A plain add stays on this page; buy-now moves on to the
                                // configured page.
                                if (buyNow.equalsIgnoreCase("yes")) {
                                    String prevPageName = "";
                                    if (!MainActivity_Dynamic_Home.txt_app_name_home.getText().toString().equals("")) {
                                        prevPageName = MainActivity_Dynamic_Home.txt_app_name_home.getText().toString();
                                    } else {
                                        prevPageName = ApplicationPreferences.getValue("AppName", "", getActivity());
                                    }
                                    DesignLayoutIdCall.PageCall_New(getActivity(), design_id, cont_id, next_pg_id, "", "", prevPageName, false, "", null);

                                }
                            }

                        } catch (Exception e) {
                            // An exception in the branch above reports the item as added, unless
                            // it was a delete, which has reported itself.
                            if (deleteCartFlah != 1) {
                                toast("Item added to cart");
                            }
                        }

                    } else {
                        toast("Please try again... ");
                    }
                } else {
                    toast("Please try again... ");
                }
            } catch (JSONException e) {
                toast("Please try again... ");
            }
        }
    }

    /**
     * Posts one product variant without a dialog; several run in a row, and only after all succeed
     * is the cart count refreshed.
     */
    class PostDataCart1 extends AsyncTask<Void, Void, Void> {

        private String API_NO1, response;

        private PostDataCart1(String API_NO) {
            API_NO1 = API_NO;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            response = PostMethod(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (!response.equals("")) {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("success").equalsIgnoreCase("true")) {
                        // Only successful replies count, so one failure among three posts stops
                        // the counter at 2 and the refresh never runs.
                        last_time_call_cart_count++;
                        try {
                            // Example: three variants make item_price_variant.length 3, so the
                            // refresh runs after the third success.
                            if (last_time_call_cart_count == item_price_variant.length) {
                                Utility.callCartCount(getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The counter is already incremented, so the entry just answered is
                            // the one before it. Any exception here also skips the buy-now
                            // navigation.
                            if (qty_pprice_variant[last_time_call_cart_count - 1] != null) {
                                toast("Item added to cart");
                            }
                            // Each successful variant reply can start buy-now navigation.
                            if (buyNow.equalsIgnoreCase("yes")) {

                                String prevPageName = "";
                                if (!MainActivity_Dynamic_Home.txt_app_name_home.getText().toString().equals("")) {
                                    prevPageName = MainActivity_Dynamic_Home.txt_app_name_home.getText().toString();
                                } else {
                                    prevPageName = ApplicationPreferences.getValue("AppName", "", getActivity());
                                }

                                DesignLayoutIdCall.PageCall_New(getActivity(), design_id, cont_id, next_pg_id, "", "", prevPageName, false, "", null);


                            }

                        } catch (Exception e) {
                        }

                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Posts location data with a blocking dialog and reports the outcome in a toast.
     */
    class PostGPSLoc extends AsyncTask<Void, Void, Void> {

        private String API_NO1, response;

        private PostGPSLoc(String API_NO) {
            API_NO1 = API_NO;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            dialog2 = new ProgressDialog(getActivity());
            dialog2.setMessage("Loading Data....");
            dialog2.setCancelable(false);
            dialog2.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            response = PostMethod(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                dialog2.cancel();
                if (!response.equals("")) {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("success").equalsIgnoreCase("true")) {
                        toast("Success");
                    } else {
                        toast("Please try again... ");
                    }
                } else {
                    toast("Please try again... ");
                }
            } catch (JSONException e) {
                toast("Please try again... ");
            }
        }
    }

    /**
     * One grid of three tiles a row, as ExplorerActivity builds its results: the Meta entries
     * folded into one item, the items with their APPCFIELDs joined by "/". A tap opens the item's
     * page.
     */
    private void addSliderImage(JSONObject component) throws JSONException {
        // All Meta entries are folded into one object, so the adapter gets a list of at most one.
        List<Dynamic_New_Get_Set> meta = new ArrayList<>();
        JSONArray jarraymeta = component.getJSONArray("Meta");
        if (jarraymeta.length() > 0) {
            Dynamic_New_Get_Set folded = new Dynamic_New_Get_Set();
            for (int j = 0; j < jarraymeta.length(); j++) {
                String key = jarraymeta.getJSONObject(j).optString("meta_key");
                String value = jarraymeta.getJSONObject(j).optString("meta_value");
                // Unknown keys are ignored and a repeated key keeps its last value.
                if (key.equals("height")) {
                    folded.setMeta_height(value);
                } else if (key.equals("width")) {
                    folded.setMeta_width(value);
                } else if (key.equals("padding")) {
                    folded.setMeta_padding(value);
                } else if (key.equals("paddingBC")) {
                    folded.setMeta_paddingBc(value);
                } else if (key.equals("cborder")) {
                    folded.setMeta_cborder(value);
                } else if (key.equals("showtext")) {
                    folded.setMeta_showtext(value);
                } else if (key.equals("parts")) {
                    folded.setMeta_parts(value);
                }
            }
            meta.add(folded);
        }
        final List<Dynamic_New_Get_Set> items = new ArrayList<>();
        JSONArray qt = component.getJSONArray("qt");
        // A component without a Meta or qt array throws here, and the caller's catch then skips
        // every later component.
        for (int j = 0; j < qt.length(); j++) {
            JSONObject jItem = qt.getJSONObject(j);
            Dynamic_New_Get_Set item = new Dynamic_New_Get_Set();
            item.setPost_title(jItem.getString("post_title"));
            item.setImage_url(jItem.getString("image_url"));
            item.setContent_type_id(jItem.getString("content_type_id"));
            item.setContent_type_value(jItem.getString("content_type_value"));
            item.setDesign_layout_id(jItem.getString("design_layout_id"));
            String appField = "";
            // APPCFIELD1 to APPCFIELD10 are joined in order and absent ones skipped: "a", missing,
            // "c" gives "a/c".
            for (int k = 1; k <= 10; k++) {
                String field = jItem.optString("APPCFIELD" + k, "null");
                if (!field.equalsIgnoreCase("null")) {
                    appField = k == 1 ? field : appField + "/" + field;
                }
            }
            item.setAPPCFIELD1(appField);
            items.add(item);
        }
        RecyclerView recyclerView = new RecyclerView(getActivity());
        // Three columns; the wrappable manager lets the grid size itself inside lin_main_new.
        recyclerView.setLayoutManager(new WrappableGridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new Adapter_GridView_New_Container(getActivity(), items, meta));
        lin_main_new.addView(recyclerView);
        // The tap position indexes the same list given to the adapter, and the page's current
        // title is passed as the previous page name.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Dynamic_New_Get_Set item = items.get(position);
                DesignLayoutIdCall.PageCall_New(getActivity(), item.getDesign_layout_id(), item.getContent_type_id(), item.getContent_type_value(),
                        item.getAPPCFIELD1(), item.getPost_title(), MainActivity_Dynamic_Home.txt_app_name_home.getText().toString(), false, "", null);
            }
        }));
    }

    /**
     * Decides between cache and network in the background, saves to the cache file when asked, and
     * draws the page on the main thread.
     */
    private class GetMainData_New extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            // Spaces are encoded before the call, for both built and broadcast URLs.
            url = url.replaceAll(" ", "%20");
            String filename = localUrlFileName + ".json";
            // Keep the cached response in case the service call fails
            String jsonTemp = jsonresponse;
            // Stays 0 if db_ref_time is missing or not a number, so any cache age then triggers a
            // fetch.
            int cur_apk_ref_time = 0;

            try {
                cur_apk_ref_time = Integer.parseInt(ApplicationPreferences.getValue("db_ref_time", "0", getActivity()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Example: cache 12 minutes old with limit 10 gives 12 >= 10, so it fetches; 4
                // minutes old skips the network and shows the cache. No cache always fetches.
                if (diff_time >= cur_apk_ref_time || jsonresponse == null) {
                    jsonresponse = sh.makeServiceCall(url, 1);
                }
            } catch (Exception e) {
            }

            // A failed call, or one that returned null, falls back to the cached text.
            if (jsonresponse == null) {
                jsonresponse = jsonTemp;
            }

            if (jsonresponse != null) {
                try {
                    JSONObject jObj = new JSONObject(jsonresponse);
                    // "ok" confirms the cache is current; this branch reads jsonTemp, so with no
                    // cache loaded the call is caught below and the "ok" text stays, which
                    // onPostExecute does not draw.
                    if (jObj.getString("success").equalsIgnoreCase("ok") && !jsonTemp.equalsIgnoreCase("")) {
                        if (diff_time >= cur_apk_ref_time) {
                            // Refresh the cached data's timestamp with the one from the server
                            jsonTemp = new JSONObject(jsonTemp).toString().replace(new JSONObject(jsonTemp).getString("DtTime"), new JSONObject(jsonresponse).getString("DtTime"));
                            // String.replace swaps every occurrence of the old DtTime text for the
                            // server's, then the file is rewritten so the next age check starts
                            // from it.
                            Utility.writeJsonData(getActivity(), jsonTemp, filename);
                        }

                        // The cached page is what gets drawn.
                        jsonresponse = "";
                        jsonresponse = jsonTemp;
                    } else {
                        if (jObj.getString("success").equalsIgnoreCase("true") && jsonresponse != null) {
                            try {
                                // A missing "save" key throws, is caught, and the answer is shown
                                // without being written.
                                if (jObj.getString("save").equalsIgnoreCase("yes")) {
                                    Utility.writeJsonData(getActivity(), jsonresponse, filename);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            return null;
        }

        /**
         * Shows the page: each SLIDERIMAGE component of a "true" response (a cache confirmed by
         * "ok" was swapped in above) becomes a grid in lin_main_new.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                slidingview2.stop();
                slidingview2.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A null or unparseable jsonresponse is caught below, leaving the page empty.
                JSONObject jObj = new JSONObject(jsonresponse);
                if (jObj.getString("success").equalsIgnoreCase("true")) {
                    JSONArray form = jObj.getJSONArray("Form");
                    for (int i = 0; i < form.length(); i++) {
                        // Components are drawn in the order of the Form array; other component
                        // names are skipped.
                        if (form.getJSONObject(i).getString("component_name").equalsIgnoreCase("SLIDERIMAGE")) {
                            addSliderImage(form.getJSONObject(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Clears both containers before the fetch, so grids from an earlier load do not
                // stay on screen.
                lin_main_new.removeAllViews();
                lin_home_menuBottom_new.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
