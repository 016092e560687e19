/*
 * Drives ChatActivity under Robolectric, with a fresh message node for each test. seed writes
 * messages whose text is AES-encrypted and Base64-encoded, open starts the activity for that chat
 * and returns its RecyclerView, and the tests read the bound friend and own rows through their
 * view holders. Later database writes reach rows that are already bound only after idle() drains
 * the main looper, and work on other threads is polled with await. newChat sets the default time
 * zone to UTC and points firebase.storage.dir at a temporary folder, and restore undoes both after
 * every test.
 */
package com.selleza.selleza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest extends SignedInApp {

    /** 12 Mar 2024 10:00 UTC, 3:30 PM in Kolkata. */
    private static final long T0 = 1710237600000L;
    /**
     * Static because JUnit builds a new instance for each test, and pre-incremented in newChat, so
     * chat ids run chat_42_7_1, chat_42_7_2 and so on.
     */
    private static int chats;

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Read when the instance is built, before newChat changes the default, so restore puts back
     * the zone the JVM had.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /** Each test has its own chat node, since the database stand-in lives as long as the class loader. */
    private String chatId;
    private DatabaseReference chat;

    @Before
    public void newChat() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
        chatId = "chat_42_7_" + (++chats);
        chat = db().child("message/" + chatId);
        // The avatar map is static and outlives each activity; without clearing it, a value left
        // by an earlier test would let the avatar check for sender 7 pass without a fetch.
        ChatActivity.bitmapAvataFriend.clear();
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        System.clearProperty("firebase.storage.dir");
    }

    private static DatabaseReference db() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /**
     * AES in ECB mode with PKCS5 padding; the key string is 16 UTF-8 bytes, which makes it
     * AES-128, and the Base64 cipher text is what the rows are expected to show decrypted.
     */
    private static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("chatMsgCipherKey".getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Stores message key of this chat; flags are read, sent, delivered. */
    private void seed(String key, String idSender, String text, long timestamp, String imageURL, String... flags) {
        // flags[0..2] are read without a check, so passing fewer than three flags throws
        // ArrayIndexOutOfBoundsException.
        Map<String, Object> m = new HashMap<>();
        m.put("idSender", idSender);
        m.put("idReceiver", chatId);
        m.put("text", text);
        m.put("timestamp", timestamp);
        m.put("imageURL", imageURL);
        m.put("flagRead", flags[0]);
        m.put("flagSent", flags[1]);
        m.put("flagDelivered", flags[2]);
        m.put("name", "Sam");
        chat.child(key).setValue(m);
    }

    /** Opens the chat and returns its message list, laid out. */
    private RecyclerView open() {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app(), ChatActivity.class).putExtra("idReceiver", chatId)).setup().get();
        // The paused looper runs nothing until it is idled, and advancing it 100 ms also runs work
        // posted with short delays, so the rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // This relies on the RecyclerView being the root of the activity's layout; any other root
        // makes the cast throw.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int position) {
        // Gives null for a position that is not laid out; the unchecked cast lets the caller
        // assign either holder type, and a wrong type throws ClassCastException at that
        // assignment.
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    private static Object valueAt(String path) {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals; it stays null if the callback has not run or nothing is stored at the path.
        final Object[] value = new Object[1];
        db().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    /** Idles the main looper until done holds, for work of Glide or the storage on other threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep plus idle, about 5 seconds, before the final
        // assertTrue fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static int tick(ItemMessageUserHolder row) {
        // The shadow records the resource id the drawable was loaded from, so the tick can be
        // compared with R.mipmap ids.
        return shadowOf(row.img_read_tick.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ownAndFriendRowsShowTheirTextAndTimeAndTheFriendsMessageIsMarkedRead() throws Exception {
        // Sender 42 is the signed-in user, so k2 is an own row, while k1 from 7 starts unread. k2
        // is written first, yet k1 is row 0.
        seed("k2", "42", encrypt("Hi Sam"), T0 + 60000, "", "1", "1", "1");
        seed("k1", "7", encrypt("Hello from 7"), T0, "", "0", "1", "1");
        // Sender 7's avatar is not known yet: the row fetches it, then every row is bound again.
        db().child("user/7/avata").setValue("default");

        RecyclerView list = open();

        ItemMessageFriendHolder friend = row(list, 0);
        assertEquals("Hello from 7", friend.txtContent.getText().toString());
        // The friend's time is asserted 5:30 ahead of UTC, while the date line and the own row's
        // time are asserted in UTC.
        assertEquals("3:30 PM", friend.textTimeR.getText().toString());
        assertEquals("12 Mar 2024 10:00 AM", friend.txt_dateshow.getText().toString());
        assertEquals(View.VISIBLE, friend.txt_dateshow.getVisibility());
        assertEquals("default", ChatActivity.bitmapAvataFriend.get("7"));
        // Opening the chat must change k1's flagRead from "0" to "1"; the value is read back from
        // the database.
        assertEquals("1", valueAt("message/" + chatId + "/k1/flagRead"));

        ItemMessageUserHolder own = row(list, 1);
        assertEquals("Hi Sam", own.txtContent.getText().toString());
        assertEquals("10:01 AM", own.textTime.getText().toString());
        assertEquals(View.GONE, own.txt_dateshow.getVisibility());
    }

    @Test
    public void theTickFollowsTheFlagsOfTheOwnMessage() throws Exception {
        seed("k1", "42", encrypt("Are you there?"), T0, "", "0", "0", "0");
        ItemMessageUserHolder own = row(open(), 0);
        assertEquals(R.mipmap.ic_message_sending_16dp, tick(own));

        String at = "message/" + chatId + "/k1/";
        // The flags change one at a time, in the order sent, delivered, read, and the bound holder
        // must follow each change without being bound again.
        db().child(at + "flagSent").setValue("1");
        idle();
        assertEquals(R.mipmap.ic_message_sent_16dp, tick(own));
        db().child(at + "flagDelivered").setValue("1");
        idle();
        assertEquals(R.mipmap.ic_message_receipt_16dp, tick(own));
        db().child(at + "flagRead").setValue("1");
        idle();
        assertEquals(R.mipmap.ic_message_read, tick(own));
    }

    @Test
    public void anImageAttachmentIsLoadedInPlaceOfTheText() throws Exception {
        seed("k1", "7", encrypt("photo"), T0, backend.baseUrl() + "img/slide_42_1.png", "1", "1", "1");

        final ItemMessageFriendHolder friend = row(open(), 0);
        assertEquals(View.GONE, friend.txtContent.getVisibility());
        assertEquals(View.VISIBLE, friend.imgcardR.getVisibility());
        assertEquals(View.GONE, friend.btn_playR.getVisibility());
        // The image loads off the main thread, so the test polls until the view has a drawable.
        await(() -> friend.imageR.getDrawable() != null);
    }

    @Test
    public void aFileAttachmentIsDownloadedIntoDownloadsAndABadFileNameIsRefused() throws Exception {
        File stored = new File(storage.getRoot(), "chat-files/docs/report.pdf");
        assertTrue(stored.getParentFile().mkdirs());
        byte[] content = "%PDF-1.4 quarterly report".getBytes(StandardCharsets.UTF_8);
        Files.write(stored.toPath(), content);
        seed("k1", "7", encrypt("report.pdf"), T0, "gs://chat-files/docs/report.pdf", "1", "1", "1");
        seed("k2", "7", encrypt("../evil.pdf"), T0 + 1000, "gs://chat-files/docs/report.pdf", "1", "1", "1");
        RecyclerView list = open();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        final ItemMessageFriendHolder file = row(list, 0);
        assertEquals("report.pdf", file.txtContent.getText().toString());
        assertEquals(View.VISIBLE, file.fr_prg.getVisibility());
        file.img_download.performClick();
        assertEquals(View.VISIBLE, file.progress_download.getVisibility());
        // The download ends off the main thread; the "Success" toast marks that it has finished.
        await(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(content, Files.readAllBytes(new File(downloads, "report.pdf").toPath()));
        assertEquals(100, file.progress_download.getProgress());
        assertEquals(View.GONE, file.progress_download.getVisibility());
        assertEquals(View.VISIBLE, file.img_download.getVisibility());

        ItemMessageFriendHolder bad = row(list, 1);
        bad.img_download.performClick();
        idle();
        // The name "../evil.pdf" must not start a download: the bar stays hidden and nothing
        // appears in the parent of Downloads, where that name would resolve.
        assertEquals(View.GONE, bad.progress_download.getVisibility());
        assertFalse(new File(downloads.getParentFile(), "evil.pdf").exists());
    }

    @Test
    public void aRecycledRowShowsAndFollowsOnlyItsNewMessage() throws Exception {
        seed("k1", "42", encrypt("Are you there?"), T0, "", "0", "0", "0");
        seed("k2", "42", encrypt("Seen it"), T0 + 1000, "", "1", "1", "1");
        seed("k3", "7", encrypt("photo"), T0 + 2000, backend.baseUrl() + "img/slide_42_1.png", "1", "1", "1");
        seed("k4", "7", encrypt("report.pdf"), T0 + 3000, "gs://chat-files/docs/report.pdf", "1", "1", "1");
        RecyclerView list = open();

        ItemMessageUserHolder own = row(list, 0);
        // Rebinds k1's holder, whose flags are all "0", to k2, which is fully read; a later change
        // to k1's flagSent must leave this holder alone, so the read icon stays.
        list.getAdapter().bindViewHolder(own, 1);
        db().child("message/" + chatId + "/k1/flagSent").setValue("1");
        idle();
        assertEquals(R.mipmap.ic_message_read, tick(own));

        final ItemMessageFriendHolder friend = row(list, 2);
        assertEquals(View.GONE, friend.txtContent.getVisibility());
        await(() -> friend.imageR.getDrawable() != null);
        // Rebinding the image row to the file message must show the text view again, which the
        // image row had hidden.
        list.getAdapter().bindViewHolder(friend, 3);
        assertEquals(View.VISIBLE, friend.txtContent.getVisibility());
        assertEquals("report.pdf", friend.txtContent.getText().toString());
    }
}
