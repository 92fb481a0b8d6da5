/*
 * Holds process-wide static state for the app: preference key names, ad lists, screen and
 * selection values, and flags that other classes read and write directly. It also provides a few
 * UI helpers. A blocking progress dialog is tracked in one static field, so only the latest one
 * can be hidden. A standalone dialog is built but not shown. A plain-text share intent links to
 * this app's store page.
 */
package com.quavirio.my.perfect.abs.mpa.app.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.model.AdModel;

import java.io.File;
import java.util.ArrayList;

public class Share {
    public static String PLACEDATA = "place_data";
    public static String CATEGORIES= "categories";
    public static String USERDATA = "MyVariable";

    public static boolean flash = false;
    public static boolean is_button_click = false;
    public static final String PITCH_SOUND = "pitch_sound";
    public static final String IS_CONTROL_SPEED = "is_control_speed";
    public static final String SMS_ANNOUNCE = "sms_announce";
    public static final String SMS_CONTENT_ANNOUNCE = "sms_content_announce";
    public static final String LAST_REPEAT = "last_repeat";

    public static final String LAST_REPEAT_SMS = "last_repeat_sms";
    public static final String CALLER_ANNOUNCE = "caller_name_announce";

    public static int position = 0,AD_index=0;;
    public static ArrayList<AdModel> al_ad_data = new ArrayList<>();
    public static ArrayList<AdModel> al_ad_full_image_from_api = new ArrayList<>();
    public static ArrayList<String> al_ad_package_name = new ArrayList<>();
    public static ArrayList<String> al_ad_full_image_name = new ArrayList<>();
    public static ArrayList<File> al_ad_full_image_from_storage = new ArrayList<>();


    public static final String TEXT_CALLER_BEFORE = "text_caller_before";
    public static final String TEXT_CALLER_AFTER = "text_caller_after";
    public static final String TEXT_SMS_BEFORE = "text_sms_before";
    public static final String TEXT_SMS_AFTER = "text_after_sms";

    public static final String SPEED_CONTROL = "speed_control";
    public static final String SPEAKER_VOL = "speaker_volume";

    /**
     * Evaluated once when the class loads, from the external storage root.
     */
    public static String IMAGE_PATH = Environment.getExternalStorageDirectory() + "/Love Locket Photo Editor";
    /**
     * Shared by ShowProgressDialog and hideProgressDialog; only the most recently created dialog
     * is tracked.
     */
    public static ProgressDialog dialog;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int gender = 0;
    public static Bitmap SAVED_IMAGE = null;
    public static int my_photos_position = 0;
    public static boolean isCallBrdcastAlive = false, isLockBrdcastAlive = false;
    public static int Age = 0;
    public static boolean final_result = false;
    public static int lastRepeat_no = 0,lastRepeat_no_sms = 1;
    public static String selected_tab = "HOME";
    public static String ntv_img = "",ntv_imglink = "";


    /**
     * Dismisses any dialog still held in the static field before creating a new one, so repeated
     * calls never leave two of these dialogs open. Errors from creating or showing it, such as
     * when the activity can no longer host a window, are caught and printed, and the field may
     * then hold a dialog that never showed.
     */
    public static void ShowProgressDialog(Activity act, String str) {
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            dialog = new ProgressDialog(act);
            dialog.setMessage(str);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when nothing was shown: it does nothing if no dialog exists or it is already
     * hidden.
     */
    public static void hideProgressDialog() {
        if (dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * The share_content text is joined directly to the store link with no separator. The intent
     * starts without a chooser, so the context must be able to start an activity.
     */
    public static void shareApp(Context context) {
        String mimeType = "text/plain";
        String extraText = context.getText(R.string.share_content) + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getText(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
        shareIntent.setType(mimeType);
        context.startActivity(shareIntent);
    }


    /**
     * Returns the dialog without showing it, so the caller must call show and later dismiss it.
     * Its local variable hides the static field, so hideProgressDialog cannot close it. It cannot
     * be dismissed with the back button.
     */
    public static Dialog showProgress(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        dialog.setContentView(v);
        TextView text = (TextView) v.findViewById(R.id.text);
        // An empty message hides the text view. A null message throws here.
        if (message.equals("")) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(message);
        }
        dialog.setCancelable(false);
        return dialog;
    }


}
