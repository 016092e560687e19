/*
 * Inflates the given layout as a popup that fills the screen and shows it at once, centred in the
 * anchor's window. A supplied bitmap is used directly; otherwise the URL is loaded into the image
 * through Glide.
 */
package com.selleza.selleza;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

/**
 * Shows a picture full size over the screen of anchor; a tap on it closes the popup.
 */
public class PhotoFullPopupWindow extends PopupWindow {

    public PhotoFullPopupWindow(Context ctx, int layout, View anchor, String imageUrl, Bitmap bitmap) {
        super(LayoutInflater.from(ctx).inflate(layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The layout must contain an ImageView with id image_popup; without one this lookup
        // returns null and the next line throws.
        ImageView image = (ImageView) getContentView().findViewById(R.id.image_popup);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            Glide.with(ctx).load(imageUrl).into(image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Showing from the constructor means creating the object is enough. The anchor must
        // already be attached to a window, since its window token is needed to place the popup.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
