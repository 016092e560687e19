/*
 * Binds one conversation's messages to RecyclerView rows, choosing a friend-side or user-side
 * layout by comparing each sender id with StaticConfig.UID. Binding decrypts the text with
 * AESHelper.decrypt and shows or hides the date header, media views and attachment controls by
 * substrings of imageURL. Images and videos load through Glide. An unread incoming message is
 * marked read in Firebase under message/<idReceiver>/<key>, and an unread outgoing message gets a
 * listener on that same node that keeps its tick icon current. ChatActivity.isGroup and
 * ChatActivity.bitmapAvataFriend are static state shared with the activity, and a fetched friend
 * avatar triggers a full rebind.
 */
package com.selleza.selleza;

import Healper.AESHelper;
import Healper.StaticConfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import get_set.Consersation;
import get_set.Message;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import utility.ControlView;
import utility.TimeUtils;

/**
 * Each row is one Message from consersation.getListMessageData(), so the item count and every
 * position index refer to that list.
 */
class ListMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Consersation consersation;
    /**
     * Maps a sender id to the avatar string that Glide loads for friend rows; a sender with no
     * entry triggers a one-time database lookup.
     */
    private HashMap<String, String> bitmapAvata;
    /**
     * Avatar string for the current user's own rows; when null, own rows get no avatar load.
     */
    private String bitmapAvataUser;
    /**
     * Holds one database reference per sender id whose avatar was requested; an entry is never
     * removed, so each id is queried at most once per adapter.
     */
    private HashMap<String, DatabaseReference> bitmapAvataDB;
    /**
     * Set to the formatted time of the user row bound most recently.
     */
    private String strMessageTime;
    /**
     * CurrentValue is the text that date rows display.
     */
    private String CurrentValue = "", strOldDate = "";

    /**
     * Keeps the given conversation and avatar map as they are, with no copy, so the adapter sees
     * any later changes to them; the avatar-reference cache starts empty.
     */
    public ListMessageAdapter(Context context, Consersation consersation, HashMap<String, String> bitmapAvata, String bitmapAvataUser) {
        super();
        this.context = context;
        this.consersation = consersation;
        this.bitmapAvata = bitmapAvata;
        this.bitmapAvataUser = bitmapAvataUser;
        this.bitmapAvataDB = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.rc_item_message_friend, parent, false);
            holder = new ItemMessageFriendHolder(view);
        } else if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.rc_item_message_user, parent, false);
            holder = new ItemMessageUserHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.rc_item_message_date, parent, false);
            holder = new ItemMessageDateHolder(view);
        } else
            holder = null;
        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // Returns 0 for the current user's own messages and 1 for everyone else's, which selects
        // the user or friend row in onCreateViewHolder. idSender must not be null, because equals
        // is called on it directly.
        if (consersation.getListMessageData().get(position).idSender.equals(StaticConfig.UID))

            return 0;
        else

            return 1;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Friend branch: fills the date header, marks the message read, shows text or attachment
        // controls, the time, the group sender name, media, and the avatar, in that order.
        if (holder instanceof ItemMessageFriendHolder) {
            try {
                // Position 0 has no previous message, so datePrev stays null and the header is
                // always visible there.
                Message messagePrev = null;
                if (position > 0) {
                    messagePrev = consersation.getListMessageData().get(position - 1);
                }
                Date datePrev = null;
                if (messagePrev != null) {
                    datePrev = new Date(messagePrev.timestamp);
                }
                Date dateNew = new Date(consersation.getListMessageData().get(position).timestamp);

                // A message from today shows the localized "today" string; any other day shows the
                // text that TimeUtils.getFormattedTimestamp returns.
                if (TimeUtils.isDateToday(consersation.getListMessageData().get(position).timestamp)) {
                    ((ItemMessageFriendHolder) holder).txt_dateshow.setText(context.getString(R.string.today));
                } else {
                    String formattedTimestamp = TimeUtils.getFormattedTimestamp(context, consersation.getListMessageData().get(position).timestamp);
                    ((ItemMessageFriendHolder) holder).txt_dateshow.setText(formattedTimestamp);
                }

                // hide the date header when the previous message falls on the same day
                if (datePrev != null && position > 0) {
                    // Only the values that TimeUtils.getDayOfWeek returns for the two dates are
                    // compared, so the header shows just where that value changes between
                    // neighbouring rows.
                    if (TimeUtils.getDayOfWeek(dateNew).equals(TimeUtils.getDayOfWeek(datePrev))) {
                        ((ItemMessageFriendHolder) holder).txt_dateshow.setVisibility(View.GONE);
                    } else {
                        ((ItemMessageFriendHolder) holder).txt_dateshow.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ItemMessageFriendHolder) holder).txt_dateshow.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // A null key or a key of "0" skips the read marking, since the key is needed to
                // address the message node in the database.
                if (consersation.getListMessageData().get(position).key != null && !consersation.getListMessageData().get(position).key.equalsIgnoreCase("0")) {
                    // Seeing an unread incoming message sets message/<idReceiver>/<key>/flagRead
                    // to "1" in the database and also in the local list.
                    if (consersation.getListMessageData().get(position).flagRead.equalsIgnoreCase("0")) {
                        FirebaseDatabase.getInstance().getReference().child("message/" + consersation.getListMessageData().get(position).idReceiver).
                                child(consersation.getListMessageData().get(position).key).child("flagRead").setValue("1");
                        consersation.getListMessageData().get(position).flagRead = "1";
                    } else
                        consersation.getListMessageData().get(position).flagRead = "0";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stored text is decrypted before display. The download below saves the file under
            // this result too.
            final String decrypted_text = AESHelper.decrypt(consersation.getListMessageData().get(position).text);

            // An empty imageURL marks a plain text message: every media view is hidden and only
            // the decrypted text shows. imageURL must not be null, because this call sits outside
            // any try block.
            if (consersation.getListMessageData().get(position).imageURL.equals("")) {
                ItemMessageFriendHolder itemMessageFriendHolder = (ItemMessageFriendHolder) holder;
                itemMessageFriendHolder.txtContent.setVisibility(View.VISIBLE);
                itemMessageFriendHolder.progressR.setVisibility(View.GONE);
                itemMessageFriendHolder.imgcardR.setVisibility(View.GONE);
                itemMessageFriendHolder.btn_playR.setVisibility(View.GONE);
                itemMessageFriendHolder.imageR.setVisibility(View.GONE);
                itemMessageFriendHolder.txtContent.setText(decrypted_text);
            } else {
                // A .jpg attachment hides the text; any other attachment keeps the decrypted text
                // visible, and that is the same string the download uses as the local file name.
                if (consersation.getListMessageData().get(position).imageURL.contains(".jpg")) {
                    ((ItemMessageFriendHolder) holder).txtContent.setVisibility(View.GONE);
                } else {
                    ((ItemMessageFriendHolder) holder).txtContent.setVisibility(View.VISIBLE);
                    ((ItemMessageFriendHolder) holder).txtContent.setText(decrypted_text);
                }
                String att_url = consersation.getListMessageData().get(position).imageURL;
                // Matches extension substrings anywhere in the URL, not just at its end, so a URL
                // containing ".docx" also matches ".doc". A match shows the download button and
                // its progress frame; anything else hides both.
                if (att_url.contains(".apk") || att_url.contains(".pdf") ||
                        att_url.contains(".ppt") || att_url.contains(".pptx") || att_url.contains(".doc") || att_url.contains(".docx") ||
                        att_url.contains(".xls") || att_url.contains(".xlsx") || att_url.contains(".txt") || att_url.contains(".acc") ||
                        att_url.contains(".zip") || att_url.contains(".rar") || att_url.contains(".csv") || att_url.contains(".mp3") || att_url.contains(".aac") || att_url.contains(".wav") || att_url.contains(".wma")) {
                    ItemMessageFriendHolder itemMessageFriendHolder = (ItemMessageFriendHolder) holder;
                    itemMessageFriendHolder.img_download.setVisibility(View.VISIBLE);
                    itemMessageFriendHolder.fr_prg.setVisibility(View.VISIBLE);
                } else {
                    ItemMessageFriendHolder itemMessageFriendHolder = (ItemMessageFriendHolder) holder;
                    itemMessageFriendHolder.img_download.setVisibility(View.GONE);
                    itemMessageFriendHolder.fr_prg.setVisibility(View.GONE);
                }
            }


            long timestamp = consersation.getListMessageData().get(position).timestamp;

            // Friend times are always shown in the Asia/Kolkata zone, whatever the device zone is;
            // for example, timestamp 0 formats as "5:30 AM".
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

            // The pattern gives 12-hour time with no leading zero on the hour, such as "9:05 PM".
            String dateText = sdf.format(new Date(timestamp));
            ((ItemMessageFriendHolder) holder).textTimeR.setText(dateText);

            try {
                ((ItemMessageFriendHolder) holder).txt_unm_grp_cht_friend.setText(consersation.getListMessageData().get(position).name);
                // ChatActivity.isGroup is static and shared with the activity; only the value
                // "yes" in any letter case shows the sender name above each friend message.
                if (ChatActivity.isGroup.equalsIgnoreCase("yes")) {
                    ((ItemMessageFriendHolder) holder).txt_unm_grp_cht_friend.setVisibility(View.VISIBLE);
                } else {
                    ((ItemMessageFriendHolder) holder).txt_unm_grp_cht_friend.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            ((ItemMessageFriendHolder) holder).img_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click handler reads position and decrypted_text as they were when the
                    // row was bound, not as they are at click time.
                    try {

                        FirebaseStorage storage = FirebaseStorage.getInstance();
                        StorageReference storageRef = storage.getReference();
                        StorageReference httpsReference = null;
                        try {
                            // getReferenceFromUrl accepts only Firebase Storage URLs. Any other
                            // URL throws, and no download starts.
                            httpsReference = FirebaseStorage.getInstance()
                                    .getReferenceFromUrl(consersation.getListMessageData().get(position).imageURL);
                            try {
                                // The local file name is the message's decrypted text, placed
                                // under the public Downloads folder. resolveInDirectory throws for
                                // names that would land outside it, and the catch below reports
                                // that case.
                                File localFile = resolveInDirectory(Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOWNLOADS), decrypted_text);
                                ((ItemMessageFriendHolder) holder).progress_download.setVisibility(View.VISIBLE);
                                ((ItemMessageFriendHolder) holder).img_download.setVisibility(View.GONE);
                                // getFile writes the attachment into localFile; the spinner
                                // replaces the download button until one of the success or failure
                                // listeners below swaps them back.
                                httpsReference.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                    @Override
                                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                        ((ItemMessageFriendHolder) holder).progress_download.setVisibility(View.GONE);
                                        ((ItemMessageFriendHolder) holder).img_download.setVisibility(View.VISIBLE);
                                        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception exception) {
                                        ((ItemMessageFriendHolder) holder).progress_download.setVisibility(View.GONE);
                                        ((ItemMessageFriendHolder) holder).img_download.setVisibility(View.VISIBLE);
                                        Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
                                    }
                                }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                                    @Override
                                    public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                        // Percentage of bytes received; for example, 512 of 2048
                                        // bytes gives 25.0, which the int cast turns into 25 for
                                        // the progress bar.
                                        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
                                        ((ItemMessageFriendHolder) holder).progress_download.setProgress((int) progress);
                                    }
                                });

                            } catch (Exception e) {
                                // Only the failure of resolveInDirectory or of starting the
                                // download reaches here, and the early return also skips the
                                // "Done" toast.
                                e.printStackTrace();
                                // No download started: the user is told so, not "Done".
                                Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
                                return;
                            }

                        } catch (Exception e) {
                            // A storage URL that getReferenceFromUrl rejects ends up here, and the
                            // early return skips the "Done" toast.
                            e.printStackTrace();
                            Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show();
                            return;
                        }


                    } catch (Exception e) {
                        // Any other failure is only logged, and control then falls through to the
                        // toast below.
                        e.printStackTrace();
                    }
                    // This runs once the download has started, before it ends. The success and
                    // failure listeners above report the real outcome.
                    Toast.makeText(context, "Done" + ((ItemMessageFriendHolder) holder).txtContent.getText(), Toast.LENGTH_SHORT).show();
                }
            });

            // Held in a final local so the Glide listeners, the play button and the photo popup
            // can all use the URL from this binding.
            final String imageurl = consersation.getListMessageData().get(position).imageURL;
            // Because && binds tighter than ||, this is true for a non-empty URL containing
            // ".jpg", or for any URL containing ".jpeg", ".png", ".webp" or ".gif".
            if (!(imageurl.equals("")) && imageurl.contains(".jpg") || ((imageurl.contains(".jpeg")) || (imageurl.contains(".png")) || (imageurl.contains(".webp")) || (imageurl.contains(".gif")))) {

                ((ItemMessageFriendHolder) holder).progressR.setVisibility(View.GONE);
                ((ItemMessageFriendHolder) holder).imageR.setVisibility(View.VISIBLE);
                ((ItemMessageFriendHolder) holder).txtContent.setVisibility(View.GONE);
                ((ItemMessageFriendHolder) holder).imgcardR.setVisibility(View.VISIBLE);
                ((ItemMessageFriendHolder) holder).btn_playR.setVisibility(View.GONE);

                // Logs each image URL loaded on a friend row, under the tag "ContentValues".
                Log.e("ContentValues", "onBindViewHolder: ok" + imageurl);
                // Both listeners return false, so Glide still puts the result, or its error
                // handling, into imageR; the listeners only hide the progress spinner.
                Glide.with(context).load(imageurl)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                ((ItemMessageFriendHolder) holder).progressR.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                ((ItemMessageFriendHolder) holder).progressR.setVisibility(View.GONE);
                                return false;
                            }
                        })

                        .into(((ItemMessageFriendHolder) holder).imageR);

                ((ItemMessageFriendHolder) holder).imageR.setEnabled(true);
            } else {
                // Same precedence as the image test: a non-empty URL containing ".3gp", or any URL
                // containing ".mp4" or ".webm", is treated as a video.
                if (!(imageurl.equals("")) && imageurl.contains(".3gp") || ((imageurl.contains(".mp4")) || (imageurl.contains(".webm")))) {
                    ((ItemMessageFriendHolder) holder).imageR.setVisibility(View.VISIBLE);
                    ((ItemMessageFriendHolder) holder).txtContent.setVisibility(View.GONE);
                    ((ItemMessageFriendHolder) holder).imgcardR.setVisibility(View.VISIBLE);

                    ((ItemMessageFriendHolder) holder).progressR.setVisibility(View.VISIBLE);
                    ((ItemMessageFriendHolder) holder).btn_playR.setVisibility(View.VISIBLE);


                    // Loads the video URL into imageR with the spinner showing, and hides the
                    // spinner on either outcome.
                    Glide.with(context).load(imageurl)

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    ((ItemMessageFriendHolder) holder).progressR.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    ((ItemMessageFriendHolder) holder).progressR.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(((ItemMessageFriendHolder) holder).imageR);

                    ((ItemMessageFriendHolder) holder).imageR.setEnabled(false);
                    ((ItemMessageFriendHolder) holder).btn_playR.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts FullScreenVideoActivity with the URL in the "video_url"
                            // extra; the thumbnail view is disabled, so only this button opens the
                            // video.
                            Intent videoPlay = new Intent(context, FullScreenVideoActivity.class);
                            videoPlay.putExtra("video_url", imageurl);
                            context.startActivity(videoPlay);
                        }
                    });
                } else {
                    ((ItemMessageFriendHolder) holder).imageR.setVisibility(View.GONE);
                    ((ItemMessageFriendHolder) holder).progressR.setVisibility(View.GONE);
                    ((ItemMessageFriendHolder) holder).imgcardR.setVisibility(View.GONE);
                }
            }

            ((ItemMessageFriendHolder) holder).imageR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full-size photo popup for this row's URL; video rows have imageR
                    // disabled, so it takes no clicks there.
                    new PhotoFullPopupWindow(context, R.layout.popup_photo_full, v, imageurl, null);
                }
            });

            // The avatar is looked up by the sender id of this message, so each participant in a
            // group gets their own picture.
            String avata = bitmapAvata.get(consersation.getListMessageData().get(position).idSender);
            if (avata != null) {
                // Glide loads the avatar as a bitmap, center-cropped; setResource then replaces it
                // with a circular drawable with a border from ControlView.
                Glide.with(context).load(avata).asBitmap().centerCrop().into(new BitmapImageViewTarget(((ItemMessageFriendHolder) holder).avata) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                ControlView.createRoundedBitmapDrawableWithBorder(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ((ItemMessageFriendHolder) holder).avata.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {

                // No cached avatar: the avatar node for this sender is read once from
                // user/<id>/avata.
                final String id = consersation.getListMessageData().get(position).idSender;
                // The reference is stored before the listener is added, so rebinding other rows
                // for the same sender while the read is in flight starts no second query.
                if (bitmapAvataDB.get(id) == null) {
                    bitmapAvataDB.put(id, FirebaseDatabase.getInstance().getReference().child("user/" + id + "/avata"));
                    bitmapAvataDB.get(id).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // A missing avatar node leaves the id in bitmapAvataDB, so that sender
                            // is never queried again and keeps no avatar.
                            if (dataSnapshot.getValue() == null)
                                return;
                            // The value is cast to String, so a non-string avatar node throws a
                            // ClassCastException here.
                            String encodeImage = (String) dataSnapshot.getValue();
                            // The fetched value goes into the static
                            // ChatActivity.bitmapAvataFriend map, and notifyDataSetChanged rebinds
                            // every row so they can pick it up.
                            ChatActivity.bitmapAvataFriend.put(id, encodeImage);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            }
        } else if (holder instanceof ItemMessageUserHolder) {

            // User branch: uses the same date header rules as the friend branch, applied to the
            // user holder's header view.
            try {
                Message messagePrev = null;
                if (position > 0) {
                    messagePrev = consersation.getListMessageData().get(position - 1);
                }
                Date datePrev = null;
                if (messagePrev != null) {
                    datePrev = new Date(messagePrev.timestamp);
                }
                Date dateNew = new Date(consersation.getListMessageData().get(position).timestamp);

                if (TimeUtils.isDateToday(consersation.getListMessageData().get(position).timestamp)) {
                    ((ItemMessageUserHolder) holder).txt_dateshow.setText(context.getString(R.string.today));
                } else {
                    String formattedTimestamp = TimeUtils.getFormattedTimestamp(context, consersation.getListMessageData().get(position).timestamp);
                    ((ItemMessageUserHolder) holder).txt_dateshow.setText(formattedTimestamp);
                }

                // hide the date header when the previous message falls on the same day
                if (datePrev != null && position > 0) {
                    // Like the friend branch, only the getDayOfWeek values of this message and the
                    // one before it are compared.
                    if (TimeUtils.getDayOfWeek(dateNew).equals(TimeUtils.getDayOfWeek(datePrev))) {
                        ((ItemMessageUserHolder) holder).txt_dateshow.setVisibility(View.GONE);
                    } else {
                        ((ItemMessageUserHolder) holder).txt_dateshow.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ItemMessageUserHolder) holder).txt_dateshow.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Text is decrypted, and all media views are reset to hidden before the image or video
            // checks below turn some back on, because a recycled holder may still show an earlier
            // row's media.
            String decrypted_text = AESHelper.decrypt(consersation.getListMessageData().get(position).text);
            ((ItemMessageUserHolder) holder).imageL.setVisibility(View.GONE);
            ((ItemMessageUserHolder) holder).imgcard.setVisibility(View.GONE);
            ((ItemMessageUserHolder) holder).btn_playL.setVisibility(View.GONE);
            ((ItemMessageUserHolder) holder).progress.setVisibility(View.GONE);
            ((ItemMessageUserHolder) holder).txtContent.setVisibility(View.VISIBLE);
            ((ItemMessageUserHolder) holder).txtContent.setText(decrypted_text);

            // Group chats hide the tick; the icons below are still set, but stay invisible.
            if (ChatActivity.isGroup.equalsIgnoreCase("yes")) {
                ((ItemMessageUserHolder) holder).img_read_tick.setVisibility(View.GONE);
            }

            // While the message is unread, this listener stays attached to
            // message/<idReceiver>/<key> and updates the tick on every change, until the row is
            // bound to another message.
            ItemMessageUserHolder row = (ItemMessageUserHolder) holder;
            // flagsRef is set together with flagsListener, so it is non-null whenever a listener
            // is attached and can be detached here.
            if (row.flagsListener != null) {
                row.flagsRef.removeEventListener(row.flagsListener);
                row.flagsListener = null;
            }
            // Only an outgoing message that is still unread gets a live listener; once the local
            // flagRead is "1", the static tick below is all that is shown.
            if (consersation.getListMessageData().get(position).flagRead.equalsIgnoreCase("0")) {
                row.flagsRef = FirebaseDatabase.getInstance().getReference().child("message/" + consersation.getListMessageData().get(position).idReceiver).
                        child(consersation.getListMessageData().get(position).key);
                // The value listener fires with the current data and again on every change,
                // writing the three flags from the database back into the local message at the
                // captured position.
                row.flagsListener = row.flagsRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.getValue() == null)
                            return;

                        // The node's value is read as a map of field name to value; each flag is
                        // cast to String.
                        HashMap mapMessage = (HashMap) dataSnapshot.getValue();
                        try {
                            // The checks run in the order sent, delivered, read, so the last flag
                            // that equals "1" decides the icon; for example, sent "1", delivered
                            // "1" and read "0" leave the receipt icon.
                            consersation.getListMessageData().get(position).flagSent = (String) mapMessage.get("flagSent");
                            if (consersation.getListMessageData().get(position).flagSent.equalsIgnoreCase("1")) {
                                ((ItemMessageUserHolder) holder).img_read_tick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_message_sent_16dp));
                            }

                            consersation.getListMessageData().get(position).flagDelivered = (String) mapMessage.get("flagDelivered");
                            if (consersation.getListMessageData().get(position).flagDelivered.equalsIgnoreCase("1")) {
                                ((ItemMessageUserHolder) holder).img_read_tick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_message_receipt_16dp));
                            }

                            consersation.getListMessageData().get(position).flagRead = (String) mapMessage.get("flagRead");
                            if (consersation.getListMessageData().get(position).flagRead.equalsIgnoreCase("1")) {
                                ((ItemMessageUserHolder) holder).img_read_tick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_message_read));
                            }
                        } catch (Exception e) {
                            // A missing flag makes the next equalsIgnoreCase call throw, and the
                            // catch then skips the flags that come after it.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }

            try {
                // Sets the tick from the local flags with priority read, then delivered, then
                // sent, then sending; for example, read "0", delivered "1" gives the receipt icon.
                // A null flag checked here throws and leaves the previous icon in place.
                if (consersation.getListMessageData().get(position).flagRead.equalsIgnoreCase("1")) {
                    ((ItemMessageUserHolder) holder).img_read_tick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_message_read));
                } else if (consersation.getListMessageData().get(position).flagDelivered.equalsIgnoreCase("1")) {
                    ((ItemMessageUserHolder) holder).img_read_tick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_message_receipt_16dp));
                } else if (consersation.getListMessageData().get(position).flagSent.equalsIgnoreCase("1")) {
                    ((ItemMessageUserHolder) holder).img_read_tick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_message_sent_16dp));
                } else {
                    ((ItemMessageUserHolder) holder).img_read_tick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_message_sending_16dp));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Own times use the device's default time zone, unlike friend rows, which use
            // Asia/Kolkata.
            SimpleDateFormat hours = new SimpleDateFormat("h:mm a");
            ((ItemMessageUserHolder) holder).textTime.setText(hours.format(new Date(consersation.getListMessageData().get(position).timestamp)));

            // Formats the same time again and stores it in strMessageTime.
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            strMessageTime = sdf.format(new Date(consersation.getListMessageData().get(position).timestamp));


            final String imageurl = consersation.getListMessageData().get(position).imageURL;
            // Same image test as on friend rows: a non-empty URL with ".jpg", or any URL with
            // ".jpeg", ".png", ".webp" or ".gif".
            if (!(imageurl.equals("")) && imageurl.contains(".jpg") || ((imageurl.contains(".jpeg")) || (imageurl.contains(".png")) || (imageurl.contains(".webp")) || (imageurl.contains(".gif")))) {
                ((ItemMessageUserHolder) holder).imageL.setVisibility(View.VISIBLE);
                ((ItemMessageUserHolder) holder).imgcard.setVisibility(View.VISIBLE);
                ((ItemMessageUserHolder) holder).txtContent.setVisibility(View.GONE);
                ((ItemMessageUserHolder) holder).progress.setVisibility(View.VISIBLE);
                // The spinner shows until Glide reports either a loaded image or a failure;
                // returning false lets Glide handle the view itself.
                Glide.with(context).load(imageurl)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                ((ItemMessageUserHolder) holder).progress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                ((ItemMessageUserHolder) holder).progress.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(((ItemMessageUserHolder) holder).imageL);

                ((ItemMessageUserHolder) holder).imageL.setEnabled(true);
            } else {
                // Video rows show the play button and a disabled thumbnail; any other URL leaves
                // the reset state above, with text shown and media hidden.
                if (!(imageurl.equals("")) && imageurl.contains(".3gp") || ((imageurl.contains(".mp4")) || (imageurl.contains(".webm")))) {
                    ((ItemMessageUserHolder) holder).imageL.setVisibility(View.VISIBLE);
                    ((ItemMessageUserHolder) holder).imgcard.setVisibility(View.VISIBLE);
                    ((ItemMessageUserHolder) holder).txtContent.setVisibility(View.GONE);
                    ((ItemMessageUserHolder) holder).btn_playL.setVisibility(View.VISIBLE);
                    ((ItemMessageUserHolder) holder).progress.setVisibility(View.VISIBLE);
                    // Loads the video URL into imageL as a preview, and hides the spinner when
                    // loading ends either way.
                    Glide.with(context).load(imageurl)

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    ((ItemMessageUserHolder) holder).progress.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    ((ItemMessageUserHolder) holder).progress.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(((ItemMessageUserHolder) holder).imageL);

                    ((ItemMessageUserHolder) holder).imageL.setEnabled(false);

                    ((ItemMessageUserHolder) holder).btn_playL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the video URL to FullScreenVideoActivity in the "video_url"
                            // extra.
                            Intent videoPlay = new Intent(context, FullScreenVideoActivity.class);
                            videoPlay.putExtra("video_url", imageurl);
                            context.startActivity(videoPlay);
                        }
                    });
                }
            }


            ((ItemMessageUserHolder) holder).imageL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the photo popup with this row's URL; the listener is set on every user
                    // row, but disabled video previews take no clicks.
                    new PhotoFullPopupWindow(context, R.layout.popup_photo_full, v, imageurl, null);
                }
            });

            // Every own row uses the single avatar given to the constructor, with no database
            // lookup.
            String avata = bitmapAvataUser;
            if (avata != null) {

                // The avatar is loaded as a bitmap, center-cropped, and shown as a circular
                // drawable with a border.
                Glide.with(context).load(avata).asBitmap().centerCrop().into(new BitmapImageViewTarget(((ItemMessageUserHolder) holder).avata) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                ControlView.createRoundedBitmapDrawableWithBorder(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ((ItemMessageUserHolder) holder).avata.setImageDrawable(circularBitmapDrawable);
                    }
                });

            }
        } else if (holder instanceof ItemMessageDateHolder) {
            ((ItemMessageDateHolder) holder).txt_dateshow.setText(CurrentValue);
            ((ItemMessageDateHolder) holder).txt_dateshow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the conversation's list, so the list must stay in step with
        // the notifications the adapter receives.
        return consersation.getListMessageData().size();
    }

    /**
     * Builds directory plus separator plus name, resolves both paths canonically, and accepts the
     * file only if its path starts with the directory path followed by a separator. For example,
     * "a.pdf" under /x/Download resolves to /x/Download/a.pdf and is accepted, while "../a.pdf"
     * resolves to /x/a.pdf and throws.
     */
    private static File resolveInDirectory(File directory, String name) throws IOException {
        File file = new File(directory + File.separator + name);
        String directoryPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Appending the separator stops a sibling such as /x/Download2/a.pdf from passing the
        // prefix test against /x/Download.
        if (!filePath.startsWith(directoryPath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
