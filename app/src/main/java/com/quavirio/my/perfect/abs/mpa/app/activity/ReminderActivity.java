/*
 * Shows the user's weekly workout reminders, which are stored as a list under "reminders" through
 * TinyDB, and lets the user add one (time picker, then a day picker), change a reminder's time or
 * days, switch it on or off, or delete it. Each reminder keeps two maps keyed by day name: the
 * next trigger time as a millisecond string, and the alarm request code drawn from the
 * "reminder_id" counter in SharedPrefs. Handlers that change alarms set `flag`, then call
 * setAdapter, which saves the list, rebuilds the adapter and, when `flag` is set, runs
 * setMultipleAlarm. That method schedules weekly AlarmManager broadcasts to AlaramReceiverMe for
 * reminders that are on and cancels those of reminders that are off. Cancelling rebuilds a
 * PendingIntent from the stored request code, receiver class and action, so these must match what
 * scheduling used.
 */
package com.quavirio.my.perfect.abs.mpa.app.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.adapter.ReminderRecylerAdapter;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.common.TinyDB;
import com.quavirio.my.perfect.abs.mpa.app.model.Reminder;
import com.quavirio.my.perfect.abs.mpa.app.receiver.AlaramReceiverMe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the adapter's listener for both row clicks (time text, repeat-days text, delete icon)
 * and switch changes, and as the click listener for the back and add buttons.
 */
public class ReminderActivity extends AppCompatActivity implements View.OnClickListener,ReminderRecylerAdapter.ItemListner, ReminderRecylerAdapter.OnItemCheckedChangeListener {

    /**
     * Holds this activity and serves as the Context for dialogs, TinyDB, SharedPrefs and
     * PendingIntents.
     */
    private ReminderActivity activity;
    private ImageButton ibtn_back;
    private TextView toolbartxt;
    private RecyclerView rc_reminder;
    private ImageView img_add;
    private LinearLayout ly_error;
    private TextView txt_error;
    private TinyDB tinyDB;
    /**
     * Row 0 is a pseudo-entry that ticks every day at once; rows 1 to 7 are day names that must
     * match the cases in getWeekDayInt exactly, because they become the keys of each reminder's
     * time and request-code maps.
     */
    final String[] weekDayNames = {"Select All Days","Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday","Saturday"};
    /**
     * Working selection shared by both day dialogs; each dialog session starts with a new list,
     * and the OK handlers hand this list to the reminder.
     */
    private ArrayList<String> selected_days = new ArrayList<>();
    private ArrayList<Reminder> reminderArrayList = new ArrayList<>();
    private ReminderRecylerAdapter reminderRecylerAdapter;
    /**
     * Filled by updateTime as side effects: the 12-hour hour text, the zero-padded minutes and the
     * AM/PM marker; callers read them only after calling updateTime.
     */
    private String selectedHour1;
    private String minutes;
    private String timeset;
    /**
     * Language name to (English text to translated text), loaded from TinyDB under "language";
     * `map` holds the entry for the current language.
     */
    private HashMap<String , HashMap<String,String>> languageMap;
    private HashMap<String,String> map;
    /**
     * English defaults for dialog text; changeLanguage replaces them when another language is
     * selected.
     */
    private String day_string = "Select Days";
    private String ok_string = "Ok";
    private String cancle_string = "Cancel";
    private String select_time_string  ="Select Time";
    private String title_string = "ABS WORKOUT";
    private String delete_string = "Are you sure want to delete?";
    private String yes_string = "Yes";
    private String no_string = "No";
    private AlarmManager alarmManager;
    /**
     * Set to true before a change that needs alarms rescheduled; setAdapter clears it before
     * calling setMultipleAlarm, so the setAdapter calls made from there do not schedule again. It
     * stays true after a cancelled dialog until the next setAdapter call.
     */
    private boolean flag = false;


