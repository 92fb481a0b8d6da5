/*
 * Robolectric tests that pick a language from the drawer's language dialog and check the
 * translated texts on the home, plan, day and exercise screens, as well as the text sent to
 * speech. They also check that OK without a new pick keeps the language, that rebinding a row does
 * not change the stored choice, and that cancel puts back the earlier language. Row positions used
 * here are 1 French, 2 Italian, 3 Dutch and 7 Indonesian.
 */
package com.quavirio.my.perfect.abs.mpa.app;

import static com.quavirio.my.perfect.abs.mpa.app.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.quavirio.my.perfect.abs.mpa.app.activity.LoseBellyActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.StartActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.WorkoutActivity;
import com.quavirio.my.perfect.abs.mpa.app.activity.WorkoutDayActivity;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private static Dialog openLanguages(StartActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.language, 0);
        return latestDialog();
    }

    /** Opens the language list from the drawer and taps the row of the given language. */
    private static Dialog chooseLanguage(StartActivity home, int row) {
        Dialog dialog = openLanguages(home);
        click(row((RecyclerView) dialog.findViewById(R.id.rv_language), row));
        return dialog;
    }

    @Test
    public void frenchTranslatesHomePlanDayAndExerciseScreens() throws Exception {
        // Must come before the exercise screen opens, because the player needs the sound's length
        // to play it.
        allowTickingSound();
        // The speech engine must report French as available before the exercise screen asks for
        // it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        StartActivity home = launch();
        Dialog dialog = chooseLanguage(home, 1);
        click(dialog.findViewById(R.id.ly_ok));
        // OK finishes the home screen and starts a new one, which next then opens.
        assertTrue(home.isFinishing());
        StartActivity french = next(home);

        assertEquals("ABS TRAVAIL", text(french, R.id.toolbartxt));
        assertEquals("Perdre du ventre", text(french, R.id.txt_lose_belly_fat));
        assertEquals("Début", text(french, R.id.btn_start_six_pack));
        Menu drawer = ((NavigationView) french.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Plans de formation", drawer.findItem(R.id.training_plans).getTitle());
        assertEquals("options de langue", drawer.findItem(R.id.language).getTitle());

        click(french.findViewById(R.id.cardLoseBelly));
        LoseBellyActivity plan = next(french);
        assertEquals("Perdre du ventre", text(plan, R.id.toolbartxt));
        // The number comes from the 30-day count and the word from the French table.
        assertEquals("30 Jours restants", text(plan, R.id.txt_days_left));
        RecyclerView days = plan.findViewById(R.id.rc_daysList);
        assertEquals("journée 1", text(row(days, 0), R.id.txt_dayname));
        assertEquals(plan.getResources().getColor(R.color.black),
                ((android.support.v7.widget.CardView) row(days, 0).findViewById(R.id.dayCard))
                        .getCardBackgroundColor().getDefaultColor());

        click(row(days, 0));
        WorkoutDayActivity day = next(plan);
        assertEquals("journée 1", text(day, R.id.toolbartxt));
        assertEquals("Début", text(day, R.id.txt_start));
        assertEquals("Haut pas", text(row((RecyclerView) day.findViewById(R.id.rc_exersice), 0), R.id.txt_workout_name));

        click(day.findViewById(R.id.ly_start));
        WorkoutActivity exercise = next(day);
        assertEquals("Haut pas", text(exercise, R.id.txt_exercise_name));
        speechEngineReady();
        // Only the exercise name is translated; the English prefix stays and has no space before
        // the name.
        assertEquals("Do the ExerciseHaut pas", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        exercise.onBackPressed();
        // Leaving the exercise opens a dialog whose title is the translated app title.
        assertEquals("ABS TRAVAIL", dialogText(latestDialog(), R.id.alertTitle));
    }

    @Test
    public void okWithoutANewPickKeepsTheLanguageAndIndonesianHasItsOwnTable() throws Exception {
        StartActivity home = launch();
        click(chooseLanguage(home, 1).findViewById(R.id.ly_ok));
        StartActivity french = next(home);
        // OK pressed without tapping any row still restarts the home screen in French.
        click(openLanguages(french).findViewById(R.id.ly_ok));
        StartActivity stillFrench = next(french);
        assertEquals("ABS TRAVAIL", text(stillFrench, R.id.toolbartxt));

        click(chooseLanguage(stillFrench, 7).findViewById(R.id.ly_ok));
        StartActivity indonesian = next(stillFrench);
        // The stored name for this row is "Indonesia", and it is the key of its own table.
        assertEquals("Indonesia", SharedPrefs.getString(indonesian, "selected_language"));
        assertEquals("KERJA ABS", text(indonesian, R.id.toolbartxt));
        assertEquals("Menurunkan Belly Fat", text(indonesian, R.id.txt_lose_belly_fat));
        assertEquals("Rencana Pelatihan", ((NavigationView) indonesian.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.training_plans).getTitle());

        click(indonesian.findViewById(R.id.btn_start_six_pack));
        RecyclerView days = ((android.app.Activity) next(indonesian)).findViewById(R.id.rc_daysList);
        // "Hari 1" is the Indonesian "Day" plus the number taken from the stored day name.
        assertEquals("Hari 1", text(row(days, 0), R.id.txt_dayname));
    }

    @Test
    public void dutchExercisesAreSpokenInDutch() throws Exception {
        allowTickingSound();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("nl", "NL"));
        StartActivity home = launch();
        click(chooseLanguage(home, 3).findViewById(R.id.ly_ok));
        StartActivity dutch = next(home);
        click(dutch.findViewById(R.id.cardLoseBelly));
        LoseBellyActivity plan = next(dutch);
        click(row((RecyclerView) plan.findViewById(R.id.rc_daysList), 0));
        WorkoutDayActivity day = next(plan);
        click(day.findViewById(R.id.ly_start));
        next(day);
        speechEngineReady();
        android.speech.tts.TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("nl", shadowOf(tts).getCurrentLanguage().getLanguage());
        assertEquals("Do the ExerciseHoge stappen", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void aReusedRowDoesNotPickItsEarlierLanguage() throws Exception {
        RecyclerView list = openLanguages(launch()).findViewById(R.id.rv_language);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding row 2 and then row 0 into the same holder must not store either language,
        // because only a tap picks one.
        adapter.bindViewHolder(holder, 2);
        adapter.bindViewHolder(holder, 0);
        assertEquals("English", SharedPrefs.getString(list.getContext(), "selected_language"));
    }

    @Test
    public void cancelKeepsTheOldLanguage() throws Exception {
        StartActivity home = launch();
        Dialog dialog = openLanguages(home);
        click(row((RecyclerView) dialog.findViewById(R.id.rv_language), 2).findViewById(R.id.language_radio));
        // Tapping the radio stores the language at once, before OK.
        assertEquals("Italian", SharedPrefs.getString(home, "selected_language"));
        click(dialog.findViewById(R.id.ly_cancle));
        assertFalse(dialog.isShowing());
        // Cancel writes back the language that was stored when the dialog opened.
        assertEquals("English", SharedPrefs.getString(home, "selected_language"));
        assertEquals("ABS WORKOUT", text(launch(), R.id.toolbartxt));
    }
}
