/*
 * Home screen of the workout app. onCreate sets up a full-screen window and finds the views. On
 * first run it seeds TinyDB with the plan progress map under "key", an empty reminder list and the
 * language table. On later runs it translates the menu and labels from that table. The three plan
 * buttons and cards open their plan activities with a "workout_name" extra. The drawer offers
 * reminders, a language picker, progress reset, sharing and rating. A tapped language is saved to
 * SharedPrefs at once; OK restarts the activity so the choice takes effect, and Cancel writes back
 * the value remembered at start. The interstitial held by the PerfectAbs application object
 * decides when the iv_more_app button is shown.
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.PerfectAbs;
import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.adapter.LanguageRecyclerAdapter;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;
import com.quavirio.my.perfect.abs.mpa.app.model.Language;
import com.quavirio.my.perfect.abs.mpa.app.model.Reminder;
import com.quavirio.my.perfect.abs.mpa.app.receiver.AlaramReceiverMe;
import com.quavirio.my.perfect.abs.mpa.app.util.Util;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, LanguageRecyclerAdapter.OnItemCheckedChangeListener, LanguageRecyclerAdapter.RecyclerViewClickListener {

    private TextView txt_lose_belly_fat, txt_rock_hard_abs, txt_six_pack_abs, toolbartxt;
    private DrawerLayout drawer;
    private ImageView img_menu;
    private NavigationView navigationView;
    private Button btn_start_six_pack, btn_start_rock_hard, btn_start_belly_fat;
    private CardView cardLoseBelly, cardRockHard, cardSixPack;
    private ImageView iv_more_app, iv_blast;
    private InterstitialAd interstitialAd;
    private StartActivity activity;
    private TinyDB tinyDB;
    /**
     * Language table: language name maps to a map from English source strings to translated text.
     * It is only assigned when the table already exists in TinyDB, and changeLanguage reads it.
     */
    private HashMap<String, HashMap<String, String>> hashMap;
    private AlarmManager alarmManager;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Filled once by addLanguage. List positions match the picker rows, so the adapter callbacks
     * index it directly by position.
     */
    private ArrayList<Language> languageArrayList;
    private LinearLayout ly_ok, ly_cancle;
    private RecyclerView rv_lang;
    private LanguageRecyclerAdapter languageRecyclerAdapter;
    /**
     * English defaults for the reset dialog and progress message. changeLanguage overwrites them
     * when a non-English language is selected.
     */
    private String title_string = "MY ABS WORKOUT", message_string = "Are you sure want to reset progress?", yes_string = "Yes", no_string = "No", please_wait = "Please Wait";
    private ProgressDialog progressDialog;
    /**
     * new_language is the pending choice from the picker; old_language is the choice that was
     * saved when the screen was created.
     */
    private String new_language = "English", old_language = "English";


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Runs when an activity started from here returns with a transition. It refreshes the
        // more-app button from the current ad state.
        loadInterstialAd();
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first; the exit dialog only appears when the drawer
        // is closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are You Sure You Want To Exit ?");
            // Back and outside taps cannot dismiss the dialog, so only YES or NO closes it.
            builder.setCancelable(false);

            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // YES opens the launcher home screen, finishes this activity and then ends the
                    // whole process.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(startMain);
                    finish();
                    System.exit(0);
                }
            });

            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // NO only closes the dialog and stays on this screen.
                    arg0.dismiss();
                }

            });
            AlertDialog alert = builder.create();
            alert.show();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_menu:
                drawer.openDrawer(GravityCompat.START);
                break;

            // Each plan's Start button and its card start the same activity with the same
            // "workout_name" value. CLEAR_TOP reuses an instance already in the task and clears
            // the activities above it.
            case R.id.btn_start_six_pack:
                Intent intent0 = new Intent(activity, SixPackActivity.class);
                intent0.putExtra("workout_name", "sixpack");
                intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent0);
                break;

            case R.id.btn_start_rock_hard:
                Intent intent1 = new Intent(activity, RockHardAbsActivity.class);
                intent1.putExtra("workout_name", "rockhard");
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;

            case R.id.btn_start_belly_fat:
                Intent intent2 = new Intent(activity, LoseBellyActivity.class);
                intent2.putExtra("workout_name", "lossbelly");
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                break;

            case R.id.cardSixPack:
                Intent intent3 = new Intent(activity, SixPackActivity.class);
                intent3.putExtra("workout_name", "sixpack");
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                break;

            case R.id.cardRockHard:
                Intent intent4 = new Intent(activity, RockHardAbsActivity.class);
                intent4.putExtra("workout_name", "rockhard");
                intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent4);
                break;

            case R.id.cardLoseBelly:
                Intent intent5 = new Intent(activity, LoseBellyActivity.class);
                intent5.putExtra("workout_name", "lossbelly");
                intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent5);
                break;

            // The more-app image is swapped for the blast image while the shared interstitial is
            // requested.
            case R.id.iv_more_app:
                iv_more_app.setVisibility(View.GONE);
                iv_blast.setVisibility(View.VISIBLE);
                // When requestNewInterstitial returns true, a listener on the shared ad hides both
                // images on dismiss, error or load. A dismiss also calls loadInterstialAd to
                // prepare the next ad. When it returns false, both images are hidden at once.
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
                } else {
                    iv_blast.setVisibility(View.GONE);
                    iv_more_app.setVisibility(View.GONE);
                }
                // The filling animation restarts. loadInterstialAd then shows the button again
                // right away if the shared ad already reports loaded.
                iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
                AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
                frameAnimation.start();
                loadInterstialAd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this block runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On Lollipop and later, the status and navigation bars are transparent and the gradient
        // drawable is the window background, so the gradient shows behind the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Drawable background = getResources().getDrawable(R.drawable.gradient_actionbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);

        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // activity is the Context used by listeners, dialogs and intents. tinyDB must exist before
        // initView, because initView writes the "sound" key.
        activity = this;
        tinyDB = new TinyDB(activity);

        // The order matters. initView finds the views, initViewAction may call changeLanguage,
        // which sets text on those views and the navigation menu, and initViewListner attaches the
        // listeners last.
        initView();
        initViewAction();
        initViewListner();


    }

    private void initView() {
        txt_lose_belly_fat = (TextView) findViewById(R.id.txt_lose_belly_fat);
        txt_rock_hard_abs = (TextView) findViewById(R.id.txt_rock_hard_abs);
        txt_six_pack_abs = (TextView) findViewById(R.id.txt_six_pack_abs);
        toolbartxt = (TextView) findViewById(R.id.toolbartxt);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        img_menu = (ImageView) findViewById(R.id.img_menu);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        btn_start_six_pack = (Button) findViewById(R.id.btn_start_six_pack);
        btn_start_rock_hard = (Button) findViewById(R.id.btn_start_rock_hard);
        btn_start_belly_fat = (Button) findViewById(R.id.btn_start_belly_fat);

        cardLoseBelly = (CardView) findViewById(R.id.cardLoseBelly);
        cardRockHard = (CardView) findViewById(R.id.cardRockHard);
        cardSixPack = (CardView) findViewById(R.id.cardSixPack);

        iv_more_app = (ImageView) findViewById(R.id.iv_more_app);
        iv_blast = (ImageView) findViewById(R.id.iv_blast);
        // The button stays hidden until loadInterstialAd sees a loaded ad.
        iv_more_app.setVisibility(View.GONE);
        // The background must be an animation-list drawable, because getBackground is cast to
        // AnimationDrawable.
        iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
        frameAnimation.start();
        languageArrayList = new ArrayList<>();
        // Sound is set back to "on" every time this screen is created.
        tinyDB.putString("sound", "on");


    }

    private void initViewAction() {

        // Only on first run (no map stored) is the plan progress map built by Util and saved under
        // "key".
        if (tinyDB.loadMap("key") == null) {
            Util.addHashMap();
            tinyDB.saveMap("key", Util.map);
        }


        // An empty reminder list is stored when none exists, so later reads of "reminders" find a
        // list.
        if (tinyDB.getListObject1("reminders") == null) {
            Log.e("here", "here to add new arraylist");
            tinyDB.putListObjects1("reminders", new ArrayList<Reminder>());
        }

        // On first run the language table is only stored. hashMap stays unset and changeLanguage
        // is skipped, so the layout's own texts show until the activity is created again.
        if (tinyDB.getObjectMap("language") == null) {

            Log.e("Here", "Here We have added all the languages");
            Util.addLanguage();
            tinyDB.setObjectMap("language", Util.languageMap);

        } else {
            Log.e("Here", "Here We have already languages");
            hashMap = tinyDB.getObjectMap("language");
            // English needs no translation, so the layout texts are kept.
            if (SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
                Log.e("Here", "Change Language is not called");
            } else {
                changeLanguage();
            }

        }

        // Remembered so Cancel in the language dialog can write it back, and so OK keeps it when
        // no row is tapped. It stays "English" when nothing has been chosen yet.
        if (SharedPrefs.contain(activity, "selected_language")) {
            new_language = old_language = SharedPrefs.getString(activity, "selected_language");
        }
        // Builds the picker rows. It runs on every creation and appends to the fresh list made in
        // initView.
        addLanguage();
    }


    private void changeLanguage() {

        // Gets the inner map for the selected language name. Its keys are the English texts, such
        // as "Start" or "Reset Progress".
        String key = SharedPrefs.getString(activity, "selected_language");
        HashMap<String, String> keyValue = hashMap.get(key);

        Log.e("map_size", String.valueOf(keyValue.size()));
        // The drawer menu titles are translated along with the screen labels.
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.training_plans).setTitle(keyValue.get("Training Plans"));
        menu.findItem(R.id.reminder).setTitle(keyValue.get("Reminder"));
        menu.findItem(R.id.language).setTitle(keyValue.get("language options"));
        menu.findItem(R.id.reset).setTitle(keyValue.get("Reset Progress"));

        txt_lose_belly_fat.setText(keyValue.get("Lose Belly Fat"));
        txt_rock_hard_abs.setText(keyValue.get("Rock Hard Abs"));
        txt_six_pack_abs.setText(keyValue.get("Six Pack Abs"));
        btn_start_belly_fat.setText(keyValue.get("Start"));
        btn_start_rock_hard.setText(keyValue.get("Start"));
        btn_start_six_pack.setText(keyValue.get("Start"));
        toolbartxt.setText(keyValue.get("ABS WORKOUT"));

        // Reset dialog texts are kept in fields, so the dialog built in onNavigationItemSelected
        // uses the translation.
        title_string = keyValue.get("ABS WORKOUT");
        yes_string = keyValue.get("Yes");
        no_string = keyValue.get("No");
        message_string = keyValue.get("Are you sure want to reset progress?");
        please_wait = keyValue.get("Please Wait");

    }


    private void initViewListner() {
        img_menu.setOnClickListener(this);
        navigationView.setNavigationItemSelectedListener(this);

        btn_start_six_pack.setOnClickListener(this);
        btn_start_rock_hard.setOnClickListener(this);
        btn_start_belly_fat.setOnClickListener(this);

        cardLoseBelly.setOnClickListener(this);
        cardRockHard.setOnClickListener(this);
        cardSixPack.setOnClickListener(this);

        iv_more_app.setOnClickListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Training plans is the current screen, so it only closes the drawer.
        if (id == R.id.training_plans) {
            drawer.closeDrawer(GravityCompat.START);

        } else if (id == R.id.reminder) {
            Intent inr = new Intent(activity, ReminderActivity.class);
            startActivity(inr);

        } else if (id == R.id.language) {
            openDialogue();

        } else if (id == R.id.reset) {
            // Reset asks for confirmation using the localized title, message and button texts.
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle(title_string);
            alertDialog.setMessage(message_string);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, yes_string, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // A non-cancelable progress dialog shows for one second. The reset below runs
                    // straight away on the UI thread and does not wait for it.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(please_wait);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The timer cancels itself after its one run, so its thread ends.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            timer.cancel();
                        }
                    }, 1000);
                    // The map goes from plan name to days. Each day's is_done flag and each
                    // exercise's is_complete flag is cleared, and every object is written back to
                    // its list and the map.
                    HashMap<String, ArrayList<Days>> map = tinyDB.loadMap("key");

                    // Mark every day and exercise of every plan as not done
                    Iterator<String> i = map.keySet().iterator();
                    while (i.hasNext()) {
                        String s = i.next();
                        ArrayList<Days> daysArrayList = map.get(s);
                        for (int j = 0; j < daysArrayList.size(); j++) {
                            Days days = daysArrayList.get(j);
                            days.setIs_done(false);
                            ArrayList<Exercise> exerciseArrayList = days.getExerciseArrayList();
                            for (int k = 0; k < exerciseArrayList.size(); k++) {
                                Exercise exercise = exerciseArrayList.get(k);
                                exercise.setIs_complete(false);
                                exerciseArrayList.set(k, exercise);
                            }
                            daysArrayList.set(j, days);
                        }
                        map.put(s, daysArrayList);
                    }

                    // Saving under "key" replaces the stored progress, so later loads see every
                    // day and exercise as not done.
                    tinyDB.saveMap("key", map);
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, no_string, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertDialog.show();


        } else if (id == R.id.refer) {
            try {
                // Sharing first targets one fixed messaging app package. If starting it throws,
                // for example because no activity handles it, the catch opens a generic share
                // chooser with the same text.
                Intent rt = new Intent(Intent.ACTION_SEND);
                rt.setType("text/plain");
                rt.putExtra(Intent.EXTRA_TEXT, "Hello , Check out this app and build your ABS : https://play.google.com/store/apps/details?id=" + this.getPackageName());
                rt.setPackage("com.whatsapp");
                startActivity(rt);
            } catch (Exception e) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "Hello , Check out this app and build your ABS : https://play.google.com/store/apps/details?id=" + this.getPackageName());
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, "Choose App to Share Link"));
            }
        } else if (id == R.id.rateus) {

            try {
                // The market: URI opens the store app. If that throws, the catch opens the http
                // store page instead.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(gotoMarket);

            } catch (Exception e) {

                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(gotoMarket);
            }

        }
        // Every item closes the drawer and returns true, so the item is shown as selected. For
        // reset, the dialog stays up after the drawer closes.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void addLanguage() {
        // Util.strings and Util.flag are parallel arrays: index i in each describes the same
        // language, so flag must be at least as long as strings.
        for (int i = 0; i < Util.strings.length; i++) {
            Language language = new Language();
            language.setLanguage_name(Util.strings[i]);
            // The object is added before its flag is set. The list holds the same reference, so
            // the flag still shows.
            languageArrayList.add(language);
            language.setDrawable(Util.flag[i]);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.start, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed but does nothing.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemCheckedChanged(int position, boolean isChecked) {
        // The tapped language is saved to SharedPrefs immediately, before OK is pressed. That is
        // why Cancel must write old_language back.
        Language language = languageArrayList.get(position);
        new_language = language.getLanguage_name();
        SharedPrefs.save(activity, "selected_language", language.getLanguage_name());
        languageArrayList.set(position, language);
        languageRecyclerAdapter.notifyItemChanged(position);
        // setAdapter attaches a new adapter over the same list, so every row is bound again.
        setAdapter();

    }

    private void openDialogue() {

        alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = this.getLayoutInflater();
        // The dialog layout is inflated with no parent; AlertDialog.Builder.setView places it.
        View dialogView = inflater.inflate(R.layout.select_language, null);
        alertDialogBuilder.setView(dialogView);

        ly_cancle = (LinearLayout) dialogView.findViewById(R.id.ly_cancle);
        ly_ok = (LinearLayout) dialogView.findViewById(R.id.ly_ok);
        rv_lang = (RecyclerView) dialogView.findViewById(R.id.rv_language);
        // setAdapter needs rv_lang, so it runs only after the dialog views are found.
        setAdapter();
        final AlertDialog dialog = alertDialogBuilder.show();

        ly_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel undoes any taps by restoring the language saved when the screen was
                // created.
                SharedPrefs.save(activity, "selected_language", old_language);
                dialog.dismiss();
            }
        });
        ly_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first branch stores English. Otherwise new_language is saved; it still
                // equals old_language when no row was tapped.
                if (SharedPrefs.getString(activity, "selected_language") == "") {
                    SharedPrefs.save(activity, "selected_language", "English");
                    Log.e("Language", SharedPrefs.getString(activity, "selected_language"));
                } else {
                    SharedPrefs.save(activity, "selected_language", new_language);

                }
                dialog.dismiss();
                // The activity finishes and starts itself again, so onCreate reruns initViewAction
                // and changeLanguage applies the chosen language.
                StartActivity.this.finish();
                Intent i = new Intent(activity, StartActivity.class);
                startActivity(i);

            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        // Row clicks and check changes do the same thing: remember the name, save it and rebuild
        // the list.
        Language language = languageArrayList.get(position);
        new_language = language.getLanguage_name();
        SharedPrefs.save(activity, "selected_language", language.getLanguage_name());
        languageArrayList.set(position, language);
        languageRecyclerAdapter.notifyItemChanged(position);
        setAdapter();

    }

    private void setAdapter() {
        // Each call creates a new layout manager and adapter. This activity is passed as both the
        // check-change and click listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rv_lang.setLayoutManager(linearLayoutManager);
        languageRecyclerAdapter = new LanguageRecyclerAdapter(activity, languageArrayList, this, this);
        rv_lang.setAdapter(languageRecyclerAdapter);
    }

    private void rate_app() {
        // The market: URI comes first; only an ActivityNotFoundException falls back to the https
        // store page.
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
        }
    }

    /**
     * week takes Calendar.DAY_OF_WEEK values (1 = Sunday ... 7 = Saturday). The calendar moves to
     * that weekday of the current week and keeps the current time of day. A moment already past
     * moves on by a week.
     */
    private void scheduleAlarm(int week, int requestCode) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, week);
        // Example: if today is Wednesday 10:00 and week is Monday, the calendar moves to Monday
        // 10:00 of this week. That is in the past, so it becomes next Monday. Which days count as
        // "this week" depends on the locale's first day of the week.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            Log.e("Current", String.valueOf(calendar.getTimeInMillis()));
            calendar.add(Calendar.DAY_OF_YEAR, 7);
        }

        // Every alarm sends the same action to AlaramReceiverMe; only the request code tells them
        // apart.
        Intent intent1rem = new Intent(activity, AlaramReceiverMe.class);

        intent1rem.setAction("Notification Alex");
        // With flags 0, an equal intent with the same request code returns the existing
        // PendingIntent. setRepeating then replaces that earlier alarm instead of adding another.
        PendingIntent pintRem = PendingIntent.getBroadcast(activity, requestCode, intent1rem, 0);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The alarm repeats weekly from the first trigger time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pintRem);
    }

    /**
     * Maps day names to Calendar.DAY_OF_WEEK values. Only the exact case labels match. Any other
     * text returns 0, which is not a valid day.
     */
    private int getWeekDayInt(String weekDay) {
        int week_day = 0;
        switch (weekDay) {
            case "Monday":
                week_day = Calendar.MONDAY;
                break;
            case "Tuesday":
                week_day = Calendar.TUESDAY;
                break;
            case "Wednesday":
                week_day = Calendar.WEDNESDAY;
                break;
            case "Thursday":
                week_day = Calendar.THURSDAY;
                break;
            case "Friday":
                week_day = Calendar.FRIDAY;
                break;
            case "Saturday":
                week_day = Calendar.SATURDAY;
                break;
            case "Sunday":
                week_day = Calendar.SUNDAY;
                break;
        }
        return week_day;
    }

    /**
     * Only reminders that are switched on are scheduled. Every day of one reminder uses its own
     * request code from the reminder's id map, so the days do not replace each other.
     */
    private void setMultipleAlarm(ArrayList<Reminder> reminders) {
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        for (int i = 0; i < reminders.size(); i++) {
            Reminder reminder = reminders.get(i);
            if (reminder.isIs_on()) {
                ArrayList<String> days = reminder.getDays();
                for (int j = 0; j < days.size(); j++) {
                    // Day texts go through getWeekDayInt, so they must exactly match its English
                    // labels.
                    int week_day = getWeekDayInt(days.get(j));
                    // The day name is also the key into the reminder's id map, which supplies the
                    // request code for that day.
                    scheduleAlarm(week_day, reminder.getReminderIdMap().get(days.get(j)));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking the button against the ad each time the screen becomes visible keeps it in step
        // with an ad loaded or used elsewhere.
        if (PerfectAbs.getInstance() != null) {
            loadInterstialAd();
        }
    }

    private void loadInterstialAd() {
        if (PerfectAbs.getInstance() != null) {
            try {
                // If the shared ad is ready, the button is simply shown.
                if (PerfectAbs.getInstance().interstitialAd.isAdLoaded()) {
                    iv_more_app.setVisibility(View.VISIBLE);
                } else {
                    // Otherwise the old ad's listener is removed, the ad is dropped and LoadAds
                    // creates a new one. A new listener is attached right after, so LoadAds must
                    // leave interstitialAd set.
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
                            // A load error hides the button and calls LoadAds again.
                            iv_more_app.setVisibility(View.GONE);
                            PerfectAbs.getInstance().LoadAds();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // The button appears once the new ad finishes loading.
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
                // Any exception is only logged, and the button keeps its current visibility.
                Log.e("ErrorSomething", ex.getMessage());

            }
        } else {
            Log.e("loadInterstialAd", "loadInterstialAd else");
        }

    }


    private void loadInterstial_Ad() {
        // Builds a separate ad from the interstitial unit id string resource and keeps it in this
        // activity's field, not in the shared application instance.
        interstitialAd = new InterstitialAd(this, getApplicationContext().getResources().getString(R.string.inter_ad_unit_id));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd.show();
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

        // loadAd only starts the request; the listener callbacks arrive later.
        interstitialAd.loadAd();
    }
}
