/*
 * Runs a ten-second rest countdown between the exercises of one workout day, then opens
 * WorkoutActivity at the next exercise index. On creation it marks the rest entry at
 * exercise_position complete in the TinyDB map and saves it at once, so the rest counts as done
 * even if the user leaves early. When the stored sound setting is on, a looping ticking sound
 * plays and a TextToSpeech engine announces the rest and speaks the last seconds. gotoNewActivity
 * and the confirmed back press cancel the countdown and stop the player before finishing. onStop
 * and onDestroy shut down the speech engine, and onDestroy releases the player. A banner ad is
 * added to the first_a container after the screen is set up.
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class WorkoutRestActivity extends AppCompatActivity implements View.OnClickListener {


    private TextView txt_continue, txt_progress, txt_rest;
    private ProgressBar progressbar_circular;
    private WorkoutRestActivity activity;
    private CountDownTimer cd;
    private MediaPlayer mediaPlayer;
    private TextToSpeech tts;
    private TinyDB tinyDB;
    /**
     * Counts the countdown ticks; the count is only written to the log when the countdown
     * finishes.
     */
    private int count = 0;
    private HashMap<String, ArrayList<Days>> hashMap;
    private String workout_name;
    private int day_position;
    private int exercise_position;
    private HashMap<String, String> map;
    AdView bannerAd ;
    private HashMap<String, HashMap<String, String>> languageMap;
    LinearLayout adContainer ;


    /**
     * Translates just the Continue and Rest labels. The spoken "Resting Time" stays in English,
     * and onBackPressed translates its dialog on its own.
     */
    private void changeLanguage() {

        map = languageMap.get(SharedPrefs.getString(activity, "selected_language"));

        txt_continue.setText(map.get("Continue"));

        txt_rest.setText(map.get("Rest"));


    }

    /**
     * Stops the ticking sound and cancels the countdown first, so that onFinish cannot open a
     * second WorkoutActivity after a Continue tap. The next screen gets exercise_position + 1; for
     * example, a rest at index 2 leads to exercise 3.
     */
    private void gotoNewActivity() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();

        }
        if (cd != null) {
            cd.cancel();
        }
        Intent intent = new Intent(WorkoutRestActivity.this, WorkoutActivity.class);
        intent.putExtra("workout_name", workout_name);
        intent.putExtra("day_position", day_position);
        intent.putExtra("exercise_position", exercise_position+1);
        startActivity(intent);
        finish();
    }

    private void initView() {
        progressbar_circular = (ProgressBar) findViewById(R.id.progressbar_circular);
        txt_continue = (TextView) findViewById(R.id.txt_continue);
        txt_progress = (TextView) findViewById(R.id.txt_progress);
        txt_rest = (TextView) findViewById(R.id.txt_rest);

    }

    /**
     * Reads the intent extras, where both positions default to 0, and loads the language table and
     * the workout map from TinyDB.
     */
    private void initViewAction() {
        workout_name = getIntent().getStringExtra("workout_name");
        day_position = getIntent().getIntExtra("day_position", 0);
        exercise_position = getIntent().getIntExtra("exercise_position", 0);
        languageMap = tinyDB.getObjectMap("language");

        hashMap = tinyDB.loadMap("key");

        // The flag is saved before any sound or countdown starts, so the stored map records this
        // rest as complete whichever way the screen ends.
        hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).setIs_complete(true);
        tinyDB.saveMap("key", hashMap);

        if (!SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
            changeLanguage();
        }

        Exercise exercise = hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position);

        // The sound setting is matched ignoring case; any value other than "on" leaves mediaPlayer
        // and tts null, so speakOut does nothing.
        if (tinyDB.getString("sound").equalsIgnoreCase("on")) {
            mediaPlayer = MediaPlayer.create(activity, R.raw.ticking_clock_sound);
            mediaPlayer.start();
            // The sound keeps looping until the countdown reaches five seconds or the screen moves
            // on.
            mediaPlayer.setLooping(true);
            //Text To Speech
            tts = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        int result = TextToSpeech.LANG_AVAILABLE;

                        // Language names must match exactly and case-sensitively. For an unlisted
                        // name, result stays LANG_AVAILABLE, so the engine keeps its default
                        // language and still speaks.
                        switch (SharedPrefs.getString(activity, "selected_language")) {
                            case "Italian":
                                result = tts.setLanguage(Locale.ITALIAN);
                                break;
                            case "English":
                                result = tts.setLanguage(Locale.US);
                                break;
                            case "French":
                                result = tts.setLanguage(Locale.FRENCH);
                                break;
                            case "Dutch":
                                result = tts.setLanguage(new Locale("nl", "NL"));
                                break;
                            case "Spain":
                                result = tts.setLanguage(new Locale("es", "ES"));
                                break;
                            case "Portuges":
                                result = tts.setLanguage(new Locale("pt", "PT"));
                                break;
                            case "Nederlands":
                                result = tts.setLanguage(new Locale("nl", "NL"));
                                break;
                            case "Indonesia":
                                result = tts.setLanguage(new Locale("id", "ID"));
                                break;
                        }

                        // When the chosen language lacks data or support, a toast is shown and
                        // nothing is spoken; otherwise the rest is announced.
                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("tts", "This Language is not supported");
                            Toast.makeText(activity, "This Language is not supported by your mobile", Toast.LENGTH_SHORT).show();
                        } else {
                            speakOut("Resting Time");
                        }
                    } else {
                        Log.e("status", "status is unsuccess");
                        Toast.makeText(activity, "This Language is not supported by your mobile", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // 0.80 is slower than the normal rate of 1.0. The rate is set right after
            // construction, without waiting for onInit.
            tts.setSpeechRate(0.80f);
        }

        // The countdown starts whether or not sound is on.
        progressmethod();


    }

    private void initViewListner() {
        txt_continue.setOnClickListener(this);
    }

    /**
     * Counts down 10,000 ms with a tick about every second. Seconds come from integer division:
     * 4,300 ms left gives 4. The bar is set to the seconds left, so it empties as time passes.
     */
    private void progressmethod() {
        progressbar_circular.setProgress(0);

        cd = new CountDownTimer(10000, 1000) {
            int secondsLeft;

            @Override
            public void onTick(long millisUntilFinished) {

                secondsLeft = (int) (millisUntilFinished / 1000);
                progressbar_circular.setProgress(secondsLeft);
                txt_progress.setText(String.valueOf(secondsLeft));

                //Text To Speech
                if (tinyDB.getString("sound").equalsIgnoreCase("on")) {
                    if (secondsLeft <= 5) {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        speakOut(String.valueOf(secondsLeft));
                    }
                }
                count++;
            }


            @Override
            public void onFinish() {

                // Zeroes the bar and the label, then moves on to the next exercise through
                // gotoNewActivity.
                progressbar_circular.setProgress(0);
                txt_progress.setText(String.valueOf(0));
                Log.e("count", String.valueOf(count));
                if (progressbar_circular.getProgress() == 0) {

                    gotoNewActivity();

                }


            }
        }.start();
    }

    /**
     * Does nothing when the speech engine was never created (sound off) or the text is null;
     * QUEUE_FLUSH drops anything already queued.
     */
    private void speakOut(String speak_this) {

        Log.e("speakOut", "speakOut is called");
        Log.e("String", speak_this);
        if (tts != null && speak_this != null) {
            Log.e("tts", "tts is not null");
            tts.speak(speak_this, TextToSpeech.QUEUE_FLUSH, null);
        }

    }

    /**
     * Replaces the default back action with a confirm dialog. Yes cancels the countdown, stops the
     * sound and finishes without opening the next exercise; No only closes the dialog.
     */
    @Override
    public void onBackPressed() {

        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        if (SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage("Are you sure want to finish?");
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (cd != null) {
                        cd.cancel();
                    }
                    if (mediaPlayer != null && mediaPlayer.isPlaying())
                        mediaPlayer.stop();
                    finish();
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();

                }
            });
        } else {

            // For languages other than English, each label is looked up in the translation table,
            // which is read from TinyDB again for each lookup; the title uses the app name string
            // as its key.
            alertDialog.setTitle(tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity, "selected_language")).get(getResources().getString(R.string.app_name)));
            alertDialog.setMessage(tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity, "selected_language")).get("Are you sure want to finish?"));
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity, "selected_language")).get("Yes"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (cd != null) {
                        cd.cancel();
                    }
                    if (mediaPlayer != null && mediaPlayer.isPlaying())
                        mediaPlayer.stop();
                    finish();
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity, "selected_language")).get("No"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();

                }
            });
        }
        alertDialog.show();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_continue:

                // Continue skips the rest of the countdown. gotoNewActivity checks the player
                // again, so this second stop is harmless.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                gotoNewActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features and flags are requested before super.onCreate and setContentView,
        // because feature requests must come before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Drawable background = this.getResources().getDrawable(R.drawable.gradient_actionbar);

            // This flag lets the window draw its own system bar backgrounds, which the transparent
            // colours set below need.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_rest);
        // activity and tinyDB must be set before initViewAction, which uses both.
        activity = this;
        tinyDB = new TinyDB(activity);

        initView();
        initViewAction();
        initViewListner();

        // The banner is built and placed in the first_a container after the rest setup; its
        // listener is attached before loadAd starts the request.
        bannerAd = new AdView(activity, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer = (LinearLayout) findViewById(R.id.first_a);
        adContainer.addView(bannerAd);

        // Set a listener to get notified on changes or when the user interact with the ad.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        bannerAd.loadAd();
    }

    @Override
    protected void onStop() {
        // The speech engine is shut down here but tts is not cleared, so onDestroy shuts it down
        // again. The countdown is not cancelled, so it can still open the next screen while this
        // one is in the background; onDestroy cancels it.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // A countdown left running would open the next screen for a screen that is gone.
        if (cd != null) {
            cd.cancel();
        }
        // The player is released whether or not it was stopped, because gotoNewActivity and the
        // back dialog only stop it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
