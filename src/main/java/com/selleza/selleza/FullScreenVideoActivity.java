/*
 * Builds a VideoView in code and attaches a MediaController to it for play, pause and seek. It
 * then starts playback of the URI taken from the launching intent.
 */
package com.selleza.selleza;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at the "video_url" extra over the whole screen.
 */
public class FullScreenVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        // If the source is not prepared yet, this records the request and playback begins once
        // preparation finishes.
        videoView.start();
    }
}
