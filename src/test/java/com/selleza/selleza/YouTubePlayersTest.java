/*
 * Checks two video screens. In YouTubePlayerFragmentActivity the player fragment must cue the id
 * from the intent; a Robolectric shadow wraps the player handed to the app so that each cue is
 * recorded. In FullCustomPlayerControlActivity the test drives the play, pause, skip and seek
 * controls and the back key. It advances the main looper clock to let the timed time-text updates
 * run and reads the result.
 */
package com.selleza.selleza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayersTest {

    @Before
    public void videoLength() {
        // A JVM-wide system property. With 200000, the seek test's numbers agree: progress 25
        // gives 00:00:50 and 50000 ms, which is 25 hundredths of 200000.
        System.setProperty("youtube.stub.duration.ms", "200000");
    }

    @After
    public void clearVideoLength() {
        // Cleared after each test so the value cannot reach later tests running in the same JVM.
        System.clearProperty("youtube.stub.duration.ms");
    }

    private static void idle(long ms) {
        // Runs every main-looper message that falls due within the given time, moving the clock
        // forward by that much.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * The player API has no way to ask which video is cued, so the fragment's real initialize runs
     * with a listener that hands the app its player through a wrapper noting each cued video.
     */
    @Implements(YouTubePlayerFragment.class)
    public static class NotingCuedVideos {
        /**
         * Static, so the test can read what the shadow instance recorded; static state is not
         * reset between tests, so the fragment test clears it first.
         */
        static final List<String> cued = new ArrayList<>();
        /**
         * The fragment instance this shadow belongs to.
         */
        @RealObject YouTubePlayerFragment real;

        @Implementation
        protected void initialize(String key, final YouTubePlayer.OnInitializedListener listener) {
            // reflector with @Direct calls the fragment's own initialize and bypasses this shadow;
            // calling real.initialize would come back here and recurse.
            reflector(FragmentInit.class, real).initialize(key, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean restored) {
                    // The proxy implements only YouTubePlayer. Every call reaches the real player
                    // with its arguments unchanged; a cueVideo call first records its first
                    // argument, the video id.
                    YouTubePlayer noting = (YouTubePlayer) Proxy.newProxyInstance(YouTubePlayer.class.getClassLoader(),
                            new Class<?>[] {YouTubePlayer.class}, (proxy, method, args) -> {
                                if (method.getName().equals("cueVideo")) {
                                    cued.add((String) args[0]);
                                }
                                return method.invoke(player, args);
                            });
                    listener.onInitializationSuccess(provider, noting, restored);
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                    // Failures pass to the app's listener unchanged.
                    listener.onInitializationFailure(provider, result);
                }
            });
        }
    }

    @ForType(YouTubePlayerFragment.class)
    interface FragmentInit {
        @Direct
        void initialize(String key, YouTubePlayer.OnInitializedListener listener);
    }

    @Test
    @Config(shadows = NotingCuedVideos.class)
    public void fragmentPlayerCuesTheGivenVideo() {
        NotingCuedVideos.cued.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubePlayerFragmentActivity.class).putExtra("id", "a1B2c3D4e5F");
        YouTubePlayerFragmentActivity activity = Robolectric.buildActivity(YouTubePlayerFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getFragmentManager().findFragmentByTag("YouTubePlayerFragment");
        // The fragment sits in android.R.id.content, the activity's root content area, under the
        // tag YouTubePlayerFragment.
        assertEquals(android.R.id.content, fragment.getId());
        // Exactly one cue with the intent's id is expected; no cue, or a second one, fails the
        // list comparison.
        assertEquals(Arrays.asList("a1B2c3D4e5F"), NotingCuedVideos.cued);
    }

    private ActivityController<FullCustomPlayerControlActivity> controller;
    private FullCustomPlayerControlActivity player;
    private TextView time;
    private ImageButton play;

    private void openPlayer(Intent intent) {
        // The controller is kept so a test can take the activity through pause, stop and destroy.
        controller = Robolectric.buildActivity(FullCustomPlayerControlActivity.class, intent).setup();
        player = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        time = player.findViewById(R.id.play_time1);
        play = player.findViewById(R.id.play_video1);
    }

    private static Intent playerIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), FullCustomPlayerControlActivity.class).putExtra("video_id", "abc");
    }

    private int icon() {
        // Identifies the play button's icon by the drawable resource it was created from, which
        // tells ic_play from ic_pause.
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        player.findViewById(id).performClick();
        // 100 ms of looper time after each click lets the tapped control's effect reach the time
        // text.
        idle(100);
    }

    @Test
    public void controlsPlayPauseSkipAndShowTheTime() {
        // The time extra of 65000 ms is the start position, shown as 00:01:05 once the first
        // update runs.
        openPlayer(playerIntent().putExtra("time", 65000));
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_control1).getVisibility());
        idle(100);
        assertEquals("00:01:05", time.getText().toString());

        click(R.id.play_video1);
        assertEquals(R.drawable.ic_pause, icon());
        idle(1400);
        // Since the click, 100 + 1400 ms have passed while playing: 65 s plus 1.5 s is 66.5 s,
        // shown in whole seconds as 00:01:06.
        assertEquals("00:01:06", time.getText().toString());

        click(R.id.img_btn_forward);
        // Forward adds 15 s, taking the text from 00:01:06 to 00:01:21; backward then takes 15 s
        // off again.
        assertEquals("00:01:21", time.getText().toString());
        click(R.id.img_btn_backward);
        assertEquals("00:01:06", time.getText().toString());

        click(R.id.play_video1);
        assertEquals(R.drawable.ic_play, icon());
        idle(2000);
        // While paused, two more seconds of looper time leave the text unchanged.
        assertEquals("00:01:06", time.getText().toString());
    }

    @Test
    public void aClosedPlayerNoLongerUpdatesTheTime() {
        openPlayer(playerIntent());
        click(R.id.play_video1);
        controller.pause().stop().destroy();
        // Clearing the text after teardown shows whether any update still arrives for the closed
        // screen.
        time.setText("");
        idle(1000);
        assertEquals("", time.getText().toString());
    }

    @Test
    public void seekBarMovesThePlayerAndBackHandsOnThePosition() {
        openPlayer(playerIntent());
        SeekBar bar = player.findViewById(R.id.video_seekbar1);
        bar.setProgress(25);
        // Ends a drag the way the widget would, by calling the listener's onStopTrackingTouch
        // after the progress is set to 25.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle(100);
        assertEquals("00:00:50", time.getText().toString());

        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Back finishes the player and starts CustomPlayerControlActivity, carrying the position
        // in milliseconds as time_back and the same video_id.
        Intent back = shadowOf(player).getNextStartedActivity();
        assertEquals(CustomPlayerControlActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(50000, back.getIntExtra("time_back", -1));
        assertEquals("abc", back.getStringExtra("video_id"));
    }
}