    /**
     * Keep the last PendingIntent built while scheduling and while cancelling; they are read only
     * by the equality check that DeleteOnlyAlarm logs.
     */
    PendingIntent addedPendingIntent=null;
    PendingIntent cancelledPendingIntent=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate and setContentView, because Android
        // rejects requestWindowFeature once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // From Lollipop on, the status and navigation bars become transparent and the window draws
        // their backgrounds, so the gradient set as the window background shows behind them.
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
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);//for hiding notificationBar

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        // Order matters: TinyDB needs the context, and intiView must bind the views and the
        // AlarmManager before initViewAction sets texts and builds the adapter.
        activity = this;
        tinyDB = new TinyDB(activity);
        intiView();
        initViewAction();
        initViewListner();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Saves the list on the way out.
     */
    @Override
    public void onBackPressed() {
        // Writes the in-memory list, including any switch and edit changes, before the activity
        // finishes.
        tinyDB.putListObjects1("reminders",reminderArrayList);
        super.onBackPressed();

    }

    private void initViewListner() {
        ibtn_back.setOnClickListener(this);
        img_add.setOnClickListener(this);
    }

    private void initViewAction() {
        // The language map must be loaded before changeLanguage reads it.
        languageMap = tinyDB.getObjectMap("language");
        // Any language other than English (case ignored) swaps the toolbar, empty-state and dialog
        // texts.
        if (!SharedPrefs.getString(activity, "selected_language").equalsIgnoreCase("English")) {
            changeLanguage();
        }
        // Replaces the empty initial list; `flag` is still false here, so opening the screen does
        // not reschedule alarms.
        reminderArrayList = tinyDB.getListObject1("reminders");
        setAdapter();
    }
    /**
     * Walks the whole list by index. Reminders that are on are scheduled through scheduleAlarm1.
     * For each reminder that is off, its alarms are cancelled and the adapter is rebuilt, which
     * also saves the list.
     */
    private void setMultipleAlarm(ArrayList<Reminder> reminderArrayList){
        for(int i = 0 ; i< reminderArrayList.size();i++){
            Reminder reminder = reminderArrayList.get(i);
            if(reminder.isIs_on()) {
                Log.e("Switch","Inside if switch is on");
                scheduleAlarm1(reminder);
            }else {
                Log.e("Switch","Inside else switch is off");
                // Cancels by the reminder's stored request codes; the reminder and its maps stay
                // in the list so it can be switched back on.
                DeleteOnlyAlarm(i);
                reminderRecylerAdapter.notifyDataSetChanged();
                // Keeps the following setAdapter from calling back into this method.
                flag = false;
                setAdapter();
            }
        }
    }
    private void intiView() {
        ibtn_back = (ImageButton)findViewById(R.id.ibtn_back);
        toolbartxt = (TextView)findViewById(R.id.toolbartxt);
        // Default title; changeLanguage may overwrite it later in onCreate.
        toolbartxt.setText("Reminders");
        rc_reminder = (RecyclerView)findViewById(R.id.rc_reminder);
        img_add = (ImageView)findViewById(R.id.img_add);
        ly_error = (LinearLayout)findViewById(R.id.ly_error);
        txt_error = (TextView)findViewById(R.id.txt_error);
        // Used by every schedule and cancel call in this class.
        alarmManager = ( AlarmManager )getSystemService( Context.ALARM_SERVICE );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.img_add:
                // Marks that the setAdapter run after the new reminder is saved must schedule
                // alarms.
                flag = true;
                Calendar now = Calendar.getInstance();
                // The picker opens at the current time in 12-hour mode (the last argument is
                // false).
                final int hour = now.get(Calendar.HOUR_OF_DAY);
                final int minute = now.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity,new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, final int hourofday, final int minofday) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY,hourofday);
                        calendar.set(Calendar.MINUTE,minofday);
                        // Starts a new selection for this add session, so ticks from an earlier
                        // dialog do not carry over.
                        selected_days = new ArrayList<>();

                        AlertDialog alertDialog =new AlertDialog.Builder(activity)
                                .setTitle(day_string)
                                .setMultiChoiceItems(weekDayNames, null,
                                        new DialogInterface.OnMultiChoiceClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,int which,
                                                                boolean isChecked) {
                                                // Row 0 ticks or clears all eight rows. Ticking it
                                                // refills the selection with the seven day names
                                                // (indexes 1 to 7, never the pseudo-entry); clearing
                                                // it empties the selection.
                                                if (which == 0) {
                                                    AlertDialog alertDialog1 = (AlertDialog) dialog;
                                                    alertDialog1.setCancelable(false);
                                                    ListView list = alertDialog1.getListView();
                                                    if(isChecked){
                                                        for (int i = 0; i < weekDayNames.length; i++) {
                                                            list.setItemChecked(i, true);
                                                        }
                                                        if(selected_days!= null){
                                                            selected_days.clear();
                                                        }
                                                        for(int i = 1; i < weekDayNames.length;i++){
                                                            selected_days.add(weekDayNames[i]);
                                                        }
                                                    }else {
                                                        for (int i = 0; i < weekDayNames.length; i++) {
                                                            list.setItemChecked(i, false);
                                                        }
                                                        if(selected_days!=null)
                                                        {
                                                            selected_days.clear();
                                                        }

                                                    }

                                                }else {
                                                    // Tapping a single day always unticks row 0. If the
                                                    // tick brings the selection to seven days, row 0 is
                                                    // ticked again; for example, with Sunday to Friday
                                                    // chosen, ticking Saturday makes seven.
                                                    AlertDialog alertDialog1 = (AlertDialog) dialog;
                                                    alertDialog1.setCancelable(false);
                                                    ListView list = alertDialog1.getListView();
                                                    list.setItemChecked(0, false);
                                                    if(isChecked){
                                                        selected_days.add(weekDayNames[which]);
                                                        if(selected_days.size() == 7){
                                                            list.setItemChecked(0, true);
                                                        }
                                                    }else{
                                                        // The contains check keeps an untick of a day that
                                                        // is not in the list from doing anything.
                                                        if(selected_days.contains(weekDayNames[which])){
                                                            selected_days.remove(weekDayNames[which]);
                                                        }
                                                    }

                                                }

                                            }})
                                .setPositiveButton(ok_string, new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // At least one day is required; otherwise only a toast
                                        // shows, nothing is saved, and the dialog closes as
                                        // AlertDialog buttons do.
                                        if(selected_days.size()>=1){
                                            Reminder reminder = new Reminder();
                                            reminder.setDays(selected_days);
                                            // updateTime must run before setHour and setMinute,
                                            // because it is what fills selectedHour1 and minutes.
                                            reminder.setTime(updateTime(hourofday,minofday));
                                            reminder.setHour(selectedHour1);
                                            reminder.setMinute(minutes);
                                            HashMap<String,String> time_map = new HashMap<>();
                                            HashMap<String,Integer> id_map = new HashMap<>();
                                            // Each selected day draws the next code from the
                                            // "reminder_id" counter: 0 the first time, otherwise
                                            // the stored value plus one. For example, with a
                                            // counter of 4 and days Monday and Friday, the codes
                                            // are 5 and 6 and the counter ends at 6. The
                                            // reminder's own id ends as the last code drawn.
                                            for(int i = 0;i < selected_days.size();i++){
                                                int id = i;
                                                if(!(SharedPrefs.contain(activity,"reminder_id"))){ // if request id not contain in shared pref so we just need to create
                                                    SharedPrefs.save(activity,"reminder_id",0);
                                                    reminder.setId(0);
                                                    id = 0;
                                                }else {             // else we need to take the value from shared pref and put 1 to getting value
                                                    id = SharedPrefs.getInt(activity,"reminder_id");
                                                    id = id + 1;
                                                    if (id == Integer.MAX_VALUE){ // wrap around before overflowing
                                                        id = 0;
                                                    }
                                                    SharedPrefs.save(activity,"reminder_id",id);
                                                    reminder.setId(id);
                                                }
                                                // Sets the calendar to the chosen weekday in the
                                                // current week (the week start follows the
                                                // Calendar's locale), at the chosen hour and minute
                                                // with seconds zeroed. A time already past moves
                                                // forward 7 days. For example, on a Wednesday at
                                                // 10:00, Monday 09:30 falls earlier this week, so
                                                // the trigger is the following Monday.
                                                Calendar calendar1 = Calendar.getInstance();
                                                Log.e("Selected_Day",selected_days.get(i));
                                                // getWeekDayInt returns 0 for an unknown name; only
                                                // names from weekDayNames reach here.
                                                int day_of_week = getWeekDayInt(selected_days.get(i));
                                                Log.e("day_of_week",String.valueOf(day_of_week));
                                                calendar1.set(Calendar.DAY_OF_WEEK,day_of_week);
                                                calendar1.set(Calendar.HOUR_OF_DAY,hourofday);
                                                calendar1.set(Calendar.MINUTE,minofday);
                                                calendar1.set(Calendar.SECOND,0);
                                                if (calendar1.getTimeInMillis()<System.currentTimeMillis()) {
                                                    calendar1.add(Calendar.DAY_OF_YEAR, 7);
                                                }
                                                Log.e("Calender Day", String.valueOf(calendar1.getTime()));
                                                Log.e("time", String.valueOf(calendar1.getTimeInMillis())+"day"+selected_days.get(i));
                                                // Both maps use the day name as key, so one day's
                                                // time and request code always pair up; the time is
                                                // stored as a decimal string of epoch milliseconds.
                                                time_map.put(selected_days.get(i),String.valueOf(calendar1.getTimeInMillis()));
                                                id_map.put(selected_days.get(i),id);
                                            }
                                            reminder.setMap(time_map);
                                            reminder.setReminderIdMap(id_map);
                                            // New reminders start on; with `flag` set, the
                                            // setAdapter below saves the list and schedules them.
                                            reminder.setIs_on(true);
                                            reminder.setSelectedHour(hourofday);
                                            reminder.setSelectedMin(minofday);
                                            reminderArrayList.add(reminder);
                                            setAdapter();
                                        }else {
                                            Toast.makeText(activity, "Please Select Atleast one day for Setting reminder", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).setNegativeButton(cancle_string, new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int whichButton)
                                    {
                                        dialog.dismiss();
                                    }
                                }).create();
                        alertDialog.show();
                        alertDialog.setCancelable(false);
                    }
                },hour,minute, false);
                timePickerDialog.setTitle(select_time_string);
                // The picker cannot be closed by tapping outside or by back, only by its own
                // buttons.
                timePickerDialog.setCancelable(false);
                timePickerDialog.show();
                break;
        }
    }

    /**
     * Converts a 24-hour time to 12-hour form. 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose 12
     * and become PM, and 1 to 11 are AM. Minutes under 10 get a leading zero. The returned text is
     * hour:minutes without the marker; for example, 18 and 5 return "6:05" and leave selectedHour1
     * "6", minutes "05" and timeset "PM".
     */
    private String updateTime(int hours, int mins) {

        if (hours > 12) {
            hours -= 12;
            selectedHour1 = String.valueOf(hours);
            timeset = "PM";
        } else if (hours == 0) {
            hours += 12;
            selectedHour1 =String.valueOf(hours);
            timeset = "AM";
        } else if (hours == 12){
            selectedHour1 ="12";
            timeset = "PM";
        }else{
            selectedHour1 = String.valueOf(hours);
            timeset = "AM";
        }

        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        return new StringBuilder().append(hours).append(':')
                .append(minutes).toString();
    }

    /**
     * Maps an exact, case-sensitive day name to its Calendar constant (SUNDAY is 1 through
     * SATURDAY 7). Any other text, including the "Select All Days" entry, returns 0.
     */
    private int getWeekDayInt(String weekDay) {
        switch (weekDay) {
            case "Sunday":
                 return Calendar.SUNDAY;
            case "Monday":
                 return Calendar.MONDAY;
            case "Tuesday":
                return Calendar.TUESDAY;
            case "Wednesday":
                return Calendar.WEDNESDAY;
            case "Thursday":
                return Calendar.THURSDAY;
            case "Friday":
                return Calendar.FRIDAY;
            case "Saturday":
                return Calendar.SATURDAY;
            default:
                 return 0;
        }
    }


    /**
     * An empty list shows the error layout. Both branches save the list, so removing the last
     * reminder is stored at once.
     */
    private void setAdapter(){
        if(reminderArrayList.size()==0){
            rc_reminder.setVisibility(View.GONE);
            ly_error.setVisibility(View.VISIBLE);
            tinyDB.putListObjects1("reminders",reminderArrayList);
        }else {
            rc_reminder.setVisibility(View.VISIBLE);
            ly_error.setVisibility(View.GONE);
            // A new layout manager and adapter are created on every call, and the adapter gets
            // this activity as both its click listener and its switch listener.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false);
            rc_reminder.setLayoutManager(linearLayoutManager);
            tinyDB.putListObjects1("reminders",reminderArrayList);
            reminderRecylerAdapter = new ReminderRecylerAdapter(activity,reminderArrayList,this, this);
            rc_reminder.setAdapter(reminderRecylerAdapter);
            rc_reminder.setNestedScrollingEnabled(false);
            // `flag` is cleared before scheduling, so the nested setAdapter calls made for
            // switched-off reminders skip this block.
            if(flag) {
                flag = false;
                setMultipleAlarm(reminderArrayList);
            }

        }
    }
    @Override
    public void onItemCheckedChanged(int pos, boolean is_selected) {
        flag = true;
        Reminder reminder = reminderArrayList.get(pos);
        Log.e("isChecked",String.valueOf(is_selected));
        reminder.setIs_on(is_selected);
        reminderArrayList.set(pos,reminder);
        reminderRecylerAdapter.notifyItemChanged(pos);
        tinyDB.putListObjects1("reminders",reminderArrayList);
        setAdapter();
    }

    @Override
    public void onViewClciked(View v,final int pos) {
        switch (v.getId()){
            case R.id.txt_time:
                // Set before the picker opens, so the setAdapter after a new time is chosen
                // reschedules.
                flag = true;
                Calendar now = Calendar.getInstance();
                final int hour = now.get(Calendar.HOUR_OF_DAY);
                final int minute = now.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity,new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, final int hourofday, final int minofday) {
                        // Cancels first, because DeleteOnlyAlarm reads the reminder's old time
                        // map; after setMap below, those entries are gone. The request-code map is
                        // kept, and the new map uses the same day keys, so the codes still line
                        // up.
                        DeleteOnlyAlarm(pos);
                        Reminder reminder = reminderArrayList.get(pos);
                        ArrayList<String> days_arry = reminder.getDays();
                        HashMap<String,String> new_map = new HashMap<>();
                        // Recomputes the next trigger for each existing day at the new hour and
                        // minute, with the same weekday and 7-day roll-forward rule used when
                        // adding.
                        for(int i = 0;i <days_arry.size();i++){
                            Calendar calendar1 = Calendar.getInstance();
                            int day_of_week = getWeekDayInt(days_arry.get(i));
                            calendar1.set(Calendar.DAY_OF_WEEK,day_of_week);
                            calendar1.set(Calendar.HOUR_OF_DAY,hourofday);
                            calendar1.set(Calendar.MINUTE,minofday);
                            calendar1.set(Calendar.SECOND,0);
                            if (calendar1.getTimeInMillis()<System.currentTimeMillis()) {
                                calendar1.add(Calendar.DAY_OF_YEAR, 7);
                            }
                            new_map.put(days_arry.get(i),String.valueOf(calendar1.getTimeInMillis()));
                        }
                        reminder.setMap(new_map);
                        reminder.setTime(updateTime(hourofday,minofday));
                        reminder.setSelectedHour(hourofday);
                        reminder.setSelectedMin(minofday);
                        reminderRecylerAdapter.notifyItemChanged(pos);
                        // All new times are in the future, so scheduleAlarm1 reuses each day's
                        // stored request code when setAdapter schedules.
                        setAdapter();
                    }
                },hour,minute, false);
                timePickerDialog.setTitle(select_time_string);
                timePickerDialog.setCancelable(false);
                timePickerDialog.show();
                break;
            case R.id.txt_repeat_days:
                flag = true;
                // Starts a new selection that is rebuilt from the reminder's stored days below.
                selected_days = new ArrayList<>();
                final ArrayList<String> days_arry = reminderArrayList.get(pos).getDays();
                // Initial tick state for the dialog rows; row 0 starts ticked only when all seven
                // days are stored.
                final boolean[] selected_border = new boolean[weekDayNames.length];
                if(days_arry.size()==7){
                    selected_border[0] = true;
                }
                // Ticks each row whose name matches a stored day (case ignored) and rebuilds the
                // selection in week order. For example, stored Friday and Monday tick rows 2 and 6
                // and give the selection Monday, Friday.
                for(int i = 0;i < weekDayNames.length;i++){
                   for(int j = 0; j < days_arry.size();j++){
                       if(weekDayNames[i].equalsIgnoreCase(days_arry.get(j))){
                           selected_border[i] = true;
                           selected_days.add(weekDayNames[i]);
                           break;
                       }
                   }
                }
                AlertDialog alertDialog =new AlertDialog.Builder(activity)
                        .setTitle(day_string)
                        .setMultiChoiceItems(weekDayNames, selected_border,
                                new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,int which,
                                                        boolean isChecked) {
                                        // Same all-days logic as the add dialog. Here clearing row
                                        // 0 also resets selected_border, and ticking or unticking
                                        // a day sets that row's check state explicitly.
                                        if (which == 0) {
                                            AlertDialog alertDialog1 = (AlertDialog) dialog;
                                            ListView list = alertDialog1.getListView();
                                            if(isChecked){
                                                for (int i = 0; i < weekDayNames.length; i++) {
                                                    list.setItemChecked(i, true);
                                                }
                                                if(selected_days!= null){
                                                    selected_days.clear();
                                                }
                                                for(int i = 1; i < weekDayNames.length;i++){
                                                    selected_days.add(weekDayNames[i]);
                                                }
                                            }else {
                                                for (int i = 0; i < weekDayNames.length; i++) {
                                                    list.setItemChecked(i, false);
                                                    selected_border[i] = false;
                                                }
                                                if(selected_days!=null)
                                                {
                                                    selected_days.clear();
                                                }
                                            }
                                        }else {
                                            AlertDialog alertDialog1 = (AlertDialog) dialog;
                                            ListView list = alertDialog1.getListView();
                                            list.setItemChecked(0, false);
                                            if(isChecked){
                                                selected_days.add(weekDayNames[which]);
                                                list.setItemChecked(which, true);
                                                if(selected_days.size() == 7){
                                                    list.setItemChecked(0, true);
                                                }
                                            }else{
                                                if(selected_days.contains(weekDayNames[which])){
                                                    list.setItemChecked(which, false);
                                                    selected_days.remove(weekDayNames[which]);
                                                }
                                            }

                                        }

                                    }})
                        .setPositiveButton(ok_string, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if(selected_days.size()>=1){
                                    // Old alarms are cancelled with the old codes before the maps
                                    // are replaced below, while DeleteOnlyAlarm can still find
                                    // them.
                                    DeleteOnlyAlarm(pos);
                                    Reminder reminder = reminderArrayList.get(pos);
                                    reminder.setDays(selected_days);
                                    reminder.setTime(reminderArrayList.get(pos).getTime());
                                    // Saving the days also turns the reminder on, even if it was
                                    // off.
                                    reminder.setIs_on(true);
                                    HashMap<String,String> time_map = new HashMap<>();
                                    HashMap<String,Integer> map = new HashMap<>();
                                    // Every day, kept or new, draws a new request code from the
                                    // counter. The times use the stored selected hour and minute,
                                    // so the time picked earlier is preserved.
                                    for(int i =0 ; i< selected_days.size(); i++){
                                        int id = i;
                                        if(!(SharedPrefs.contain(activity,"reminder_id"))){ // if request id not contain in shared pref so we just need to create
                                            SharedPrefs.save(activity,"reminder_id",0);
                                            reminder.setId(0);
                                            id = 0;
                                        }else {             // else we need to take the value from shared pref and put 1 to getting value
                                            id = SharedPrefs.getInt(activity,"reminder_id");
                                            id = id + 1;
                                            if (id == Integer.MAX_VALUE){ // wrap around before overflowing
                                                id = 0;
                                            }
                                            SharedPrefs.save(activity,"reminder_id",id);
                                            reminder.setId(id);
                                        }
                                        Calendar calendar1 = Calendar.getInstance();
                                        int day_of_week = getWeekDayInt(selected_days.get(i));
                                        calendar1.set(Calendar.DAY_OF_WEEK,day_of_week);
                                        calendar1.set(Calendar.HOUR_OF_DAY,reminder.getSelectedHour());
                                        calendar1.set(Calendar.MINUTE,reminder.getSelectedMin());
                                        calendar1.set(Calendar.SECOND,0);
                                        if (calendar1.getTimeInMillis()<System.currentTimeMillis()) {
                                            calendar1.add(Calendar.DAY_OF_YEAR, 7);
                                        }
                                        time_map.put(selected_days.get(i),String.valueOf(calendar1.getTimeInMillis()));
                                        map.put(selected_days.get(i),id);
                                    }
                                    reminder.setMap(time_map);
                                    reminder.setReminderIdMap(map);
                                    reminderRecylerAdapter.notifyItemChanged(pos);
                                    // With `flag` set when this action started, setAdapter saves
                                    // the list and schedules alarms under the new codes.
                                    setAdapter();
                                }else {
                                    Toast.makeText(activity, "Please Select Atleast one day for Setting reminder", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton(cancle_string, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                               dialog.dismiss();
                            }
                        }).create();
                alertDialog.setCancelable(false);
                alertDialog.show();



                break;
            case R.id.img_delete:
                DeleteAlarm(pos);
                break;

        }

    }
    /**
     * Asks for confirmation. On yes, each day's alarm is cancelled by its stored request code, the
     * reminder is removed, and setAdapter saves the shorter list. `flag` is not set, so the
     * remaining reminders are not rescheduled.
     */
    private void DeleteAlarm(final int pos){
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(title_string);
        dialog.setMessage(delete_string);
        dialog.setButton(Dialog.BUTTON_POSITIVE, yes_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HashMap<String,String> map = reminderArrayList.get(pos).getMap();
                HashMap<String,Integer> reminderIdMap = reminderArrayList.get(pos).getReminderIdMap();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    // Unboxing into int throws NullPointerException if a day in the time map has
                    // no entry in the request-code map.
                    int request_code = reminderIdMap.get(key);
                    Intent intent = new Intent(ReminderActivity.this, AlaramReceiverMe.class);
                    intent.setAction("Notification Vishv");
                    // A PendingIntent matches an earlier one when request code, action, component
                    // and data are equal; extras are ignored. So this intent, which has no extras,
                    // still finds an alarm scheduled with the extras added in scheduleAlarm1.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, request_code,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA);
                    // Cancels both the PendingIntent and any alarm set with it.
                    pendingIntent.cancel();
                    alarmManager.cancel(pendingIntent);
                }
                reminderArrayList.remove(pos);
                reminderRecylerAdapter.notifyItemChanged(pos);
                setAdapter();
            }
        });
        dialog.setButton(Dialog.BUTTON_NEGATIVE, no_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
            }
        });
        dialog.show();

    }
    /**
     * Reads the translation table for the saved language and overwrites the visible texts and the
     * dialog strings. If the language has no entry, `map` is null and the next line throws.
     */
    private void changeLanguage() {

        final String current_language = SharedPrefs.getString(activity, "selected_language");
        map = languageMap.get(current_language);
        toolbartxt.setText(map.get("Reminders"));
        day_string=map.get("Select Days");
        // The table uses the key "OK" for this text, unlike the other keys, which match the
        // English defaults.
        ok_string = map.get("OK");
        cancle_string = map.get("Cancel");
        select_time_string = map.get("Select Time");
        txt_error.setText(map.get("You have no reminders yet!!"));
        title_string = map.get("ABS WORKOUT");
        delete_string = map.get("Are you sure want to delete?");
        yes_string = map.get("Yes");
        no_string = map.get("No");

    }

    /**
     * Cancels every alarm listed in the reminder at pos without changing its maps or removing it;
     * callers that reschedule replace the maps afterwards. Each alarm is found by rebuilding a
     * PendingIntent with the stored request code for that day.
     */
    private void DeleteOnlyAlarm(final int pos) {
        HashMap<String, String> map = reminderArrayList.get(pos).getMap();
        HashMap<String,Integer> reminderIdMap = reminderArrayList.get(pos).getReminderIdMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String time = map.get(key);
            int request_code = reminderIdMap.get(key);
            Intent intent = new Intent(ReminderActivity.this, AlaramReceiverMe.class);
            intent.setAction("Notification Vishv");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, request_code,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA);
            // Lines up to the cancel only record and log; they do not affect which alarm is
            // cancelled.
            cancelledPendingIntent=pendingIntent;
            Log.e("PendingIntent2",cancelledPendingIntent.toString());
            boolean areSame = cancelledPendingIntent.equals(addedPendingIntent);
            Log.e("PendingIntent",String.valueOf(areSame));
            Log.e("request_code While Deleting", String.valueOf(request_code));
            Log.e("Alarm_Delete_Time",time);
            pendingIntent.cancel();
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Schedules one weekly alarm for Calendar weekday i at the reminder's stored hour and minute,
     * using the list position as the request code. Seconds are not zeroed here, and a time already
     * past moves forward 7 days.
     */
    private void scheduleAlarm(int i,int pos) {
        Log.e("dayOfWeek", String.valueOf(i));
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.DAY_OF_WEEK,i);
        calendar1.set(Calendar.HOUR_OF_DAY,reminderArrayList.get(pos).getSelectedHour());
        calendar1.set(Calendar.MINUTE,reminderArrayList.get(pos).getSelectedMin());
        if (calendar1.getTimeInMillis()<System.currentTimeMillis()){
            calendar1.add(Calendar.DAY_OF_YEAR, 7);
        }
        Log.e("Schedule_Alarm", String.valueOf(calendar1.getTimeInMillis()));
        Intent intent = new Intent(ReminderActivity.this, AlaramReceiverMe.class);
        intent.setAction("Notification Vishv");
        PendingIntent alarmIntent = PendingIntent.getBroadcast(activity, pos,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar1.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY * 7,alarmIntent);
    }
    /**
     * Schedules one weekly alarm per day. If a stored time has already passed, the old alarms are
     * cancelled and every day gets a fresh request code and trigger time. Otherwise the stored
     * code and time are reused. Times are stored as millisecond strings, and Long.parseLong throws
     * if one is not numeric.
     */
    private void scheduleAlarm1(Reminder reminder){
        HashMap<String, String> map = reminder.getMap();
        HashMap<String, Integer> reminderIdMap = reminder.getReminderIdMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String time = map.get(key);
            // The code pairs with the time under the same day key; a missing code throws when
            // unboxed.
            int request_code = reminderIdMap.get(key);
            if(Long.parseLong(time) < System.currentTimeMillis()){
                // the stored time has passed, so the alarms under the old codes are cancelled and
                // all days get fresh ids and times, once
                DeleteOnlyAlarm(reminderArrayList.indexOf(reminder));
                HashMap<String,String> time_map = new HashMap<>();
                HashMap<String,Integer> id_map = new HashMap<>();
                int hour = reminder.getSelectedHour();
                int min = reminder.getSelectedMin();
                int id;
                ArrayList<String> selected_days = reminder.getDays();
                // Each day draws a code with the same counter rule used when adding. The
                // recomputed time is always in the future; for example, a Monday whose stored
                // trigger has passed gets the next Monday at the stored hour and minute.
                for(int i = 0;i < selected_days.size();i++){
                    if(!(SharedPrefs.contain(activity,"reminder_id"))){ // if request id not contain in shared pref so we just need to create
                        SharedPrefs.save(activity,"reminder_id",0);
                        reminder.setId(0);
                        id = 0;
                    }else {             // else we need to take the value from shared pref and put 1 to getting value
                        id = SharedPrefs.getInt(activity,"reminder_id");
                        id = id + 1;
                        if (id == Integer.MAX_VALUE){ // wrap around before overflowing
                            id = 0;
                        }
                        SharedPrefs.save(activity,"reminder_id",id);
                        reminder.setId(id);
                    }
                    Calendar calendar1 = Calendar.getInstance();
                    int day_of_week = getWeekDayInt(selected_days.get(i));
                    calendar1.set(Calendar.DAY_OF_WEEK,day_of_week);
                    calendar1.set(Calendar.HOUR_OF_DAY,hour);
                    calendar1.set(Calendar.MINUTE,min);
                    calendar1.set(Calendar.SECOND,0);
                    if (calendar1.getTimeInMillis()<System.currentTimeMillis()) {
                        calendar1.add(Calendar.DAY_OF_YEAR, 7);
                    }
                    time_map.put(selected_days.get(i),String.valueOf(calendar1.getTimeInMillis()));
                    id_map.put(selected_days.get(i),id);
                    // Alarms set in this branch carry no extras; the branch below adds the "code"
                    // and "flag" extras.
                    Intent intent = new Intent(ReminderActivity.this, AlaramReceiverMe.class);
                    intent.setAction("Notification Vishv");
                    Log.e("request_code While Adding", String.valueOf(id));
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(activity, id,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT |  Intent.FILL_IN_DATA);
                    addedPendingIntent=alarmIntent;
                    Log.e("PendingIntent1",addedPendingIntent.toString());
                    // Repeats every 604,800,000 ms (INTERVAL_DAY, 86,400,000, times 7), starting
                    // at the computed trigger.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar1.getTimeInMillis(),
                            AlarmManager.INTERVAL_DAY * 7,alarmIntent);
                }
                // Replaces the reminder's maps and stores them. Every day is rescheduled, so the
                // rest of the old map is skipped.
                reminder.setMap(time_map);
                reminder.setReminderIdMap(id_map);
                // The new codes and times are saved at once, so a later cancel uses the codes that
                // are actually scheduled.
                tinyDB.putListObjects1("reminders",reminderArrayList);
                break;
            }else {
                Intent intent = new Intent(ReminderActivity.this, AlaramReceiverMe.class);
                intent.setAction("Notification Vishv");
                // With FLAG_UPDATE_CURRENT, an existing PendingIntent with this code keeps its
                // identity but gets these extras, so the receiver can read the request code.
                intent.putExtra("code",request_code);
                intent.putExtra("flag","true");
                Log.e("request_code While Adding", String.valueOf(request_code));
                Log.e("Alarm_Adding_Time",time);
                PendingIntent alarmIntent = PendingIntent.getBroadcast(activity, request_code,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA);
                addedPendingIntent=alarmIntent;
                Log.e("PendingIntent1",addedPendingIntent.toString());
                // The stored future time is used as is, and the alarm repeats every seven days
                // after it.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,Long.parseLong(time),
                        AlarmManager.INTERVAL_DAY * 7,alarmIntent);
            }
        }
    }
}
