package com.selleza.selleza;

import android.support.v7.app.AppCompatActivity;

/**
 * The player screen that full-screen play returns to with the extras video_id and time_back. Only its start is part of this app here.
 */
public class CustomPlayerControlActivity extends AppCompatActivity {
}
