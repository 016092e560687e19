package customeView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose height wraps its rows, so several grids can be stacked in a scrolling column.
 * GridLayoutManager 27.0.2 already measures with auto-measure on (its LinearLayoutManager
 * constructor enables it), which lays out every row when the height is wrap_content.
 */
public class WrappableGridLayoutManager extends GridLayoutManager {

    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
