/*
 * Lists the 30 days of one workout plan and lets the user open a day. The workout is picked by the
 * "workout_name" intent extra, and its days come from the map that TinyDB holds under "key".
 * initViewAction counts the finished days, takes the first unfinished day as the current one,
 * fills the progress views and builds the list adapter; when the chosen language is not English,
 * changeLanguage fills the texts from the stored language table. onCreate and onResume both run
 * initViewAction, so onResume resets the counters first. The more-apps button is shown only when
 * the application's shared interstitial is loaded.
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.PerfectAbs;
import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.adapter.DaysRecyclerAdapter;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the Six Pack Abs 30-day plan. The workout is chosen by the "workout_name" intent extra,
 * and its days come from the map stored under "key".
 */
public class SixPackActivity extends AppCompatActivity implements View.OnClickListener, DaysRecyclerAdapter.ItemListener {

    private SixPackActivity activity;
    private TextView txt_progress;
    private TextView txt_days_left;
    private TextView toolbartxt;
    private ProgressBar progressbar_horizontal;
    private ImageButton ibtn_back;
    private RecyclerView rc_daysList;
    private ArrayList<Days> daysArrayList;
    private ArrayList<Days> done_days;
    private DaysRecyclerAdapter daysRecyclerAdapter;
    private TextView txt_six_pack_abs;
    private String workout_name;
    private TinyDB tinyDB;
    private HashMap<String, ArrayList<Days>> hashMap;
    private int current_day_postion = 0;
    private int complete_day = 0;
    private String current_day;
    private ImageView iv_more_app;
    private ImageView iv_blast;
    ProgressDialog progressDialog;
    private HashMap<String, HashMap<String, String>> languageMap;
    AdView adView;
    LinearLayout adContainer;
    private HashMap<String, String> map;

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        loadInterstialAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;

