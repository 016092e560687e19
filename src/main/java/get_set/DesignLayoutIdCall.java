package get_set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.selleza.selleza.BusinessDetalisActivity;
import com.selleza.selleza.R;

import Fragments.Dynamic_New;
import Healper.ApplicationPreferences;

/**
 * Opens the page of a tapped item. Layout "52" is a business and opens BusinessDetalisActivity
 * with the settings it loads from; any other layout is a dynamic page, shown as a new Dynamic_New
 * on MainActivity_Dynamic_Home's back stack.
 */
public class DesignLayoutIdCall {

    /**
     * design_id is the item's design_layout_id, cont_id its content_type_id and next_pg_id its
     * content_type_value. pageName becomes the new page's title, prevPageName the title that
     * comes back when the page is left. flag, extra and api_data are not used by this navigator.
     */
    public static void PageCall_New(Context context, String design_id, String cont_id, String next_pg_id, String appField, String pageName,
                                    String prevPageName, boolean flag, String extra, String[] api_data) {
        if (design_id.equalsIgnoreCase("52")) {
            ApplicationPreferences.setValue("db_name", ApplicationPreferences.getValue("db_name", "Appsara_1111", context), context);
            ApplicationPreferences.setValue("content_type_id", cont_id, context);
            ApplicationPreferences.setValue("content_type_value", next_pg_id, context);
            ApplicationPreferences.setValue("appField", appField, context);
            context.startActivity(new Intent(context, BusinessDetalisActivity.class));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("content_type_id", cont_id);
            bundle.putString("content_type_value", next_pg_id);
            bundle.putString("app_field1", appField);
            bundle.putString("back", pageName);
            bundle.putString("back_name", prevPageName);
            Dynamic_New fragment = new Dynamic_New();
            fragment.setArguments(bundle);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container_home, fragment).addToBackStack(null).commit();
        }
    }
}
