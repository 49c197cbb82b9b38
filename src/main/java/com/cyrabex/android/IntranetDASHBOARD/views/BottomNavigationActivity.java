/*
 * Activity that only inflates the bottom-navigation layout, with no views bound and no further
 * setup.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class BottomNavigationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);
    }
}
