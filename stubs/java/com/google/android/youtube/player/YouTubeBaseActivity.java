// Stand-in for the YouTube Android Player API (not served here): the activity base class that
// screens holding a YouTubePlayerView extend. A plain Activity is all its subclasses need.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
