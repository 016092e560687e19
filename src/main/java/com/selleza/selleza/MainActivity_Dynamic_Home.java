package com.selleza.selleza;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import Fragments.Dynamic_New;
import Healper.ApplicationPreferences;
import customeView.LeftDrawerLayout;
import utility.Utility;

/**
 * Hosts the dynamic pages under one top bar: the home page first, each further page on the
 * fragment back stack. The pages reach the bar, the drawer and the back stack through the
 * statics below.
 */
public class MainActivity_Dynamic_Home extends AppCompatActivity {

    public static ImageView img_menu_home;
    public static TextView txt_app_name_home;
    public static LeftDrawerLayout slide_me_home;
    public static int fragmentCount = 0;
    public static String APPName_home = "";
    private static MainActivity_Dynamic_Home activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dynamic_home);
        Utility.CONTEXT = this;
        takeStatics();
        APPName_home = ApplicationPreferences.getValue("AppName", this);
        txt_app_name_home.setText(APPName_home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container_home, new Dynamic_New()).commit();
        }
    }

    /** The screen that comes to the front again takes the statics back from one that has closed. */
    @Override
    protected void onResume() {
        super.onResume();
        takeStatics();
    }

    private void takeStatics() {
        activity = this;
        img_menu_home = (ImageView) findViewById(R.id.img_menu_home);
        txt_app_name_home = (TextView) findViewById(R.id.txt_app_name_home);
        slide_me_home = (LeftDrawerLayout) findViewById(R.id.slide_me_home);
    }

    /**
     * Goes back one page, or leaves the screen when there is none.
     */
    public static void ManageBackstack() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }
}
