package com.selleza.selleza;

import android.support.v7.app.AppCompatActivity;

/**
 * The container app's home screen. Only its start from the splash is part of this app here.
 */
public class MainActivity_Container extends AppCompatActivity {
}
