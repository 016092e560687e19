package customeView;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * The home screen's drawer, opened and closed from the header's menu button.
 */
public class LeftDrawerLayout extends DrawerLayout {

    public LeftDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleLeftDrawer() {
        if (isDrawerOpen(GravityCompat.START)) {
            closeDrawer(GravityCompat.START);
        } else {
            openDrawer(GravityCompat.START);
        }
    }
}
