/*
 * Holds the one text view of a date separator row, found once when the holder is created so that
 * binding needs no repeated findViewById.
 */
package com.selleza.selleza;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A date separator row (rc_item_message_date).
 */
class ItemMessageDateHolder extends RecyclerView.ViewHolder {
    public TextView txt_dateshow;

    public ItemMessageDateHolder(View itemView) {
        super(itemView);
        txt_dateshow = (TextView) itemView.findViewById(R.id.txt_dateshow);
    }
}
