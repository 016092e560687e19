/*
 * Plays one video full screen through the YouTube player, with custom controls in place of the
 * player's own. The video id and a start position in milliseconds arrive as intent extras. Once
 * the player is initialized it cues the video, and when the video loads it seeks to that start.
 * During playback a handler-driven runnable calls displayCurrentTime, which updates the time
 * label, moves the seek bar through formatTime and records the position in timeLast. Pressing back
 * passes that position and the video id to CustomPlayerControlActivity.
 */
package com.selleza.selleza;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.ErrorReason;
import com.google.android.youtube.player.YouTubePlayer.OnInitializedListener;
import com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStyle;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;

public class FullCustomPlayerControlActivity extends YouTubeBaseActivity implements OnInitializedListener, OnClickListener {

	public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
	/**
	 * The intent's video_id extra replaces this default in onCreate; a null value or the literal
	 * text "null" becomes an empty string.
	 */
	public String VIDEO_ID =  "IRsbRBu30T0";
	private static final String TAG = FullCustomPlayerControlActivity.class.getSimpleName();

	private YouTubePlayer mPlayer;
	private View mPlayButtonLayout;
	private TextView mPlayTimeTextView;
	private SeekBar mSeekBar;
    private Handler mHandler = null;
    ImageButton btnPlay;
    ImageView img_btn_backward;
    ImageView img_btn_forward;
    /**
     * Zero turns off the stop check in displayCurrentTime; a positive value pauses playback once
     * the position reaches it.
     */
    int stopVideoTime = 0;
    /**
     * Start position read from the "time" extra and applied in onLoaded.
     */
    int setTimeMilisec = 0;

