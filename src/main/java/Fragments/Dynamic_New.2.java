package Fragments;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import com.hamza.slidingsquaresloaderview.SlidingSquareLoaderView;
import com.selleza.selleza.MainActivity_Dynamic_Home;

import get_set.DesignLayoutIdCall;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

/**
 * Fragment for a server-driven page. All the Post* tasks write into the single result field, so
 * two requests running at once overwrite each other's response.
 */
public class Dynamic_New extends Fragment_Base_Fragment {

    public String design_id = "0";
    public String cont_id = "0";
    public String next_pg_id = "0";
    public String buyNow = "no";
    public static String[] item_price_variant;
    public static String[] qty_pprice_variant;
    int last_time_call_cart_count = 0;
    private boolean isContainer = false;
    String url;
    ServiceHandler sh;
    String jsonresponse;
    String localUrlFileName = "";
    long diff_time = 0;

    LinearLayout lin_main_new;
    public static LinearLayout lin_home_menuBottom_new;
    private SlidingSquareLoaderView slidingview2;

    String result = "";
    int deleteCartFlah = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The cache folder sits on external storage and is named after the library's app_name
            // string. It is emptied and removed when the fragment is destroyed.
            String path = Environment.getExternalStorageDirectory().toString() + File.separator + getString(com.adeel.library.R.string.app_name);
            File file = new File(path);
            if (file.exists()) {
                // The entry count is taken once. Each pass then deletes entry 0 of a fresh
                // listing, so whichever entry is now first goes, and the loop never indexes past
                // the shrinking list.
                int count = file.getAbsoluteFile().listFiles().length;
                for (int i = 0; i < count; i++) {
                    try {
                        file.getAbsoluteFile().listFiles()[0].delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A directory can only be deleted once it is empty, so this only succeeds if every
                // entry above was removed.
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bun_val = this.getArguments();

        if (bun_val != null) {
            // The title reverts to the caller's "back_name" argument. Without arguments it falls
            // back to the home app name.
            MainActivity_Dynamic_Home.txt_app_name_home.setText(bun_val.getString("back_name"));
        } else {
            MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
        }
        // With back-stack entries left, the top-left button becomes a back arrow that pops the
        // stack. Otherwise it becomes the menu icon.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            // The getDrawable overload that takes a theme exists only from API 21. Older devices
            // use the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources()
                        .getDrawable(com.selleza.selleza.R.drawable.left_arrow_key, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(com.selleza.selleza.R.drawable.left_arrow_key));
            }
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity_Dynamic_Home.ManageBackstack();
                    // fragmentCount is kept at zero or above.
                    if (MainActivity_Dynamic_Home.fragmentCount > 0) {
                        MainActivity_Dynamic_Home.fragmentCount--;
                    }
                }
            });

        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources()
                        .getDrawable(com.selleza.selleza.R.drawable.left_menu_icon, getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_Dynamic_Home.img_menu_home.setImageDrawable(getResources().getDrawable(com.selleza.selleza.R.drawable.left_menu_icon));
            }
            MainActivity_Dynamic_Home.fragmentCount = 0;
            MainActivity_Dynamic_Home.img_menu_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At depth zero the button toggles the drawer, except inside a container.
                    // Deeper than that it pops the back stack.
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
        // The loader may never have been set up; the catch covers that case.
        try {
            slidingview2.stop();
            slidingview2.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An empty title falls back to the "AppName" stored in preferences.
            if (MainActivity_Dynamic_Home.txt_app_name_home.getText().toString().equalsIgnoreCase("")) {
                MainActivity_Dynamic_Home.txt_app_name_home.setText(ApplicationPreferences.getValue("AppName", "", Utility.CONTEXT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private DefaultHttpClient client;
    private HttpPost httppost;
    private StringEntity se;
    private HttpResponse resp;

    /**
     * This blocks on network I/O, so it must run off the main thread. result is reset to "" first,
     * so any failure leaves callers seeing "".
     */
    public void PostMethod(Context ctx, String url) {
        result = "";
        //Create JSONObject here
        JSONObject dataJSONObject;
        try {
            dataJSONObject = new JSONObject();
            // The body is always the one-pair object {"":""}. The request carries its data in the
            // URL.
            dataJSONObject.put("", "");
            httppost = new HttpPost(url);
            se = new StringEntity(dataJSONObject.toString(), "UTF-8");
            httppost.setEntity(se);
            client = new DefaultHttpClient();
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
    }

    /**
     * Pads to two digits: 7 -> "07", 12 -> "12".
     */
    private String setZero(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Posts an address, then refreshes the cart count and opens the configured next page.
     */
    class PostDataCartAddress extends AsyncTask<Void, Void, Void> {

        private String API_NO1;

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
            // Spaces are encoded as %20 because HttpPost rejects a URI containing raw spaces.
            API_NO1 = API_NO1.replaceAll(" ", "%20");
            PostMethod(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                dialog2.cancel();
                // An empty result means the request failed or returned no body.
                if (!Dynamic_New.this.result.equals("")) {
                    JSONObject object = new JSONObject(Dynamic_New.this.result);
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
                                // For this exact design/container/page combination, the navigation
                                // depth is reset before the next page opens.
                                if (design_id.equals("27") && cont_id.equals("18") && next_pg_id.equals("1")) {
                                    MainActivity_Dynamic_Home.fragmentCount = 0;
                                }
                                // This call passes a fresh array of three nulls; the other
                                // PageCall_New calls pass null.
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
            }
        }
    }

    /**
     * Adds or deletes a cart item, depending on deleteCartFlah.
     */
    class PostDataCart extends AsyncTask<Void, Void, Void> {

        private String API_NO1;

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
            PostMethod(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                dialog2.cancel();
                if (!Dynamic_New.this.result.equals("")) {
                    JSONObject object = new JSONObject(Dynamic_New.this.result);
                    if (object.getString("success").equalsIgnoreCase("true")) {
                        try {
                            Utility.callCartCount(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (deleteCartFlah == 1) {
                                toast("Item deleted.");
                                // The stored cart_count is read after callCartCount has run. At
                                // "0" the empty cart page is popped; otherwise the view is
                                // rebound.
                                if (ApplicationPreferences.getValue("cart_count", "0", getActivity()).equals("0")) {
                                    try {
                                        MainActivity_Dynamic_Home.ManageBackstack();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    bindid(view);
                                }
                            } else {

                                toast("Item added to cart");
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
                            // Any exception in the branch above still reports the item as added.
                            toast("Item added to cart");
                        }

                    } else {
                        toast("Please try again... ");
                    }
                } else {
                    toast("Please try again... ");
                }
            } catch (JSONException e) {
            }
        }
    }

    View view;

    /**
     * One request per price variant, run without a dialog. last_time_call_cart_count counts
     * successful responses across the batch.
     */
    class PostDataCart1 extends AsyncTask<Void, Void, Void> {

        private String API_NO1;

        private PostDataCart1(String API_NO) {
            API_NO1 = API_NO;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            PostMethod(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (!Dynamic_New.this.result.equals("")) {
                    JSONObject object = new JSONObject(Dynamic_New.this.result);
                    if (object.getString("success").equalsIgnoreCase("true")) {
                        last_time_call_cart_count++;
                        try {
                            // The cart count refreshes only when successes equal
                            // item_price_variant.length. If any request fails, that count is never
                            // reached.
                            if (last_time_call_cart_count == item_price_variant.length) {
                                Utility.callCartCount(getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The counter is already incremented, so this reads the entry after
                            // the one just answered. Any exception here, an out-of-range index
                            // included, also skips the buy-now navigation.
                            if (qty_pprice_variant[last_time_call_cart_count] != null) {
                                toast("Item added to cart");
                            }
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
     * Posts a location and only reports success or failure.
     */
    class PostGPSLoc extends AsyncTask<Void, Void, Void> {

        private String API_NO1;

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
            PostMethod(getActivity(), API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                dialog2.cancel();
                if (!Dynamic_New.this.result.equals("")) {
                    JSONObject object = new JSONObject(Dynamic_New.this.result);
                    if (object.getString("success").equalsIgnoreCase("true")) {
                        toast("Success");
                    } else {
                        toast("Please try again... ");
                    }
                } else {
                    toast("Please try again... ");
                }
            } catch (JSONException e) {
            }
        }
    }

    private class GetMainData_New extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            // Same space encoding as the address post.
            url = url.replaceAll(" ", "%20");
            String localUrlJsonData = localUrlFileName + ".json";
            // Keep the cached response in case the service call fails
            String jsonTemp = jsonresponse;
            // If db_ref_time is missing or unparsable this stays 0. Any non-negative diff_time
            // then forces a fresh service call.
            int cur_apk_ref_time = 0;

            try {
                cur_apk_ref_time = Integer.parseInt(ApplicationPreferences.getValue("db_ref_time", "0", getActivity()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The service is called only when the cached copy is at least db_ref_time old, or
                // when there is none.
                if (diff_time >= cur_apk_ref_time || jsonresponse == null) {
                    jsonresponse = sh.makeServiceCall(url, 1);
                }
            } catch (Exception e) {
            }

            // A failed call falls back to the cached response.
            if (jsonresponse == null) {
                jsonresponse = jsonTemp;
            }

            if (jsonresponse != null) {
                try {
                    JSONObject jObj = new JSONObject(jsonresponse);
                    // "ok" means the server has confirmed the cache. This needs a non-empty cached
                    // copy. A null cache throws, and the catch leaves jsonresponse as returned.
                    if (jObj.getString("success").equalsIgnoreCase("ok") && !jsonTemp.equalsIgnoreCase("")) {
                        if (diff_time >= cur_apk_ref_time) {
                            // Refresh the cached data's timestamp with the one from the server
                            jsonTemp = new JSONObject(jsonTemp).toString().replace(new JSONObject(jsonTemp).getString("DtTime"), new JSONObject(jsonresponse).getString("DtTime"));
                            Utility.writeJsonData(getActivity(), jsonTemp, localUrlJsonData);
                        }

                        jsonresponse = "";
                        // The refreshed cache becomes the response used for display.
                        jsonresponse = jsonTemp;
                    } else {
                        if (jObj.getString("success").equalsIgnoreCase("true") && jsonresponse != null) {
                            try {
                                // A response is written to disk only when "save" is "yes". A
                                // missing key throws and skips the write.
                                if (jObj.getString("save").equalsIgnoreCase("yes")) {
                                    Utility.writeJsonData(getActivity(), jsonresponse, localUrlJsonData);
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

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Old views are cleared before loading. The catch covers layouts that are not
                // bound yet.
                lin_main_new.removeAllViews();
                lin_home_menuBottom_new.removeAllViews();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }

    }

    }
