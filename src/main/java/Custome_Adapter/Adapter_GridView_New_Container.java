package Custome_Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import get_set.Dynamic_New_Get_Set;

/**
 * The result grid of the explorer: one tile per item, an image with its title below.
 * The grid's meta (the single folded item of the meta list, if any) shapes every tile:
 * height / width = image size in dp, padding = space around the tile content in dp,
 * paddingBC = background colour of the tile (seen in the padding), cborder = colour of a
 * 1dp border round the tile, showtext "yes" = show the title. A missing or unparseable value
 * leaves the default: image as wide as the cell and 100dp high, no padding, no background,
 * no border, no title. The number of columns is set by the caller's layout manager.
 */
public class Adapter_GridView_New_Container extends RecyclerView.Adapter<Adapter_GridView_New_Container.TileHolder> {

    private static final int DEFAULT_HEIGHT_DP = 100;

    private final Context context;
    private final List<Dynamic_New_Get_Set> items;
    private final Dynamic_New_Get_Set meta;

    public Adapter_GridView_New_Container(Context context, List<Dynamic_New_Get_Set> items, List<Dynamic_New_Get_Set> meta) {
        this.context = context;
        this.items = items;
        this.meta = meta.isEmpty() ? new Dynamic_New_Get_Set() : meta.get(0);
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int padding = dp(parseInt(meta.getMeta_padding(), 0));
        tile.setPadding(padding, padding, padding, padding);

        Integer background = parseColor(meta.getMeta_paddingBc());
        Integer border = parseColor(meta.getMeta_cborder());
        if (background != null || border != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(background != null ? background : Color.TRANSPARENT);
            if (border != null) {
                drawable.setStroke(dp(1), border);
            }
            tile.setBackground(drawable);
        }

        ImageView image = new ImageView(context);
        int width = parseInt(meta.getMeta_width(), -1);
        int height = parseInt(meta.getMeta_height(), DEFAULT_HEIGHT_DP);
        image.setLayoutParams(new LinearLayout.LayoutParams(
                width > 0 ? dp(width) : ViewGroup.LayoutParams.MATCH_PARENT,
                dp(height > 0 ? height : DEFAULT_HEIGHT_DP)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image);

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setVisibility("yes".equalsIgnoreCase(meta.getMeta_showtext()) ? View.VISIBLE : View.GONE);
        tile.addView(title);

        return new TileHolder(tile, image, title);
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        Dynamic_New_Get_Set item = items.get(position);
        holder.title.setText(item.getPost_title());
        Glide.with(context).load(item.getImage_url()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private static int parseInt(String value, int defValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    private static Integer parseColor(String value) {
        try {
            return Color.parseColor(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        TileHolder(View itemView, ImageView image, TextView title) {
            super(itemView);
            this.image = image;
            this.title = title;
        }
    }
}
