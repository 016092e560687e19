package com.selleza.selleza;

import Custome_Adapter.Adapter_GridView_New_Business;

import Healper.ApplicationPreferences;
import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.hamza.slidingsquaresloaderview.SlidingSquareLoaderView;

import customeView.RecyclerItemClickListener;
import customeView.WrappableGridLayoutManager;

import get_set.Dynamic_New_Get_Set;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

import utility.Utility;

// Business details screen: slider images, profile text, edit dialogs and the connect action.
public class BusinessDetalisActivity extends AppCompatActivity {

    TextView txt_cmp_name, txt_cmp_address, txt_cmp_full_details;
    ImageView img_file_update, img_cmp_logo, img_msg, img_btn_shop_order_online, img_btn_order_update, img_btn_team1, img_btn_team2, img_btn_team3, img_team;
    List<Dynamic_New_Get_Set> data_slider_image;
    ImageView img_fb_update, img_whatsapp_update;
    LinearLayout lin_img_3, lin_img_2;
    /**
     * Shared by all edit dialogs, and each new dialog replaces the reference. The cancel buttons
     * read this field when clicked.
     */
    Dialog dialog_status;
    private SlidingSquareLoaderView sliding_progress_bu;
    /**
     * These are static, so the coordinates outlive this activity and are shared by every instance.
     * Location fixes and the coordinate dialog write them directly.
     */
    public static String latitude = "", longitude = "";
    LocationManager service;
    boolean isGPSEnabled, isNetworkEnabled;
    ProgressDialog dialog1;
    Location location = null;
    LocationManager locationManager = null;

    FloatingActionMenu float_menu;

    FloatingActionButton txt_btn_connect;
    ImageView txt_btn_update_direction, txt_btn_update_contact, txt_btn_update_about,
            img_linkin_update, img_nm_adr_edt, img_details_edt, img_cmp_logo_edt, img_banner_update;

    /**
     * Marks which update the next UpdateBusinessData belongs to: 1 name and address, 2 details, 3
     * coordinates, 4 contact, 5 about, 6 connect, 7 Facebook, 8 website, 9 LinkedIn, 10 WhatsApp,
     * 11 file link, 12 image. Each submit sets it just before starting the task.
     */
    int isUpdate = 1;
    /**
     * connectId stays "8" until a profile record supplies connect_id. The counts are kept as text,
     * and exactly "0" means there is nothing to open.
     */
    String nmUpdate = "", adrUpdate = "", connectId = "8", updateCount = "0", shopCount = "0",
            connectTitle = "Connect";
    String strWhatsApp = "", strFile = "", strAboutUs = "", strLinkIn = "", strWebsite = "", strFB = "", strContactNo = "";
    ImageView img_banner_business;


    /**
     * Base size in pixels for the edit dialogs and the image viewer; sdp margins are subtracted
     * from it.
     */
    int width1 = 250, hight1 = 250;
    Adapter_GridView_New_Business mAdapterGridView;
    RecyclerView recycler_cmp_img;
    /**
     * Edit mode of the image strip. While true, tapping the last tile opens the "add image"
     * dialog.
     */
    boolean recycler_flg = false;


    ImageView img_dialog_update, img_dialog_logo_update, img_website_update;

    /**
     * Current banner and logo URLs, used as previews in the edit dialogs. They change only when a
     * response carries a type "1" or "3" image.
     */
    String strLogoURL = "", strBannerURL = "";


    /**
     * These are set before each gallery launch: LOGO_BANNER is 0 for a slider image, 1 for the
     * banner and 2 for the logo. GALLERY is set to 3 only by the slider launch.
     */
    private int LOGO_BANNER = 1, GALLERY = 0;

    /**
     * appFld goes into every request path and into the navigation preferences. The edit listeners
     * are attached only when user_id equals appFld, ignoring case.
     */
    String jsonresponse, appFld = "", user_id = "";

