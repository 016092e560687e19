/*
 * Passes each standard view constructor to TextView and then sets bold while keeping the current
 * typeface family. The style is applied after super, so it overrides any textStyle given in layout
 * XML.
 */
package customeView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's bold text view, used from layouts.
 */
public class MyTextView_bold extends TextView {

    public MyTextView_bold(Context context) {
        super(context);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public MyTextView_bold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public MyTextView_bold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
