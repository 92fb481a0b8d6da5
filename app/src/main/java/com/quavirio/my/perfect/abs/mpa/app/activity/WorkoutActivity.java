/*
 * Shows one exercise of a workout day, with its animated image, name, steps and a progress bar,
 * and moves the user through that day's exercises. The workout name, day index and exercise index
 * arrive as intent extras and select an exercise from the workout map that TinyDB keeps under
 * "key". When the user advances, completion flags are written into the same map and saved back
 * under "key". Each navigation starts a wait, rest or workout-overview screen with the new index
 * and then finishes this one. When the "sound" setting is on, a text-to-speech engine is created
 * on each resume and reads the exercise name in the selected language, while dialog text and names
 * come from a translation table when that language is not English.
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;
import com.cunoraz.gifview.library.GifView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * One onClick method serves all five clickable views, which initViewListner registers, and it
 * chooses the action by view id.
 */
public class WorkoutActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageButton ibtn_back;
    private ImageView img_sound;
    private ImageView img_left ,img_done;
    private ImageView img_right;
    private TextView txt_exercise_name;
    private ProgressBar progressbar_horizontal;
    /**
     * Set to this in onCreate and used as the Context for TinyDB, SharedPrefs, dialogs, intents
     * and toasts, including inside the anonymous listeners.
     */
    private WorkoutActivity activity;
    private TinyDB tinyDB;
    /**
     * Maps a workout name to its list of days; each Days holds the ordered exercise list that
     * day_position and exercise_position index into.
     */
    private HashMap<String, ArrayList<Days>> hashMap;
    private String workout_name;
    private int day_position;
    private LinearLayout ly_left;
    private LinearLayout ly_right;
    /**
     * Zero-based index of the shown exercise within the day's list; the left and right handlers
     * pass it to the next screen as this value minus or plus 1.
     */
    private int exercise_position;
    private TextToSpeech tts;
    private TextView txt_exercise_steps;
    private GifView img_exercise_img;
    /**
     * Maps a language name to a table that translates English text, such as exercise names and
     * dialog strings, into that language.
     */
    private HashMap<String, HashMap<String, String>> languageMap;
    /**
     * The translation table of the selected language, filled by changeLanguage.
     */
    private HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // From Lollipop on, the status and navigation bars are made transparent so that the
        // gradient set as the window background shows behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Drawable background = getResources().getDrawable(R.drawable.gradient_actionbar);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        else
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        activity = WorkoutActivity.this;
        tinyDB = new TinyDB(activity);

        // The order matters: views must be bound before initViewAction fills them, and listeners
        // are attached last.
        initView();
        initViewAction();
        initViewListner();
    }

    private void changeLanguage() {
        // Relies on languageMap having been loaded by initViewAction. The exercise's English name
        // is the key into this language's table, so a name missing from the table leaves no
        // translated text.
        map = languageMap.get(SharedPrefs.getString(activity, "selected_language"));

        // Reloads the stored workouts so the exercise is read from the current saved state.
        hashMap = tinyDB.loadMap("key");
        Exercise exercise = hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position);
        txt_exercise_name.setText(map.get(exercise.getExercise_name()));
    }

    private void initView() {
        img_exercise_img = (GifView) findViewById(R.id.img_exercise_img);
        img_left = (ImageView) findViewById(R.id.img_left);
        img_done = (ImageView) findViewById(R.id.img_done);
        img_right = (ImageView) findViewById(R.id.img_right);
        txt_exercise_name = (TextView) findViewById(R.id.txt_exercise_name);
        txt_exercise_steps = (TextView) findViewById(R.id.txt_exercise_steps);
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        progressbar_horizontal = (ProgressBar) findViewById(R.id.progressbar_horizontal);
        ly_right = (LinearLayout) findViewById(R.id.ly_right);
        ly_left = (LinearLayout) findViewById(R.id.ly_left);
        img_sound = (ImageView) findViewById(R.id.img_sound);
        tinyDB = new TinyDB(activity);

    }

    private void initViewAction() {

        workout_name = getIntent().getStringExtra("workout_name");
        // A missing day or exercise extra falls back to index 0, the first entry.
        day_position = getIntent().getIntExtra("day_position", 0);
        exercise_position = getIntent().getIntExtra("exercise_position", 0);

        // The exercise lookup below throws if workout_name has no entry or the indexes fall
        // outside the stored lists.
        hashMap = tinyDB.loadMap("key");
        languageMap = tinyDB.getObjectMap("language");

        Exercise exercise = hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position);
        // For English the stored name is shown as it is; any other selected language goes through
        // the translation table.
        if (SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
            Log.e("changeLanguage", "Change Language is not called");
            txt_exercise_name.setText(exercise.getExercise_name());
        }else
        {
            Log.e("changeLanguage", "Change Language is called");
            changeLanguage();
        }

        // The first exercise has no predecessor, so the left arrow is dimmed to half opacity.
        // Registering the click listener later makes the view clickable again, which is why
        // onClick also checks the index.
        if (exercise_position == 0) {
            ly_left.setClickable(false);
            img_left.setAlpha(0.5f);
        } else {
            ly_left.setClickable(true);
            img_left.setAlpha(1f);
        }

        // A drawable id of 0 means the exercise has no animation, and the view keeps its layout
        // default.
        if (hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).getDrwable() != 0) {
            img_exercise_img.setGifResource(hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).getDrwable());
        }

        // The bar counts exercises, not percent. With 10 exercises at index 3 the maximum is 10
        // and the progress is 4, so the current exercise counts as reached.
        progressbar_horizontal.setMax(hashMap.get(workout_name).get(day_position).getExerciseArrayList().size());
        txt_exercise_steps.setText(exercise.getStpes());
        progressbar_horizontal.setMax(hashMap.get(workout_name).get(day_position).getExerciseArrayList().size());
        progressbar_horizontal.setProgress(exercise_position + 1);

        // On the last exercise the right arrow is dimmed and disabled. onResume repeats this check
        // after the listeners are attached, so the disabled state holds.
        if (exercise_position == hashMap.get(workout_name).get(day_position).getExerciseArrayList().size() - 1) {
            img_right.setAlpha(0.5f);
            ly_right.setClickable(false);
        } else {
            ly_right.setClickable(true);
            img_right.setAlpha(1f);
        }
    }

    private void initViewListner() {
        ibtn_back.setOnClickListener(this);
        img_done.setOnClickListener(this);
        ly_right.setOnClickListener(this);
        ly_left.setOnClickListener(this);
        img_sound.setOnClickListener(this);
    }

    /**
     * A null engine or null text makes this a no-op.
     */
    private void speakOut(String text) {
        Log.e("speakOut", "speakOut is called");
        Log.e("String", text);
        if (tts != null && text != null) {
            Log.e("tts", "tts is not null");
            // The fixed English phrase is joined directly to the name. QUEUE_FLUSH drops any
            // speech still queued so only this sentence plays.
            tts.speak("Do the Exercise" + text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Back asks for confirmation instead of closing at once; only the positive button finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {

        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        if (SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage("Are you sure want to finish?");
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {

            // Each string is looked up in the selected language's table, with the English text as
            // the key, and the table is reloaded from TinyDB for every string. The app name's
            // string resource serves as the key for the title.
            dialog.setTitle(tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity, "selected_language")).get(getResources().getString(R.string.app_name)));
            dialog.setMessage(tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity, "selected_language")).get("Are you sure want to finish?"));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity, "selected_language")).get("Yes"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, tinyDB.getObjectMap("language").get(SharedPrefs.getString(activity, "selected_language")).get("No"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_done:
                // Finishing the last exercise marks both the exercise and the whole day done,
                // saves them, and returns to the overview screen for this workout.
                if (exercise_position == hashMap.get(workout_name).get(day_position).getExerciseArrayList().size() - 1) {
                    hashMap.get(workout_name).get(day_position).setIs_done(true);
                    hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).setIs_complete(true);
                    tinyDB.saveMap("key", hashMap);

                    Intent intent1 = null;
                    // Only the three known workout names map to an overview screen, and the Intent
                    // is used directly after this switch.
                    switch (workout_name) {
                        case "lossbelly":
                            intent1 = new Intent(activity, LoseBellyActivity.class);
                            break;
                        case "rockhard":
                            intent1 = new Intent(activity, RockHardAbsActivity.class);
                            break;
                        case "sixpack":
                            intent1 = new Intent(activity, SixPackActivity.class);
                            break;
                    }
                    intent1.putExtra("workout_name", workout_name);
                    // CLEAR_TOP brings back an existing instance of the overview, and the screens
                    // above it are removed from the back stack.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    finish();
                } else {
                    // Any other exercise moves on to the wait screen for the next index.
                    Intent intent = new Intent(activity, WorkoutWaitActivity.class);
                    intent.putExtra("workout_name", workout_name);
                    intent.putExtra("day_position", day_position);
                    intent.putExtra("exercise_position", exercise_position + 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    if (exercise_position == hashMap.get(workout_name).get(day_position).getExerciseArrayList().size() - 1) {
                        hashMap.get(workout_name).get(day_position).setIs_done(true);
                        tinyDB.saveMap("key", hashMap);
                    } else {
                        // Only the current exercise is flagged complete, and the day stays open;
                        // the map is saved before the next screen reads it.
                        hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).setIs_complete(true);
                        tinyDB.saveMap("key", hashMap);
                    }
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.ibtn_back:
                onBackPressed();
                break;

            case R.id.img_sound:
                // Any speech in progress is cut off when the sound setting is toggled.
                if (tts != null) {
                    if (tts.isSpeaking()) {
                        tts.stop();
                    }
                }

                // Any value other than "on" counts as off and switches to on. Turning sound on
                // here changes the setting and icon, but the engine that speaks is only created in
                // onResume.
                if (tinyDB.getString("sound").equalsIgnoreCase("on")) {
                    img_sound.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_off));
                    tinyDB.putString("sound", "off");
                } else {
                    img_sound.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_on));
                    tinyDB.putString("sound", "on");
                }
                break;

            case R.id.ly_left:
                // Guards index 0 even though the view was dimmed, since setOnClickListener made
                // the layout clickable again.
                if (exercise_position != 0) {
                    // The check is on the current exercise's name: from a "Rest" entry the
                    // previous exercise opens on the rest screen, and otherwise on the wait
                    // screen. Going back marks nothing complete.
                    if (hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).getExercise_name().equalsIgnoreCase("Rest")) {
                        Intent intent = new Intent(activity, WorkoutRestActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("workout_name", workout_name);
                        intent.putExtra("day_position", day_position);
                        intent.putExtra("exercise_position", exercise_position - 1);
                        startActivity(intent);
                        finish();
                    } else {

                        Intent intent = new Intent(activity, WorkoutWaitActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("workout_name", workout_name);
                        intent.putExtra("day_position", day_position);
                        intent.putExtra("exercise_position", exercise_position - 1);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.ly_right:
                // On the last exercise, right does the same as done: it marks the day and the
                // exercise complete, saves, and returns to the overview.
                if (exercise_position == hashMap.get(workout_name).get(day_position).getExerciseArrayList().size() - 1) {
                    hashMap.get(workout_name).get(day_position).setIs_done(true);
                    hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).setIs_complete(true);
                    tinyDB.saveMap("key", hashMap);
                    Intent intent1 = null;
                    switch (workout_name) {
                        case "lossbelly":
                            intent1 = new Intent(activity, LoseBellyActivity.class);
                            break;
                        case "rockhard":
                            intent1 = new Intent(activity, RockHardAbsActivity.class);
                            break;
                        case "sixpack":
                            intent1 = new Intent(activity, SixPackActivity.class);
                            break;
                    }
                    intent1.putExtra("workout_name", workout_name);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    finish();
                } else {
                    // Moving right from a "Rest" entry opens the rest screen for the next index
                    // without marking anything complete.
                    if (hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).getExercise_name().equalsIgnoreCase("Rest")) {
                        Intent intent = new Intent(activity, WorkoutRestActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("workout_name", workout_name);
                        intent.putExtra("day_position", day_position);
                        intent.putExtra("exercise_position", exercise_position + 1);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(activity, WorkoutWaitActivity.class);
                        intent.putExtra("workout_name", workout_name);
                        intent.putExtra("day_position", day_position);
                        intent.putExtra("exercise_position", exercise_position + 1);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        if (exercise_position == hashMap.get(workout_name).get(day_position).getExerciseArrayList().size() - 1) {
                            hashMap.get(workout_name).get(day_position).setIs_done(true);
                            tinyDB.saveMap("key", hashMap);
                        } else {

                            // Moving right from a regular exercise flags it complete and saves
                            // before the wait screen for the next index starts.
                            hashMap.get(workout_name).get(day_position).getExerciseArrayList().get(exercise_position).setIs_complete(true);
                            tinyDB.saveMap("key", hashMap);
                        }
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // shutdown releases the speech engine's resources; stop first ends any sentence still
        // playing.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech stops when the screen leaves the foreground. The engine itself is kept until the
        // next resume replaces it, or onDestroy.
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every resume, so the right arrow stays disabled on the last exercise even
        // after setOnClickListener made the layout clickable.
        if (exercise_position == hashMap.get(workout_name).get(day_position).getExerciseArrayList().size() - 1) {
            img_right.setAlpha(0.5f);
            ly_right.setClickable(false);
        } else {
            ly_right.setClickable(true);
            img_right.setAlpha(1f);
        }

        // The engine is rebuilt on each resume while sound is on, so the name is spoken again
        // whenever the screen returns to the foreground.
        if (tinyDB.getString("sound").equalsIgnoreCase("on")) {
            // The engine of an earlier resume is shut down before it is replaced.
            if (tts != null) {
                tts.shutdown();
            }
            // Creation is asynchronous: language choice and speech happen in onInit, once the
            // engine reports its status.
            tts = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {

                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {

                        // A language not listed below leaves result at LANG_AVAILABLE, so the
                        // name is spoken with the engine's current language.
                        int result = TextToSpeech.LANG_AVAILABLE;

                        // The keys are the stored language names as they stand. "Dutch" and
                        // "Nederlands" both map to nl-NL.
                        switch (SharedPrefs.getString(activity, "selected_language")) {
                            case "English":
                                result = tts.setLanguage(Locale.US);
                                break;

                            case "French":
                                result = tts.setLanguage(Locale.FRENCH);
                                break;

                            case "Italian":
                                result = tts.setLanguage(Locale.ITALIAN);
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


                        // Missing voice data or an unsupported language shows a toast instead of
                        // speaking.
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Toast.makeText(activity, "This Language is not supported by your mobile", Toast.LENGTH_SHORT).show();
                        } else {
                            // The name as the screen shows it, in the selected language.
                            speakOut(txt_exercise_name.getText().toString());
                        }

                    } else {
                        // The same toast appears when the engine itself fails to start, whatever
                        // the language.
                        Toast.makeText(activity, "This Language is not supported by your mobile", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Set right after construction, before onInit runs; 0.8 is slower than the normal rate
            // of 1.0.
            tts.setSpeechRate(0.8f);
        } else {
            // With sound off no engine is created, and only the icon shows the muted state.
            img_sound.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_off));
        }

    }
}
