/*
 * Drives the dynamic home activity under Robolectric against the test backend, checking what the
 * page shows, what it saves to JSON cache files in the app's files directory, and where taps lead.
 * open starts the activity with the "home" page extra and idles. grid measures and lays out the
 * window at 480x800 and returns the RecyclerView inside lin_main_new; tiles counts that grid's
 * items and tap sends it a real down/up touch pair. Settings are set before an open and read after
 * it. Several tests rewrite the cache between two opens, so that what the second open shows tells
 * whether the page came from the cache or the backend.
 */
package com.selleza.selleza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DynamicHomeTest extends SignedInApp {

    /** The home page's cache file: content type 18, value 1, db Appsara_1111, user 42. */
    private static final String HOME_CACHE = "18" + "1" + "1111" + "42" + ".json";

    /**
     * Each call builds a new activity and leaves earlier ones alive, so a later open sees the
     * cache files and settings that earlier ones left.
     */
    private MainActivity_Dynamic_Home open() {
        MainActivity_Dynamic_Home home = Robolectric.buildActivity(MainActivity_Dynamic_Home.class,
                new Intent(app(), MainActivity_Dynamic_Home.class).putExtra("page", "home")).setup().get();
        // Callers assert on the page right after this returns, so pending work is run first.
        idle();
        return home;
    }

    /** The page's grid, laid out on a 480x800 screen; null when the page shows nothing. */
    private static RecyclerView grid(MainActivity_Dynamic_Home home) {
        // A fixed measure and layout gives the tiles real bounds, so the centre points computed in
        // tap land on them.
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        LinearLayout page = (LinearLayout) home.findViewById(R.id.lin_main_new);
        // The grid is the container's first child; an empty container, as while the update dialog
        // is up, gives null.
        return page.getChildCount() == 0 ? null : (RecyclerView) page.getChildAt(0);
    }

    static int tiles(MainActivity_Dynamic_Home home) {
        RecyclerView grid = grid(home);
        // This counts the adapter's items, not the views laid out, so tiles off screen are counted
        // as well.
        return grid == null ? 0 : grid.getAdapter().getItemCount();
    }

    /** A finger down and up at the centre of the tile at position, then the page change. */
    static void tap(MainActivity_Dynamic_Home home, int position) {
        RecyclerView grid = grid(home);
        View tile = grid.getLayoutManager().findViewByPosition(position);
        // The centre is in the grid's own coordinates, as dispatchTouchEvent on the grid expects;
        // a tile spanning left 0 to right 160 gives x 80.
        float x = (tile.getLeft() + tile.getRight()) / 2f, y = (tile.getTop() + tile.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms, a short tap; idle then lets the resulting page change
        // run.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static String title(MainActivity_Dynamic_Home home) {
        // The header text is read through the activity's static field, not through the argument.
        return MainActivity_Dynamic_Home.txt_app_name_home.getText().toString();
    }

    private static int icon() {
        return shadowOf(MainActivity_Dynamic_Home.img_menu_home.getDrawable()).getCreatedFromResId();
    }

    /** Taps the header button and lets the drawer slide in, drawing the screen frame by frame. */
    private static boolean menuOpensTheDrawer() {
        MainActivity_Dynamic_Home.img_menu_home.performClick();
        View root = MainActivity_Dynamic_Home.slide_me_home.getRootView();
        // Ten frames of 50 ms give the slide half a second to finish before isDrawerOpen is asked.
        for (int frame = 0; frame < 10; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        return MainActivity_Dynamic_Home.slide_me_home.isDrawerOpen(GravityCompat.START);
    }

    private static File cache(String name) {
        return new File(app().getFilesDir(), name);
    }

    private static JSONObject read(String name) throws Exception {
        // A missing cache file makes readAllBytes throw, failing the test.
        return new JSONObject(new String(Files.readAllBytes(cache(name).toPath()), StandardCharsets.UTF_8));
    }

    private static void write(String name, JSONObject page) throws Exception {
        Files.write(cache(name).toPath(), page.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Cuts the page to its first tile, so that what is shown tells whether it came from the cache. */
    private static JSONObject firstTileOnly(JSONObject page) throws Exception {
        JSONArray qt = page.getJSONArray("Form").getJSONObject(0).getJSONArray("qt");
        // Entries are removed at index 1 until only the first remains; an empty list is left as it
        // is.
        while (qt.length() > 1) {
            qt.remove(1);
        }
        return page;
    }

    @Test
    public void homePageIsShownFromTheBackendAndCached() throws Exception {
        set("Version_Code", "1");
        // With Version_Code 1 the page loads; the update test shows that 2 brings the dialog
        // instead.
        MainActivity_Dynamic_Home home = open();

        assertEquals("Selleza", title(home));
        assertEquals(R.drawable.left_menu_icon, icon());
        assertEquals(3, tiles(home));
        // The saved copy is the backend's page marked save "yes", its first tile titled Menu.
        JSONObject saved = read(HOME_CACHE);
        assertEquals("yes", saved.getString("save"));
        assertEquals("Menu", saved.getJSONArray("Form").getJSONObject(0).getJSONArray("qt").getJSONObject(0).getString("post_title"));

        assertTrue(menuOpensTheDrawer());
    }

    @Test
    public void cachedPageIsKeptAndRestampedOnOk() throws Exception {
        open();
        JSONObject cached = read(HOME_CACHE);
        String dtTime = cached.getString("DtTime");
        // Cutting the cache to one tile makes the second open's display reveal its source.
        write(HOME_CACHE, firstTileOnly(cached));
        Thread.sleep(1100); // the "ok" answer's DtTime is then a later second

        // One tile shown, not three, means the cached content was used. The file keeps that one
        // tile but carries a later DtTime, so the answer restamped it without replacing the
        // content.
        assertEquals(1, tiles(open()));
        JSONObject kept = read(HOME_CACHE);
        assertEquals(1, kept.getJSONArray("Form").getJSONObject(0).getJSONArray("qt").length());
        assertTrue(kept.getString("DtTime").compareTo(dtTime) > 0);
    }

    @Test
    public void freshCacheIsShownWithoutAskingTheBackend() throws Exception {
        open();
        JSONObject cached = read(HOME_CACHE);
        // Stamped a second before the backend's page (asking would bring the whole page), reused for 60 minutes.
        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        // One second is subtracted from the parsed stamp; a stamp ending in 120000 becomes one
        // ending in 115959.
        String earlier = stamp.format(new Date(stamp.parse(cached.getString("DtTime")).getTime() - 1000));
        write(HOME_CACHE, firstTileOnly(cached.put("DtTime", earlier).put("Reftime", "60")));

        assertEquals(1, tiles(open()));
        // The stamp is unchanged, so nothing rewrote the file during the second open.
        assertEquals(earlier, read(HOME_CACHE).getString("DtTime"));
    }

    @Test
    public void unreachableBackendFallsBackToTheCache() throws Exception {
        String closed = closedAddress();
        set("API_CHANGE", closed);
        // The first open uses the address from closedAddress with no cache yet, so no tiles appear
        // and no file is written.
        assertEquals(0, tiles(open()));
        assertFalse(cache(HOME_CACHE).exists());

        set("API_CHANGE", backend.baseUrl());
        // One open against the real backend writes the cache; the next, against the closed address
        // again, shows its three tiles.
        open();
        set("API_CHANGE", closed);
        assertEquals(3, tiles(open()));
    }

    @Test
    public void newerVersionShowsOnlyTheUpdateDialog() {
        set("Version_Code", "2");
        MainActivity_Dynamic_Home home = open();
        // The update dialog replaces the page: no tiles and no cache file.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, tiles(home));
        assertFalse(cache(HOME_CACHE).exists());

        // The update button restores the backend URL under API_CHANGE, signs the user out (login
        // "no", User_id empty), starts a view intent for the store listing and finishes the
        // activity.
        dialog.findViewById(R.id.update_app).performClick();
        assertEquals(backend.baseUrl(), get("API_CHANGE"));
        assertEquals("no", get("login"));
        assertEquals("", get("User_id"));
        Intent store = started(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.selleza.selleza", store.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void tapOpensTheNextPageAndBackRestoresTheHome() throws Exception {
        MainActivity_Dynamic_Home home = open();
        tap(home, 0); // "Menu": page 101 of business 42

        assertEquals("Menu", title(home));
        assertEquals(R.drawable.left_arrow_key, icon());
        // The next page goes onto the fragment back stack, and the header button turns into the
        // back arrow.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(2, tiles(home));
        // The sub-page's cache name is content type 18, value 101, db 1111, then 42 twice, one
        // part more than HOME_CACHE.
        assertTrue(cache("18" + "101" + "1111" + "42" + "42" + ".json").exists());

        // With the arrow showing, the header button pops the page instead of opening the drawer;
        // the drawer check below proves it has its menu role back.
        MainActivity_Dynamic_Home.img_menu_home.performClick();
        idle();
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Selleza", title(home));
        assertEquals(R.drawable.left_menu_icon, icon());
        assertEquals(3, tiles(home));
        assertTrue(menuOpensTheDrawer());
        // Going back from the sub-page stays in this activity.
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeThatComesBackAfterASecondHomeFollowsItsPages() {
        // A first home is stopped while a second one runs with a pending notification and is
        // destroyed. The first then restarts, and its tap and back must work on its own views.
        ActivityController<MainActivity_Dynamic_Home> first = Robolectric.buildActivity(MainActivity_Dynamic_Home.class).setup();
        idle();
        first.pause().stop();
        set("NOTIF", "true"); // as a business tile opens its page in a second home
        set("content_type_id", "18");
        set("content_type_value", "101");
        set("appField", "42");
        Robolectric.buildActivity(MainActivity_Dynamic_Home.class).setup().pause().stop().destroy();
        MainActivity_Dynamic_Home home = first.restart().resume().get();
        idle();

        tap(home, 0);
        // The title is looked up in this activity's view tree rather than through the static
        // fields that title() reads.
        TextView title = (TextView) home.findViewById(R.id.txt_app_name_home);
        assertEquals("Menu", title.getText().toString());
        home.findViewById(R.id.img_menu_home).performClick();
        idle();
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Selleza", title.getText().toString());
    }

    @Test
    public void businessTileOpensItsDetails() {
        MainActivity_Dynamic_Home home = open();
        tap(home, 2); // "Book Nook", layout 52

        Intent next = started(home);
        assertEquals(BusinessDetalisActivity.class.getName(), next.getComponent().getClassName());
        // The tapped business's content type, value 5 and appField 43 are left in settings, and no
        // fragment is pushed.
        assertEquals("18", get("content_type_id"));
        assertEquals("5", get("content_type_value"));
        assertEquals("43", get("appField"));
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void pendingNotificationOpensItsPageOnce() {
        set("NOTIF", "true");
        set("content_type_id", "18");
        set("content_type_value", "101");
        set("appField", "42");
        // The notified page's two tiles are shown in place of the home, and NOTIF is reset to
        // "false".
        assertEquals(2, tiles(open()));
        assertEquals("false", get("NOTIF"));
    }

    @Test
    public void pendingNotificationOfTheHomeOfAUserTypeAsksWithTheDeviceId() {
        set("User_type_flag", "1");
        set("userType_id", "101");
        set("NOTIF", "true");
        set("content_type_id", "18");
        set("content_type_value", "1");
        MainActivity_Dynamic_Home home = open();
        // The fragment's url field is read by reflection to see the request it made.
        String url = ReflectionHelpers.getField(home.getSupportFragmentManager().findFragmentById(R.id.frame_container_home), "url");
        String androidId = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The URL ends with content type 18, user type 101, the db, user 42, 123 and the device's
        // ANDROID_ID.
        assertTrue(url, url.endsWith("/18/101/Appsara_1111/42/123/" + androidId + "/"));
        assertEquals(2, tiles(home));
    }
}
