/*
 * Loads the stored workout map through TinyDB, picks one day from the workout_name and
 * day_position intent extras, and lists that day's exercises in a RecyclerView. onCreate must run
 * initView before initViewAction, because initViewAction writes into the views that initView looks
 * up. Tapping Start may first wait on the interstitial shared through PerfectAbs. nextActivity
 * then passes workout_name, day_position and exercise_position to the rest screen or the exercise
 * screen and finishes this one. onResume reloads the map so that completion flags saved by other
 * screens show in the list. It also re-checks the shared interstitial to decide whether the
 * iv_more_app button is shown.
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.PerfectAbs;
import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.adapter.WorkoutRecyclerAdapter;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the exercise list for one day of a workout. Start opens the first exercise not yet marked
 * complete, going to the rest screen or the exercise screen depending on its name. The static
 * workoutDayActivity points at the latest instance created, until it is destroyed.
 */
public class WorkoutDayActivity extends Activity implements View.OnClickListener {

    private ImageButton ibtn_back;
    private RecyclerView rc_exersice;
    private WorkoutRecyclerAdapter workoutRecyclerAdapter;
    /**
     * Always this instance, set in onCreate; it is used as the Context for TinyDB, SharedPrefs,
     * the layout manager and the adapter.
     */
    private WorkoutDayActivity activity;
    private TextView toolbartxt, txt_start;
    public static WorkoutDayActivity workoutDayActivity;
    private LinearLayout ly_start;
    private Days day_object;
    /**
     * Index into the workout's list of days, taken from the intent extra; it defaults to 0 when
     * the extra is absent.
     */
    private int day_position;
    private String day_name;
    private ArrayList<Days> daysArrayList;
    private TinyDB tinyDB;
    /**
     * Workout name mapped to its list of days, read from TinyDB under the key "key"; onResume
     * reads it again.
     */
    private HashMap<String, ArrayList<Days>> hashMap;
    private ArrayList<Exercise> exerciseArrayList;
    private int start;
    private String workout_name;
    /**
     * Index of the first exercise whose is_complete flag is false. It stays 0 when every exercise
     * is complete, so Start then reopens the first entry.
     */
    private int exercise_position = 0;
    private String day_postion;
    private HashMap<String, String> map;
    /**
     * Selected language name mapped to a table that turns English keys such as "Day" and "Start"
     * into display text.
     */
    private HashMap<String, HashMap<String, String>> languageMap;
    private InterstitialAd interstitialAd;
    private ImageView iv_blast, iv_more_app;
    private int btn_count = 0;
    /**
     * Blocks a second Start tap from running navigation twice while an ad callback is pending;
     * onCreate and onResume reset it.
     */
    private boolean is_open_nextActivity = false;

    /**
     * Rebuilds the toolbar title from the translated word for "Day" plus the second
     * space-separated word of the stored day name. For example, "Day 3" splits into ["Day", "3"]
     * and becomes map.get("Day") + " 3", so day names are expected to contain a space.
     */
    private void changeLanguage() {

        map = languageMap.get(SharedPrefs.getString(activity, "selected_language"));

        String[] split = hashMap.get(workout_name).get(day_position).getDay_name().split(" ");

        toolbartxt.setText(map.get("Day") + " " + split[1]);
        txt_start.setText(map.get("Start"));

    }

    /**
     * The more-app button starts hidden with its frame animation already running, so it animates
     * as soon as loadInterstialAd makes it visible.
     */
    private void initView() {
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        rc_exersice = (RecyclerView) findViewById(R.id.rc_exersice);
        toolbartxt = (TextView) findViewById(R.id.toolbartxt);
        txt_start = (TextView) findViewById(R.id.txt_start);
        ly_start = (LinearLayout) findViewById(R.id.ly_start);
        iv_blast = (ImageView) findViewById(R.id.iv_blast);
        iv_more_app = (ImageView) findViewById(R.id.iv_more_app);
        iv_more_app.setVisibility(View.GONE);
        iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
        // The cast holds only because the background was just set to the animation-list drawable
        // on the line above.
        AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
        frameAnimation.start();
    }

