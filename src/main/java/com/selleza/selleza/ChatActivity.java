/*
 * Reads the signed-in user's id and avatar from the settings and builds a RecyclerView bound to a
 * ListMessageAdapter over an empty conversation. It then reads the receiver's message node once
 * from Firebase Realtime Database. Each child of that node becomes a Message; the list is sorted
 * by ascending timestamp and the adapter is told to redraw. The adapter gets the static avatar map
 * at construction. The read is single-shot, so messages written later appear only when the screen
 * is opened again.
 */
package com.selleza.selleza;

import Healper.ApplicationPreferences;
import Healper.StaticConfig;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import get_set.Consersation;
import get_set.Message;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the messages stored under message/<"idReceiver" extra>, oldest first.
 */
public class ChatActivity extends AppCompatActivity {

    /** "yes" in a group chat: rows then show sender names and no delivery ticks. */
    public static String isGroup = "no";
    /** Avatars of the other users by user id. */
    public static HashMap<String, String> bitmapAvataFriend = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the adapter and the listener are created; an unset setting gives an empty id.
        StaticConfig.UID = ApplicationPreferences.getValue("User_id", this);

        RecyclerView recyclerChat = new RecyclerView(this);
        recyclerChat.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerChat);

        // The adapter is given this same object, so filling its list in the callback and calling
        // notifyDataSetChanged is how the messages reach the screen.
        final Consersation consersation = new Consersation();
        final ListMessageAdapter adapter = new ListMessageAdapter(this, consersation, bitmapAvataFriend, ApplicationPreferences.getValue("UserImage", this));
        recyclerChat.setAdapter(adapter);

        String idReceiver = getIntent().getStringExtra("idReceiver");
        // Without an idReceiver extra the string concatenation yields the path message/null. The
        // listener fires once with the whole node and is then removed.
        FirebaseDatabase.getInstance().getReference().child("message/" + idReceiver).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node arrives as null, which leaves the list empty with no redraw.
                if (dataSnapshot.getValue() == null)
                    return;
                // Firebase hands back a child map as key to value; each value is itself a map of
                // one message's fields.
                HashMap<String, Object> mapMessages = (HashMap<String, Object>) dataSnapshot.getValue();
                for (Map.Entry<String, Object> entry : mapMessages.entrySet()) {
                    HashMap mapMessage = (HashMap) entry.getValue();
                    Message message = new Message();
                    message.key = entry.getKey();
                    message.idSender = (String) mapMessage.get("idSender");
                    message.idReceiver = (String) mapMessage.get("idReceiver");
                    message.text = (String) mapMessage.get("text");
                    // Firebase delivers numbers as Long or Double, and Number.longValue() accepts
                    // either. A message without a timestamp throws NullPointerException here.
                    message.timestamp = ((Number) mapMessage.get("timestamp")).longValue();
                    message.imageURL = (String) mapMessage.get("imageURL");
                    message.flagRead = (String) mapMessage.get("flagRead");
                    message.flagSent = (String) mapMessage.get("flagSent");
                    message.flagDelivered = (String) mapMessage.get("flagDelivered");
                    message.name = (String) mapMessage.get("name");
                    consersation.getListMessageData().add(message);
                }
                // HashMap iteration order is unspecified, so this sort is what makes the list
                // oldest-first. For example, timestamps 300, 100, 200 end as 100, 200, 300.
                // Long.compare avoids the overflow a subtraction could hit.
                Collections.sort(consersation.getListMessageData(), new Comparator<Message>() {
                    @Override
                    public int compare(Message a, Message b) {
                        return Long.compare(a.timestamp, b.timestamp);
                    }
                });
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
