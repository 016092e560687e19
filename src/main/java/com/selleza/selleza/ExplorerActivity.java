/*
 * Shows a searchable grid of listings fetched from the app's web API and lets the user open one of
 * them. bindid starts three background requests: two fill the filter spinners, and one fills
 * lin_main_new_explorer with a three-column grid for each SLIDERIMAGE component in the reply.
 * Choosing an entry in the first spinner reloads the second spinner for that id, and each
 * selection stores its id in str_sp1 or str_sp2. The search button builds a URL from both ids and
 * the typed text and runs the grid request again. The tasks share the sh handler, the URL and
 * reply strings, and the task field, which marks the latest grid request so that an older one
 * drops its reply. Tapping a grid item copies container-suffixed preferences to their plain keys,
 * saves the item's content ids and opens one of two screens.
 */
package com.selleza.selleza;

import Custome_Adapter.Adapter_GridView_New_Container;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;

import get_set.Dynamic_New_Get_Set;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import utility.Utility;

/**
 * Keeps all screen state in fields that the UI thread and the three AsyncTask inner classes below
 * reach directly, so each task reads whatever values the fields hold at the moment it runs.
 */
public class ExplorerActivity extends AppCompatActivity {


    /**
     * Shared by every request task and replaced before each task is started; doInBackground calls
     * whichever handler the field holds when it runs.
     */
    ServiceHandler sh;
    /**
     * Holds the latest grid request. GetMainData_New_Explorer.onPostExecute compares itself with
     * this field to drop replies from requests that a newer search has superseded.
     */
    AsyncTask<Void, Void, Void> task;
    /**
     * Request URLs for the two spinners; each spinner task writes its space-encoded form back into
     * these fields before calling the service.
     */
    String url_spinner1,url_spinner2;
    /**
     * Raw reply bodies, one per request kind, filled in doInBackground and parsed in onPostExecute
     * of the same task class.
     */
    String jsonresponse,jsonresponse1,jsonresponse2,jsonresponse_api_call;
    /**
     * Grid request URL, built once in bindid and rebuilt on each search tap.
     */
    String url;
    Spinner spinner_data1,spinner_data2;
    /**
     * Ids of the selected spinner entries, sent in the search URL. They stay "0" until a spinner
     * reports a selection, so a search made before the lists load sends .../123/0/0/ followed by
     * the encoded text.
     */
    String str_sp1 = "0";
    String str_sp2 = "0";

    int flag = 0;

    /**
     * lin_main_new_explorer receives one RecyclerView per SLIDERIMAGE component, and each search
     * clears it.
     */
    LinearLayout main_topbar_title,lin_main_new_explorer;
    ImageView img_menu_explorer;

