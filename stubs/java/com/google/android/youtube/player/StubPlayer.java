// Stand-in for the YouTube Android Player API (not served here): a player without picture or sound.
// It keeps the cued video, the play state and a position that runs on SystemClock.uptimeMillis()
// while playing, and reports to the listeners as the real player does. The video length is the
// system property "youtube.stub.duration.ms" (default 300000), read when a video is cued.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

class StubPlayer implements YouTubePlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;
    private String videoId;
    private int durationMs;
    private boolean playing;
    private boolean started;
    // Position at playStartUptime (or the position itself while paused).
    private int positionMs;
    private long playStartUptime;

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            positionMs = durationMs;
            playing = false;
            if (playbackListener != null) {
                playbackListener.onStopped();
            }
            if (stateListener != null) {
                stateListener.onVideoEnded();
            }
        }
    };

    // Like the real service, the player arrives after the caller has finished its own set-up.
    static void initialize(final Provider provider, final OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(provider, new StubPlayer(), false);
            }
        });
    }

    // Loading is asynchronous: the listener set right after cueVideo still hears about it.
    @Override
    public void cueVideo(final String id) {
        handler.removeCallbacks(end);
        videoId = id;
        durationMs = Integer.getInteger("youtube.stub.duration.ms", 300000);
        playing = false;
        started = false;
        positionMs = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onLoading();
                    stateListener.onLoaded(id);
                }
            }
        });
    }

    @Override
    public void play() {
        if (videoId == null || playing) {
            return;
        }
        playing = true;
        playStartUptime = SystemClock.uptimeMillis();
        handler.postDelayed(end, durationMs - positionMs);
        if (playbackListener != null) {
            playbackListener.onPlaying();
        }
        if (!started) {
            started = true;
            if (stateListener != null) {
                stateListener.onVideoStarted();
            }
        }
    }

    @Override
    public void pause() {
        if (!playing) {
            return;
        }
        positionMs = getCurrentTimeMillis();
        playing = false;
        handler.removeCallbacks(end);
        if (playbackListener != null) {
            playbackListener.onPaused();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekToMillis(int milliSeconds) {
        positionMs = Math.max(0, Math.min(milliSeconds, durationMs));
        if (playing) {
            playStartUptime = SystemClock.uptimeMillis();
            handler.removeCallbacks(end);
            handler.postDelayed(end, durationMs - positionMs);
        }
        if (playbackListener != null) {
            playbackListener.onSeekTo(positionMs);
        }
    }

    @Override
    public int getCurrentTimeMillis() {
        if (!playing) {
            return positionMs;
        }
        return (int) Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playStartUptime);
    }

    @Override
    public int getDurationMillis() {
        return durationMs;
    }

    // Nothing is drawn, so there is no screen size or control set to change.
    @Override
    public void setFullscreen(boolean fullscreen) {
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }
}
