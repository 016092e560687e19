package utility;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts of the chat rows, in the device's time zone.
 */
public class TimeUtils {

    /** True when ts falls on the current calendar day. */
    public static boolean isDateToday(long ts) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ts);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The time of day for today's messages ("4:05 PM", or "16:05" with the 24-hour setting), the
     * date and time otherwise ("12 Mar 2024 4:05 PM").
     */
    public static String getFormattedTimestamp(Context ctx, long ts) {
        String time = DateFormat.is24HourFormat(ctx) ? "HH:mm" : "h:mm a";
        String pattern = isDateToday(ts) ? time : "dd MMM yyyy " + time;
        return new SimpleDateFormat(pattern).format(new Date(ts));
    }

    /**
     * The weekday with its date ("Tuesday 12 Mar 2024"); two dates give equal texts only when they
     * fall on the same calendar day.
     */
    public static String getDayOfWeek(Date d) {
        return new SimpleDateFormat("EEEE dd MMM yyyy").format(d);
    }
}