    EditText edt_search_exp;
    TextView txt_btn_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explorer);
        // Stores this activity in the static Utility.CONTEXT before bindid builds its URLs with
        // Utility.getAPI.
        Utility.CONTEXT = this;
        // setStatusBarColor exists only from Lollipop on. The stored AppColor_c value must be a
        // string that Color.parseColor accepts, such as #3F51B5; otherwise parseColor throws and
        // onCreate fails.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(ApplicationPreferences.getValue("AppColor_c", ExplorerActivity.this)));
        }

        // bindid looks up views in the layout and starts all network requests, so it must run
        // after setContentView.
        bindid();
    }

    /**
     * Colours the top bar, sets the back arrow and starts the three startup requests in order:
     * first spinner list, second spinner list, then the grid. Each request sits in its own try, so
     * a failure while building one URL does not stop the others. The search handler is attached
     * last and reuses the url and task fields.
     */
    private void bindid() {
        main_topbar_title = (LinearLayout) findViewById(R.id.main_topbar_title);
        img_menu_explorer = (ImageView) findViewById(R.id.img_menu_explorer);
        lin_main_new_explorer = (LinearLayout) findViewById(R.id.lin_main_new_explorer);
        spinner_data1 = (Spinner) findViewById(R.id.spinner_data1);
        spinner_data2 = (Spinner) findViewById(R.id.spinner_data2);
        txt_btn_search = (TextView) findViewById(R.id.txt_btn_search);
        edt_search_exp = (EditText) findViewById(R.id.edt_search_exp);
        // Parses the same AppColor_c value as the status bar, so the status bar and the top bar
        // share one colour.
        main_topbar_title.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor_c", ExplorerActivity.this)));
        // The getDrawable overload that takes a theme exists only from Lollipop on; older systems
        // use the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            img_menu_explorer.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key, getTheme()));
        } else {
            img_menu_explorer.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
        }
        // The arrow acts as the back key and leaves this screen through onBackPressed.
        img_menu_explorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            sh = new ServiceHandler();
            url_spinner1 = Utility.getAPI(1,ExplorerActivity.this)+ Sub_Splash_Screen.app_method+"18/28/" +ApplicationPreferences.getValue("db_name",ExplorerActivity.this) + "/" + ApplicationPreferences.getValue("User_id",ExplorerActivity.this) + "/123";

            new GetMainData_Spinner1().execute();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        try {
            sh = new ServiceHandler();
            // The initial second-spinner URL ends in /0. A later selection in the first spinner
            // puts the chosen id in that place, so the second spinner gets a first list before any
            // parent entry is chosen.
            url_spinner2 = Utility.getAPI(1,ExplorerActivity.this) + Sub_Splash_Screen.app_method+"18/29/"+ ApplicationPreferences.getValue("db_name",ExplorerActivity.this) + "/" + ApplicationPreferences.getValue("User_id",ExplorerActivity.this) + "/123/0";

            new GetMainData_Spinner2().execute();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try {
            sh = new ServiceHandler();

            // A group app with a nonzero group user id uses the 18/9 path with that id appended;
            // every other case uses the 18/6 path. For example, isGroupApp "YES" passes the
            // case-insensitive first test, but isGroupAppUserId "0" fails the second, so the else
            // branch runs.
            if (Sub_Splash_Screen.isGroupApp.equalsIgnoreCase("yes") && !Sub_Splash_Screen.isGroupAppUserId.equalsIgnoreCase("0")) {


                url = Utility.getAPI(1,ExplorerActivity.this) + Sub_Splash_Screen.app_method + "18/9/" + ApplicationPreferences.getValue("db_name",ExplorerActivity.this) + "/" + ApplicationPreferences.getValue("User_id",ExplorerActivity.this) + "/123/" + Sub_Splash_Screen.isGroupAppUserId;
            }
            else
            {
                url = Utility.getAPI(1,ExplorerActivity.this) + Sub_Splash_Screen.app_method + "18/6/" + ApplicationPreferences.getValue("db_name",ExplorerActivity.this) + "/" + ApplicationPreferences.getValue("User_id",ExplorerActivity.this) + "/123";

            }

            // Kept in task so that a later search can mark this request as stale.
            task = new GetMainData_New_Explorer().execute();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        txt_btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the previous grids before the new request, so the results of this search
                // replace the old ones rather than being appended.
                lin_main_new_explorer.removeAllViews();

                // The search URL ends with both spinner ids and the encoded search text. Spinner ids
                // 4 and 9 with text "red shoes" give ".../123/4/9/red%20shoes". An empty search
                // leaves a trailing slash.
                url = Utility.getAPI(1,ExplorerActivity.this) + Sub_Splash_Screen.app_method+"18/30/" + ApplicationPreferences.getValue("db_name",ExplorerActivity.this) + "/" + ApplicationPreferences.getValue("User_id",ExplorerActivity.this) + "/123/"+str_sp1+ "/"+str_sp2 + "/"+ Uri.encode(edt_search_exp.getText().toString());
                // Reassigning task before the reply arrives makes any earlier grid request still
                // in flight drop its result in onPostExecute.
                task = new GetMainData_New_Explorer().execute();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    //     CLASS FOR ASYNTASK=========================================================================================================================================================
    private class GetMainData_New_Explorer extends AsyncTask<Void, Void, Void> {
        /**
         * Created per task in onPreExecute and cancelled in onPostExecute. The user can cancel the
         * dialog, which does not stop the request.
         */
        ProgressDialog pDialog;

        @Override
        protected Void doInBackground(Void... arg0) {
            // Only spaces are encoded here; the typed search text came encoded. The field is not
            // written back, since the screen may already have set it for the next task.
            jsonresponse = sh.makeServiceCall(url.replaceAll(" ", "%20"), 1);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Showing progress dialog
            pDialog = new ProgressDialog(ExplorerActivity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * Runs on the UI thread after doInBackground, so it is allowed to build and add views
         * here.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog is cancelled before the stale check, so a superseded request still closes
            // its own dialog.
            try {
                pDialog.cancel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A search started after this task replaces its results.
            if (task != this) {
                return;
            }

            // Any failure in parsing, including a missing or malformed reply, lands in the final
            // catch and leaves in place the grids already added from this reply.
            try {
                JSONObject jobj = new JSONObject(jsonresponse);
                // getString throws when success is absent, which also ends in the final catch.
                // Only a value of true, in any letter case, goes on; any other value adds nothing.
                String success = jobj.getString("success");
                if (success.equalsIgnoreCase("true")) {
                    JSONArray jarraytitle = jobj.getJSONArray("Form");

                    if (jarraytitle.length() > 0) {
                        for (int i = 0; i < jarraytitle.length(); i++) {
                            JSONObject jObjectComponent = jarraytitle.getJSONObject(i);

                            // Only SLIDERIMAGE components become grids, and other components are
                            // skipped. Each grid is added in reply order, so a reply with two such
                            // components shows two grids one after the other.
                            if (jObjectComponent.getString("component_name").equalsIgnoreCase("SLIDERIMAGE")) {

                                JSONArray jarraymeta = jObjectComponent.getJSONArray("Meta");

                                // All meta entries fill one shared object, so this list holds at
                                // most one element, and a key that appears twice keeps its last
                                // value. For Meta [{meta_key:height, meta_value:200},
                                // {meta_key:width, meta_value:120}], the single object gets height
                                // 200 and width 120.
                                final List<Dynamic_New_Get_Set> data_slider_image_meta = new ArrayList<>();
                                Dynamic_New_Get_Set create_data_slider_image_meta = new Dynamic_New_Get_Set();
                                // With an empty Meta array, the list stays empty and the adapter
                                // receives an empty meta list.
                                if (jarraymeta.length() > 0) {
                                    for (int j = 0; j < jarraymeta.length(); j++) {
                                        JSONObject jObjectMeta = jarraymeta.getJSONObject(j);

                                        // Each key test sits in its own try. An entry without
                                        // meta_key makes every test log and fail, and an entry
                                        // without meta_value fails only the test whose key
                                        // matches; the loop continues either way.
                                        try {
                                            if (jObjectMeta.getString("meta_key").equals("height")) {
                                                create_data_slider_image_meta.setMeta_height(jObjectMeta.getString("meta_value"));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        try {
                                            if (jObjectMeta.getString("meta_key").equals("width")) {
                                                create_data_slider_image_meta.setMeta_width(jObjectMeta.getString("meta_value"));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        try {
                                            if (jObjectMeta.getString("meta_key").equals("padding")) {
                                                create_data_slider_image_meta.setMeta_padding(jObjectMeta.getString("meta_value"));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        try {
                                            if (jObjectMeta.getString("meta_key").equals("paddingBC")) {
                                                create_data_slider_image_meta.setMeta_paddingBc(jObjectMeta.getString("meta_value"));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        try {
                                            if (jObjectMeta.getString("meta_key").equals("cborder")) {
                                                create_data_slider_image_meta.setMeta_cborder(jObjectMeta.getString("meta_value"));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        try {
                                            if (jObjectMeta.getString("meta_key").equals("showtext")) {
                                                create_data_slider_image_meta.setMeta_showtext(jObjectMeta.getString("meta_value"));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        try {
                                            if (jObjectMeta.getString("meta_key").equals("parts")) {
                                                create_data_slider_image_meta.setMeta_parts(jObjectMeta.getString("meta_value"));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }


                                    }
                                    data_slider_image_meta.add(create_data_slider_image_meta);
                                }

                                // The view is created for every SLIDERIMAGE component but is added
                                // to the layout only when that component's qt array has items.
                                RecyclerView recyclerView = new RecyclerView(ExplorerActivity.this);
                                JSONArray jarrayqt = jObjectComponent.getJSONArray("qt");

                                // An empty qt array adds no view for this component, even though
                                // its meta was already parsed.
                                if (jarrayqt.length() > 0) {
                                    final List<Dynamic_New_Get_Set> data_slider_image = new ArrayList<>();

                                    for (int j = 0; j < jarrayqt.length(); j++) {
                                        JSONObject jObjectItem = jarrayqt.getJSONObject(j);
                                        Dynamic_New_Get_Set create_data_slider_image = new Dynamic_New_Get_Set();
                                        // These five keys are required. A missing one throws out
                                        // to the outer catch, which stops the whole render; grids
                                        // from earlier components stay shown and this component's
                                        // grid is never added.
                                        create_data_slider_image.setPost_title(jObjectItem.getString("post_title"));
                                        create_data_slider_image.setImage_url(jObjectItem.getString("image_url"));
                                        create_data_slider_image.setContent_type_id(jObjectItem.getString("content_type_id"));
                                        create_data_slider_image.setContent_type_value(jObjectItem.getString("content_type_value"));
                                        create_data_slider_image.setDesign_layout_id(jObjectItem.getString("design_layout_id"));

                                        try {
                                            // valtext is optional; an item without it only logs
                                            // the exception and is still added.
                                            create_data_slider_image.setValtext(jObjectItem.getString("valtext"));
                                        }
                                        catch (Exception ex)
                                        {
                                            ex.printStackTrace();
                                        }

                                        // strCfield collects APPCFIELD values into a
                                        // slash-separated path. setAPPCFIELD1 stores the path, and
                                        // a tap later saves it as appField.
                                        String strCfield = "";
                                        try {
                                            // APPCFIELD1 is only used when the item has no USERCFIELD1
                                            try {
                                                // The result of this call is ignored; the call only
                                                // tests whether USERCFIELD1 exists. getString throws
                                                // when the key is absent, and control then reaches
                                                // the APPCFIELD1 branch.
                                                jObjectItem.getString("USERCFIELD1").equalsIgnoreCase("null");
                                            } catch (Exception e) {
                                                if (!jObjectItem.getString("APPCFIELD1").equalsIgnoreCase("null")) {
                                                    strCfield = jObjectItem.getString("APPCFIELD1");
                                                }
                                            }

                                            // APPCFIELD2 to APPCFIELD10 are appended in order,
                                            // each after a slash, skipping any value whose text is
                                            // null in any letter case, as getString gives for a
                                            // JSON null. The first key that is missing throws and
                                            // ends the chain, keeping the path built so far. With
                                            // APPCFIELD1 a, APPCFIELD2 b, APPCFIELD3 null,
                                            // APPCFIELD4 c and the rest null, the path is a/b/c.
                                            // When USERCFIELD1 exists, the path starts with a
                                            // slash, as in /b.
                                            if (!jObjectItem.getString("APPCFIELD2").equalsIgnoreCase("null")) {
                                                strCfield = strCfield + "/" + jObjectItem.getString("APPCFIELD2");
                                            }

                                            if (!jObjectItem.getString("APPCFIELD3").equalsIgnoreCase("null")) {
                                                strCfield = strCfield + "/" + jObjectItem.getString("APPCFIELD3");
                                            }

                                            if (!jObjectItem.getString("APPCFIELD4").equalsIgnoreCase("null")) {
                                                strCfield = strCfield + "/" + jObjectItem.getString("APPCFIELD4");
                                            }
                                            if (!jObjectItem.getString("APPCFIELD5").equalsIgnoreCase("null")) {
                                                strCfield = strCfield + "/" + jObjectItem.getString("APPCFIELD5");
                                            }
                                            if (!jObjectItem.getString("APPCFIELD6").equalsIgnoreCase("null")) {
                                                strCfield = strCfield + "/" + jObjectItem.getString("APPCFIELD6");
                                            }
                                            if (!jObjectItem.getString("APPCFIELD7").equalsIgnoreCase("null")) {
                                                strCfield = strCfield + "/" + jObjectItem.getString("APPCFIELD7");
                                            }
                                            if (!jObjectItem.getString("APPCFIELD8").equalsIgnoreCase("null")) {
                                                strCfield = strCfield + "/" + jObjectItem.getString("APPCFIELD8");
                                            }
                                            if (!jObjectItem.getString("APPCFIELD9").equalsIgnoreCase("null")) {
                                                strCfield = strCfield + "/" + jObjectItem.getString("APPCFIELD9");
                                            }
                                            if (!jObjectItem.getString("APPCFIELD10").equalsIgnoreCase("null")) {
                                                strCfield = strCfield + "/" + jObjectItem.getString("APPCFIELD10");
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }


                                        // An item whose APPCFIELD values are all null, or where
                                        // APPCFIELD1 is skipped and APPCFIELD2 is missing, stores
                                        // an empty path.
                                        create_data_slider_image.setAPPCFIELD1(strCfield);

                                        data_slider_image.add(create_data_slider_image);
                                    }

                                    // Each grid has three columns; the adapter gets this
                                    // component's items and its meta list.
                                    recyclerView.setLayoutManager(new WrappableGridLayoutManager(ExplorerActivity.this, 3));
                                    Adapter_GridView_New_Container adapter_grid = new Adapter_GridView_New_Container(ExplorerActivity.this, data_slider_image, data_slider_image_meta);
                                    recyclerView.setAdapter(adapter_grid);

                                    // Added after any grids from earlier components of the same
                                    // reply.
                                    lin_main_new_explorer.addView(recyclerView);

                                    /*---------------------on click---------------*/
                                    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(ExplorerActivity.this, new RecyclerItemClickListener.OnItemClickListener() {

                                        @Override
                                        public void onItemClick(View view, int position) {

                                            // The item is read from the list captured for this
                                            // grid, the same list the adapter was built from.
                                            Dynamic_New_Get_Set tapped_item = data_slider_image.get(position);


                                            try {

                                                // Each key below gets the value stored under the
                                                // same key with Sub_Splash_Screen.strContainer
                                                // appended, or an empty string when none is stored.
                                                // With strContainer _5, for example, the value of
                                                // User_id_5 is written to User_id. If one copy
                                                // throws, the rest are skipped, but the second try
                                                // below still runs.
                                                ApplicationPreferences.setValue("user_full_name", ApplicationPreferences.getValue("user_full_name" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("User_id", ApplicationPreferences.getValue("User_id" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("user_email", ApplicationPreferences.getValue("user_email" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("user_name", ApplicationPreferences.getValue("user_name" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("user_mobile", ApplicationPreferences.getValue("user_mobile" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("UserImage", ApplicationPreferences.getValue("UserImage" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("user_pass", ApplicationPreferences.getValue("user_pass" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("UserImage", ApplicationPreferences.getValue("UserImage" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("userType_id", ApplicationPreferences.getValue("userType_id" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("Branding_Text", ApplicationPreferences.getValue("Branding_Text" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("Branding_Logo", ApplicationPreferences.getValue("Branding_Logo" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("Branding_Url", ApplicationPreferences.getValue("Branding_Url" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("copy_right", ApplicationPreferences.getValue("copy_right" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("sms_otp1", ApplicationPreferences.getValue("sms_otp1" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("background", ApplicationPreferences.getValue("background" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("textfont", ApplicationPreferences.getValue("textfont" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("no_email", ApplicationPreferences.getValue("no_email" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("sender_email", ApplicationPreferences.getValue("sender_email" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("sms_getway", ApplicationPreferences.getValue("sms_getway" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("cart_show", ApplicationPreferences.getValue("cart_show" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("default_user_type", ApplicationPreferences.getValue("default_user_type" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("duplicatelogIn", ApplicationPreferences.getValue("duplicatelogIn" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("FTP_IDPW", ApplicationPreferences.getValue("FTP_IDPW" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("HINT_IMG", ApplicationPreferences.getValue("HINT_IMG" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("REGISTRATION_ICON", ApplicationPreferences.getValue("REGISTRATION_ICON" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("REGISTRATION_KEY", ApplicationPreferences.getValue("REGISTRATION_KEY" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("BG_SCREEN", ApplicationPreferences.getValue("BG_SCREEN" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("reg_icon_logo", ApplicationPreferences.getValue("reg_icon_logo" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("screenshot", ApplicationPreferences.getValue("screenshot" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("AppName", ApplicationPreferences.getValue("AppName" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("search_icon", ApplicationPreferences.getValue("search_icon" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("isDropdown", ApplicationPreferences.getValue("isDropdown" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("Version_Code", ApplicationPreferences.getValue("Version_Code" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("User_type_flag", ApplicationPreferences.getValue("User_type_flag" + Sub_Splash_Screen.strContainer, "", ExplorerActivity.this), ExplorerActivity.this);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();

                                            }
                                            try {
                                                // This second try runs even when the copies above
                                                // fail, so the item's ids are still saved and the
                                                // next screen still opens.
                                                ApplicationPreferences.setValue("NOTIF", "true", ExplorerActivity.this);

                                                ApplicationPreferences.setValue("db_name", ApplicationPreferences.getValue("db_name", "Appsara_1111", ExplorerActivity.this), ExplorerActivity.this);
                                                // These keys hold the tapped item's content type id
                                                // and value and the slash path built from its
                                                // APPCFIELD values.
                                                ApplicationPreferences.setValue("content_type_id", tapped_item.getContent_type_id(), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("content_type_value", tapped_item.getContent_type_value(), ExplorerActivity.this);
                                                ApplicationPreferences.setValue("appField", tapped_item.getAPPCFIELD1(), ExplorerActivity.this);


                                                // A design layout id of 52 opens
                                                // BusinessDetalisActivity; every other id, including
                                                // an empty one, opens MainActivity_Dynamic_Home.
                                                // Neither intent carries extras.
                                                if (tapped_item.getDesign_layout_id().equalsIgnoreCase("52")) {
                                                    startActivity(new Intent(ExplorerActivity.this, BusinessDetalisActivity.class));


                                                } else {
                                                    startActivity(new Intent(ExplorerActivity.this, MainActivity_Dynamic_Home.class));

                                                }

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                        }
                                    }));


                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Loads the first spinner from the drd1 component of the reply to url_spinner1. Through its
     * selection listener, it also drives GetMainData_Spinner2.
     */
    private class GetMainData_Spinner1 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pDialog;

        @Override
        protected Void doInBackground(Void... arg0) {
            // Writes the space-encoded URL back into the field, unlike the grid task. Running
            // again on the same URL changes nothing, since no spaces remain.
            url_spinner1 = url_spinner1.replaceAll(" ", "%20");
            jsonresponse1 = sh.makeServiceCall(url_spinner1, 1);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Showing progress dialog
            pDialog = new ProgressDialog(ExplorerActivity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog is closed before parsing, so a bad reply does not leave it showing.
            try {
                pDialog.cancel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // A missing or malformed reply ends in the catch below and leaves the spinner as
                // it was.
                JSONObject jobj = new JSONObject(jsonresponse1);
                String success = jobj.getString("success");
                if (success.equalsIgnoreCase("true")) {
                    JSONArray jarraytitle = jobj.getJSONArray("Form");

                    if (jarraytitle.length() > 0) {
                        for (int i = 0; i < jarraytitle.length(); i++) {
                            JSONObject jObjectComponent = jarraytitle.getJSONObject(i);

                            // Only a component named drd1 fills this spinner. If several have
                            // items, the last one wins, since each replaces the adapter.
                            if (jObjectComponent.getString("component_name").equalsIgnoreCase("drd1")) {

                                JSONArray jarrayqt = jObjectComponent.getJSONArray("qt");

                                if (jarrayqt.length() > 0) {

                                    // Two lists kept in step: lables holds the shown names and
                                    // data_spinner1_qt holds the matching ids, so one spinner
                                    // position indexes both. Duplicate names stay as separate
                                    // entries.
                                    final List<Dynamic_New_Get_Set> data_spinner1_qt = new ArrayList<>();
                                    final List<String> lables = new ArrayList<>();
                                    for (int j = 0; j < jarrayqt.length(); j++) {
                                        JSONObject jObjectItem = jarrayqt.getJSONObject(j);

                                        Dynamic_New_Get_Set create_item = new Dynamic_New_Get_Set();
                                        // The id is stored through setGroupId and read back with
                                        // getGroupId when the entry is selected.
                                        create_item.setGroupId(jObjectItem.getString("id"));

                                        create_item.setName(jObjectItem.getString("name"));
                                        lables.add(jObjectItem.getString("name"));

                                        data_spinner1_qt.add(create_item);
                                    }

                                    /*////////// set adapter=====================================*/
                                    try {
                                        // Rows use row_item_spinner_text2_msg with the name shown
                                        // in txt_lbl_spinner2_msg; the second spinner uses the
                                        // same row layout.
                                        ArrayAdapter<String> adapter_spinner = new ArrayAdapter<String>(ExplorerActivity.this, R.layout.row_item_spinner_text2_msg, R.id.txt_lbl_spinner2_msg, lables);
                                        spinner_data1.setAdapter(adapter_spinner);
                                        // Android also reports the initial selection after an
                                        // adapter is set. The id at position 0 therefore becomes
                                        // str_sp1, and the second spinner reloads for it without a
                                        // user tap.
                                        spinner_data1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                Dynamic_New_Get_Set selected_item = data_spinner1_qt.get(position);
                                                try {

                                                    str_sp1 = selected_item.getGroupId();
                                                    sh = new ServiceHandler();
                                                    // Rebuilds the second spinner's URL with the chosen
                                                    // id as its last segment; for id 4 it ends in
                                                    // .../123/4. A new handler is put in sh just before,
                                                    // since the spinner task calls through that field.
                                                    url_spinner2 = Utility.getAPI(1,ExplorerActivity.this) + Sub_Splash_Screen.app_method+"18/29/"+ ApplicationPreferences.getValue("db_name",ExplorerActivity.this) + "/" + ApplicationPreferences.getValue("User_id",ExplorerActivity.this) + "/123/"+selected_item.getGroupId();

                                                    // str_sp2 keeps its old value until the reloaded
                                                    // list reports a selection. If the reply has no drd2
                                                    // items, the second spinner and str_sp2 stay as they
                                                    // were.
                                                    new GetMainData_Spinner2().execute();


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }


                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fills the second spinner from the drd2 component of the reply to url_spinner2. bindid starts
     * it once with the /0 URL, and every first-spinner selection starts it again; each run with
     * items replaces the adapter and listener.
     */
    private class GetMainData_Spinner2 extends AsyncTask<Void, Void, Void> {
        ProgressDialog pDialog;

        @Override
        protected Void doInBackground(Void... arg0) {
            // Applies the same in-place space encoding as the first spinner task.
            url_spinner2 = url_spinner2.replaceAll(" ", "%20");
            jsonresponse2 = sh.makeServiceCall(url_spinner2, 1);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Showing progress dialog
            pDialog = new ProgressDialog(ExplorerActivity.this);
            pDialog.setMessage(getString(R.string.plzwait));
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // As in the first spinner task, the dialog is closed before any parsing can fail.
            try {
                pDialog.cancel();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                JSONObject jobj = new JSONObject(jsonresponse2);
                String success = jobj.getString("success");
                if (success.equalsIgnoreCase("true")) {
                    JSONArray jarraytitle = jobj.getJSONArray("Form");

                    if (jarraytitle.length() > 0) {
                        for (int i = 0; i < jarraytitle.length(); i++) {
                            JSONObject jObjectComponent = jarraytitle.getJSONObject(i);

                            // Only a drd2 component fills this spinner; an empty qt array leaves
                            // the previous list shown.
                            if (jObjectComponent.getString("component_name").equalsIgnoreCase("drd2")) {

                                JSONArray jarrayqt = jObjectComponent.getJSONArray("qt");

                                if (jarrayqt.length() > 0) {

                                    final List<Dynamic_New_Get_Set> data_spinner2_qt = new ArrayList<>();
                                    final List<String> lables = new ArrayList<>();
                                    for (int j = 0; j < jarrayqt.length(); j++) {
                                        JSONObject jObjectItem = jarrayqt.getJSONObject(j);
                                        Dynamic_New_Get_Set create_item = new Dynamic_New_Get_Set();
                                        // The id goes through setGroupId here and is read back
                                        // with getGroupId when the entry is selected.
                                        create_item.setGroupId(jObjectItem.getString("id"));
                                        create_item.setName(jObjectItem.getString("name"));
                                        lables.add(jObjectItem.getString("name"));

                                        data_spinner2_qt.add(create_item);
                                    }

                                    /*////////// set adapter=====================================*/
                                    try {
                                        // Uses the same row layout and label view as the first
                                        // spinner.
                                        ArrayAdapter<String> adapter_spinner = new ArrayAdapter<String>(ExplorerActivity.this, R.layout.row_item_spinner_text2_msg, R.id.txt_lbl_spinner2_msg, lables);
                                        spinner_data2.setAdapter(adapter_spinner);
                                        // A selection only records the id in str_sp2; nothing is
                                        // fetched until the search button is pressed. As with the
                                        // first spinner, the initial selection is reported too, so
                                        // each reload sets str_sp2 to its first entry's id.
                                        spinner_data2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                // position indexes data_spinner2_qt from this run,
                                                // which matches the lables list given to the adapter
                                                // just above.
                                                Dynamic_New_Get_Set selected_item = data_spinner2_qt.get(position);
                                                try {

                                                    str_sp2 = selected_item.getGroupId();


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }


                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }



}