    /**
     * timeLast is the last position seen by displayCurrentTime and timeLastDuration is the
     * duration captured in onLoaded; onBackPressed compares the two.
     */
    int timeLast = 0;
    int timeLastDuration = 0;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                       WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, 
	                WindowManager.LayoutParams.FLAG_SECURE);
		} catch(Exception e){
			e.printStackTrace();
		}
		
		setContentView(R.layout.activity_custom_player_full);
		try {
			// getExtras() returns null when the intent has no extras; the resulting exception is
			// caught and the default id is kept.
			VIDEO_ID = getIntent().getExtras().getString("video_id");
			if(VIDEO_ID == null || VIDEO_ID.equals("null")){VIDEO_ID = "";}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// getInt yields 0 for a missing key, so playback then starts from the beginning.
			setTimeMilisec = getIntent().getExtras().getInt("time");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			((YouTubePlayerView) findViewById(R.id.youtube_player_view1)).initialize(API_KEY, this);
			mPlayButtonLayout = findViewById(R.id.video_control1);
			findViewById(R.id.full_screen1).setOnClickListener(this);
			btnPlay = (ImageButton)findViewById(R.id.play_video1);
			btnPlay.setOnClickListener(this);
			
			img_btn_forward = (ImageView)findViewById(R.id.img_btn_forward);
			img_btn_forward.setOnClickListener(this);
			img_btn_backward = (ImageView)findViewById(R.id.img_btn_backward);
			img_btn_backward.setOnClickListener(this);
			
			mPlayTimeTextView = (TextView) findViewById(R.id.play_time1);
	
			mSeekBar = (SeekBar) findViewById(R.id.video_seekbar1);
			mSeekBar.setOnSeekBarChangeListener(mVideoSeekBarChangeListener);
			mHandler = new Handler();

		} catch(Exception e){
			e.printStackTrace();
		}
	}

	
	
	PlaybackEventListener mPlaybackEventListener = new PlaybackEventListener() {
		@Override
		public void onBuffering(boolean arg0) {
		
		}

		@Override
		public void onPaused() {
			 mHandler.removeCallbacks(runnable);
		}

		@Override
		public void onPlaying() {
			 try {
				 // This first post starts the polling loop; each run of the runnable then re-posts
				 // itself.
				 mHandler.postDelayed(runnable, 100);
				 displayCurrentTime();
			 } catch(Exception e){
				 e.printStackTrace();
			 }

		}

		@Override
		public void onSeekTo(int newPositionMillis) {
			mHandler.postDelayed(runnable, 100);
		}

		@Override
		public void onStopped() {
			mHandler.removeCallbacks(runnable);
			
		}

	};
	
	PlayerStateChangeListener mPlayerStateChangeListener = new PlayerStateChangeListener() {
		
		
		@Override
		public void onLoading() {
		}

		@Override
		public void onLoaded(String s) {
			try {
				// The start position is applied once the cued video has loaded; the duration is
				// stored for the end-of-video check in onBackPressed.
				mPlayer.seekToMillis(setTimeMilisec);
				timeLastDuration = mPlayer.getDurationMillis();
			 } catch(Exception e){
				 e.printStackTrace();
			 }
		}

		@Override
		public void onAdStarted() {
		}

		@Override
		public void onVideoStarted() {
			 try {
				 displayCurrentTime();
			 } catch(Exception e){
				 e.printStackTrace();
			 }
		}

		@Override
		public void onVideoEnded() {
		}

		@Override
		public void onError(ErrorReason arg0) {
		}
	};
	
	@Override
	public void onInitializationFailure(Provider provider, YouTubeInitializationResult result) {
		Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored) {
		
	    if (null == player) return;
	    try {
			mPlayer = player;
			displayCurrentTime();

			// A restored player already holds its video and position, so the video is cued only on
			// a fresh start; cueVideo loads it without playing.
			if (!wasRestored) {
				player.cueVideo(VIDEO_ID); 
			}
			// Chromeless style hides the player's built-in controls, so the custom control layout
			// is made visible instead.
			player.setPlayerStyle(PlayerStyle.CHROMELESS);
			mPlayButtonLayout.setVisibility(View.VISIBLE);
			player.setPlayerStateChangeListener(mPlayerStateChangeListener);
			player.setPlaybackEventListener(mPlaybackEventListener);
	    } catch(Exception e){
			 e.printStackTrace();
		 }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.full_screen1:
			if (mPlayer != null) {
				mPlayer.setFullscreen(true);
				mPlayer.play();
			}
			break;
		case R.id.play_video1:
			if (mPlayer != null){
				// Toggles playback; the icon then shows the action the next tap will perform.
				if(!mPlayer.isPlaying()){
					mPlayer.play();
					btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
				} else if(mPlayer.isPlaying()){
					mPlayer.pause();
					btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
				}
				
			}
			break;
		case R.id.img_btn_forward:
			if(mPlayer != null){ 
				// Jumps 15 seconds ahead of the current position, for example from 40000 to 55000
				// ms, and resumes playback.
				mPlayer.seekToMillis(mPlayer.getCurrentTimeMillis() + 15000);
				mPlayer.play();
			}
			break;
		case R.id.img_btn_backward:
			if(mPlayer != null){ 
				// Jumps 15 seconds back, for example from 40000 to 25000 ms, and resumes playback.
				mPlayer.seekToMillis(mPlayer.getCurrentTimeMillis() - 15000);
				mPlayer.play();
			}
			break;
		}
	}

	private void displayCurrentTime() {
		
	    if (null == mPlayer){
	    	return;
	    }
	    
	    try {
	    	 if(stopVideoTime != 0) {
	             // Checked on every poll, so the pause happens within about 100 ms of passing
	             // stopVideoTime.
	             if (mPlayer.getCurrentTimeMillis() >= stopVideoTime){
	            	 mPlayer.pause();
	             }
	         }
	    
			String formattedTime = formatTime(mPlayer.getCurrentTimeMillis());

			mPlayTimeTextView.setText(formattedTime);
			// Updated on every refresh so that onBackPressed can hand back the latest position.
			timeLast = mPlayer.getCurrentTimeMillis();
	    } catch(Exception e){
	    	e.printStackTrace();
	    }
	}

	private String formatTime(int millis) {
		// Also moves the seek bar to the matching percentage of the video
		per = mPlayer.getDurationMillis() / 100;
		// per is one percent of the duration in ms, so progress is a percentage; e.g. duration
		// 200000 gives per 2000, and millis 50000 sets progress 25. Below 1% the progress is 0.
		if (per > 0){
			 int currVal = millis / per;
			 mSeekBar.setProgress(currVal);
		}
			 
		 // Integer division truncates each unit; for example, 3725000 ms gives 3725 s, 62 min and
		 // 1 h, formatted as "1:02:05".
		 int seconds = millis / 1000;
		 int minutes = seconds / 60;
		 int hours = minutes / 60;

		 // Under one hour the hours field becomes a fixed "00:", so 65000 ms shows as "00:01:05".
		 return (hours == 0 ? "00:" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
	}
	
	@Override
	protected void onDestroy() {
	    // The position polling stops with the screen.
	    mHandler.removeCallbacks(runnable);
	    super.onDestroy();
	}
	
	SeekBar.OnSeekBarChangeListener mVideoSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		 @Override
		 public void onStopTrackingTouch(SeekBar seekBar) {
		  // Inverse of formatTime's mapping: duration 200000 gives 2000 ms per step, so progress
		  // 25 seeks to 50000 ms.
		  mPlayer.seekToMillis(mPlayer.getDurationMillis()/100*(seekBar.getProgress()));
		 }
		 
		 @Override
		 public void onStartTrackingTouch(SeekBar seekBar) {
		 }
		 
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
	};
	
	/**
	 * Polls the position every 100 ms by re-posting itself. onPlaying and onSeekTo start it;
	 * onPaused, onStopped and onDestroy remove it.
	 */
	private Runnable runnable = new Runnable() {

		 @Override
		 public void run() {
		  
		  try {
		   displayCurrentTime();
		      mHandler.postDelayed(this, 100);
		  } catch (Exception e) {
			  e.printStackTrace();
		  }
		  
		 }
		};		
		
		/**
		 * One percent of the duration in milliseconds, written by formatTime and read only there.
		 */
		int per;
		
		
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			// A position at or past the stored duration resets to 0, so the returning screen
			// starts from the beginning rather than at the end.
			if (timeLast >= timeLastDuration){
				timeLast = 0;
			}
			
			Intent i = new Intent(this, CustomPlayerControlActivity.class);
			// The previous screen receives the position as "time_back" together with the same
			// video id.
			i.putExtra("time_back", timeLast);
			i.putExtra("video_id", VIDEO_ID);
			startActivity(i);
			finish();
		}
		
}
