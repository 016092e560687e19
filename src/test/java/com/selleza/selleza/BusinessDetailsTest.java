package com.selleza.selleza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.clans.fab.FloatingActionButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The business page (details, contact, sharing, owner editing, connect, shortcut) against the backend stand-in, started as the explorer or a tile starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessDetailsTest extends SignedInApp {

    @Before
    public void freshBackend() throws IOException {
        // Updates change the stand-in's data: each test starts from the data file.
        backend.stop();
        backend = BackendServer.start();
        set("API_CHANGE", backend.baseUrl());
    }

    private static BusinessDetalisActivity open(String appField) {
        set("content_type_id", "18");
        set("content_type_value", "5");
        set("appField", appField);
        BusinessDetalisActivity activity = Robolectric.buildActivity(BusinessDetalisActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into a field of the open edit dialog. */
    private static void type(int id, String value) {
        ((EditText) dialog().findViewById(id)).setText(value);
    }

    private static void submit() {
        dialog().findViewById(R.id.txt_btn_business_submit).performClick();
        idle();
    }

    /** Answers the gallery pick the activity started with an image of the media store. */
    private static void pickImage(Activity activity) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        idle();
    }

    /** Lets Glide's background loads finish and deliver, for up to 5 s, until done holds. */
    private static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        return done.getAsBoolean();
    }

    private static boolean isBlack(ImageView view) {
        Bitmap shown = ((GlideBitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.BLACK;
    }

    private static String web(Activity activity) {
        return started(activity).getStringExtra("WEB_DATA");
    }

    /** The text a chooser started by the activity offers to share. */
    private static String shared(Activity activity) {
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Taps the image strip's tile at position, as a finger would. */
    private static void tapTile(Activity activity, int position) {
        RecyclerView strip = activity.findViewById(R.id.recycler_cmp_img);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        View tile = strip.getLayoutManager().findViewByPosition(position);
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    // Details --------------------------------------------------------------------------------

    @Test
    public void showsTheBusinessAndItsTiles() {
        BusinessDetalisActivity activity = open("42");
        assertEquals("Cafe Uno", text(activity, R.id.txt_cmp_name));
        assertEquals("12 Park St, Pune", text(activity, R.id.txt_cmp_address));
        assertEquals("Coffee and snacks", text(activity, R.id.txt_cmp_full_details));
        // two slider images and the "add image" tile
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_cmp_img)).getAdapter().getItemCount());

        click(activity, R.id.img_btn_shop_order_online);
        TextView message = dialog().findViewById(android.R.id.message);
        assertEquals("There is no shop from Cafe Uno", message.getText().toString());
        assertNull(started(activity));

        click(activity, R.id.img_btn_order_update);
        assertEquals(MainActivity_Dynamic_Home.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("18", get("content_type_id"));
        assertEquals("102", get("content_type_value"));
        assertEquals("42", get("appField"));
        assertEquals("true", get("NOTIF"));

        click(activity, R.id.img_team);
        assertEquals(MainActivity_Dynamic_Home.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("103", get("content_type_value"));
    }

    @Test
    public void tappingASliderImageOpensTheZoomableViewer() throws Exception {
        BusinessDetalisActivity activity = open("42");
        tapTile(activity, 1);
        Dialog viewer = dialog();
        assertTrue(viewer.isShowing());
        SubsamplingScaleImageView image = viewer.findViewById(R.id.dialog_img_view_form);
        assertTrue(settle(image::hasImage));
        viewer.findViewById(R.id.btn_close_img).performClick();
        assertFalse(viewer.isShowing());
    }

    // Contact --------------------------------------------------------------------------------

    @Test
    public void contactButtonsOpenTheirScreens() {
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(maps, view);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
        BusinessDetalisActivity activity = open("42");

        click(activity, R.id.img_direction);
        Intent map = started(activity);
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertEquals("http://maps.google.com/maps?q=loc:18.5204,73.8567 (Cafe Uno)", map.getData().toString());

        click(activity, R.id.img_contact);
        Intent call = started(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000000", call.getData().toString());

        click(activity, R.id.txt_btn_about_us);
        Intent about = started(activity);
        assertEquals(WebviewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("<p>Family cafe since 1999</p>", about.getStringExtra("ABOUT_US"));

        click(activity, R.id.img_fb);
        assertEquals("https://www.facebook.com/cafeuno", web(activity));
        click(activity, R.id.img_website);
        assertEquals("https://cafeuno.example", web(activity));
        click(activity, R.id.img_linkin);
        assertEquals("https://www.linkedin.com/company/cafeuno", web(activity));
        click(activity, R.id.img_file_search);
        assertEquals("http://backend.example/portal/description.php?cid=42", web(activity));

        click(activity, R.id.img_whatsapp);
        Intent whatsapp = started(activity);
        assertEquals("com.whatsapp.Conversation", whatsapp.getComponent().getClassName());
        assertEquals("919800000000@s.whatsapp.net", whatsapp.getStringExtra("jid"));

        click(activity, R.id.img_msg);
        Intent msg = started(activity);
        assertEquals(MessageActivity.class.getName(), msg.getComponent().getClassName());
        assertEquals("9800000000", msg.getStringExtra("number"));
        assertEquals("Cafe Uno", msg.getCharSequenceExtra("cmp_name").toString());
        assertEquals("42", msg.getStringExtra("appField"));
    }

    // Sharing --------------------------------------------------------------------------------

    @Test
    public void shareButtonsOfferAppLocationAndDetails() {
        BusinessDetalisActivity activity = open("42");
        click(activity, R.id.txt_btn_sharing_app);
        assertEquals("http://backend.example/portal/application/index.php?uid=42", shared(activity));
        click(activity, R.id.txt_btn_share_location);
        assertEquals("http://maps.google.com/maps?q=loc:18.5204,73.8567(Cafe Uno)", shared(activity));
        click(activity, R.id.txt_btn_sharing_details);
        assertEquals("http://backend.example/portal/description.php?cid=42", shared(activity));
    }

    // Owner editing --------------------------------------------------------------------------

    @Test
    public void onlyTheOwnerGetsTheEditButtonWhichTogglesEditMode() {
        assertEquals(View.GONE, open("43").findViewById(R.id.float_update).getVisibility());

        BusinessDetalisActivity activity = open("42");
        FloatingActionButton edit = activity.findViewById(R.id.float_update);
        // the closed menu keeps its buttons INVISIBLE; GONE is the code's "not for you"
        assertNotEquals(View.GONE, edit.getVisibility());
        click(activity, R.id.float_update);
        assertEquals("Done", edit.getLabelText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_nm_adr_edt).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_banner_update).getVisibility());
        click(activity, R.id.float_update);
        assertEquals("Edit", edit.getLabelText());
        assertEquals(View.GONE, activity.findViewById(R.id.img_nm_adr_edt).getVisibility());
    }

    @Test
    public void ownerSwitchesEditModeEvenWhenTheDetailsDidNotLoad() throws IOException {
        set("API_CHANGE", closedAddress());
        BusinessDetalisActivity activity = open("42");
        click(activity, R.id.float_update);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_nm_adr_edt).getVisibility());
        click(activity, R.id.float_update);
        assertEquals(View.GONE, activity.findViewById(R.id.img_nm_adr_edt).getVisibility());
    }

    @Test
    public void ownerUpdatesNameAndAddressAndBanner() throws Exception {
        BusinessDetalisActivity activity = open("42");
        click(activity, R.id.float_update);
        click(activity, R.id.img_nm_adr_edt);
        assertEquals("Cafe Uno", ((EditText) dialog().findViewById(R.id.edt_cmp_nm_business)).getText().toString());
        type(R.id.edt_cmp_nm_business, "Cafe Uno/Due");
        type(R.id.edt_cmp_adr_business, "5/2 Lake Rd, Pune");
        Dialog editor = dialog();
        submit();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isShowing());
        assertEquals("Cafe Uno/Due", text(activity, R.id.txt_cmp_name));
        assertEquals("5/2 Lake Rd, Pune", text(activity, R.id.txt_cmp_address));

        click(activity, R.id.img_banner_update);
        dialog().findViewById(R.id.img_dialog_select).performClick();
        pickImage(activity);
        submit();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        ImageView banner = activity.findViewById(R.id.img_banner_business);
        // the picked image (Robolectric's MediaStore gives a blank one, black once JPEG) replaces the orange banner
        assertTrue(settle(() -> banner.getDrawable() instanceof GlideBitmapDrawable && isBlack(banner)));

        BusinessDetalisActivity again = open("42");
        assertEquals("Cafe Uno/Due", text(again, R.id.txt_cmp_name));
        assertEquals("5/2 Lake Rd, Pune", text(again, R.id.txt_cmp_address));
        assertEquals(backend.baseUrl() + "img/u_42_1.jpg", again.strBannerURL);
    }

    @Test
    public void ownerUpdatesAboutWebsiteAndCoordinatesFromTheGpsFix() {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.6);
        fix.setLongitude(73.9);
        shadowOf(lm).simulateLocation(fix);
        BusinessDetalisActivity activity = open("42");
        click(activity, R.id.float_update);

        click(activity, R.id.txt_btn_update_about);
        type(R.id.edt_cmp_adr_business, "<p>Open daily</p>");
        submit();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.img_website_update);
        type(R.id.edt_cmp_nm_business, "https://cafeuno.example/menu");
        submit();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.txt_btn_update_direction);
        Dialog coords = dialog();
        coords.findViewById(R.id.img_lat_long_get).performClick();
        idle();
        assertEquals("18.6", ((EditText) coords.findViewById(R.id.edt_cmp_nm_business)).getText().toString());
        assertEquals("73.9", ((EditText) coords.findViewById(R.id.edt_cmp_adr_business)).getText().toString());
        shadowOf(lm).simulateLocation(fix);
        idle();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        coords.findViewById(R.id.txt_btn_business_submit).performClick();
        idle();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        BusinessDetalisActivity.latitude = ""; // the static field keeps what was typed: the reply must bring it back
        BusinessDetalisActivity again = open("42");
        click(again, R.id.txt_btn_about_us);
        assertEquals("<p>Open daily</p>", started(again).getStringExtra("ABOUT_US"));
        click(again, R.id.img_website);
        assertEquals("https://cafeuno.example/menu", web(again));
        click(again, R.id.txt_btn_share_location);
        assertEquals("http://maps.google.com/maps?q=loc:18.6,73.9(Cafe Uno)", shared(again));
    }

    @Test
    public void ownerAddsASliderImageThroughTheAddTile() throws Exception {
        BusinessDetalisActivity activity = open("42");
        RecyclerView strip = activity.findViewById(R.id.recycler_cmp_img);
        click(activity, R.id.float_update);
        tapTile(activity, 2);
        dialog().findViewById(R.id.img_dialog_select).performClick();
        pickImage(activity);
        submit();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(4, strip.getAdapter().getItemCount());
        assertEquals(backend.baseUrl() + "img/u_42_1.jpg", activity.data_slider_image.get(2).getImage_url());

        assertEquals(4, ((RecyclerView) open("42").findViewById(R.id.recycler_cmp_img)).getAdapter().getItemCount());
    }

    @Test
    public void clearedValuesAreSkippedOrFallBack() {
        BusinessDetalisActivity activity = open("42");
        click(activity, R.id.float_update);
        // the owner empties the Facebook name: the Facebook button then opens nothing
        click(activity, R.id.img_fb_update);
        type(R.id.edt_cmp_nm_business, "");
        submit();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.img_fb);
        assertNull(started(activity));

        click(activity, R.id.img_nm_adr_edt);
        type(R.id.edt_cmp_nm_business, "");
        submit();

        BusinessDetalisActivity again = open("42");
        click(again, R.id.img_fb);
        assertNull(started(again));
        assertEquals("My Business", text(again, R.id.txt_cmp_name));
        assertEquals("12 Park St, Pune", text(again, R.id.txt_cmp_address));
    }

    // Connect --------------------------------------------------------------------------------

    @Test
    public void connectThenDisconnect() {
        BusinessDetalisActivity activity = open("42");
        FloatingActionButton connect = activity.findViewById(R.id.txt_btn_connect);
        assertEquals("Connect", connect.getLabelText());
        click(activity, R.id.txt_btn_connect);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnect", connect.getLabelText());

        BusinessDetalisActivity again = open("42");
        connect = again.findViewById(R.id.txt_btn_connect);
        assertEquals("Disconnect", connect.getLabelText());
        click(again, R.id.txt_btn_connect);
        assertEquals("Connect", connect.getLabelText());
        assertEquals("Connect", ((FloatingActionButton) open("42").findViewById(R.id.txt_btn_connect)).getLabelText());
    }

    // Shortcut -------------------------------------------------------------------------------

    @Test
    public void shortcutIsInstalledWithTheDownloadedLogo() {
        BusinessDetalisActivity activity = open("42");
        click(activity, R.id.txt_btn_shortcut);
        Intent install = null;
        for (Intent sent : shadowOf((Application) app()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                install = sent;
            }
        }
        assertNotNull(install);
        assertEquals("Cafe Uno", install.getCharSequenceExtra(Intent.EXTRA_SHORTCUT_NAME).toString());
        Bitmap icon = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        assertEquals((int) activity.getResources().getDimension(android.R.dimen.app_icon_size), icon.getWidth());
        Intent opens = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(Sub_Splash_Screen.class.getName(), opens.getComponent().getClassName());
        assertEquals("yes", opens.getStringExtra("FROM_SHORTCUT"));
        assertEquals("42", opens.getStringExtra("AppField_sh"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/logo_42.png").isFile());
    }
}
