/*
 * Plays one YouTube video inside a YouTubePlayerFragment that fills the activity's content area.
 * The video id comes from the "id" extra. When the player initializes, it cues that video; when
 * initialization fails, it shows a short toast instead.
 */
package com.selleza.selleza;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

/**
 * Plays the YouTube video whose id is passed in the "id" extra, using a {@link YouTubePlayerFragment}.
 */
public class YouTubePlayerFragmentActivity extends YouTubeBaseActivity {

    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    String VIDEO_ID = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player_fragment);

        FragmentManager manager = getFragmentManager();
        final String tag = YouTubePlayerFragment.class.getSimpleName();
        // Looking the fragment up by tag reuses the one the system restores after recreation,
        // instead of adding a second player.
        YouTubePlayerFragment playerFragment = (YouTubePlayerFragment) manager.findFragmentByTag(tag);
        if (playerFragment == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            playerFragment = YouTubePlayerFragment.newInstance();
            transaction.add(android.R.id.content, playerFragment, tag);
            transaction.commit();
        }

        // The launching intent must carry extras, or getExtras returns null and this throws; a
        // missing "id" leaves VIDEO_ID null.
        VIDEO_ID = getIntent().getExtras().getString("id");
        playerFragment.initialize(API_KEY, new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                    boolean wasRestored) {
                // cueVideo loads the video and its thumbnail without starting playback, so the
                // user starts it.
                youTubePlayer.cueVideo(VIDEO_ID);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                    YouTubeInitializationResult errorReason) {
            	Toast.makeText(YouTubePlayerFragmentActivity.this, 
            			"Error while initializing YouTubePlayer.", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
