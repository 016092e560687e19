// Stand-in for the YouTube Android Player API (not served here): the framework fragment that holds
// a player. It renders nothing; initialize hands the listener a StubPlayer once the main looper runs.
package com.google.android.youtube.player;

import android.app.Fragment;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        StubPlayer.initialize(this, listener);
    }
}
