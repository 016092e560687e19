/*
 * Feeds a RecyclerView with one image view per item, sizing each tile in code and loading its
 * picture through Glide. Every bind recomputes the tile's layout params from editMode. Calling
 * filterUpdate therefore re-binds all rows, and the final row collapses to 0x0 whenever edit mode
 * is off.
 */
package Custome_Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import get_set.Dynamic_New_Get_Set;

/**
 * The business image strip: one image tile per item. The last item is the "add image" tile,
 * shown only in edit mode (zero size otherwise).
 */
public class Adapter_GridView_New_Business extends RecyclerView.Adapter<Adapter_GridView_New_Business.ImageHolder> {

    private static final int TILE_DP = 92;
    private static final int MARGIN_DP = 4;

    private final Context context;
    private final List<Dynamic_New_Get_Set> images;
    private boolean editMode;

    public Adapter_GridView_New_Business(Context context, List<Dynamic_New_Get_Set> images, boolean editMode) {
        this.context = context;
        this.images = images;
        this.editMode = editMode;
    }

    /** Switches edit mode, which shows or hides the last ("add image") tile. */
    public void filterUpdate(boolean editMode) {
        this.editMode = editMode;
        // Re-binds every row so that onBindViewHolder works out each tile's visibility again from
        // the new flag.
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(image);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Only the last position depends on edit mode. With 5 images, positions 0 to 3 always show
        // and position 4 shows only when editMode is true. An empty list binds no rows, so size()
        // - 1 = -1 is never compared.
        boolean shown = position < images.size() - 1 || editMode;
        float density = context.getResources().getDisplayMetrics().density;
        RecyclerView.LayoutParams lp;
        if (shown) {
            // Pixel size is dp times screen density. At density 2.0 the tile is 184px wide and
            // each margin is 8px, while the height fills the parent.
            lp = new RecyclerView.LayoutParams(Math.round(TILE_DP * density), ViewGroup.LayoutParams.MATCH_PARENT);
            int margin = Math.round(MARGIN_DP * density);
            lp.setMargins(margin, margin, margin, margin);
        } else {
            // A 0x0 size with no margins keeps the hidden tile in the list without taking any
            // space; its image is still loaded below.
            lp = new RecyclerView.LayoutParams(0, 0);
        }
        holder.image.setLayoutParams(lp);
        Glide.with(context).load(images.get(position).getImage_url()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
