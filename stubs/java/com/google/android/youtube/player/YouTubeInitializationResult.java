// Stand-in for the YouTube Android Player API (not served here): why a player failed to initialize.
// This stand-in always initializes, so the type only has to exist.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    INTERNAL_ERROR
}