            case R.id.iv_more_app:
                // The button is hidden and the blast image shown right away; the branches below
                // decide when the blast image goes.
                iv_more_app.setVisibility(View.GONE);
                iv_blast.setVisibility(View.VISIBLE);
                // Every outcome hides both the button and the blast image.
                if (PerfectAbs.getInstance().requestNewInterstitial()) {
                    // Setting this listener replaces any listener the shared interstitial already
                    // had, including the one loadInterstialAd attaches.
                    PerfectAbs.getInstance().interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);
                            // Once the ad is dismissed, the next ad is prepared so the button can
                            // show again.
                            loadInterstialAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    iv_blast.setVisibility(View.GONE);
                    iv_more_app.setVisibility(View.GONE);
                }
                // The background and its frame animation are set again because the button was
                // hidden and may be shown again by the call below.
                iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
                AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
                frameAnimation.start();
                // This runs after the listener above is set. If the shared ad is not loaded, this
                // call drops that ad and its listener for a new one. If the ad is still loaded,
                // the button becomes visible again.
                loadInterstialAd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // From Lollipop on, the system bars are made transparent over the gradient window
        // background. Older versions only get the no-title, fullscreen setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.gradient_actionbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // super.onCreate runs only after all window setup, which comes before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_pack);
        activity = this;
        // TinyDB reads the default preferences, which are a different file from the one
        // SharedPrefs uses.
        tinyDB = new TinyDB(activity);
        // The views must be found before initViewAction fills them; listeners are attached last.
        initView();
        initViewAction();
        initViewListner();
        // Banner is added to the first_a container. Its listener ignores all events.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer = (LinearLayout) findViewById(R.id.first_a);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The listener is in place before loading starts, so it sees every event.
        adView.loadAd();
    }

    private void initView() {
        txt_progress = (TextView) findViewById(R.id.txt_progress);
        txt_days_left = (TextView) findViewById(R.id.txt_days_left);
        toolbartxt = (TextView) findViewById(R.id.toolbartxt);
        progressbar_horizontal = (ProgressBar) findViewById(R.id.progressbar_horizontal);
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        rc_daysList = (RecyclerView) findViewById(R.id.rc_daysList);
        txt_six_pack_abs = (TextView) findViewById(R.id.txt_six_pack_abs);
        // This empty list is only a placeholder until initViewAction replaces it with the stored
        // list.
        daysArrayList = new ArrayList<>();
        done_days = new ArrayList<>();
        iv_more_app = (ImageView) findViewById(R.id.iv_more_app);
        iv_blast = (ImageView) findViewById(R.id.iv_blast);

        // Stays hidden until loadInterstialAd finds a loaded interstitial.
        iv_more_app.setVisibility(View.GONE);
        iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
        // The animation runs even while the button is hidden, so it is already moving when
        // loadInterstialAd shows the button.
        frameAnimation.start();
    }

    private void initViewAction() {
        // Holds the stored language tables, keyed by language name and then by English text;
        // changeLanguage reads them.
        languageMap = tinyDB.getObjectMap("language");
        workout_name = getIntent().getStringExtra("workout_name");
        hashMap = tinyDB.loadMap("key");
        // Requires a stored map under "key" with an entry for this workout_name, because the list
        // is used at once with no null check.
        daysArrayList = hashMap.get(workout_name);
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isIs_done()) {
                // The count includes every done day, even done days that come after an unfinished
                // one.
                complete_day++;
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rc_daysList.setLayoutManager(layoutManager);
        // The first day not done is the current one; the done days before it are collected.
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (!daysArrayList.get(i).isIs_done()) {
                current_day_postion = i;
                break;
            }
            // Only done days before the first unfinished one reach this line. If every day is
            // done, the loop never breaks, current_day_postion stays 0 and done_days holds every
            // day.
            done_days.add(daysArrayList.get(i));
        }
        // Integer division happens before the float conversion against a fixed 30 days.
        float percent = ((complete_day * 100 / 30));
        // For example, 7 done days give 700 / 30 = 23, so the label reads "23.0%" and the bar gets
        // 23.
        txt_progress.setText(String.valueOf(percent) + "%");
        progressbar_horizontal.setProgress((int) percent);
        // SharedPrefs reads "English" while no language has been picked, so a first run takes this
        // branch.
        if (SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
            txt_days_left.setText(String.valueOf(30 - complete_day) + " Days Left");
            // In English the current day's stored name is used as it is, and the toolbar keeps its
            // layout text.
            current_day = hashMap.get(workout_name).get(current_day_postion).getDay_name();
        } else {
            changeLanguage();
        }
        // The adapter is rebuilt on every call, so each call to onResume gets fresh done days and
        // a fresh current day.
        daysRecyclerAdapter = new DaysRecyclerAdapter(activity, daysArrayList, current_day_postion, this, current_day, done_days, languageMap);
        rc_daysList.setAdapter(daysRecyclerAdapter);
        // The list opens scrolled to the current day rather than to day 1.
        rc_daysList.scrollToPosition(current_day_postion);
    }

    private void changeLanguage() {
        // Requires a table for the selected language in languageMap; every key below is read from
        // it.
        map = languageMap.get(SharedPrefs.getString(activity, "selected_language"));
        txt_days_left.setText(String.valueOf(30 - complete_day) + " " + map.get("Days Left"));
        toolbartxt.setText(map.get("Six Pack Abs"));
        txt_six_pack_abs.setText(map.get("Six Pack Abs").toUpperCase());
        // The stored day name must have a second word after a space. For example, "Day 5" gives
        // split[1] = "5", which becomes the translated "Day" plus " 5", as in "journée 1" or "Hari
        // 1".
        String split[] = hashMap.get(workout_name).get(current_day_postion).getDay_name().split(" ");
        current_day = map.get("Day") + " " + split[1];
    }

    private void initViewListner() {
        ibtn_back.setOnClickListener(this);
        iv_more_app.setOnClickListener(this);
    }

    /**
     * Shows the more-apps button once the shared interstitial is ready; otherwise asks for a new
     * one. Any exception is only logged.
     */
    private void loadInterstialAd() {
        if (PerfectAbs.getInstance() != null) {
            try {
                // Any exception here, such as the shared interstitial being null, is caught below
                // and only logged.
                if (PerfectAbs.getInstance().interstitialAd.isAdLoaded()) {
                    iv_more_app.setVisibility(View.VISIBLE);
                } else {
                    // The old ad's listener is cleared before the reference is dropped.
                    PerfectAbs.getInstance().interstitialAd.setAdListener(null);
                    PerfectAbs.getInstance().interstitialAd = null;
                    // LoadAds must assign a new interstitialAd, because the next line uses it
                    // straight away.
                    PerfectAbs.getInstance().LoadAds();
                    PerfectAbs.getInstance().interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // On a load error the button is hidden and another load is asked for.
                            iv_more_app.setVisibility(View.GONE);
                            PerfectAbs.getInstance().LoadAds();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // The button appears only after the new ad has loaded.
                            iv_more_app.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                }
            } catch (Exception e) {
                Log.e("ErrorSomething", e.getMessage());
            }
        } else {
            Log.e("loadInterstialAd", "loadInterstialAd else");
        }
    }

    @Override
    public void onItemClick(Days days, int pos) {
        Intent intent = new Intent(activity, WorkoutDayActivity.class);
        // The day screen gets this row's position in the stored list together with the same
        // workout name.
        intent.putExtra("day_position", pos);
        intent.putExtra("workout_name", workout_name);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Blocks input for 500 ms.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The Timer runs its task on its own thread; cancel() inside the task ends that thread
        // after the single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressDialog.dismiss();
                timer.cancel();
            }
        }, 500);
        // Returning from a day screen recounts the stored days to show newly finished ones, the
        // new current day and the progress.
        complete_day = 0;
        current_day_postion = 0;
        done_days.clear();
        initViewAction();
        if (PerfectAbs.getInstance() != null) {
            loadInterstialAd();
        }
    }
}
