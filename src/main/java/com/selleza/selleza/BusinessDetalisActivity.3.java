package com.selleza.selleza;

import Custome_Adapter.Adapter_GridView_New_Business;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionButton;
import com.hamza.slidingsquaresloaderview.SlidingSquareLoaderView;

import get_set.Dynamic_New_Get_Set;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Business details screen: posts update requests, picks images from the gallery,
 * creates a home-screen shortcut and runs the background tasks that load and save data.
 */
public class BusinessDetalisActivity extends AppCompatActivity {
    ImageView img_cmp_logo, img_banner_business, img_dialog_update, img_dialog_logo_update;
    TextView txt_cmp_name, txt_cmp_address, txt_cmp_full_details;
    FloatingActionButton txt_btn_connect;
    ServiceHandler sh;
    String appFld = "", url, jsonresponse;
    int broadcastCall = 0;
    private SlidingSquareLoaderView sliding_progress_bu;
    Dialog dialog_status;
    String strAboutUs = "";
    String strBanner = "";
    String strLogoURL = "";
    private DefaultHttpClient client;
    private HttpPost httppost;
    private StringEntity se;
    private HttpResponse resp;
    String result = "";
    private int SELECT_FILE = 1;
    private int LOGO_BANNER = 1;
    private int GALLERY = 0;
    String nmUpdate = "", adrUpdate = "";
    int isUpdate=1;
    String connectId = "8";

    Adapter_GridView_New_Business mAdapterGridView;
    List<Dynamic_New_Get_Set> data_slider_image;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class UpdateBusinessData extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog2;
        private String API_NO1;

        private UpdateBusinessData(String API_NO) {
            this.API_NO1 = API_NO;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog2 = new ProgressDialog(BusinessDetalisActivity.this);
            dialog2.setMessage("Loading Data....");
            dialog2.setCancelable(false);
            dialog2.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            API_NO1 = API_NO1.replaceAll(" ", "%20");
            PostMethod(BusinessDetalisActivity.this, API_NO1);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                dialog2.cancel();
                if (!BusinessDetalisActivity.this.result.equals("")) {
                    JSONObject json = new JSONObject(BusinessDetalisActivity.this.result);
                    if (json.getString("success").equalsIgnoreCase("true")) {
                        try {
                            broadcastCall = 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(BusinessDetalisActivity.this, "Success", Toast.LENGTH_SHORT).show();
                        try {
                            dialog_status.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isUpdate==1) {
                            txt_cmp_name.setText(nmUpdate);
                            txt_cmp_address.setText(adrUpdate);
                        } else if(isUpdate == 2) {
                            txt_cmp_full_details.setText(adrUpdate);
                        } else if(isUpdate == 6){
                            try{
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
                        Toast.makeText(BusinessDetalisActivity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BusinessDetalisActivity.this, "Please try again...", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void PostMethod(final Context context, String url) {
        result = "";
        try {
            JSONObject json = new JSONObject();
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
                json.put("image", strBanner);
                if(LOGO_BANNER==0){
                    json.put("p_type", "0");
                } else {
                    json.put("p_type", "1");
                }

                json.put("DbName", ApplicationPreferences.getValue("db_name", BusinessDetalisActivity.this));

            } else {
                json.put("", "");
            }

            httppost = new HttpPost(url);
            se = new StringEntity(
                    json.toString(),
                    "UTF-8");

            httppost.setEntity(se);
            client = new DefaultHttpClient();
            resp = client.execute(httppost);
            result = EntityUtils
                    .toString(resp.getEntity());
            Log.e("", "------->" + result);

        } catch (UnknownHostException | SocketTimeoutException | HttpHostConnectException
                | ConnectTimeoutException e) {
            ((Activity) context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            }
        }
    }

    private void onSelectFromGalleryResult(Intent data) {

        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(LOGO_BANNER == 1){
            Glide.with(this)
                    .load(data.getData())
                    .into(img_dialog_update);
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

    private class GetData_New_BusinessDet extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            url = url.replaceAll(" ", "%20");
            jsonresponse = sh.makeServiceCall(url, 1);


            return null;
        }

    }


    @Override
    protected void onDestroy() {
        try {
            sliding_progress_bu.stop();
            sliding_progress_bu.setVisibility(View.GONE);

            try {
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
        super.onDestroy();
    }

    private class GetDownLoadTask extends AsyncTask<Void, Void, Void> {
        Bitmap bitmap = null;
        ProgressDialog pDialog;
        int flag = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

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
                URL url = new URL(strLogoURL.replaceAll(" ", "%20"));
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();

                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                File files = new File(path);
                if (!files.exists())
                    files.mkdir();
                File file = new File(path
                        + "/"
                        + url.toString().substring(
                        url.toString().lastIndexOf("/") + 1));

                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                flag = 1;

            } catch (Throwable e) {
                try {
                    e.printStackTrace();
                    flag = 1;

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

            pDialog.dismiss();
            if (flag == 1) {
                try {
                    Intent shortcutIntent = new Intent(BusinessDetalisActivity.this, Sub_Splash_Screen.class);
                    shortcutIntent.putExtra("FROM_SHORTCUT", "yes");
                    shortcutIntent.putExtra("AppField_sh", appFld);
                    shortcutIntent.setAction(Intent.ACTION_MAIN);

                    Intent addIntent = new Intent();
                    int iconSize = (int) getResources().getDimension(android.R.dimen.app_icon_size);
                    Bitmap icon = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false);

                    addIntent.putExtra(
                            Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, txt_cmp_name.getText());
                    addIntent
                            .putExtra(
                                    Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                                    Intent.ShortcutIconResource.fromContext(
                                            BusinessDetalisActivity.this, R.drawable.camera_img));

                    addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);

                    addIntent
                            .setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                    sendBroadcast(addIntent);

                    Toast.makeText(BusinessDetalisActivity.this,
                            "Shortcut created", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }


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