    /**
     * Renders the business-details response held in jsonresponse. onPostExecute runs on the main
     * thread, so views are touched directly: images, profile texts, tile actions, owner edit
     * dialogs and the connect button.
     */
    private class GetData_New_BusinessDet extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // This has its own try so a failure while stopping the loader does not skip the
                // parsing below.
                sliding_progress_bu.stop();
                sliding_progress_bu.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Everything below runs in this one try, so a JSONException anywhere skips every
                // later step, including the connect listener set at the end. That includes
                // getString on a missing key.
                JSONObject mJson = new JSONObject(jsonresponse);
                // getString throws when "success" is absent, so such a response renders nothing.
                // The comparison ignores case, so "TRUE" also passes.
                String success = mJson.getString("success");
                if (success.equalsIgnoreCase("true")) {
                    // "Form" entries are read by position: index 0 holds images, index 1 profile
                    // records and index 2 link metadata. Entries after index 2 are ignored.
                    JSONArray FormSlider = mJson.getJSONArray("Form");
                    if (FormSlider.length() > 0) {
                        for (int i = 0; i < FormSlider.length(); i++) {
                            JSONObject objZero = FormSlider.getJSONObject(i);
                            if (i == 0) {
                                JSONArray qt = objZero.getJSONArray("qt");
                                // A new list is made for each response, and the adapter built
                                // below is given this instance.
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

                                        // Android's org.json getString turns a JSON null into the
                                        // text "null" and throws for a missing key. So the "null"
                                        // comparison is what skips null values, and a missing key
                                        // aborts the whole parse.
                                        if (objLvl1.getString("image_type_id") != null && !objLvl1.getString("image_type_id").equalsIgnoreCase("") && !objLvl1.getString("image_type_id").equalsIgnoreCase("null")) {
                                            // image_type_id "1" fills the banner, "3" the logo and
                                            // "11" adds a slider image; any other id is dropped.
                                            // For types 1 and 3 a later record of the same type
                                            // replaces the earlier one.
                                            if (objLvl1.getString("image_type_id").equalsIgnoreCase("1")) {
                                                if (objLvl1.getString("image_url") != null && !objLvl1.getString("image_url").equalsIgnoreCase("") && !objLvl1.getString("image_url").equalsIgnoreCase("null")) {
                                                    strBannerURL = objLvl1.getString("image_url");
                                                    Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("image_url")).into(img_banner_business);
                                                }
                                            } else if (objLvl1.getString("image_type_id").equalsIgnoreCase("3")) {
                                                if (objLvl1.getString("image_url") != null && !objLvl1.getString("image_url").equalsIgnoreCase("") && !objLvl1.getString("image_url").equalsIgnoreCase("null")) {
                                                    strLogoURL = objLvl1.getString("image_url");
                                                    Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("image_url")).into(img_cmp_logo);
                                                }
                                            } else if (objLvl1.getString("image_type_id").equalsIgnoreCase("11")) {
                                                // Slider URLs are added without the empty or "null"
                                                // check used for banner and logo.
                                                mDynamic_Get_Set.setImage_url(objLvl1.getString("image_url"));
                                                data_slider_image.add(mDynamic_Get_Set);
                                            }
                                        }
                                    }

                                    // A fixed placeholder image is always appended last. The tap
                                    // handler treats the last position as the "add image" tile, so
                                    // this must stay the final element of the list.
                                    Dynamic_New_Get_Set mDynamic_new_Business_get_s = new Dynamic_New_Get_Set();
                                    mDynamic_new_Business_get_s.setImage_url("https://image.ibb.co/ieYpA0/unnamed.png");
                                    data_slider_image.add(mDynamic_new_Business_get_s);


                                    LinearLayoutManager lila = new LinearLayoutManager(BusinessDetalisActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    WrappableGridLayoutManager wlm = new WrappableGridLayoutManager(BusinessDetalisActivity.this, 1);
                                    recycler_cmp_img.setLayoutManager(lila);
                                    mAdapterGridView = new Adapter_GridView_New_Business(BusinessDetalisActivity.this, data_slider_image, recycler_flg);
                                    recycler_cmp_img.setAdapter(mAdapterGridView);
                                    // Every load turns edit mode off, whatever it was before, and
                                    // passes that to the adapter.
                                    recycler_flg = false;
                                    mAdapterGridView.filterUpdate(recycler_flg);


                                    // The touch listener is only attached when qt has entries.
                                    // With an empty qt the branch below shows the placeholder
                                    // alone.
                                    recycler_cmp_img.addOnItemTouchListener(
                                            new RecyclerItemClickListener(BusinessDetalisActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(View view, int position) {
                                                    final Dynamic_New_Get_Set mGet_Set = data_slider_image.get(position);
                                                    // recycler_flg is read at tap time. Outside edit
                                                    // mode the last tile opens in the viewer like any
                                                    // other image.
                                                    try {
                                                        // The last item opens the "add image" dialog in edit mode
                                                        if (position == data_slider_image.size() - 1 && recycler_flg == true) {
                                                            try {
                                                                // Stored in the shared dialog_status field, so the
                                                                // cancel button closes whichever dialog was created
                                                                // most recently.
                                                                dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                                dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                                // requestWindowFeature must come before
                                                                // setContentView, or the framework throws an
                                                                // AndroidRuntimeException.
                                                                dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                                // AppColor_c must be a string parseColor accepts.
                                                                // Otherwise it throws IllegalArgumentException and
                                                                // the catch below skips this dialog.
                                                                String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                                int strColor = Color.parseColor(aColor);
                                                                GradientDrawable gd = new GradientDrawable();
                                                                gd.setShape(GradientDrawable.RECTANGLE);
                                                                gd.setColor(getResources().getColor(R.color.white));
                                                                gd.setStroke(2, strColor);

                                                                LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                                lin_install.setBackground(gd);
                                                                try {
                                                                    // setElevation exists only from API 21, hence the
                                                                    // version check.
                                                                    if (Build.VERSION.SDK_INT >= 21) {
                                                                        lin_install.setElevation(12);
                                                                    }

                                                                } catch (Exception w) {
                                                                    w.printStackTrace();
                                                                }

                                                                TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                                // Three equal colour stops give a solid fill in the
                                                                // app colour.
                                                                GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                                shape.setShape(GradientDrawable.RECTANGLE);
                                                                shape.setCornerRadius(4);
                                                                shape.setStroke(2, strColor);
                                                                txt_pop_up_title_username.setBackground(shape);

                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= 21) {
                                                                        txt_pop_up_title_username.setElevation(6);
                                                                    }
                                                                } catch (Exception w) {
                                                                    w.printStackTrace();
                                                                }


                                                                final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                                final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                                // Kept in a field rather than a local, so it refers
                                                                // to the image view of the latest image dialog
                                                                // opened.
                                                                img_dialog_update = dialog_status.findViewById(R.id.img_dialog_update);
                                                                TextView img_dialog_select = dialog_status.findViewById(R.id.img_dialog_select);

                                                                LinearLayout lin_cld = dialog_status.findViewById(R.id.response_lin_business);
                                                                // Dialog width is width1 minus _20sdp in pixels.
                                                                // With width1 at 250 and _20sdp resolving to 40 px,
                                                                // the panel is 210 px wide. getDimension returns a
                                                                // float, which the cast truncates.
                                                                lin_cld.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                                img_dialog_select.setText("Add Image");
                                                                edt_cmp_nm_business.setVisibility(View.GONE);
                                                                edt_cmp_adr_business.setVisibility(View.GONE);
                                                                img_dialog_update.setVisibility(View.VISIBLE);
                                                                img_dialog_select.setVisibility(View.VISIBLE);

                                                                img_dialog_select.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        // These values set this picker launch apart from the
                                                                        // banner launch (LOGO_BANNER = 1) and the logo
                                                                        // launch (LOGO_BANNER = 2).
                                                                        GALLERY = 3;
                                                                        LOGO_BANNER = 0;
                                                                        galleryIntent();
                                                                    }
                                                                });


                                                                String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                                // parseColor reads "#AARRGGBB", so replacing the "#"
                                                                // with "#E9" adds an alpha byte: "#3366CC" becomes
                                                                // "#E93366CC". AppColor_c must be in six-digit
                                                                // "#RRGGBB" form, because an eight-digit value
                                                                // yields ten digits and parseColor throws.
                                                                aColorbtn = "#E9" + aColorbtn.substring(1);
                                                                int dColorbtn = Color.parseColor(aColorbtn);

                                                                // The fill uses the opaque app colour; only the
                                                                // stroke uses the translucent dColorbtn.
                                                                GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                                shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                                shapebtn.setCornerRadius(4);
                                                                shapebtn.setStroke(2, dColorbtn);

                                                                TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                                txt_pop_up_cancel.setBackground(shapebtn);
                                                                txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                                try {
                                                                    if (Build.VERSION.SDK_INT >= 21) {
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
                                                                    if (Build.VERSION.SDK_INT >= 21) {
                                                                        txt_pop_up_submit.setElevation(6);
                                                                    }
                                                                } catch (Exception w) {
                                                                    w.printStackTrace();
                                                                }

                                                                txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        try {
                                                                            // Slider, banner and logo submits all use isUpdate
                                                                            // 12 and the same image endpoint. They differ only
                                                                            // in the LOGO_BANNER and GALLERY values set when the
                                                                            // picker was opened.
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
                                                            // Any other tile, or the last tile outside edit
                                                            // mode, opens a zoomable viewer.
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
                                                            // Scale here is screen pixels per source pixel, so
                                                            // 1200 allows very deep zoom.
                                                            dialog_img_view_form.setMaxScale(1200);

                                                            // The viewer is width1 minus _20sdp by hight1 minus
                                                            // _50sdp pixels. With both bases at 250 and those
                                                            // dimensions resolving to 40 and 100 px, that is 210
                                                            // by 150.
                                                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), hight1 - (int) getResources().getDimension(R.dimen._50sdp));
                                                            dialog_img_view_form.setLayoutParams(lp);


                                                            try {
                                                                // A SimpleTarget without a size requests the image
                                                                // at its original size. The load is asynchronous, so
                                                                // the dialog below is shown first and the image
                                                                // appears when ready.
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
                                                        try {
                                                            c.printStackTrace();
                                                        } catch (Exception d) {
                                                            d.printStackTrace();
                                                        }
                                                    }
                                                }
                                            })
                                    );
                                } else {
                                    // With no images the strip holds only the placeholder, and no
                                    // item touch listener is attached in this case.
                                    Dynamic_New_Get_Set mDynamic_new_Business_get_s = new Dynamic_New_Get_Set();
                                    mDynamic_new_Business_get_s.setImage_url("https://image.ibb.co/ieYpA0/unnamed.png");
                                    data_slider_image.add(mDynamic_new_Business_get_s);

                                    LinearLayoutManager lila = new LinearLayoutManager(BusinessDetalisActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    WrappableGridLayoutManager wlm = new WrappableGridLayoutManager(BusinessDetalisActivity.this, 1);
                                    recycler_cmp_img.setLayoutManager(lila);
                                    mAdapterGridView = new Adapter_GridView_New_Business(BusinessDetalisActivity.this, data_slider_image, recycler_flg);
                                    recycler_cmp_img.setAdapter(mAdapterGridView);
                                    recycler_flg = false;
                                    mAdapterGridView.filterUpdate(recycler_flg);
                                }


                            } else if (i == 1) {
                                JSONArray qt = objZero.getJSONArray("qt");

                                // Each profile record overwrites the texts, strings and listeners,
                                // so with several records the last one wins.
                                if (qt.length() > 0) {
                                    List<Dynamic_New_Get_Set> data_policy_info = new ArrayList<>();
                                    for (int j = 0; j < qt.length(); j++) {
                                        JSONObject objLvl1 = qt.getJSONObject(j);
                                        // Missing values fall back to fixed labels. These labels
                                        // are what the edit dialogs later prefill.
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


                                        // GONE removes the order tile's row from the layout. The
                                        // update and team tiles below use INVISIBLE, which keeps
                                        // their space.
                                        if (objLvl1.getString("orderurl") != null && !objLvl1.getString("orderurl").equalsIgnoreCase("") && !objLvl1.getString("orderurl").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("orderurl")).into(img_btn_shop_order_online);
                                            lin_img_2.setVisibility(View.VISIBLE);
                                        } else {
                                            lin_img_2.setVisibility(View.GONE);
                                        }

                                        // The click listener is only set when orderid is usable;
                                        // otherwise the tile has no action from this code.
                                        if (objLvl1.getString("orderid") != null && !objLvl1.getString("orderid").equalsIgnoreCase("") && !objLvl1.getString("orderid").equalsIgnoreCase("null")) {
                                            final String finalOrder_id = objLvl1.getString("orderid");
                                            img_btn_shop_order_online.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // shopCount is read at tap time and compared as
                                                    // text, so only exactly "0" shows the message. It
                                                    // stays "0" unless a record carries shopcount.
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
                                                        // Every tile navigation writes the same five
                                                        // preferences before starting
                                                        // MainActivity_Dynamic_Home. content_type_id is "18"
                                                        // and content_type_value is the tile's own id.
                                                        ApplicationPreferences.setValue("NOTIF", "true", BusinessDetalisActivity.this);
                                                        // Rewrites db_name with its current value, or with
                                                        // the default when unset, so the key is present for
                                                        // the next screen.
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


                                        if (objLvl1.getString("updaturl") != null && !objLvl1.getString("updaturl").equalsIgnoreCase("") && !objLvl1.getString("updaturl").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("updaturl")).into(img_btn_order_update);
                                        } else {
                                            img_btn_order_update.setVisibility(View.INVISIBLE);
                                        }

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

                                        if (objLvl1.getString("teamurl") != null && !objLvl1.getString("teamurl").equalsIgnoreCase("") && !objLvl1.getString("teamurl").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("teamurl")).into(img_team);
                                        } else {
                                            img_team.setVisibility(View.INVISIBLE);
                                        }

                                        if (objLvl1.getString("teamid") != null && !objLvl1.getString("teamid").equalsIgnoreCase("") && !objLvl1.getString("teamid").equalsIgnoreCase("null")) {
                                            final String finalTeam_id = objLvl1.getString("teamid");
                                            // Team tiles navigate directly, without the count
                                            // check used by the order and update tiles.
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


                                        if (objLvl1.getString("teamid1url") != null && !objLvl1.getString("teamid1url").equalsIgnoreCase("") && !objLvl1.getString("teamid1url").equalsIgnoreCase("null")) {
                                            Glide.with(BusinessDetalisActivity.this).load(objLvl1.getString("teamid1url")).into(img_btn_team1);
                                            // The visibility of lin_img_3 follows teamid1url only.
                                            lin_img_3.setVisibility(View.VISIBLE);
                                        } else {
                                            lin_img_3.setVisibility(View.GONE);
                                        }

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

                                        // strAboutUs keeps its previous value when user_full_intro
                                        // is empty or "null".
                                        if (objLvl1.getString("user_full_intro") != null && !objLvl1.getString("user_full_intro").equalsIgnoreCase("") && !objLvl1.getString("user_full_intro").equalsIgnoreCase("null")) {
                                            strAboutUs = objLvl1.getString("user_full_intro");
                                        }

                                        if (objLvl1.getString("user_mobile") != null && !objLvl1.getString("user_mobile").equalsIgnoreCase("") && !objLvl1.getString("user_mobile").equalsIgnoreCase("null")) {
                                            strContactNo = objLvl1.getString("user_mobile");


                                        }

                                        if (objLvl1.getString("connect_title") != null && !objLvl1.getString("connect_title").equalsIgnoreCase("") && !objLvl1.getString("connect_title").equalsIgnoreCase("null")) {
                                            connectTitle = objLvl1.getString("connect_title");
                                            txt_btn_connect.setLabelText(connectTitle);
                                        }

                                        // This replaces the default "8" that the connect button
                                        // sends.
                                        if (objLvl1.getString("connect_id") != null && !objLvl1.getString("connect_id").equalsIgnoreCase("") && !objLvl1.getString("connect_id").equalsIgnoreCase("null")) {
                                            connectId = objLvl1.getString("connect_id");

                                            try {
                                                // This request runs once for each profile record
                                                // with a usable connect_id, and only when isGroupApp
                                                // is "no" and isGroupAppUserId is not "0". It does
                                                // not set isUpdate, so isUpdate keeps the value the
                                                // last submit gave it (1 on first load).
                                                if (Sub_Splash_Screen.isGroupApp.equalsIgnoreCase("no") && !Sub_Splash_Screen.isGroupAppUserId.equalsIgnoreCase("0")) {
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


                                        if (objLvl1.getString("updatecount") != null && !objLvl1.getString("updatecount").equalsIgnoreCase("") && !objLvl1.getString("updatecount").equalsIgnoreCase("null")) {
                                            updateCount = objLvl1.getString("updatecount");
                                        }
                                        if (objLvl1.getString("shopcount") != null && !objLvl1.getString("shopcount").equalsIgnoreCase("") && !objLvl1.getString("shopcount").equalsIgnoreCase("null")) {
                                            shopCount = objLvl1.getString("shopcount");
                                        }


                                        // This has its own try, so a record without Latitude or
                                        // Longitude keeps the earlier coordinates and the rest of
                                        // the record still parses. Both values must be usable; one
                                        // alone changes nothing.
                                        try {
                                            if (objLvl1.getString("Latitude") != null && !objLvl1.getString("Latitude").equalsIgnoreCase("") && !objLvl1.getString("Latitude").equalsIgnoreCase("null") && objLvl1.getString("Longitude") != null && !objLvl1.getString("Longitude").equalsIgnoreCase("") && !objLvl1.getString("Longitude").equalsIgnoreCase("null")) {
                                                latitude = objLvl1.getString("Latitude");
                                                longitude = objLvl1.getString("Longitude");
                                            }
                                        } catch (Exception b) {
                                            b.printStackTrace();
                                        }

                                        // strContactNo is read at tap time, so a number saved
                                        // through the contact dialog is passed on without a
                                        // reload.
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
                                                    dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                    dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                    dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                    String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                    int strColor = Color.parseColor(aColor);
                                                    GradientDrawable gd = new GradientDrawable();
                                                    gd.setShape(GradientDrawable.RECTANGLE);
                                                    gd.setColor(getResources().getColor(R.color.white));
                                                    gd.setStroke(2, strColor);

                                                    LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                    lin_install.setBackground(gd);
                                                    try {
                                                        if (Build.VERSION.SDK_INT >= 21) {
                                                            lin_install.setElevation(12);
                                                        }

                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    lin_install.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                    TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                    GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                    shape.setShape(GradientDrawable.RECTANGLE);
                                                    shape.setCornerRadius(4);
                                                    shape.setStroke(2, strColor);
                                                    txt_pop_up_title_username.setBackground(shape);

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= 21) {
                                                            txt_pop_up_title_username.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }


                                                    TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                    TextView lbl_adr = dialog_status.findViewById(R.id.lbl_adr);
                                                    final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                    final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                    // Prefilled from the displayed text, so when the
                                                    // server had no value the user starts from a
                                                    // placeholder such as "My Business".
                                                    edt_cmp_nm_business.setText(txt_cmp_name.getText());
                                                    edt_cmp_adr_business.setText(txt_cmp_address.getText());

                                                    lbl_nm.setVisibility(View.VISIBLE);
                                                    lbl_adr.setVisibility(View.VISIBLE);

                                                    lbl_nm.setText("Business name");
                                                    lbl_adr.setText("Business adderss");


                                                    String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                    aColorbtn = "#E9" + aColorbtn.substring(1);
                                                    int dColorbtn = Color.parseColor(aColorbtn);

                                                    GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                    shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                    shapebtn.setCornerRadius(4);
                                                    shapebtn.setStroke(2, dColorbtn);

                                                    TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                    txt_pop_up_cancel.setBackground(shapebtn);
                                                    txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= 21) {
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
                                                        if (Build.VERSION.SDK_INT >= 21) {
                                                            txt_pop_up_submit.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                // nmUpdate and adrUpdate hold the entered text when
                                                                // the task starts.
                                                                nmUpdate = edt_cmp_nm_business.getText().toString();
                                                                adrUpdate = edt_cmp_adr_business.getText().toString();
                                                                isUpdate = 1;
                                                                new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                        Sub_Splash_Screen.app_method +
                                                                        "18/4500/" +
                                                                        ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                        "/" +
                                                                        ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                        + appFld + "/" + edt_cmp_nm_business.getText() + "/" + edt_cmp_adr_business.getText())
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
                                                    dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                    dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                    dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                    String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                    int strColor = Color.parseColor(aColor);
                                                    GradientDrawable gd = new GradientDrawable();
                                                    gd.setShape(GradientDrawable.RECTANGLE);
                                                    gd.setColor(getResources().getColor(R.color.white));
                                                    gd.setStroke(2, strColor);

                                                    LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                    lin_install.setBackground(gd);
                                                    try {
                                                        if (Build.VERSION.SDK_INT >= 21) {
                                                            lin_install.setElevation(12);
                                                        }

                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    lin_install.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                    TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                    GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                    shape.setShape(GradientDrawable.RECTANGLE);
                                                    shape.setCornerRadius(4);
                                                    shape.setStroke(2, strColor);
                                                    txt_pop_up_title_username.setBackground(shape);

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= 21) {
                                                            txt_pop_up_title_username.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }


                                                    TextView lbl_adr = dialog_status.findViewById(R.id.lbl_adr);
                                                    final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                    final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);

                                                    edt_cmp_nm_business.setVisibility(View.GONE);
                                                    edt_cmp_adr_business.setText(txt_cmp_full_details.getText());

                                                    lbl_adr.setVisibility(View.VISIBLE);

                                                    lbl_adr.setText("Business details");


                                                    String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                    aColorbtn = "#E9" + aColorbtn.substring(1);
                                                    int dColorbtn = Color.parseColor(aColorbtn);

                                                    GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                    shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                    shapebtn.setCornerRadius(4);
                                                    shapebtn.setStroke(2, dColorbtn);

                                                    TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                    txt_pop_up_cancel.setBackground(shapebtn);
                                                    txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                    try {
                                                        if (Build.VERSION.SDK_INT >= 21) {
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
                                                        if (Build.VERSION.SDK_INT >= 21) {
                                                            txt_pop_up_submit.setElevation(6);
                                                        }
                                                    } catch (Exception w) {
                                                        w.printStackTrace();
                                                    }

                                                    txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try {
                                                                isUpdate = 2;
                                                                // For isUpdate 2, adrUpdate carries the details text
                                                                // rather than an address.
                                                                adrUpdate = edt_cmp_adr_business.getText().toString();
                                                                new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                        Sub_Splash_Screen.app_method +
                                                                        "18/4501/" +
                                                                        ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                        "/" +
                                                                        ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                        + appFld + "/" + edt_cmp_adr_business.getText())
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
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        lin_install.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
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
                                                        // Longitude is edited on a single line.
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

                                                        // These are the static fields, so the prefill may
                                                        // come from an earlier load or an earlier instance
                                                        // of this screen.
                                                        edt_cmp_nm_business.setText(latitude);
                                                        edt_cmp_adr_business.setText(longitude);

                                                        img_lat_long_get.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    dialog1 = new ProgressDialog(BusinessDetalisActivity.this);
                                                                    dialog1.setMessage("Fetch Address....");
                                                                    dialog1.show();
                                                                    service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                                                    isGPSEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                                                    isNetworkEnabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                                                                    // At least one provider must be enabled. With none,
                                                                    // no fix is requested and the fields receive the
                                                                    // current values.
                                                                    if (isGPSEnabled || isNetworkEnabled) {
                                                                        dialog1.show();
                                                                        if (isNetworkEnabled || isGPSEnabled) {
                                                                            // When neither location permission is granted, the
                                                                            // handler returns before the fields are refreshed.
                                                                            if (ActivityCompat.checkSelfPermission(BusinessDetalisActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(BusinessDetalisActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                                                                return;
                                                                            } else {
                                                                                try {
                                                                                    if (isNetworkEnabled) {
                                                                                        // Asks for updates at most every 5000 ms with no
                                                                                        // distance threshold. Each fix overwrites the static
                                                                                        // latitude and longitude.
                                                                                        service.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 0, new LocationListener() {
                                                                                            @Override
                                                                                            public void onLocationChanged(Location location) {
                                                                                                latitude = String.valueOf(location.getLatitude());
                                                                                                longitude = String.valueOf(location.getLongitude());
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
                                                                                        service.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, new LocationListener() {
                                                                                            @Override
                                                                                            public void onLocationChanged(Location location) {
                                                                                                try {
                                                                                                    latitude = String.valueOf(location.getLatitude());
                                                                                                    longitude = String.valueOf(location.getLongitude());
                                                                                                } catch (Exception e) {
                                                                                                    e.printStackTrace();
                                                                                                }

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

                                                                                Log.d("GPS Enabled", "GPS Enabled");
                                                                                if (service != null) {
                                                                                    try {
                                                                                        if (isNetworkEnabled) {
                                                                                            // The network last-known fix is preferred. The GPS
                                                                                            // last-known fix is used only when the network
                                                                                            // provider is disabled.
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

                                                                // Shows the values held right now. Fixes from the
                                                                // listeners above arrive later and appear in the
                                                                // fields only on the next tap.
                                                                edt_cmp_nm_business.setText(latitude);
                                                                edt_cmp_adr_business.setText(longitude);
                                                            }
                                                        });

                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    isUpdate = 3;
                                                                    // The static fields take the typed text before the
                                                                    // request is sent, so they hold it whatever the
                                                                    // request's outcome.
                                                                    latitude = edt_cmp_nm_business.getText().toString();
                                                                    longitude = edt_cmp_adr_business.getText().toString();
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4502/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + edt_cmp_nm_business.getText() + "/" + edt_cmp_adr_business.getText())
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
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        lin_install.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);

                                                        edt_cmp_nm_business.setHint("Contact number");
                                                        edt_cmp_nm_business.setText(strContactNo);

                                                        lbl_nm.setVisibility(View.VISIBLE);

                                                        lbl_nm.setText("Contact no");


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    isUpdate = 4;
                                                                    // strContactNo takes the typed number before the
                                                                    // request is sent, so the message screen uses it
                                                                    // right away.
                                                                    strContactNo = edt_cmp_nm_business.getText().toString();
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4504/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + edt_cmp_nm_business.getText())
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
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        lin_install.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        TextView lbl_adr = dialog_status.findViewById(R.id.lbl_adr);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);

                                                        edt_cmp_nm_business.setVisibility(View.GONE);

                                                        lbl_adr.setVisibility(View.VISIBLE);

                                                        lbl_adr.setText("Aboutus");

                                                        edt_cmp_adr_business.setHint("About");
                                                        edt_cmp_adr_business.setText(strAboutUs);

                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    isUpdate = 5;
                                                                    strAboutUs = edt_cmp_adr_business.getText().toString();
                                                                    // The about text is not part of this URL; it sits in
                                                                    // strAboutUs when the task starts.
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
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        lin_install.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        TextView lbl_nm_fb = dialog_status.findViewById(R.id.lbl_nm_fb);
                                                        TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);


                                                        lbl_nm.setVisibility(View.VISIBLE);
                                                        lbl_nm_fb.setVisibility(View.VISIBLE);
                                                        // This fixed prefix is shown beside the field. Only
                                                        // the name typed after it is stored in strFB and
                                                        // sent.
                                                        lbl_nm_fb.setText("https://www.facebook.com/");
                                                        lbl_nm.setText("Facebook name");

                                                        edt_cmp_nm_business.setHint("Facebook");

                                                        edt_cmp_nm_business.setText(strFB);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    isUpdate = 7;
                                                                    strFB = edt_cmp_nm_business.getText().toString();
                                                                    // All link edits share the "18/4505/" path. The
                                                                    // segment after appFld names the link: facebook,
                                                                    // website, linkedin, whatsapp or browser.
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "facebook" + "/" + edt_cmp_nm_business.getText())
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
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        lin_install.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        TextView lbl_nm = dialog_status.findViewById(R.id.lbl_nm);
                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);

                                                        lbl_nm.setText("Business Website");
                                                        lbl_nm.setVisibility(View.VISIBLE);


                                                        edt_cmp_nm_business.setHint("WebSite");
                                                        edt_cmp_nm_business.setText(strWebsite);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    isUpdate = 8;
                                                                    strWebsite = edt_cmp_nm_business.getText().toString();
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "website" + "/" + edt_cmp_nm_business.getText())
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
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        lin_install.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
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
                                                        lbl_nm_fb.setText("https://www.linkedin.com/");
                                                        lbl_nm.setText("LinkedIn Name");
                                                        edt_cmp_nm_business.setHint("LinkedIn");

                                                        edt_cmp_nm_business.setText(strLinkIn);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    isUpdate = 9;
                                                                    strLinkIn = edt_cmp_nm_business.getText().toString();
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "linkedin" + "/" + edt_cmp_nm_business.getText())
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
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);


                                                        edt_cmp_nm_business.setHint("WhatsApp");
                                                        edt_cmp_nm_business.setText(strWhatsApp);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    isUpdate = 10;
                                                                    strWhatsApp = edt_cmp_nm_business.getText().toString();
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "whatsapp" + "/" + edt_cmp_nm_business.getText())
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
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);


                                                        edt_cmp_nm_business.setHint("Browser");
                                                        edt_cmp_nm_business.setText(strFile);


                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
                                                                    isUpdate = 11;
                                                                    strFile = edt_cmp_nm_business.getText().toString();
                                                                    new UpdateBusinessData(Utility.getAPI(1, BusinessDetalisActivity.this) +
                                                                            Sub_Splash_Screen.app_method +
                                                                            "18/4505/" +
                                                                            ApplicationPreferences.getValue("db_name_c", BusinessDetalisActivity.this) +
                                                                            "/" +
                                                                            ApplicationPreferences.getValue("User_id_c", BusinessDetalisActivity.this) + "/123/"
                                                                            + appFld + "/" + "browser" + "/" + edt_cmp_nm_business.getText())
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
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        // From here on the field refers to the image view in
                                                        // this banner dialog.
                                                        img_dialog_update = dialog_status.findViewById(R.id.img_dialog_update);
                                                        TextView img_dialog_select = dialog_status.findViewById(R.id.img_dialog_select);

                                                        LinearLayout lin_cld = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_cld.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        edt_cmp_nm_business.setVisibility(View.GONE);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);
                                                        img_dialog_update.setVisibility(View.VISIBLE);
                                                        img_dialog_select.setVisibility(View.VISIBLE);

                                                        // Preview of the current banner, taken from
                                                        // strBannerURL.
                                                        Glide.with(BusinessDetalisActivity.this).load(strBannerURL).into(img_dialog_update);


                                                        img_dialog_select.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // LOGO_BANNER 1 marks a banner pick; GALLERY keeps
                                                                // whatever value it had last.
                                                                LOGO_BANNER = 1;
                                                                galleryIntent();
                                                            }
                                                        });

                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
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

                                            // update logo
                                            img_cmp_logo_edt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    try {
                                                        dialog_status = new Dialog(BusinessDetalisActivity.this);
                                                        dialog_status.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                                                        dialog_status.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog_status.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        dialog_status.setContentView(R.layout.dialog_business_nm_adr_update);

                                                        String aColor = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        int strColor = Color.parseColor(aColor);
                                                        GradientDrawable gd = new GradientDrawable();
                                                        gd.setShape(GradientDrawable.RECTANGLE);
                                                        gd.setColor(getResources().getColor(R.color.white));
                                                        gd.setStroke(2, strColor);

                                                        LinearLayout lin_install = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_install.setBackground(gd);
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                lin_install.setElevation(12);
                                                            }

                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        TextView txt_pop_up_title_username = dialog_status.findViewById(R.id.dialog_title_business);

                                                        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shape.setShape(GradientDrawable.RECTANGLE);
                                                        shape.setCornerRadius(4);
                                                        shape.setStroke(2, strColor);
                                                        txt_pop_up_title_username.setBackground(shape);

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_title_username.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }


                                                        final EditText edt_cmp_nm_business = dialog_status.findViewById(R.id.edt_cmp_nm_business);
                                                        final EditText edt_cmp_adr_business = dialog_status.findViewById(R.id.edt_cmp_adr_business);
                                                        img_dialog_logo_update = dialog_status.findViewById(R.id.img_dialog_logo_update);
                                                        TextView img_dialog_logo_select = dialog_status.findViewById(R.id.img_dialog_logo_select);

                                                        LinearLayout lin_cld = dialog_status.findViewById(R.id.response_lin_business);
                                                        lin_cld.setLayoutParams(new FrameLayout.LayoutParams(width1 - (int) getResources().getDimension(R.dimen._20sdp), LinearLayout.LayoutParams.WRAP_CONTENT));

                                                        edt_cmp_nm_business.setVisibility(View.GONE);
                                                        edt_cmp_adr_business.setVisibility(View.GONE);
                                                        img_dialog_logo_update.setVisibility(View.VISIBLE);
                                                        img_dialog_logo_select.setVisibility(View.VISIBLE);

                                                        Glide.with(BusinessDetalisActivity.this).load(strLogoURL).into(img_dialog_logo_update);


                                                        img_dialog_logo_select.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // LOGO_BANNER 2 marks a logo pick; GALLERY keeps
                                                                // whatever value it had last.
                                                                LOGO_BANNER = 2;
                                                                galleryIntent();
                                                            }
                                                        });

                                                        String aColorbtn = ApplicationPreferences.getValue("AppColor_c", BusinessDetalisActivity.this);
                                                        aColorbtn = "#E9" + aColorbtn.substring(1);
                                                        int dColorbtn = Color.parseColor(aColorbtn);

                                                        GradientDrawable shapebtn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{strColor, strColor, strColor});
                                                        shapebtn.setShape(GradientDrawable.RECTANGLE);
                                                        shapebtn.setCornerRadius(4);
                                                        shapebtn.setStroke(2, dColorbtn);

                                                        TextView txt_pop_up_cancel = dialog_status.findViewById(R.id.txt_btn_business_cancel);
                                                        txt_pop_up_cancel.setBackground(shapebtn);
                                                        txt_pop_up_cancel.setTextColor(getResources().getColor(R.color.white));

                                                        try {
                                                            if (Build.VERSION.SDK_INT >= 21) {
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
                                                            if (Build.VERSION.SDK_INT >= 21) {
                                                                txt_pop_up_submit.setElevation(6);
                                                            }
                                                        } catch (Exception w) {
                                                            w.printStackTrace();
                                                        }

                                                        txt_pop_up_submit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                try {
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
                                JSONArray qt = objZero.getJSONArray("qt");
                                if (qt.length() > 0) {
                                    for (int j = 0; j < qt.length(); j++) {
                                        JSONObject objLvl1 = qt.getJSONObject(j);

                                        // Per-item try, so a malformed metadata item skips only
                                        // itself and later items are still read.
                                        try {

                                            // Only facebook, website, linkedin and whatsapp are
                                            // read, ignoring case; other keys leave the strings
                                            // unchanged.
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

                // This is set after the loop even when success is not "true", but not when parsing
                // threw earlier.
                txt_btn_connect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            float_menu.close(true);
                            // isUpdate 6 marks the connect request. It sends connectId, which is
                            // "8" unless a profile record supplied connect_id.
                            isUpdate = 6;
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
}
