package Healper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept as text in one SharedPreferences file.
 */
public class ApplicationPreferences {

    private static final String PREFS_NAME = "app_prefs";

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Returns the stored value of key, or "" when it is not set. */
    public static String getValue(String key, Context ctx) {
        return prefs(ctx).getString(key, "");
    }

    /** Returns the stored value of key, or defValue when it is not set. */
    public static String getValue(String key, String defValue, Context ctx) {
        return prefs(ctx).getString(key, defValue);
    }

    public static void setValue(String key, String value, Context ctx) {
        prefs(ctx).edit().putString(key, value).apply();
    }

    public static void clearAll(Context ctx) {
        prefs(ctx).edit().clear().apply();
    }
}
