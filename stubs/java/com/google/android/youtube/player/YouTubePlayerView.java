// Stand-in for the YouTube Android Player API (not served here): the player view of a layout.
// It renders nothing; initialize hands the listener a StubPlayer once the main looper runs.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        StubPlayer.initialize(this, listener);
    }
}
