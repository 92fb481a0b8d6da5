/*
 * Application subclass that keeps a static reference to itself, starts OneSignal with a handler
 * that opens a notification's launch URL, and owns the interstitial ad the screens share. onCreate
 * stores the singleton before anything else, so getInstance returns null until the application has
 * been created. LoadAds replaces interstitialAd with a fresh instance and starts its load. Screens
 * then attach their own listener and call requestNewInterstitial to show it. The static volume
 * helpers read and set the music stream through the singleton's AudioManager.
 */
package com.quavirio.my.perfect.abs.mpa.app;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class PerfectAbs extends Application {
    /**
     * Set in onCreate; the static volume helpers dereference it, so they must not run before the
     * application is created.
     */
    private static PerfectAbs singleton;
    /**
     * Music stream volume captured by saveCurrentVolume, in the stream's own index units rather
     * than a percentage.
     */
    public static int currentVolume;

    public InterstitialAd interstitialAd;

    public static PerfectAbs getInstance() {
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Assigned first inside the try, so getInstance works even if OneSignal setup throws
            // and the exception is dropped.
            singleton = this;
            OneSignal.startInit(this)
                    .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                    .init();
        } catch (Exception ex) {

        }
        // The screens only check and replace an interstitial that exists, so the first is made here.
        LoadAds();

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void LoadAds() {
        try {

            // Each call makes a new ad object with no listener and drops the reference to the old
            // one, so callers that want callbacks attach a listener after this returns.
            interstitialAd = new InterstitialAd(this, getApplicationContext().getResources().getString(R.string.inter_ad_unit_id));


            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            interstitialAd.loadAd();

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Any exception, including one from a null ad, is turned into false instead of reaching the
     * caller.
     */
    public boolean isLoaded() {
        try {
            if (interstitialAd.isAdLoaded() && interstitialAd != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Calls show() only if the current ad has finished loading. True means show() was called;
     * false means the ad was not ready or something threw, for example when interstitialAd is
     * null.
     */
    public boolean requestNewInterstitial() {

        boolean adShown = false;

        try {

            if (interstitialAd.isAdLoaded()) {

                Log.e("mInterstitialAd", "mInterstitialAd is loaded");
                interstitialAd.show();
                adShown = true;

            } else {

                Log.e("mInterstitialAd", "mInterstitialAd is not loaded");
                adShown = false;
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            adShown = false;
            e.printStackTrace();
        }
        return adShown;
    }


    public static void saveCurrentVolume() {
        AudioManager audio = (AudioManager) singleton.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setMediaVolume(int volume) {
        AudioManager audio = (AudioManager) singleton
                .getSystemService(Context.AUDIO_SERVICE);
        float maxVolume = audio
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 3 * volume is integer math before the division by 100f, so volume 10 with a maximum of
        // 15 gives 0.3 * 15 = 4.5, truncated to index 4. Flag 0 sets the level without showing the
        // system volume UI.
        float volumed = 3 * volume / 100f * maxVolume;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (volumed), 0);
    }


    /**
     * Inner, non-static class, so startActivity below goes through the application context;
     * FLAG_ACTIVITY_NEW_TASK is required when an activity is started from outside an activity.
     */
    public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        // This fires when a notification is opened by tapping on it.
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            String launchUrl = result.notification.payload.launchURL;
            String icns = result.notification.payload.smallIcon;

            Log.e("launchURL", "0------" + "->" + launchUrl);

            // A notification with no launch URL is only logged, and nothing is opened.
            if (launchUrl != null) {
                Log.d("", "Launch URL: " + launchUrl);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(launchUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(launchUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // No app takes the link itself, so the system's chooser says so instead.
                    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }

        }
    }


}
