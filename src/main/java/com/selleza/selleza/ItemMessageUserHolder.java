/*
 * Caches the views of an outgoing-message row, found once when the holder is created. Besides
 * views it carries a package-private database reference and value listener, both null until an
 * adapter sets them. Keeping them on the holder lets the listener tied to a recycled row be found
 * again and detached before the row shows another message.
 */
package com.selleza.selleza;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Views of a row showing one of the user's own messages (rc_item_message_user).
 */
class ItemMessageUserHolder extends RecyclerView.ViewHolder {
    public TextView txt_dateshow, txtContent, textTime;
    public View imgcard, btn_playL, progress;
    public ImageView imageL, img_read_tick, avata;
    // The listener that keeps img_read_tick up to date, at its message's node.
    DatabaseReference flagsRef;
    ValueEventListener flagsListener;

    public ItemMessageUserHolder(View itemView) {
        super(itemView);
        txt_dateshow = (TextView) itemView.findViewById(R.id.txt_dateshow);
        imageL = (ImageView) itemView.findViewById(R.id.imageL);
        imgcard = itemView.findViewById(R.id.imgcard);
        btn_playL = itemView.findViewById(R.id.btn_playL);
        progress = itemView.findViewById(R.id.progress);
        txtContent = (TextView) itemView.findViewById(R.id.txtContent);
        img_read_tick = (ImageView) itemView.findViewById(R.id.img_read_tick);
        textTime = (TextView) itemView.findViewById(R.id.textTime);
        avata = (ImageView) itemView.findViewById(R.id.avata);
    }
}
