/*
 * Runs a 30-second countdown before an exercise in a day's workout, then opens the next screen.
 * onCreate sets up the window and views, reads the workout name, day index and exercise index from
 * the launching intent, loads the stored workout map from TinyDB and marks that exercise complete
 * in memory. The countdown drives the circular progress and number. When the stored sound setting
 * is on, it plays a looping ticking sound and then speaks the last five seconds. On finish or
 * skip, gotoNewActivity saves the map and opens the rest screen, the exercise screen or the
 * workout's overview; leaving through the back dialog does not save.
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;
import com.cunoraz.gifview.library.GifView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class WorkoutWaitActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, View.OnClickListener {

  private WorkoutWaitActivity activity;
  private ProgressBar progressbar_circular, progressbar_horizontal;
  private int pStatus = 0;
  private TextView txt_exercise_name, txt_progress, txt_skip, txt_next;
  private Handler handler = new Handler();
  private int exercise_position;
  private TextToSpeech tts;
  private Days day_object;
  private String day_postion;
  private ArrayList < Exercise > exerciseArrayList;
  private ArrayList < Days > daysArrayList;
  /**
   * Keyed by language name; each inner map turns an English text, such as an exercise name, the
   * app name or a button label, into that language's text.
   */
  private HashMap < String, HashMap<String,String>> languageMap;
  /**
   * Table for the selected language, set by changeLanguage.
   */
  private HashMap<String,String> map;
  private String start;
  private GifView img_exercise_img;
  /**
   * Raised once per tick and only logged when the countdown finishes.
   */
  private int count = 0;
  private String day_name;
  private TinyDB tinyDB;
  private String workout_name;
  private CountDownTimer cd;
  /**
   * Workout name to its list of days, loaded from TinyDB under "key", changed in place and written
   * back whole by gotoNewActivity.
   */
  private HashMap < String, ArrayList< Days >> hashMap;
  private int day_position;
  /**
   * Only created when the sound setting is "on", so it stays null otherwise; each use checks for
   * null first.
   */
  private MediaPlayer mediaPlayer;
  private CardView card_next;
  LinearLayout adContainer;
  AdView adView;

    /**
     * Sets the skip and next labels and the exercise label from the selected language's table,
     * looking the exercise up by its stored name. With exercise_position 2 in a day of 10
     * exercises, the label reads "3/10 " followed by the translated name.
     */
    private void changeLanguage() {
        map = languageMap.get(SharedPrefs.getString(activity,"selected_language"));
        txt_skip.setText(map.get("Skip"));
        txt_next.setText(map.get("Next"));
        String exercise = map.get(hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).getExercise_name());
        String length = String.valueOf(hashMap.get(workout_name).get(day_position).getExerciseArrayList().size());
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(exercise_position+1));
        sb.append("/");
        sb.append(length);
        sb.append(" ");
        sb.append(exercise);
        txt_exercise_name.setText(sb.toString());
        sb.delete(0,sb.length());
    }


  /**
   * Closes this screen and opens the next one, passing exercise_position on unchanged. When the
   * index equals the day's exercise count, the day is marked done and the overview activity is
   * picked by workout name. Otherwise, the entry at that index decides between the rest screen and
   * the exercise screen.
   */
  private void gotoNewActivity() {
    finish();
    if (exercise_position == hashMap.get(workout_name).get(day_position).getExerciseArrayList().size() ) {
      Intent i = null;
        switch (workout_name){
            case "rockhard":
                i = new Intent(activity, RockHardAbsActivity.class);
                break;
            case "lossbelly":
                i = new Intent(activity, LoseBellyActivity.class);
                break;
            case "sixpack":
                i = new Intent(activity, SixPackActivity.class);
                break;
        }
        hashMap.get(workout_name).get(day_position).setIs_done(true);
        tinyDB.saveMap("key",hashMap);
        i.putExtra("workout_name",workout_name);
      startActivity(i);
    } else {
      // Saving here is what stores the complete flag set in initViewAction.
      tinyDB.saveMap("key",hashMap);
      // A stored name of "Rest", in any case, sends the user to the rest screen instead of an
      // exercise.
      if (hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).getExercise_name().equalsIgnoreCase("Rest")) {
        Intent intent = new Intent(activity, WorkoutRestActivity.class);
        intent.putExtra("workout_name", workout_name);
        intent.putExtra("day_position", day_position);
        intent.putExtra("exercise_position", exercise_position);
        startActivity(intent);
      } else {
        Intent i = new Intent(activity, WorkoutActivity.class);
          i.putExtra("workout_name", workout_name);
        i.putExtra("day_position", day_position);
        i.putExtra("exercise_position", exercise_position);
        startActivity(i);
      }
    }
  }

  /**
   * Views must be found before initViewAction fills them.
   */
  private void initView() {
    progressbar_circular = (ProgressBar) findViewById(R.id.progressbar_circular);
    progressbar_horizontal = (ProgressBar) findViewById(R.id.progressbar_horizontal);
    txt_exercise_name = (TextView) findViewById(R.id.txt_exercise_name);
    txt_progress = (TextView) findViewById(R.id.txt_progress);
    txt_skip = (TextView) findViewById(R.id.txt_skip);
    img_exercise_img = (GifView) findViewById(R.id.img_exercise_img);
    card_next = (CardView) findViewById(R.id.card_next);
      txt_next = (TextView) findViewById(R.id.txt_next);
    // The engine starts up asynchronously and reports to onInit.
    tts = new TextToSpeech(activity, this);
  }

  private void initViewAction() {
      workout_name= getIntent().getStringExtra("workout_name");
      // Both indexes default to 0 when the intent lacks them.
      day_position = getIntent().getIntExtra("day_position", 0);
    exercise_position = getIntent().getIntExtra("exercise_position", 0);
      hashMap = tinyDB.loadMap("key");
      // Marked complete before the countdown starts; it only reaches storage when gotoNewActivity
      // saves the map.
      hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).setIs_complete(true);
      if (tinyDB.getString("sound").equalsIgnoreCase("on")) {
      mediaPlayer = MediaPlayer.create(activity, R.raw.ticking_clock_sound);
      mediaPlayer.start();
      // Looping keeps the tick going until the last five seconds stop it.
      mediaPlayer.setLooping(true);}
      languageMap = tinyDB.getObjectMap("language");
      // English uses the stored names directly; any other language goes through changeLanguage,
      // which also relabels skip and next.
      if(SharedPrefs.getString(activity,"selected_language").equalsIgnoreCase("English")){
          String exercise = hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).getExercise_name();
          String length = String.valueOf(hashMap.get(workout_name).get(day_position).getExerciseArrayList().size());
          StringBuilder sb = new StringBuilder();
          sb.append(String.valueOf(exercise_position+1));
          sb.append("/");
          sb.append(length);
          sb.append(" ");
          sb.append(exercise);
          txt_exercise_name.setText(sb.toString());
          sb.delete(0,sb.length());
      }else {
          changeLanguage();
      }
      // A drawable id of 0 means no animation, so the layout's own image stays.
      if (hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).getDrwable() != 0) {
      img_exercise_img.setGifResource(hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).getDrwable());
    }
    // The next card is hidden only when the index equals the day's exercise count.
    if (exercise_position == hashMap.get(workout_name).get(day_position).getExerciseArrayList().size()) {
      card_next.setVisibility(View.GONE);
    } else {
      card_next.setVisibility(View.VISIBLE);
    }
    // The bar counts exercises, so index 2 in a day of 10 shows 3 of 10.
    progressbar_horizontal.setMax(hashMap.get(workout_name).get(day_position).getExerciseArrayList().size());
    progressbar_horizontal.setProgress(exercise_position + 1);
    progressmethod();
  }

  private void initViewListner() {
    txt_skip.setOnClickListener(this);
  }

  private void progressmethod() {
    progressbar_circular.setProgress(0);
    // 30 seconds with a tick every second. The timer keeps running after finish() unless it is
    // cancelled, as skip, "Yes" and onDestroy do.
    cd = new CountDownTimer(30000, 1000) {
      int secondsLeft;

      @Override
      public void onFinish() {
        progressbar_circular.setProgress(0);
        txt_progress.setText(String.valueOf(0));
        Log.e("count", String.valueOf(count));
        if (progressbar_circular.getProgress() == 0) {
          gotoNewActivity();
        }
      }

      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 4,999 ms left shows as 4.
        secondsLeft = (int) (millisUntilFinished / 1000);
        progressbar_circular.setProgress(secondsLeft);
        txt_progress.setText(String.valueOf(secondsLeft));
          if (tinyDB.getString("sound").equalsIgnoreCase("on")){
        // Count the last five seconds aloud instead of the ticking sound
        if (secondsLeft <= 5) {
          if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
          }
          speakOut(secondsLeft);
        }}

        count++;


      }
    }.start();
  }

  /**
   * QUEUE_FLUSH drops any utterance still queued, so each number replaces the one before it.
   */
  private void speakOut(int mMsg) {
    tts.speak(String.valueOf(mMsg), TextToSpeech.QUEUE_FLUSH, null);
  }

  /**
   * Asks before leaving; "Yes" cancels the countdown and stops the sound, then finishes without
   * opening another screen or saving the map. "No" only dismisses, and the countdown keeps running
   * underneath.
   */
  @Override
  public void onBackPressed() {
    AlertDialog dialog = new AlertDialog.Builder(activity).create();

    if(SharedPrefs.getString(activity,"selected_language").equalsIgnoreCase("English")){
        dialog.setTitle(getResources().getString(R.string.app_name));
        dialog.setMessage("Are you sure want to finish?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (cd != null) {
                    cd.cancel();
                }
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                finish();

            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }else {
        // For other languages, each text is looked up in the stored language table, with the app
        // name string itself as the title key.
        dialog.setTitle(tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity,"selected_language")).get(getResources().getString(R.string.app_name)));
        dialog.setMessage(tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity,"selected_language")).get("Are you sure want to finish?"));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity,"selected_language")).get("Yes"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (cd != null) {
                    cd.cancel();
                }
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                finish();

            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity,"selected_language")).get("No"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    dialog.show();
  }

  /**
   * Skip stops the sound and the countdown before moving on at once, so the timer cannot trigger a
   * second navigation.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.txt_skip:
        if (mediaPlayer !=null && mediaPlayer.isPlaying()){
          mediaPlayer.stop();
        }
        if (cd != null) {
          cd.cancel();
        }
        gotoNewActivity();

        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      // Window features are requested before super.onCreate and setContentView, since they must be
      // set before any content is added.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
// From Lollipop on, the status and navigation bars are made transparent over a gradient window
// background.
if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
          Window w = getWindow();
          Drawable myDrawable = getResources().getDrawable(R.drawable.gradient_actionbar);
          w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
          w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
          w.setBackgroundDrawable(myDrawable);
      }else {
          requestWindowFeature(Window.FEATURE_NO_TITLE);
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_workout_wait);
    // activity and tinyDB must be set before the init methods, which build the speech engine and
    // read storage through them.
    activity = this;
    tinyDB = new TinyDB(activity);
    initView();
    initViewAction();
    initViewListner();

      // A 50-dp banner is created, added to the layout's ad container and then loaded; its
      // listener callbacks take no action.
      adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

      // Find the Ad Container
      adContainer = (LinearLayout) findViewById(R.id.first_a);

      // Add the ad view to your activity layout
      adContainer.addView(adView);

      adView.setAdListener(new AdListener() {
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
      adView.loadAd();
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
    // The player is released here on every path, while skip, finish and back only stop it.
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    super.onDestroy();
  }

  /**
   * Sets US English on success; an unsupported language or a failed start is only logged, and
   * speech calls go on regardless.
   */
  @Override
  public void onInit(int status) {
    if (status == TextToSpeech.SUCCESS) {
      Log.e("status", "status is Success");
      int result = tts.setLanguage(Locale.US);
      if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
        Log.e("TTS", "This Language is not supported");
      }

    } else {
      Log.e("status", "status is failed");
    }
  }

  /**
   * The engine is shut down each time the screen stops, while the countdown keeps running.
   */
  @Override
  protected void onStop() {
    if (tts != null) {
      tts.stop();
      tts.shutdown();
    }
    super.onStop();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // The engine shut down in onStop is started again for the rest of the countdown.
    tts = new TextToSpeech(activity, this);
  }
}
