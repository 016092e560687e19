package com.selleza.selleza;

import android.support.v7.app.AppCompatActivity;

/**
 * The start page shown after sign-in when START_PAGE asks for it. Only its start from the splash is part of this app here.
 */
public class StartScreen_Activity extends AppCompatActivity {
}
