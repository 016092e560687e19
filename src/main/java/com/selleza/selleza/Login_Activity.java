package com.selleza.selleza;

import android.support.v7.app.AppCompatActivity;

/**
 * The sign-in screen. Sign-in is not part of this app here: the signed-in state is the settings the other screens read.
 */
public class Login_Activity extends AppCompatActivity {
}
