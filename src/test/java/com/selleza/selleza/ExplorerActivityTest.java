/*
 * Tests the explorer screen under Robolectric: two chained spinners, where the second reloads for
 * the id picked in the first, a search box, and a three-column grid of results from the test
 * backend. The helpers read spinner labels and tile titles. A search sets the text and clicks the
 * button, and a tap sends a real down/up touch to a tile and returns the intent it started. The
 * explorer field holds the current activity so the helpers need no argument. The static container
 * suffix that one test sets is cleared after every test.
 */
package com.selleza.selleza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import Custome_Adapter.Adapter_GridView_New_Container;
import customeView.WrappableGridLayoutManager;

@RunWith(RobolectricTestRunner.class)
public class ExplorerActivityTest extends SignedInApp {

    private ExplorerActivity explorer;

    @After
    public void plainContainer() {
        // strContainer is static, so the "_c" set by the tap test would otherwise carry into later
        // tests.
        Sub_Splash_Screen.strContainer = "";
    }

    private ExplorerActivity open() {
        explorer = Robolectric.buildActivity(ExplorerActivity.class).setup().get();
        idle();
        return explorer;
    }

    private Spinner spinner(int id) {
        return (Spinner) explorer.findViewById(id);
    }

    private static List<String> labels(Spinner spinner) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            labels.add((String) spinner.getAdapter().getItem(i));
        }
        return labels;
    }

    private void select(int spinnerId, int position) {
        spinner(spinnerId).setSelection(position);
        idle();
    }

    private LinearLayout results() {
        return (LinearLayout) explorer.findViewById(R.id.lin_main_new_explorer);
    }

    private RecyclerView grid() {
        // This fails unless the results area holds exactly one view; tests expecting no results
        // count children through results() instead.
        assertEquals(1, results().getChildCount());
        return (RecyclerView) results().getChildAt(0);
    }

    /** The titles the grid shows, in tile order. */
    private List<String> titles() {
        RecyclerView grid = grid();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A tile's title is the second child of its LinearLayout, and only tiles laid out as
            // children are listed.
            titles.add(((TextView) ((LinearLayout) grid.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return titles;
    }

    private void search(String text) {
        ((EditText) explorer.findViewById(R.id.edt_search_exp)).setText(text);
        explorer.findViewById(R.id.txt_btn_search).performClick();
        idle();
    }

    /** A real tap (down, up) at the centre of the grid's nth tile; returns the screen it opened. */
    private Intent tap(int n) {
        RecyclerView grid = grid();
        View tile = grid.getChildAt(n);
        // The point is in the grid's own coordinates, as dispatchTouchEvent on the grid expects.
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return started(explorer);
    }

    @Test
    public void opensWithBothListsAndTheResultGridFromTheBackend() {
        open();
        assertEquals(List.of("Food", "Retail"), labels(spinner(R.id.spinner_data1)));
        // drd2 is reloaded for the first drd1 id (3), not left with the "0" load of every list.
        assertEquals(List.of("Cafes", "Bakeries"), labels(spinner(R.id.spinner_data2)));
        View row = spinner(R.id.spinner_data2).getSelectedView();
        // The closed spinner draws the selection through the view with id txt_lbl_spinner2_msg.
        assertEquals("Cafes", ((TextView) row.findViewById(R.id.txt_lbl_spinner2_msg)).getText().toString());

        RecyclerView grid = grid();
        assertTrue(grid.getAdapter() instanceof Adapter_GridView_New_Container);
        assertTrue(grid.getLayoutManager() instanceof WrappableGridLayoutManager);
        // Three spans, confirmed below by layout: tiles 0 and 2 share a top, and tile 1 lies right
        // of tile 0.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(List.of("Cafe Uno", "Book Nook", "Cafe Uno Menu"), titles());
        // three tiles on one row
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getLeft());

        // Picking the second drd1 entry reloads drd2 for that entry's id.
        select(R.id.spinner_data1, 1);
        assertEquals(List.of("Books", "Gifts"), labels(spinner(R.id.spinner_data2)));
    }

    @Test
    public void searchShowsOnlyTheResultsForBothIdsAndTheText() {
        open();
        // The search filters by text and by both ids: "Uno Menu" keeps one tile, and with Retail
        // picked and no text only Book Nook remains.
        search("Uno Menu");
        assertEquals(List.of("Cafe Uno Menu"), titles());

        select(R.id.spinner_data1, 1);
        search("");
        assertEquals(List.of("Book Nook"), titles());
    }

    @Test
    public void searchTappedWhileTheFirstResultsLoadShowsOnlyTheSearch() {
        List<Runnable> background = new ArrayList<>();
        // The override queues each AsyncTask's background work in the list instead of running it,
        // so the test decides when each piece runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        explorer = Robolectric.buildActivity(ExplorerActivity.class).setup().get();
        // the first loads have their answers, not yet shown, when the search is tapped
        for (Runnable task : background.toArray(new Runnable[0])) {
            task.run();
        }
        background.clear();
        search("Uno Menu");
        // The search's tasks, and any they queue, run one at a time with idle after each. Only the
        // search's tile may appear in the end, not the earlier load's.
        while (!background.isEmpty()) {
            background.remove(0).run();
            idle();
        }
        assertEquals(List.of("Cafe Uno Menu"), titles());
    }

    @Test
    public void searchThatFindsNothingClearsTheResults() {
        open();
        // With the second drd2 entry picked the search finds nothing, and the results area is
        // emptied rather than left with the old grid.
        select(R.id.spinner_data2, 1);
        search("");
        assertEquals(0, results().getChildCount());
    }

    @Test
    public void tapOnAResultStoresItsSettingsAndOpensTheBusiness() {
        // With the suffix set, the tap copies the "_c" settings AppName_c and User_id_c into the
        // plain keys, as the assertions below check.
        Sub_Splash_Screen.strContainer = "_c";
        set("AppName_c", "Cafe Container");
        set("User_id_c", "7");
        open();
        Intent next = tap(0);
        assertEquals(BusinessDetalisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Cafe Container", get("AppName"));
        assertEquals("7", get("User_id"));
        // The tap also sets NOTIF and stores the item's db, content type, value and app field.
        assertEquals("true", get("NOTIF"));
        assertEquals("Appsara_1111", get("db_name"));
        assertEquals("18", get("content_type_id"));
        assertEquals("5", get("content_type_value"));
        assertEquals("42", get("appField"));
    }

    @Test
    public void eachTileOpensItsOwnItem() {
        open();
        assertEquals(BusinessDetalisActivity.class.getName(), tap(1).getComponent().getClassName());
        assertEquals("43", get("appField"));

        // layout 1 is not a business: the home page opens on the item's page
        assertEquals(MainActivity_Dynamic_Home.class.getName(), tap(2).getComponent().getClassName());
        // The home opens on value 101 of app 42, the item's own page.
        assertEquals("101", get("content_type_value"));
        assertEquals("42", get("appField"));
    }
}