    /**
     * Reads the intent extras and the stored data, sets the title, finds the resume point and
     * binds the list; it depends on tinyDB and activity already being set in onCreate.
     */
    private void initViewAction() {

        day_position = getIntent().getIntExtra("day_position", 0);
        workout_name = getIntent().getStringExtra("workout_name");
        hashMap = tinyDB.loadMap("key");
        languageMap = tinyDB.getObjectMap("language");

        // English (matched ignoring case) shows the stored day name as it is; every other language
        // goes through the translation table.
        if (SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
            toolbartxt.setText(hashMap.get(workout_name).get(day_position).getDay_name());
        } else {
            changeLanguage();
        }

        exerciseArrayList = hashMap.get(workout_name).get(day_position).getExerciseArrayList();

        // Finds the resume point. With flags [true, true, false, false], the loop stops at i = 2,
        // so Start opens the third entry.
        for (int i = 0; i < exerciseArrayList.size(); i++) {
            if (!exerciseArrayList.get(i).isIs_complete()) {
                exercise_position = i;
                break;
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rc_exersice.setLayoutManager(linearLayoutManager);

        workoutRecyclerAdapter = new WorkoutRecyclerAdapter(activity, exerciseArrayList, languageMap);
        rc_exersice.setAdapter(workoutRecyclerAdapter);
        // Lets the list scroll together with its enclosing scrolling parent instead of scrolling
        // on its own.
        rc_exersice.setNestedScrollingEnabled(false);
    }

    private void initViewListner() {
        ibtn_back.setOnClickListener(this);
        ly_start.setOnClickListener(this);
        iv_more_app.setOnClickListener(this);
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
            // When PerfectAbs reports a new interstitial, navigation waits for that ad's
            // callbacks. The loaded, error and dismissed callbacks each call nextActivity, which
            // finishes this screen, so whichever fires first moves on. Otherwise navigation
            // happens at once.
            case R.id.ly_start:
                if (!is_open_nextActivity) {
                    is_open_nextActivity = true;
                    if (PerfectAbs.getInstance().requestNewInterstitial()) {

                        PerfectAbs.getInstance().interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {

                                // Detaches this screen's listener and drops the shared ad before
                                // LoadAds, so the next ad does not call back into this screen.
                                PerfectAbs.getInstance().interstitialAd.setAdListener(null);
                                PerfectAbs.getInstance().interstitialAd = null;


                                PerfectAbs.getInstance().LoadAds();
                                nextActivity();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                                nextActivity();
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                                nextActivity();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });
                    } else {
                        nextActivity();
                    }
                }
                break;
            // Swaps the button for a one-shot blast animation. Every outcome (loaded, error,
            // dismissed, or no ad at all) hides both views again. Dismissal also calls
            // loadInterstialAd to prepare the next ad, which may bring the button back.
            case R.id.iv_more_app:

                iv_more_app.setVisibility(View.GONE);
                iv_blast.setVisibility(View.VISIBLE);
                // iv_blast's background comes from the layout and must be an animation drawable
                // for this cast to succeed.
                AnimationDrawable currentFrames = (AnimationDrawable) iv_blast.getBackground();
                currentFrames.start();

                if (PerfectAbs.getInstance().requestNewInterstitial()) {

                    PerfectAbs.getInstance().interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);

                            loadInterstialAd();
                        }

                       @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } else {
                    iv_blast.setVisibility(View.GONE);
                    iv_more_app.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before anything else so that a recreated screen accepts the Start tap.
        is_open_nextActivity = false;

        // Window features and flags are requested before super.onCreate and setContentView,
        // because feature requests must come before the content is set. Both branches end with no
        // title and full screen; Lollipop and later also get transparent system bars over a
        // gradient window background.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.gradient_actionbar);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_day);
        // Both references are set before the init methods run, because those methods use activity
        // as their Context.
        activity = this;
        workoutDayActivity = this;
        tinyDB = new TinyDB(activity);
        initView();
        initViewAction();
        initViewListner();
    }

    /**
     * Shows the more-app button when the shared interstitial is already loaded. Otherwise it
     * discards that ad, asks PerfectAbs.LoadAds for a new one and listens to it: a successful load
     * shows the button, and an error hides it and asks for yet another ad. Any exception from the
     * shared ad, for example interstitialAd being null, is logged and leaves the button's
     * visibility unchanged.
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
                        public void onAdLoaded(Ad ad) {

                            iv_more_app.setVisibility(View.VISIBLE);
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
     * Builds a separate interstitial with the unit id from resources and shows it as soon as it
     * has loaded; the other callbacks do nothing.
     */
    private void loadInterstial_Ad() {
        interstitialAd = new InterstitialAd(this, getApplicationContext().getResources().getString(R.string.inter_ad_unit_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Entries named "rest" (matched ignoring case) open WorkoutRestActivity and all others open
     * WorkoutActivity. Both get the same three extras, and this screen then finishes. For example,
     * a rest at index 2 opens the rest screen with exercise_position 2; that screen marks entry 2
     * complete and then opens WorkoutActivity at 3.
     */
    private void nextActivity() {

        is_open_nextActivity = true;

        if (exerciseArrayList.get(exercise_position).getExercise_name().equalsIgnoreCase("rest")) {
            Intent intent = new Intent(activity, WorkoutRestActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("workout_name", workout_name);
            intent.putExtra("day_position", day_position);
            intent.putExtra("exercise_position", exercise_position);
            startActivity(intent);
            finish();

        } else {
            Intent intent = new Intent(WorkoutDayActivity.this, WorkoutActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("workout_name", workout_name);
            intent.putExtra("day_position", day_position);
            intent.putExtra("exercise_position", exercise_position);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Re-enables Start and clears the double-tap guard for a screen the user has come back to.
        ly_start.setEnabled(true);
        ly_start.setClickable(true);
        is_open_nextActivity = false;

        // initViewAction always sets the adapter before the first onResume, so this reload runs on
        // every resume, including the first. exercise_position keeps the value computed in
        // initViewAction and is not recomputed here.
        if (workoutRecyclerAdapter != null) {
            workoutRecyclerAdapter = null;

            hashMap = tinyDB.loadMap("key");
            exerciseArrayList = hashMap.get(workout_name).get(day_position).getExerciseArrayList();
            workoutRecyclerAdapter = new WorkoutRecyclerAdapter(activity, exerciseArrayList, languageMap);
            rc_exersice.setAdapter(workoutRecyclerAdapter);
        }


        if (PerfectAbs.getInstance() != null) {
            loadInterstialAd();
        }
    }

    @Override
    protected void onDestroy() {
        // The static handle must not keep a destroyed screen alive.
        if (workoutDayActivity == this) {
            workoutDayActivity = null;
        }
        super.onDestroy();
    }
}
