/*
 * Checks, under Robolectric, that each generated binding class in the table wires its public view
 * fields to the right views of its layout. Each row is built twice: once through the class's
 * static inflate into a FrameLayout parent, and once by inflating the layout with a plain inflater
 * and passing the root to the static bind. Both results go to check. It compares the binding with
 * the root's tag and counts the class's public View fields against the row's name/id pairs. It
 * then matches each named field with the view found by id, or with the root itself where the id is
 * ROOT.
 */
package com.selleza.selleza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selleza.selleza.databinding.DynamicRowItemBinding;
import com.selleza.selleza.databinding.DynamicRowItemStatusHistoryBinding;
import com.selleza.selleza.databinding.DynamicSearchFragmentBinding;
import com.selleza.selleza.databinding.PrivateMenuFragmentBinding;
import com.selleza.selleza.databinding.RowItemBinding;
import com.selleza.selleza.databinding.RowItemSpinnerText1Binding;
import com.selleza.selleza.databinding.RowItemSpinnerText2MsgBinding;
import com.selleza.selleza.databinding.RowItemSpinnerTextBinding;
import com.selleza.selleza.databinding.SearchFragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** The layout's root view. */
    private static final int ROOT = 0;

    /** Each binding class, its layout, then each view field with the id of its view (ROOT for the root). */
    private static final Object[][] BINDINGS = {
            {DynamicRowItemBinding.class, R.layout.dynamic_row_item,
                    "dynamicRowItemLinItem", ROOT,
                    "dynamicRowItemSubmitedDate", R.id.dynamic_row_item_submited_date,
                    "dynamicRowItemStatus", R.id.dynamic_row_item_status,
                    "dynamicRowItemStatusHistory", R.id.dynamic_row_item_status_history,
                    "dynamicRowItemBottom", R.id.dynamic_row_item_bottom},
            {DynamicRowItemStatusHistoryBinding.class, R.layout.dynamic_row_item_status_history,
                    "linStatusHistory", ROOT,
                    "lblStatusHistoryStatus", R.id.lbl_status_history_status,
                    "lblStatusHistoryComment", R.id.lbl_status_history_comment,
                    "lblStatusHistoryDtime", R.id.lbl_status_history_dtime},
            {DynamicSearchFragmentBinding.class, R.layout.dynamic_search_fragment,
                    "alertMsg", R.id.alertMsg,
                    "dynamicSearch", R.id.dynamic_search,
                    "pullToRefresh", R.id.pull_to_refresh,
                    "dynamicListView", R.id.dynamic_list_view,
                    "fabAddForm", R.id.fab_add_form},
            {PrivateMenuFragmentBinding.class, R.layout.private_menu_fragment,
                    "privateMenuSearch", R.id.private_menu_search,
                    "privateMenuListview", R.id.private_menu_listview},
            {RowItemBinding.class, R.layout.row_item, "stringName", R.id.stringName},
            {RowItemSpinnerTextBinding.class, R.layout.row_item_spinner_text, "txtLblSpinner", R.id.txt_lbl_spinner},
            {RowItemSpinnerText1Binding.class, R.layout.row_item_spinner_text1, "txtLblSpinner1", R.id.txt_lbl_spinner1},
            {RowItemSpinnerText2MsgBinding.class, R.layout.row_item_spinner_text2_msg,
                    "txtLblSpinner2Msg", R.id.txt_lbl_spinner2_msg},
            {SearchFragmentBinding.class, R.layout.search_fragment,
                    "search", R.id.search,
                    "listView", R.id.list_view},
    };

    /**
     * Both ways of building a binding are covered for every row, so a field that only one of them
     * wires up still fails. Each assertion carries the class name, and field assertions add the
     * field name.
     */
    @Test
    public void inflatingOrBindingEachLayoutGivesEveryFieldItsView() throws Exception {
        // The design and appcompat views need the app's theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The theme-wrapped context is shared by every inflation below, so each layout's themed
        // views resolve their attributes the same way.
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Object[] row : BINDINGS) {
            Class<?> type = (Class<?>) row[0];
            // A fresh parent per row keeps getChildAt(0) on this row's root. Passing true attaches
            // the inflated layout to it, which is how the root is reached when inflate returns
            // only the binding.
            FrameLayout parent = new FrameLayout(context);
            // inflate and bind are static and found by reflection, so one loop serves every class.
            // invoke is given null as its receiver.
            Object inflated = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            View root = parent.getChildAt(0);
            check(row, inflated, root);

            // Inflating with no parent returns the layout's own root, which bind then wraps.
            // row[1] holds the layout id.
            root = inflater.inflate((Integer) row[1], null);
            check(row, type.getMethod("bind", View.class).invoke(null, root), root);
        }
    }

    private static void check(Object[] row, Object binding, View root) throws Exception {
        String name = ((Class<?>) row[0]).getSimpleName();
        // assertSame requires the tag to be this very binding instance, not just an equal object.
        assertSame(name, binding, root.getTag());
        int views = 0;
        // getFields lists only public fields, inherited ones included. Any field of type View or a
        // subclass counts, so the root's field counts too.
        for (Field field : ((Class<?>) row[0]).getFields()) {
            views += View.class.isAssignableFrom(field.getType()) ? 1 : 0;
        }
        // A row holds the class and the layout, then one name and one id per field, so 2 + 2n
        // entries must give n view fields. DynamicRowItemBinding's row has 12 entries and so needs
        // exactly 5. A view field missing from the table fails here.
        assertEquals(name, (row.length - 2) / 2, views);
        // i walks the name/id pairs: row[i] is the field name and row[i + 1] its id.
        for (int i = 2; i < row.length; i += 2) {
            int id = (Integer) row[i + 1];
            // The comparison is by identity, so the field must hold the exact view object in the
            // inflated tree.
            assertSame(name + "." + row[i], id == ROOT ? root : root.findViewById(id),
                    binding.getClass().getField((String) row[i]).get(binding));
        }
    }
}
