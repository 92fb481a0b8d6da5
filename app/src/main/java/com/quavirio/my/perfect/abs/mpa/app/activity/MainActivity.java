/*
 * Entry screen that inflates activity_main and fills its ViewPager with a CustomPageAdapter built
 * on this activity. onCreate runs initView, then initViewAction, then initViewListner; the adapter
 * can only be set after initView has found the pager.
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.adapter.CustomPageAdapter;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Kept so helpers can pass this activity as the context.
     */
    private MainActivity activity;
    private ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activity = this;

        initView();
        initViewAction();
        initViewListner();
    }

    private void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void initViewAction() {


        viewpager.setAdapter(new CustomPageAdapter(activity));

    }

    private void initViewListner() {

    }

    @Override
    public void onClick(View view) {

    }
}
