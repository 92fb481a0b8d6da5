/*
 * Minimal activity that only inflates the activity_test layout in onCreate, with no views looked
 * up and no listeners attached.
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quavirio.my.perfect.abs.mpa.app.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
