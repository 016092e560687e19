/*
 * Caches the views of an incoming-message row, each found once in the row view. An adapter can
 * then bind text, time, picture, play button, download progress, sender name and avatar without
 * searching the tree again. Fields typed as plain View are used without a cast. The casts assume
 * the layout's views have the declared types, and a mismatch throws ClassCastException when the
 * holder is built. An id missing from the layout leaves its field null.
 */
package com.selleza.selleza;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of a row showing another user's message (rc_item_message_friend).
 */
class ItemMessageFriendHolder extends RecyclerView.ViewHolder {
    public TextView txt_dateshow, txtContent, textTimeR, txt_unm_grp_cht_friend;
    public View progressR, imgcardR, btn_playR, img_download, fr_prg;
    public ImageView imageR, avata;
    public ProgressBar progress_download;

    public ItemMessageFriendHolder(View itemView) {
        super(itemView);
        txt_dateshow = (TextView) itemView.findViewById(R.id.txt_dateshow);
        txtContent = (TextView) itemView.findViewById(R.id.txtContent);
        progressR = itemView.findViewById(R.id.progressR);
        imgcardR = itemView.findViewById(R.id.imgcardR);
        btn_playR = itemView.findViewById(R.id.btn_playR);
        imageR = (ImageView) itemView.findViewById(R.id.imageR);
        img_download = itemView.findViewById(R.id.img_download);
        fr_prg = itemView.findViewById(R.id.fr_prg);
        progress_download = (ProgressBar) itemView.findViewById(R.id.progress_download);
        textTimeR = (TextView) itemView.findViewById(R.id.textTimeR);
        txt_unm_grp_cht_friend = (TextView) itemView.findViewById(R.id.txt_unm_grp_cht_friend);
        avata = (ImageView) itemView.findViewById(R.id.avata);
    }
}
