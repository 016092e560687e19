package com.selleza.selleza;

import android.support.v7.app.AppCompatActivity;

/**
 * The message screen a business page opens with the extras number, cmp_name and appField. Only its start is part of this app here.
 */
public class MessageActivity extends AppCompatActivity {
}
