/*
 * Shows the day-by-day plan for one workout, named by the launching intent, and how far the user
 * has got through it. onCreate sets up the window and the views. initViewAction then reads the
 * stored days for that workout, counts the done days, finds the first unfinished day, fills the
 * progress bar and the days-left text, translates the labels when the saved language is not
 * English, and binds the list. Tapping a day opens WorkoutDayActivity, and onResume rebuilds the
 * screen from storage on return so new progress shows. A shared app-level interstitial decides
 * when iv_more_app is shown, and a banner ad is loaded into the layout.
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
import com.quavirio.my.perfect.abs.mpa.app.adapter.RecyclerAdapter;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RockHardAbsActivity extends AppCompatActivity implements View.OnClickListener, DaysRecyclerAdapter.ItemListener {

    public static RockHardAbsActivity rockHardAbsActivity;
    private RockHardAbsActivity activity;
    private TextView txt_progress;
    private TextView txt_days_left;
    private TextView toolbartxt;
    private ProgressBar progressbar_horizontal;
    private ImageButton ibtn_back;
    private RecyclerView rc_daysList;
    private RecyclerAdapter recyclerAdapter;
    /**
     * Days of the current workout, taken straight from the stored map, so its entries are the same
     * objects held in hashMap.
     */
    private ArrayList<Days> daysArrayList;
    /**
     * Holds only the unbroken run of done days from the start of the list, so a done day that
     * comes after the first unfinished one is left out.
     */
    private ArrayList<Days> done_days;
    private DaysRecyclerAdapter daysRecyclerAdapter;
    private TextView txt_rock_hard_abs;
    private String workout_name;
    private TinyDB tinyDB;
    /**
     * Stored days per workout name, read from TinyDB under "key"; workout_name picks the list this
     * screen shows.
     */
    private HashMap<String, ArrayList<Days>> hashMap;
    /**
     * Index of the first day not yet done; it stays 0 when no unfinished day is found.
     */
    private int current_day_postion = 0;
    /**
     * Counts every done day, wherever it sits in the list, and drives the days-left text;
     * initViewAction adds to it, so it must be zeroed before any rerun.
     */
    private int complete_day = 0;
    private int progress_complete = 0;
    private String current_day;
    /**
     * Position last opened from the list; -1 until a day is tapped.
     */
    private int index_pos = -1;
    private ImageView iv_more_app;
    ProgressDialog progressDialog;
    /**
     * Phrase tables keyed by language name, each mapping an English phrase such as "Days Left" or
     * "Day" to its translation.
     */
    private HashMap<String, HashMap<String, String>> languageMap;
    private InterstitialAd interstitialAd;
    AdView adView;
    LinearLayout adContainer;
    private HashMap<String, String> map;
    private ImageView iv_blast;
    /**
     * Refreshes the iv_more_app state when this screen is re-entered through an activity
     * transition.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        loadInterstialAd();
    }
    /**
     * The toolbar back button routes here too, so both ways out end in finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * For iv_more_app, the button is swapped for iv_blast while the shared interstitial is
     * requested. If the request is accepted, a listener hides both views once the ad loads, fails
     * or is dismissed, and a dismissal also refreshes the ad; if it is refused, both are hidden at
     * once.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;

            case R.id.iv_more_app:
                iv_more_app.setVisibility(View.GONE);
                iv_blast.setVisibility(View.VISIBLE);
                if (PerfectAbs.getInstance().requestNewInterstitial()) {
                    PerfectAbs.getInstance().interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);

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
                }
                else {
                    iv_blast.setVisibility(View.GONE);
                    iv_more_app.setVisibility(View.GONE);
                }
                // The frame animation is set up again on each tap, and loadInterstialAd runs
                // straight away, which can make iv_more_app visible again when the shared ad
                // already reports loaded.
                iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
                AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
                frameAnimation.start();
                loadInterstialAd();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and the fullscreen flag are requested before super.onCreate and
        // setContentView, since a window feature has to be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // From Lollipop on, the status and navigation bars are made transparent and drawn by the
        // app, so the gradient set as the window background shows behind them.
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

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rock_hard_abs);
        activity = this;
        // Static handle so other code can reach the live instance. It is replaced each time
        // onCreate runs, and cleared when that instance is destroyed.
        rockHardAbsActivity = this;
        tinyDB = new TinyDB(activity);
        // initView must run first because initViewAction writes into the views it looks up, and
        // the listeners are attached to those same views.
        initView();
        initViewAction();
        initViewListner();
        // The banner is created in code and added to the first_a container, then loaded; its
        // listener callbacks take no action.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        adContainer = (LinearLayout) findViewById(R.id.first_a);
        // Add the ad view to your activity layout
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
        adView.loadAd();
    }

    /**
     * iv_more_app starts hidden with its frame animation already running, and only
     * loadInterstialAd or the ad listeners make it visible.
     */
    private void initView() {
        txt_progress = (TextView) findViewById(R.id.txt_progress);
        txt_days_left = (TextView) findViewById(R.id.txt_days_left);
        toolbartxt = (TextView) findViewById(R.id.toolbartxt);
        progressbar_horizontal = (ProgressBar) findViewById(R.id.progressbar_horizontal);
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        rc_daysList = (RecyclerView) findViewById(R.id.rc_daysList);
        txt_rock_hard_abs = (TextView) findViewById(R.id.txt_rock_hard_abs);
        daysArrayList = new ArrayList<>();
        done_days = new ArrayList<>();
        iv_more_app = (ImageView) findViewById(R.id.iv_more_app);
        iv_blast = (ImageView) findViewById(R.id.iv_blast);

        iv_more_app.setVisibility(View.GONE);
        iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
        frameAnimation.start();
    }

    /**
     * Needs a workout_name extra that is a key in the stored map. It adds to complete_day and
     * done_days rather than setting them, which is why onResume zeroes them before calling it
     * again.
     */
    private void initViewAction() {
        languageMap = tinyDB.getObjectMap("language");
        workout_name = getIntent().getStringExtra("workout_name");
        hashMap = tinyDB.loadMap("key");
        daysArrayList = hashMap.get(workout_name);
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isIs_done() == true) {
                complete_day++;
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rc_daysList.setLayoutManager(layoutManager);
        // Stops at the first unfinished day. For done flags true, true, false, true this gives
        // current_day_postion 2 and two entries in done_days, while complete_day is 3.
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isIs_done() == false) {
                current_day_postion = i;
                break;
            }
            done_days.add(daysArrayList.get(i));
        }
        int complete_days = 0;
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isIs_done() == true) {
                complete_days++;
            }
        }
        // Integer division runs before the float conversion and the plan is taken as 30 days, so 7
        // done days give 700 / 30 = 23, shown as "23.0%" with the bar at 23.
        float percent = ((complete_days * 100 / 30));
        txt_progress.setText(String.valueOf(percent) + "%");
        progressbar_horizontal.setProgress((int) percent);
        // In English the day label comes straight from the stored day name; any other language
        // goes through changeLanguage, which also sets current_day.
        if (SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
            txt_days_left.setText(String.valueOf(30 - complete_day) + " Days Left");
            current_day = hashMap.get(workout_name).get(current_day_postion).getDay_name();
        } else {
            changeLanguage();
        }
        // The adapter gets the current position, its label and the leading done days so it can
        // mark rows, and the list scrolls to the current day.
        daysRecyclerAdapter = new DaysRecyclerAdapter(activity, daysArrayList, current_day_postion, this, current_day, done_days, languageMap);
        rc_daysList.setAdapter(daysRecyclerAdapter);
        rc_daysList.scrollToPosition(current_day_postion);
    }

    /**
     * Needs a phrase table for the saved language. The stored day name is split on spaces and its
     * second word is kept, so "Day 5" becomes the translated "Day" plus " 5".
     */
    private void changeLanguage() {
        map = languageMap.get(SharedPrefs.getString(activity, "selected_language"));
        txt_days_left.setText(String.valueOf(30 - complete_day) + " " + map.get("Days Left"));
        toolbartxt.setText(map.get("Rock Hard Abs"));
        txt_rock_hard_abs.setText(map.get("Rock Hard Abs").toUpperCase());
        String split[] = hashMap.get(workout_name).get(current_day_postion).getDay_name().split(" ");
        current_day = map.get("Day") + " " + split[1];
    }

    private void initViewListner() {
        ibtn_back.setOnClickListener(this);
        iv_more_app.setOnClickListener(this);
    }

    /**
     * Works on the interstitial held by the app instance. A loaded ad shows iv_more_app at once.
     * Otherwise the old listener is dropped, the field is cleared, LoadAds is asked to put a fresh
     * ad there, and a new listener shows the button on load or hides it and loads again on error.
     * Any exception is caught and only logged.
     */
    private void loadInterstialAd() {
        if (PerfectAbs.getInstance() != null) {
            try {
                if (PerfectAbs.getInstance().interstitialAd.isAdLoaded()) {
                    iv_more_app.setVisibility(View.VISIBLE);
                } else {
                    PerfectAbs.getInstance().interstitialAd.setAdListener(null);
                    PerfectAbs.getInstance().interstitialAd = null;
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
                            iv_more_app.setVisibility(View.GONE);
                            PerfectAbs.getInstance().LoadAds();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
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

    /**
     * Builds an interstitial owned by this screen from the inter_ad_unit_id string and starts
     * loading it, with listener callbacks that take no action; it is separate from the shared
     * app-level ad.
     */
    private void loadInterstial_Ad() {
        interstitialAd = new InterstitialAd(this, getApplicationContext().getResources().getString(R.string.inter_ad_unit_id));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }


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

        interstitialAd.loadAd();
    }

    /**
     * Stores the tapped position in index_pos and passes it along with workout_name, so the day
     * screen opens on the same stored list.
     */
    @Override
    public void onItemClick(Days days, int pos) {
        Intent intent = new Intent(activity, WorkoutDayActivity.class);
        index_pos = pos;
        intent.putExtra("day_position", pos);
        intent.putExtra("workout_name", workout_name);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A non-cancelable wait dialog covers the reload and is dismissed by a one-shot Timer
        // after 500 ms, and the timer cancels itself after the dismiss.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        final java.util.Timer timer = new java.util.Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressDialog.dismiss();

                timer.cancel();
            }
        }, 500);
        // The adapter already exists after onCreate, so returning from a day screen recounts the
        // stored days from scratch, which moves the current day, the done days, the days left, the
        // progress and the list to newly finished days.
        if (daysRecyclerAdapter != null) {
            daysRecyclerAdapter = null;
            // These are cleared because initViewAction adds to them, so without the reset a second
            // pass would count the done days twice.
            complete_day = 0;
            current_day_postion = 0;
            done_days.clear();
            initViewAction();
        } else {
            daysRecyclerAdapter.notifyItemChanged(index_pos);
        }
        // The ad button state is refreshed only when the app instance exists.
        if (PerfectAbs.getInstance() != null) {
            loadInterstialAd();
        }
    }

    @Override
    protected void onDestroy() {
        // The static handle must not keep a destroyed screen alive.
        if (rockHardAbsActivity == this) {
            rockHardAbsActivity = null;
        }
        super.onDestroy();
    }
}
