/*
 * Screen that shows the 30-day plan of one workout, named by the workout_name intent extra, with a
 * progress bar, a days-left count and a list of days. It reads the days map saved under "key" and
 * the language map saved under "language" through TinyDB. From these it counts finished days,
 * takes the first unfinished day as current and hands the results to DaysRecyclerAdapter. Tapping
 * a day opens WorkoutDayActivity for that position, and onResume rebuilds everything from storage
 * so finished days show on return. An animated button appears while the application's shared
 * interstitial is loaded, and tapping it shows that ad.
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
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;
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

public class LoseBellyActivity extends AppCompatActivity implements View.OnClickListener, DaysRecyclerAdapter.ItemListener {

    private ImageButton ibtn_back;
    private ImageView iv_more_app, iv_blast;
    private RecyclerView rc_daysList;
    private DaysRecyclerAdapter daysRecyclerAdapter;
    private RecyclerAdapter recyclerAdapter;
    private ArrayList<Days> daysArrayList;
    LinearLayout adContainer;
    AdView bannerAd;
    private LoseBellyActivity activity;
    private String workout_name;
    private TextView txt_progress;
    private TextView txt_days_left;
    private TextView txt_lose_belly_fat;
    private ProgressBar progressbar_horizontal;
    private HashMap<String, ArrayList<Days>> hashMap;
    private TinyDB tinyDB;
    private TextView toolbartxt;
    private String current_day;
    /**
     * Index of the first day not marked done; it keeps its last value (0 after a reset) when every
     * day is done.
     */
    private int current_day_postion = 0;
    /**
     * Number of done days; the days-left text shows 30 minus this count.
     */
    private int complete_day = 0;
    private int progress_complete = 0;
    private int index_pos = -1;
    private ProgressDialog progressDialog;
    /**
     * Activity-local ad filled by loadInterstial_Ad, separate from PerfectAbs.interstitialAd,
     * which the button logic uses.
     */
    private InterstitialAd interstitialAd;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static LoseBellyActivity loseBellyActivity;

    private ArrayList<Exercise> exerciseArrayList;
    /**
     * Done days that come before the current one, passed to the adapter; cleared on each resume
     * before the recount.
     */
    private ArrayList<Days> done_days;
    private HashMap<String, String> map;
    /**
     * Maps each selected-language name to a table keyed by English phrases such as "Days Left" and
     * "Day".
     */
    private HashMap<String, HashMap<String, String>> languageMap;

    /**
     * Needs complete_day and current_day_postion already computed, so initViewAction calls it only
     * after its counting loops.
     */
    private void changeLanguage() {

        map = languageMap.get(SharedPrefs.getString(activity, "selected_language"));

        // With 4 done days this shows 26 followed by the translation of "Days Left".
        txt_days_left.setText((30 - complete_day + " " + map.get("Days Left")));
        toolbartxt.setText(map.get("Lose Belly Fat"));
        txt_lose_belly_fat.setText(map.get("Lose Belly Fat").toUpperCase());
        // Takes the second word of the stored day name, so "Day 5" becomes the translation of
        // "Day" plus " 5"; a name without a space would throw here.
        String[] id = hashMap.get(workout_name).get(current_day_postion).getDay_name().split(" ");
        current_day = map.get("Day") + " " + id[1];

    }

    /**
     * Must run before initViewAction, which writes into the views found here; it also gives both
     * lists empty starting values.
     */
    private void initView() {

        txt_progress = (TextView) findViewById(R.id.txt_progress);
        txt_days_left = (TextView) findViewById(R.id.txt_days_left);
        progressbar_horizontal = (ProgressBar) findViewById(R.id.progressbar_horizontal);

        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        rc_daysList = (RecyclerView) findViewById(R.id.rc_daysList);

        toolbartxt = (TextView) findViewById(R.id.toolbartxt);
        txt_lose_belly_fat = (TextView) findViewById(R.id.txt_lose_belly_fat);
        daysArrayList = new ArrayList<>();
        done_days = new ArrayList<>();

        progressbar_horizontal.setMax(100);

        iv_more_app = (ImageView) findViewById(R.id.iv_more_app);
        iv_blast = (ImageView) findViewById(R.id.iv_blast);

        // The ad button stays hidden until loadInterstialAd sees a loaded interstitial.
        iv_more_app.setVisibility(View.GONE);

        iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
        // The cast holds only if animation_list_filling is an animation-list drawable; the frames
        // run so the button animates whenever it is visible.
        AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
        frameAnimation.start();
    }

    /**
     * Rebuilds the screen state from storage. onResume first resets complete_day,
     * current_day_postion and done_days, because this method only adds to them.
     */
    private void initViewAction() {

        languageMap = tinyDB.getObjectMap("language");

        workout_name = getIntent().getStringExtra("workout_name");

        hashMap = tinyDB.loadMap("key");

        progress_complete = 0;

        // Replaces the empty list from initView with the stored list; a workout_name missing from
        // the map gives null, and the size call below then throws.
        daysArrayList = hashMap.get(workout_name);

        // complete_day starts at 0, and onResume sets it back to 0 before running this again, so
        // the count is not doubled.
        for (int l = 0; l < daysArrayList.size(); l++) {

            if (daysArrayList.get(l).isIs_done()) {
                complete_day = complete_day + 1;
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rc_daysList.setLayoutManager(layoutManager);

        // Stops at the first day not done and adds every earlier day to done_days. Example: done
        // flags T,T,F,T give position 2 and two done_days, while complete_day counts 3.
        for (int i = 0; i < daysArrayList.size(); i++) {

            if (!daysArrayList.get(i).isIs_done()) {
                current_day_postion = i;
                break;
            } else {
                done_days.add(daysArrayList.get(i));
            }
        }

        // Recounts the done days locally for the percentage, apart from complete_day.
        int complet_day = 0;

        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isIs_done()) {
                complet_day = complet_day + 1;
            }
        }

        // English uses the stored day name as it is; any other language goes through
        // changeLanguage, which also rewrites the days-left text.
        if (SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
            txt_days_left.setText(String.valueOf(30 - complete_day) + " Days Left");
            current_day = hashMap.get(workout_name).get(current_day_postion).getDay_name();
        } else {
            changeLanguage();
        }

        // The division is done in integers before the conversion, so 7 done days give 700 / 30 =
        // 23 and the label reads "23.0%"; 30 done days give 100.
        float v = (complet_day * 100 / 30);
        txt_progress.setText(String.valueOf(v) + "%");

        progressbar_horizontal.setProgress((int) v);

        // A new adapter is built on every call instead of refreshing the old one, so the list
        // matches the freshly loaded days.
        daysRecyclerAdapter = new DaysRecyclerAdapter(activity, daysArrayList, current_day_postion, this, current_day, done_days, languageMap);
        rc_daysList.setAdapter(daysRecyclerAdapter);
        rc_daysList.scrollToPosition(current_day_postion);
    }

    private void initViewListner() {
        ibtn_back.setOnClickListener(this);
        iv_more_app.setOnClickListener(this);
    }

    /**
     * Called when returning here through a shared-element transition; it rechecks the shared ad so
     * the button matches its state.
     */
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
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before setContentView, so these calls come before
        // super.onCreate and the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Lollipop and above get transparent system bars over the gradient window background;
        // older versions only get the same fullscreen flags again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = this.getWindow();
            Drawable colorDrawable = this.getResources().getDrawable(R.drawable.gradient_actionbar);

            // finally change the color of the status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(colorDrawable);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lose_belly);

        activity = this;
        loseBellyActivity = this;

        // TinyDB must exist before initViewAction reads both maps through it, and initView runs
        // first because initViewAction writes into its views.
        tinyDB = new TinyDB(activity);
        initView();

        initViewAction();

        initViewListner();


        // The banner goes into the first_a container before it loads, and every listener callback
        // is empty.
        bannerAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer = (LinearLayout) findViewById(R.id.first_a);
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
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
        bannerAd.loadAd();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;

            case R.id.iv_more_app:
                // Tapping swaps the button for iv_blast while the show attempt runs.
                iv_more_app.setVisibility(View.GONE);
                iv_blast.setVisibility(View.VISIBLE);


                // A listener is attached to the shared ad only when it was actually shown;
                // otherwise both images are hidden at once.
                if (PerfectAbs.getInstance().requestNewInterstitial()) {

                    PerfectAbs.getInstance().interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Once the ad closes, both images are hidden and loadInterstialAd
                            // rechecks or reloads the shared ad.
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
                } else {
                    iv_blast.setVisibility(View.GONE);
                    iv_more_app.setVisibility(View.GONE);
                }

                // The animation restarts on the hidden button so it is already running when
                // loadInterstialAd next makes the button visible.
                iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
                AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
                frameAnimation.start();


                // Also runs right after the show attempt, so the button state is rechecked even
                // when no ad was shown.
                loadInterstialAd();

                break;

            default:
                break;
        }
    }

    /**
     * Builds an ad for this activity alone, with callbacks that do nothing, and starts loading it.
     */
    private void loadInterstial_Ad() {
        interstitialAd = new InterstitialAd(this, getApplicationContext().getResources().getString(R.string.inter_ad_unit_id));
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
     * Shows the button when the shared ad is ready. Otherwise it drops the old ad, has PerfectAbs
     * build and load a new one, and attaches a listener that reveals the button on load. Any
     * exception, such as one from a null ad, is logged and the button keeps its state.
     */
    private void loadInterstialAd() {


        if (PerfectAbs.getInstance() != null) {
            try {
                if (PerfectAbs.getInstance().interstitialAd.isAdLoaded()) {
                    iv_more_app.setVisibility(View.VISIBLE);
                } else {
                    // Detaching first keeps the discarded ad from calling back into this screen.
                    PerfectAbs.getInstance().interstitialAd.setAdListener(null);
                    PerfectAbs.getInstance().interstitialAd = null;
                    PerfectAbs.getInstance().LoadAds();
                    // The listener can only go on after LoadAds has replaced the field, since it
                    // must be attached to the new object.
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
                            // This makes yet another ad object without this listener, so a later
                            // success there reveals the button only after loadInterstialAd runs
                            // again.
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
            } catch (Exception ex) {
                Log.e("ErrorSomething", ex.getMessage());
            }

        } else {
            Log.e("loadInterstialAd", "loadInterstialAd else");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A non-cancellable dialog covers the screen while initViewAction rebuilds it; the timer
        // dismisses the dialog after 500 ms and cancels itself so its thread ends.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.show();

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressDialog.dismiss();
                timer.cancel();
            }
        }, 500);


        progress_complete = 0;

        // After onCreate the adapter is always non-null, so every resume recounts the days from
        // storage. That picks up days finished in WorkoutDayActivity, and moves current_day_postion,
        // current_day, done_days, the days left and the progress with them.
        if (daysRecyclerAdapter != null) {

            daysRecyclerAdapter = null;
            complete_day = 0;
            current_day_postion = 0;
            done_days.clear();
            initViewAction();
        } else {
            daysRecyclerAdapter.notifyDataSetChanged();
        }

        // Rechecks the shared ad on every resume so the button shows whether an ad is loaded.
        if (PerfectAbs.getInstance() != null) {
            loadInterstialAd();
        }
    }

    @Override
    public void onItemClick(Days item, int i) {

        // Passes the tapped position and the workout name as extras for WorkoutDayActivity.
        Intent intent = new Intent(activity, WorkoutDayActivity.class);
        index_pos = i;
        intent.putExtra("day_position", i);
        intent.putExtra("workout_name", workout_name);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The static handle must not keep a destroyed screen alive.
        if (loseBellyActivity == this) {
            loseBellyActivity = null;
        }
        super.onDestroy();
    }
}
