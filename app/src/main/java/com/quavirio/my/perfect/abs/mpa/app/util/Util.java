/*
 * Holds the static data behind three 30-day abdominal workout plans and a set of per-language text
 * tables, and builds both on demand. addHashMap calls the three plan builders in turn. Each
 * builder pairs a name array with its drawable array by index, attaches a step string chosen by
 * position, and repeats that list of exercises into 30 separate Days, stored in map under
 * "lossbelly", "rockhard" and "sixpack". addLanguage fills languageMap with one
 * English-to-translation map for each non-English entry of strings. All state lives in public
 * static mutable fields shared across the process, and map and languageMap stay empty until the
 * matching builder has run.
 */
package com.quavirio.my.perfect.abs.mpa.app.util;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has only static members, so callers never need an instance and every caller sees the same arrays
 * and maps. Because the arrays are public and not final, replacing an element of namelist or
 * drawables from outside changes what the next addHashMap call builds for everyone, while lists
 * built earlier keep the values they copied at build time.
 */
public class Util {
    /**
     * Language names, each also the key under which addLanguage stores that language's translation
     * map. flag[i] is the image for strings[i], so both arrays must keep the same length (8) and
     * the same order.
     */
    public static String[] strings = {"English", "French", "Italian", "Dutch", "Spain", "Portuges", "Nederlands","Indonesia"};
    /**
     * Parallel to strings: reordering or inserting in one array without the other pairs a language
     * with the wrong image.
     */
    public static int[] flag = {R.drawable.us, R.drawable.fr, R.drawable.it, R.drawable.nl, R.drawable.sp, R.drawable.portuguese, R.drawable.nl,R.drawable.indonesian};
    /**
     * addLanguage visits these in this order and matches each by exact text against its case
     * labels. A renamed entry adds nothing to any language map, and reordering changes which value
     * wins when the same English key is written by more than one category.
     */
    public static String[] category = {"Lose Belly Fat", "Rock Hard Abs", "Six Pack Abs", "Side Menu", "Other Words"};
    /**
     * Keys are "lossbelly", "rockhard" and "sixpack", each holding 30 Days. It stays empty until
     * addHashMap runs, so a get before that returns null.
     */
    public static HashMap<String, ArrayList<Days>> map = new HashMap<>();
    /**
     * Maps a name from strings to an English-text to translated-text map. There is no entry for
     * "English", so get("English") returns null. Lookups succeed only when the English text
     * matches a key exactly, including case and punctuation, e.g. "language options" is lower
     * case. Plain HashMap with no locking; fill it before other threads read it.
     */
    public static HashMap<String, HashMap<String, String>> languageMap = new HashMap<>();

    /**
     * Seventeen exercises for the lossbelly plan, parallel to drawables by index. "Rest" sits at
     * positions 4 and 9, where drawables holds 0. Names are also the keys looked up in each
     * language map, so a renamed entry needs the same key renamed in every language block of
     * addLanguage.
     */
    public static String[] namelist = {"High Stepping", "Jumping Jacks", "Standing Bicycle Crunches", "Mountain Climber", "Rest", "Abdominal Crunches", "Heel Touch", "Plank", "Standing Bicycle Crunches", "Rest", "Mountain Climber", "Abdominal Crunches", "Heel Touch", "Plank", "Cobra Stretch", "Lying Twist Stretch Left", "Lying Twist Stretch Right"};
    /**
     * Nineteen exercises for the rockhard plan, parallel to drawableshardabs by index. "Rest" sits
     * at positions 4, 9 and 14, matching the 0 entries there.
     */
    public static String[] namelistrockhard = {"Jumping Jacks", "Sit Ups", "Cross Arm Crunches", "Russian Twist", "Rest", "Mountain Climber", "Heels to the Heavens", "Plank", "Sit Ups", "Rest", "Cross Arm Crunches", "Russian Twist", "Mountain Climber", "Heels to the Heavens", "Rest", "Plank", "Cobra Stretch", "Lying Twist Stretch Left", "Lying Twist Stretch Right"};
    /**
     * Twenty-eight exercises for the sixpack plan, parallel to drawablessixpaxks by index, with
     * "Rest" at positions 4, 9, 14, 19 and 24. Spellings such as "X Man Crunches" and "X Man
     * Crunch", or "Heels to Heavens" and "Heels to the Heaven", are distinct strings, and each one
     * has its own key in the language maps.
     */
    public static String[] namelistsixpack = {"Bent Leg Twist", "Reverse Crunches", "V Crunch", "Flutter Kickes", "Rest", "Heel Touch", "Bicycle Crunches", "X Man Crunches", "Heels to Heavens", "Rest", "Side Crunches Left", "Side Crunches Right", "V Up", "Dumbbell Russian Twist", "Rest", "Plank", "Bicycle Crunches", "X Man Crunch", "Heels to the Heaven", "Rest", "Side Crunches Left", "Side Crunches Right", "V Up", "Dumbbell Russian Twist", "Rest", "Cobra Stretch", "Lying Twist Stretch Left", "Lying Twist Stretch Right"};
    /**
     * Image per namelist position; 0 marks a slot with no image, since 0 is never a valid Android
     * resource id. Length must be at least namelist.length (17) or addLossBellyData throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] drawables = {R.drawable.high_knees, R.drawable.jumping_jacks, R.drawable.standing_bicycle_crunch, R.drawable.mountain_climber, 0, R.drawable.abdominal_crunch, R.drawable.heel_touch, R.drawable.plank, R.drawable.standing_bicycle_crunch, 0, R.drawable.mountain_climber, R.drawable.abdominal_crunch, R.drawable.heel_touch, R.drawable.plank, R.drawable.cobra_stretch, R.drawable.lying_twist_left, R.drawable.lying_twist_right};
    /**
     * Image per namelistrockhard position, with 0 in the three rest slots; must have at least 19
     * entries.
     */
    public static int[] drawableshardabs = {R.drawable.jumping_jacks, R.drawable.sit_ups, R.drawable.cross_arm_crunch, R.drawable.russian_twist, 0, R.drawable.mountain_climber, R.drawable.heels_to_the_heavens, R.drawable.plank, R.drawable.sit_ups, 0, R.drawable.cross_arm_crunch, R.drawable.russian_twist, R.drawable.mountain_climber, R.drawable.heels_to_the_heavens, 0, R.drawable.plank, R.drawable.cobra_stretch, R.drawable.lying_twist_left, R.drawable.lying_twist_right};
    /**
     * Image per namelistsixpack position, with 0 in the five rest slots; must have at least 28
     * entries.
     */
    public static int[] drawablessixpaxks = {R.drawable.bent_leg_twist, R.drawable.reverse_crunch, R.drawable.v_crunch, R.drawable.flutter_kicks, 0, R.drawable.heel_touch, R.drawable.bicycle_crunch, R.drawable.x_man_crunch, R.drawable.heels_to_the_heavens, 0, R.drawable.side_crunches_left, R.drawable.side_crunches_right, R.drawable.v_up, R.drawable.dumbbell_russian_twist, 0, R.drawable.plank, R.drawable.bicycle_crunch, R.drawable.x_man_crunch, R.drawable.heels_to_the_heavens, 0, R.drawable.side_crunches_left, R.drawable.side_crunches_right, R.drawable.v_up, R.drawable.dumbbell_russian_twist, 0, R.drawable.cobra_stretch, R.drawable.lying_twist_left, R.drawable.lying_twist_right};
    /**
     * This and the three constants below each hold text equal to their own field name. Unlike the
     * public arrays and maps above, they are final, so no caller can replace their value at run
     * time.
     */
    public static final String sound = "sound";
    /**
     * Same pattern as sound: the text equals the field name, and final keeps the value fixed for
     * every reader.
     */
    public static final String key = "key";

    /**
     * Holds the text "language". It is a separate value from the keys of languageMap, which are
     * the names in strings such as "French", so this text never matches a languageMap entry.
     */
    public static final String language = "language";

    /**
     * Written as final static rather than static final; Java treats the two modifier orders the
     * same, so this constant behaves like the three above.
     */
    public final static String reminders = "reminders";

    /**
     * Fills map with one freshly built 30-day list per plan. Calling it again replaces every list
     * with new Days whose is_done is false, and anything still holding the old lists keeps those
     * old objects.
     */
    public static void addHashMap() {
        // Each pass writes a different key, so the order of the three cases does not affect the
        // result.
        for (int i = 1; i <= 3; i++) {
            // The loop and switch amount to three calls made in a fixed order: lossbelly, then
            // rockhard, then sixpack. One full call creates 30 Days per plan, 90 in all, and 30 ×
            // (17 + 19 + 28) = 1920 new Exercise objects.
            switch (i) {
                case 1:
                    // Builds 30 Days of 17 exercises each, so this list carries 510 Exercise
                    // objects. None of them is shared with the other two plans.
                    ArrayList<Days> arrayList = addLossBellyData();
                    // The key text is the only link between this list and any reader of map. A
                    // reader asking for a differently spelled key, such as "lossBelly", gets null.
                    // Putting under an existing key drops the earlier list from map.
                    map.put("lossbelly", arrayList);
                    break;
                case 2:
                    ArrayList<Days> arrayList1 = addRockHardAbs();
                    // 30 Days of 19 exercises, 570 Exercise objects, stored under "rockhard" and
                    // replacing any list already stored there.
                    map.put("rockhard", arrayList1);
                    break;
                case 3:
                    ArrayList<Days> arrayList11 = addSixPackAbs();
                    // 30 Days of 28 exercises, 840 Exercise objects, the largest of the three
                    // plans, stored under "sixpack".
                    map.put("sixpack", arrayList11);
                    break;

            }
        }
    }

    /**
     * Builds one flat translation map per non-English entry of strings and stores it in
     * languageMap under that name. A second call replaces each map with a newly built one.
     */
    public static void addLanguage() {
        // Index 0 is English, the base language, which needs no translation map
        for (int j = 1; j < strings.length; j++) {
            // Case labels must equal the strings entries character for character. An entry with no
            // matching label gets no map, and its languageMap lookup returns null.
            switch (strings[j]) {
                // Reached when j is 1, since strings[1] is "French". Each language branch below
                // follows the same shape: a new map, five category blocks and a final put into
                // languageMap.
                case "French":
                    // Created inside the branch, so each addLanguage call gives French a new map
                    // object. Code still holding the map from an earlier call keeps that old
                    // object and does not see later puts.
                    HashMap<String, String> hashMap = new HashMap<>();
                    // All five categories write into the same map, so category only groups the
                    // puts. When a key appears under several categories, the value put last, in
                    // category order, is the one kept.
                    for (int i = 0; i < category.length; i++) {
                        // category has five entries and each one matches exactly one case below,
                        // so every block runs once per language, in the order of the category
                        // array.
                        switch (category[i]) {
                            // Puts the plan title itself as a key, followed by every distinct
                            // exercise name in namelist. "Rest" is the only namelist name not
                            // written here; it is written by the Other Words block.
                            case "Lose Belly Fat":
                                hashMap.put("Lose Belly Fat", "Perdre du ventre");
                                // "High Stepping" appears only in namelist, so this is the only
                                // block that writes this key, and no later category overwrites it.
                                hashMap.put("High Stepping", "Haut pas");
                                // Rock Hard Abs writes this key again with the same text, so the
                                // later put leaves the stored value as it was.
                                hashMap.put("Jumping Jacks", "Saut d'obstacles");
                                hashMap.put("Standing Bicycle Crunches", "Crunches debout");
                                hashMap.put("Mountain Climber", "Alpiniste");
                                hashMap.put("Abdominal Crunches", "Crunchs abdominaux");
                                hashMap.put("Heel Touch", "Talon tactile");
                                hashMap.put("Plank", "Planche");
                                // Key and value are the same text, so a lookup returns a non-null
                                // result equal to the English name. A reader cannot tell that
                                // apart from the English fallback by the value alone.
                                hashMap.put("Cobra Stretch", "Cobra Stretch");
                                hashMap.put("Lying Twist Stretch Left", "Allongé Twist Stretch Gauche");
                                hashMap.put("Lying Twist Stretch Right", "Couché torsion étirer droit");
                                break;
                            // Adds the title "Rock Hard Abs" and the names from namelistrockhard.
                            // Keys already written by Lose Belly Fat, such as "Plank" and
                            // "Mountain Climber", are put again here and end up with this block's
                            // value.
                            case "Rock Hard Abs":
                                // The value matches the key, so the French map returns the English
                                // title "Rock Hard Abs" unchanged.
                                hashMap.put("Rock Hard Abs", "Rock Hard Abs");
                                hashMap.put("Jumping Jacks", "Saut d'obstacles");
                                // "Sit Ups" appears only in namelistrockhard, so this put is the
                                // only source of the key in the French map.
                                hashMap.put("Sit Ups", "Sit Ups");
                                hashMap.put("Cross Arm Crunches", "Croisades croisées");
                                hashMap.put("Russian Twist", "Torsion russe");
                                hashMap.put("Mountain Climber", "Alpiniste");
                                // "Heels to the Heavens" is a different key from "Heels to
                                // Heavens" and from "Heels to the Heaven" below; each spelling
                                // needs its own entry.
                                hashMap.put("Heels to the Heavens", "Talons aux cieux");
                                hashMap.put("Plank", "Planche");
                                hashMap.put("Cobra Stretch", "Cobra Stretch");
                                hashMap.put("Lying Twist Stretch Left", "Allongé Twist Stretch Gauche");
                                hashMap.put("Lying Twist Stretch Right", "Couché torsion étirer droit");
                                break;
                            // Last of the three exercise blocks in category order. For keys it
                            // shares with the two blocks above, such as "Plank", "Cobra Stretch"
                            // and the two twist stretches, the values written here are the ones
                            // the map finally keeps.
                            case "Six Pack Abs":
                                hashMap.put("Six Pack Abs", "Six Pack Abs");
                                hashMap.put("Bent Leg Twist", "Torsion de la jambe pliée");
                                hashMap.put("Reverse Crunches", "Craquements inverse");
                                hashMap.put("V Crunch", "V Crunch");
                                hashMap.put("Flutter Kickes", "Flutter Kickes");
                                hashMap.put("Heel Touch", "Talon tactile");
                                // namelistsixpack lists "Bicycle Crunches" at positions 6 and 16,
                                // and the block puts it twice as well. The second put stores the
                                // same text, so the map still holds one entry for the key.
                                hashMap.put("Bicycle Crunches", "Couinements de bicyclette");
                                // "X Man Crunches" and "X Man Crunch", put a few entries later,
                                // are two keys. Each of the sixpack spellings finds its own value,
                                // here the English text unchanged.
                                hashMap.put("X Man Crunches", "X Man Crunches");
                                // "Heels to Heavens" maps to "Talons aux cieux", while "Heels to
                                // the Heaven" below maps to "Talons au ciel". Because the key
                                // spellings differ, the two sixpack positions get different French
                                // text.
                                hashMap.put("Heels to Heavens", "Talons aux cieux");
                                hashMap.put("Side Crunches Left", "Side Crunches Gauche");
                                hashMap.put("Side Crunches Right", "Side Crunches droit");
                                hashMap.put("V Up", "V Up");
                                hashMap.put("Dumbbell Russian Twist", "Haltère Russe Twist");
                                hashMap.put("Plank", "Planche");
                                hashMap.put("Bicycle Crunches", "Couinements de bicyclette");
                                hashMap.put("X Man Crunch", "X Man Crunch");
                                // A separate key from "Heels to Heavens" and from the rockhard
                                // "Heels to the Heavens"; dropping it would make the lookup for
                                // namelistsixpack position 18 return null.
                                hashMap.put("Heels to the Heaven", "Talons au ciel");
                                hashMap.put("Cobra Stretch", "Cobra Stretch");
                                hashMap.put("Lying Twist Stretch Left", "Allongé Twist Stretch Gauche");
                                hashMap.put("Lying Twist Stretch Right", "Couché torsion étirer droit");
                                break;
                            // Side Menu adds four labels. None of them overlaps any exercise or
                            // Other Words key, so block order does not matter for them.
                            case "Side Menu":
                                hashMap.put("Training Plans", "Plans de formation");
                                hashMap.put("Reminder", "Rappel");
                                // The key is all lower case. A lookup with "Language Options" or
                                // "Language options" returns null, because HashMap keys compare
                                // with String.equals, which is case-sensitive.
                                hashMap.put("language options", "options de langue");
                                hashMap.put("Reset Progress", "Réinitialiser le progrès");
                                break;
                            // Other Words holds general interface text. It runs last in category
                            // order, so any key it shared with an earlier block would take its
                            // value from here; "Rest" is the only one of its keys that also
                            // appears in the plan name arrays.
                            case "Other Words":
                                hashMap.put("Day", "journée");
                                hashMap.put("Skip", "Sauter");
                                hashMap.put("Next", "Prochain");
                                hashMap.put("Start", "Début");
                                // "Left" and "Days Left" are separate keys. Looking up "Left"
                                // never returns the "Days Left" text, or the reverse.
                                hashMap.put("Left", "Gauche");
                                // The key includes the exact wording and the final question mark.
                                // A lookup with the sentence reworded, or without the "?", returns
                                // null.
                                hashMap.put("Are you sure want to finish?", "Êtes-vous sûr de vouloir finir?");
                                hashMap.put("Are you sure want to delete?", "Êtes-vous sûr de vouloir supprimer?");
                                hashMap.put("ABS WORKOUT", "ABS TRAVAIL");
                                // A separate key from "Left" and from "Day". Each piece of text
                                // needs an exact match and is never assembled from smaller
                                // entries.
                                hashMap.put("Days Left", "Jours restants");
                                hashMap.put("Yes", "Oui");
                                hashMap.put("No", "Non");
                                // "Reminders" here and "Reminder" in the Side Menu block are two
                                // keys. The singular and the plural each need their own entry in
                                // every language map.
                                hashMap.put("Reminders", "Rappels");
                                hashMap.put("Select Days", "Sélectionnez des jours");
                                hashMap.put("OK", "D'accord");
                                hashMap.put("Cancel", "Annuler");
                                hashMap.put("Select Time", "Sélectionnez l'heure");
                                // The two exclamation marks are part of the key, so the lookup
                                // text must end in "!!" to match.
                                hashMap.put("You have no reminders yet!!", "Vous n'avez pas encore de rappels !!");
                                hashMap.put("Are you sure want to reset progress?", "Êtes-vous sûr de vouloir réinitialiser les progrès?");
                                hashMap.put("Please Wait", "S'il vous plaît, attendez");
                                // namelist places "Rest" at positions 4 and 9, so this one entry
                                // also serves as the lookup for the rest slots of all three plans.
                                hashMap.put("Rest", "Du repos");
                                hashMap.put("Continue", "Continuer");
                                break;
                        }
                    }
                    // Stored under strings[j], which equals the case label because the switch
                    // matched it.
                    languageMap.put(strings[j], hashMap);
                    break;
                // Reached when j is 2. Several values in this map equal their keys, such as "Lose
                // Belly Fat" and "High Stepping", so lookups for those return the English text.
                case "Italian":
                    HashMap<String, String> hashMap2 = new HashMap<>();
                    for (int i = 0; i < category.length; i++) {
                        switch (category[i]) {
                            case "Lose Belly Fat":
                                // The plan title maps to itself, so the Italian map returns the
                                // English "Lose Belly Fat".
                                hashMap2.put("Lose Belly Fat", "Lose Belly Fat");
                                hashMap2.put("High Stepping", "High Stepping");
                                hashMap2.put("Jumping Jacks", "Jumping Jacks");
                                hashMap2.put("Standing Bicycle Crunches", "Crunch in bicicletta in piedi");
                                hashMap2.put("Mountain Climber", "Scalatore");
                                hashMap2.put("Abdominal Crunches", "Scricchiolii addominali");
                                hashMap2.put("Heel Touch", "Heel Touch");
                                // Values keep the case they are written in; "tavola" comes back
                                // lower case while the key "Plank" is capitalised.
                                hashMap2.put("Plank", "tavola");
                                hashMap2.put("Cobra Stretch", "Cobra Stretch");
                                hashMap2.put("Lying Twist Stretch Left", "Twist Stretch a sinistra");
                                hashMap2.put("Lying Twist Stretch Right", "Twist Stretch a destra");
                                break;
                            case "Rock Hard Abs":
                                hashMap2.put("Rock Hard Abs", "Rock Hard Abs");
                                // Same value as the Lose Belly Fat block's "Jumping Jacks", so
                                // putting it again changes nothing.
                                hashMap2.put("Jumping Jacks", "Jumping Jacks");
                                hashMap2.put("Sit Ups", "Sit Ups");
                                hashMap2.put("Cross Arm Crunches", "Crunch di braccia incrociate");
                                hashMap2.put("Russian Twist", "Twist russo");
                                hashMap2.put("Mountain Climber", "Scalatore");
                                hashMap2.put("Heels to the Heavens", "Heels to the Heavens");
                                hashMap2.put("Plank", "tavola");
                                hashMap2.put("Cobra Stretch", "Cobra Stretch");
                                hashMap2.put("Lying Twist Stretch Left", "Twist Stretch a sinistra");
                                hashMap2.put("Lying Twist Stretch Right", "Twist Stretch a destra");
                                break;
                            case "Six Pack Abs":
                                hashMap2.put("Six Pack Abs", "Six Pack Abs");
                                hashMap2.put("Bent Leg Twist", "Bent Leg Twist");
                                hashMap2.put("Reverse Crunches", "Scricchiolii inversi");
                                hashMap2.put("V Crunch", "V Crunch");
                                hashMap2.put("Flutter Kickes", "Flutter Kickes");
                                hashMap2.put("Heel Touch", "Heel Touch");
                                // Put again further down this block with the same text, matching
                                // the two "Bicycle Crunches" positions in namelistsixpack.
                                hashMap2.put("Bicycle Crunches", "Cigolio della bici");
                                hashMap2.put("X Man Crunches", "X Man Crunches");
                                hashMap2.put("Heels to Heavens", "Heels to Heavens");
                                hashMap2.put("Side Crunches Left", "Crunch laterali a sinistra");
                                // Left and Right share no key, so each of the four side crunch
                                // positions in namelistsixpack finds one of these two entries.
                                hashMap2.put("Side Crunches Right", "Scricchiolii laterali giusti");
                                hashMap2.put("V Up", "V Up");
                                hashMap2.put("Dumbbell Russian Twist", "Torsione russa di Dumbbell");
                                hashMap2.put("Plank", "tavola");
                                hashMap2.put("Bicycle Crunches", "Cigolio della bici");
                                hashMap2.put("X Man Crunch", "X Man Crunch");
                                hashMap2.put("Heels to the Heaven", "Heels to the Heaven");
                                hashMap2.put("Cobra Stretch", "Cobra Stretch");
                                hashMap2.put("Lying Twist Stretch Left", "Twist Stretch a sinistra");
                                hashMap2.put("Lying Twist Stretch Right", "Twist Stretch a destra");
                                break;
                            case "Side Menu":
                                hashMap2.put("Training Plans", "Piani di allenamento");
                                hashMap2.put("Reminder", "Promemoria");
                                // Lower-case key, matching the French, Dutch, Spain, Portuges,
                                // Nederlands and Indonesia blocks, which all use the same
                                // "language options" spelling.
                                hashMap2.put("language options", "opzioni di lingua");
                                hashMap2.put("Reset Progress", "Resetta progresso");
                                break;
                            case "Other Words":
                                hashMap2.put("Day", "Giorno");
                                hashMap2.put("Skip", "Salta");
                                hashMap2.put("Next", "Il prossimo");
                                hashMap2.put("Start", "Inizio");
                                hashMap2.put("Left", "sinistra");
                                hashMap2.put("Are you sure want to finish?", "Sei sicuro di voler finire?");
                                hashMap2.put("Are you sure want to delete?", "Sei sicuro di voler eliminare?");
                                // The key "ABS WORKOUT" is all capitals; a lookup with "Abs
                                // Workout" returns null.
                                hashMap2.put("ABS WORKOUT", "ESERCIZI PER ADDOMINALI");
                                hashMap2.put("Days Left", "Giorni rimasti");
                                hashMap2.put("Yes", "sì");
                                hashMap2.put("No", "No");
                                hashMap2.put("Reminders", "promemoria");
                                hashMap2.put("Select Days", "Seleziona giorni");
                                // The value is lower-case "ok" while the key is "OK"; only the
                                // exact key "OK" finds it.
                                hashMap2.put("OK", "ok");
                                hashMap2.put("Cancel", "Annulla");
                                hashMap2.put("Select Time", "Seleziona ora");
                                hashMap2.put("You have no reminders yet!!", "Non hai ancora ricordi !!");
                                hashMap2.put("Are you sure want to reset progress?", "Sei sicuro di voler resettare il progresso?");
                                hashMap2.put("Please Wait", "Attendere prego");
                                hashMap2.put("Rest", "riposo");
                                hashMap2.put("Continue", "Continua");
                                break;
                        }
                    }
                    // Stored under "Italian", the text of strings[2]. A second addLanguage call
                    // replaces this map with a newly built one.
                    languageMap.put(strings[j], hashMap2);
                    break;
                // Reached when j is 3. Checked pair by pair, this block writes the same keys and
                // values as the "Nederlands" branch, so a change made in one leaves the other with
                // the old text.
                case "Dutch":
                    HashMap<String, String> hashMap3 = new HashMap<>();
                    for (int i = 0; i < category.length; i++) {
                        switch (category[i]) {
                            case "Lose Belly Fat":
                                // "Lose Belly Fat" and "Verlies buikvet" appear here and nowhere
                                // else in the Dutch map, so only this put supplies the title.
                                hashMap3.put("Lose Belly Fat", "Verlies buikvet");
                                hashMap3.put("High Stepping", "Hoge stappen");
                                hashMap3.put("Jumping Jacks", "Jumping Jacks");
                                hashMap3.put("Standing Bicycle Crunches", "Staande fietscrunches");
                                hashMap3.put("Mountain Climber", "Bergbeklimmer");
                                hashMap3.put("Abdominal Crunches", "Abdominal Crunches");
                                hashMap3.put("Heel Touch", "Heel Touch");
                                hashMap3.put("Plank", "Plank");
                                hashMap3.put("Cobra Stretch", "Cobra Stretch");
                                hashMap3.put("Lying Twist Stretch Left", "Liggende Twist Stretch Links");
                                hashMap3.put("Lying Twist Stretch Right", "Liggende Twist Stretch Rechts");
                                break;
                            case "Rock Hard Abs":
                                hashMap3.put("Rock Hard Abs", "Rock Hard Abs");
                                hashMap3.put("Jumping Jacks", "Jumping Jacks");
                                // Written with lower-case "ups". The key stays "Sit Ups", so
                                // lookups must still use the capitalised English form.
                                hashMap3.put("Sit Ups", "Sit ups");
                                hashMap3.put("Cross Arm Crunches", "Cross Arm Crunches");
                                hashMap3.put("Russian Twist", "Russische draai");
                                hashMap3.put("Mountain Climber", "Bergbeklimmer");
                                // Rockhard's "Heels to the Heavens" becomes "Hakken voor de
                                // hemel", while the two sixpack spellings below become "Hielen
                                // naar de hemel"; the three key spellings keep these values
                                // separate.
                                hashMap3.put("Heels to the Heavens", "Hakken voor de hemel");
                                hashMap3.put("Plank", "Plank");
                                hashMap3.put("Cobra Stretch", "Cobra Stretch");
                                hashMap3.put("Lying Twist Stretch Left", "Liggende Twist Stretch Links");
                                hashMap3.put("Lying Twist Stretch Right", "Liggende Twist Stretch Rechts");
                                break;
                            case "Six Pack Abs":
                                // The sixpack title is the only plan title that the Dutch map
                                // translates; "Rock Hard Abs" above maps to itself.
                                hashMap3.put("Six Pack Abs", "Six pack spieren");
                                hashMap3.put("Bent Leg Twist", "Bent Leg Twist");
                                hashMap3.put("Reverse Crunches", "Reverse Crunches");
                                hashMap3.put("V Crunch", "V Crunch");
                                hashMap3.put("Flutter Kickes", "Flutter Kickes");
                                hashMap3.put("Heel Touch", "Heel Touch");
                                hashMap3.put("Bicycle Crunches", "Fietscrunches");
                                hashMap3.put("X Man Crunches", "X Man Crunches");
                                hashMap3.put("Heels to Heavens", "Hielen naar de hemel");
                                hashMap3.put("Side Crunches Left", "Side Crunches Left");
                                hashMap3.put("Side Crunches Right", "Side Crunches Right");
                                hashMap3.put("V Up", "V-up");
                                hashMap3.put("Dumbbell Russian Twist", "Dumbbell Russian Twist");
                                // Worked example of the last put winning: "Plank" is put as
                                // "Plank" by Lose Belly Fat and Rock Hard Abs, then as "Plank "
                                // with a trailing space here. Six Pack Abs runs later in category
                                // order, so the Dutch map keeps "Plank " with the space.
                                hashMap3.put("Plank", "Plank ");
                                hashMap3.put("Bicycle Crunches", "Fietscrunches");
                                hashMap3.put("X Man Crunch", "X Man Crunch");
                                hashMap3.put("Heels to the Heaven", "Hielen naar de hemel");
                                hashMap3.put("Cobra Stretch", "Cobra Stretch");
                                hashMap3.put("Lying Twist Stretch Left", "Liggende Twist Stretch Links");
                                hashMap3.put("Lying Twist Stretch Right", "Liggende Twist Stretch Rechts");

                                // The Six Pack Abs block ends here; the Side Menu and Other Words
                                // puts that follow add new keys and do not touch the exercise
                                // names.
                                break;
                            case "Side Menu":
                                hashMap3.put("Training Plans", "Trainingsplannen");
                                hashMap3.put("Reminder", "Herinnering");
                                hashMap3.put("language options", "taal opties");
                                hashMap3.put("Reset Progress", "Voortgang resetten");
                                break;
                            case "Other Words":
                                hashMap3.put("Day", "Dag");
                                hashMap3.put("Skip", "Overspringen");
                                hashMap3.put("Next", "volgende");
                                hashMap3.put("Start", "Begin");
                                hashMap3.put("Left", "Links");
                                hashMap3.put("Are you sure want to finish?", "Weet je zeker dat je wilt eindigen?");
                                hashMap3.put("Are you sure want to delete?", "Weet je zeker dat je wilt verwijderen?");
                                hashMap3.put("ABS WORKOUT", "BUIKSPIEROEFENINGEN");
                                hashMap3.put("Days Left", "Dagen over");
                                hashMap3.put("Yes", "Ja");
                                hashMap3.put("No", "Nee");
                                hashMap3.put("Reminders", "herinneringen");
                                hashMap3.put("Select Days", "Selecteer dagen");
                                // The value equals the key, so the Dutch "OK" lookup returns "OK".
                                hashMap3.put("OK", "OK");
                                hashMap3.put("Cancel", "Annuleer");
                                hashMap3.put("Select Time", "Selecteer Tijd");
                                hashMap3.put("You have no reminders yet!!", "Je hebt nog geen herinneringen !!");
                                hashMap3.put("Are you sure want to reset progress?", "Weet je zeker dat je de voortgang wilt resetten?");
                                hashMap3.put("Please Wait", "Even geduld aub");
                                // The translation for every "Rest" slot in the three Dutch plans
                                // comes from this one put.
                                hashMap3.put("Rest", "Rust uit");
                                hashMap3.put("Continue", "Doorgaan met");
                                break;
                        }
                    }
                    // Stored under "Dutch". "Nederlands" gets its own map with the same content,
                    // and both languages use R.drawable.nl as their flag.
                    languageMap.put(strings[j], hashMap3);
                    break;
                // The label must read "Spain", exactly as in strings[4]. Any other spelling here
                // leaves languageMap with no entry for that name, and a lookup for it returns
                // null.
                case "Spain":
                    HashMap<String, String> hashMap4 = new HashMap<>();
                    for (int i = 0; i < category.length; i++) {
                        switch (category[i]) {
                            case "Lose Belly Fat":
                                hashMap4.put("Lose Belly Fat", "Pierde la grasa del vientre");
                                hashMap4.put("High Stepping", "Paso alto");
                                hashMap4.put("Jumping Jacks", "Saltos de tijera");
                                hashMap4.put("Standing Bicycle Crunches", "Abdominales de bicicleta de pie");
                                hashMap4.put("Mountain Climber", "Montañista");
                                // Values are free text and may repeat words; HashMap stores them
                                // exactly as written.
                                hashMap4.put("Abdominal Crunches", "Abdominales abdominales");
                                hashMap4.put("Heel Touch", "Tocar Talon");
                                hashMap4.put("Plank", "Tablón");
                                hashMap4.put("Cobra Stretch", "Cobra Stretch");
                                hashMap4.put("Lying Twist Stretch Left", "Mentira Giro Estiramiento Izquierda");
                                hashMap4.put("Lying Twist Stretch Right", "Mentira Giro Estiramiento Derecha");
                                break;
                            case "Rock Hard Abs":
                                hashMap4.put("Rock Hard Abs", "Rock Hard Abs");
                                hashMap4.put("Jumping Jacks", "Saltos de tijera");
                                hashMap4.put("Sit Ups", "Sit ups");
                                hashMap4.put("Cross Arm Crunches", "Cruces de brazos cruzados");
                                // Put again later in the Six Pack Abs block only under other keys;
                                // "Russian Twist" itself is written once, so this value stays.
                                hashMap4.put("Russian Twist", "Ruleta rusa");
                                hashMap4.put("Mountain Climber", "Montañista");
                                hashMap4.put("Heels to the Heavens", "Heels to the Heavens");
                                hashMap4.put("Plank", "Tablón");
                                hashMap4.put("Cobra Stretch", "Cobra Stretch");
                                hashMap4.put("Lying Twist Stretch Left", "Mentira Giro Estiramiento Izquierda");
                                hashMap4.put("Lying Twist Stretch Right", "Mentira Giro Estiramiento Derecha");
                                break;
                            case "Six Pack Abs":
                                hashMap4.put("Six Pack Abs", "Six Pack Abs");
                                hashMap4.put("Bent Leg Twist", "Bent Leg Twist");
                                hashMap4.put("Reverse Crunches", "Crujidos reversos");
                                hashMap4.put("V Crunch", "V Crunch");
                                hashMap4.put("Flutter Kickes", "Patadas Flutter");
                                hashMap4.put("Heel Touch", "Tocar Talon");
                                hashMap4.put("Bicycle Crunches", "Crujidos de bicicleta");
                                hashMap4.put("X Man Crunches", "Crujidos de hombre X");
                                hashMap4.put("Heels to Heavens", "Heels to Heavens");
                                hashMap4.put("Side Crunches Left", "Crujidos laterales a la izquierda");
                                hashMap4.put("Side Crunches Right", "Crujidos laterales correctos");
                                // "V Up" is written once in this block even though namelistsixpack
                                // uses it at positions 12 and 22; one entry serves both positions.
                                hashMap4.put("V Up", "V arriba");
                                hashMap4.put("Dumbbell Russian Twist", "Dumbbell Russian Twist");
                                hashMap4.put("Plank", "Tablón");
                                hashMap4.put("Bicycle Crunches", "Crujidos de bicicleta");
                                hashMap4.put("X Man Crunch", "X Man Crunch");
                                hashMap4.put("Heels to the Heaven", "Heels to the Heaven");
                                hashMap4.put("Cobra Stretch", "Cobra Stretch");
                                hashMap4.put("Lying Twist Stretch Left", "Mentira Giro Estiramiento Izquierda");
                                hashMap4.put("Lying Twist Stretch Right", "Mentira Giro Estiramiento Derecha");
                                break;
                            case "Side Menu":
                                hashMap4.put("Training Plans", "Planes de entrenamiento");
                                hashMap4.put("Reminder", "Recordatorio");
                                // Capitalised value "Opciones de lenguaje" for the lower-case key
                                // "language options"; the key and value cases are independent.
                                hashMap4.put("language options", "Opciones de lenguaje");
                                hashMap4.put("Reset Progress", "Restablecer progreso");
                                break;
                            case "Other Words":
                                hashMap4.put("Day", "Día");
                                hashMap4.put("Skip", "Omitir");
                                hashMap4.put("Next", "Siguiente");
                                hashMap4.put("Start", "comienzo");
                                hashMap4.put("Left", "Izquierda");
                                hashMap4.put("Are you sure want to finish?", "¿Estás seguro que quieres terminar?");
                                hashMap4.put("Are you sure want to delete?", "¿Estás seguro de querer eliminar?");
                                hashMap4.put("ABS WORKOUT", "EJERCICIO PARA LOS ABDOMINALES");
                                hashMap4.put("Days Left", "Días restantes");
                                hashMap4.put("Yes", "sí");
                                hashMap4.put("No", "No");
                                hashMap4.put("Reminders", "Recordatorios");
                                hashMap4.put("Select Days", "Seleccionar días");
                                // The value for "OK" is the two-word "DE ACUERDO"; the map places
                                // no limit on value length.
                                hashMap4.put("OK", "DE ACUERDO");
                                hashMap4.put("Cancel", "Cancelar");
                                hashMap4.put("Select Time", "Seleccionar tiempo");
                                hashMap4.put("You have no reminders yet!!", "¡No tienes recordatorios todavía!");
                                hashMap4.put("Are you sure want to reset progress?", "¿Seguro que quieres restablecer el progreso?");
                                hashMap4.put("Please Wait", "Por favor espera");
                                hashMap4.put("Rest", "Descanso");
                                hashMap4.put("Continue", "Continuar");
                                break;
                        }
                    }
                    // Stored under "Spain", the text of strings[4], which is therefore the name a
                    // reader must use to find the Spanish map.
                    languageMap.put(strings[j], hashMap4);
                    break;
                // The label is spelled "Portuges", matching strings[5]. Changing the spelling in
                // only one of the two places leaves no map under either name.
                case "Portuges":
                    HashMap<String, String> hashMap5 = new HashMap<>();
                    for (int i = 0; i < category.length; i++) {
                        switch (category[i]) {
                            case "Lose Belly Fat":
                                hashMap5.put("Lose Belly Fat", "Perder gordura da barriga");
                                hashMap5.put("High Stepping", "Degraus");
                                hashMap5.put("Jumping Jacks", "Jumping Jacks");
                                hashMap5.put("Standing Bicycle Crunches", "Crunches de bicicleta em pé");
                                hashMap5.put("Mountain Climber", "Alpinista");
                                hashMap5.put("Abdominal Crunches", "Abdominal Crunches");
                                hashMap5.put("Heel Touch", "Toque de calcanhar");
                                hashMap5.put("Plank", "Prancha");
                                // Unlike the French, Italian, Dutch and Spain maps, this one
                                // translates "Cobra Stretch" instead of returning it unchanged.
                                hashMap5.put("Cobra Stretch", "Estiramento Cobra");
                                hashMap5.put("Lying Twist Stretch Left", "Mentir torção estiramento esquerda");
                                hashMap5.put("Lying Twist Stretch Right", "Mentir torção estiramento direito");
                                break;
                            case "Rock Hard Abs":
                                hashMap5.put("Rock Hard Abs", "Rock Hard Abs");
                                hashMap5.put("Jumping Jacks", "Jumping Jacks");
                                // "Sit Ups" maps to "Abdominais", a single word; values need not
                                // keep the shape of the key.
                                hashMap5.put("Sit Ups", "Abdominais");
                                hashMap5.put("Cross Arm Crunches", "Crunches de Braço Cruzado");
                                hashMap5.put("Russian Twist", "Torção russa");
                                hashMap5.put("Mountain Climber", "Alpinista");
                                hashMap5.put("Heels to the Heavens", "Saltos para os céus");
                                hashMap5.put("Plank", "Prancha");
                                hashMap5.put("Cobra Stretch", "Estiramento Cobra");
                                hashMap5.put("Lying Twist Stretch Left", "Mentir torção estiramento esquerda");
                                hashMap5.put("Lying Twist Stretch Right", "Mentir torção estiramento direito");
                                break;
                            case "Six Pack Abs":
                                hashMap5.put("Six Pack Abs", "Six Pack Abs");
                                hashMap5.put("Bent Leg Twist", "Torção da perna dobrada");
                                hashMap5.put("Reverse Crunches", "Crunches reversos");
                                hashMap5.put("V Crunch", "V Crunch");
                                hashMap5.put("Flutter Kickes", "Pontapés de Flutter");
                                hashMap5.put("Heel Touch", "Toque de calcanhar");
                                hashMap5.put("Bicycle Crunches", "Crunches De Bicicleta");
                                hashMap5.put("X Man Crunches", "X Man Crunches");
                                // "Heels to Heavens" and "Heels to the Heaven" both map to "Saltos
                                // para o céu", while rockhard's "Heels to the Heavens" maps to
                                // "Saltos para os céus".
                                hashMap5.put("Heels to Heavens", "Saltos para o céu");
                                hashMap5.put("Side Crunches Left", "Crunches laterais à esquerda");
                                hashMap5.put("Side Crunches Right", "Crunches laterais direito");
                                hashMap5.put("V Up", "V Up");
                                hashMap5.put("Dumbbell Russian Twist", "Torção russa com haltere");
                                hashMap5.put("Plank", "Prancha");
                                hashMap5.put("Bicycle Crunches", "Crunches De Bicicleta");
                                hashMap5.put("X Man Crunch", "X Man Crunch");
                                hashMap5.put("Heels to the Heaven", "Saltos para o céu");
                                hashMap5.put("Cobra Stretch", "Estiramento Cobra");
                                hashMap5.put("Lying Twist Stretch Left", "Mentir torção estiramento esquerda");
                                hashMap5.put("Lying Twist Stretch Right", "Mentir torção estiramento direito");
                                break;
                            case "Side Menu":
                                hashMap5.put("Training Plans", "Planos de Treinamento");
                                hashMap5.put("Reminder", "Lembrete");
                                // Same lower-case key as in every other language block, so one
                                // lookup string finds the Side Menu text in any map.
                                hashMap5.put("language options", "opções de idioma");
                                hashMap5.put("Reset Progress", "Repor progresso");
                                break;
                            case "Other Words":
                                hashMap5.put("Day", "Dia");
                                hashMap5.put("Skip", "Pular");
                                hashMap5.put("Next", "Próximo");
                                hashMap5.put("Start", "Começar");
                                hashMap5.put("Left", "Esquerda");
                                hashMap5.put("Are you sure want to finish?", "Tem certeza que quer terminar?");
                                hashMap5.put("Are you sure want to delete?", "Tem certeza de que deseja excluir?");
                                hashMap5.put("ABS WORKOUT", "EXERCÍCIO DE ABDOME");
                                hashMap5.put("Days Left", "Dias restantes");
                                hashMap5.put("Yes", "sim");
                                hashMap5.put("No", "Não");
                                hashMap5.put("Reminders", "Lembretes");
                                hashMap5.put("Select Days", "Selecione Dias");
                                hashMap5.put("OK", "Está bem");
                                hashMap5.put("Cancel", "Cancelar");
                                hashMap5.put("Select Time", "Selecione o horário");
                                hashMap5.put("You have no reminders yet!!", "Você não tem lembretes ainda !!");
                                hashMap5.put("Are you sure want to reset progress?", "Tem certeza de que deseja redefinir o progresso?");
                                hashMap5.put("Please Wait", "Por favor, espere");
                                // The translation used for every rest slot in the three Portuges
                                // plans.
                                hashMap5.put("Rest", "Descansar");
                                hashMap5.put("Continue", "Continuar");
                                break;
                        }
                    }
                    // Stored under "Portuges"; the key comes from strings[j], not from the case
                    // label, though the two are equal whenever this branch runs.
                    languageMap.put(strings[j], hashMap5);
                    break;
                // Reached when j is 6. Its pairs repeat the Dutch block one for one, so lookups
                // under "Dutch" and "Nederlands" return the same text, and both names show the
                // R.drawable.nl flag.
                case "Nederlands":
                    HashMap<String, String> hashMap6 = new HashMap<>();
                    for (int i = 0; i < category.length; i++) {
                        switch (category[i]) {
                            case "Lose Belly Fat":
                                hashMap6.put("Lose Belly Fat", "Verlies buikvet");
                                hashMap6.put("High Stepping", "Hoge stappen");
                                hashMap6.put("Jumping Jacks", "Jumping Jacks");
                                hashMap6.put("Standing Bicycle Crunches", "Staande fietscrunches");
                                hashMap6.put("Mountain Climber", "Bergbeklimmer");
                                hashMap6.put("Abdominal Crunches", "Abdominal Crunches");
                                hashMap6.put("Heel Touch", "Heel Touch");
                                hashMap6.put("Plank", "Plank");
                                hashMap6.put("Cobra Stretch", "Cobra Stretch");
                                hashMap6.put("Lying Twist Stretch Left", "Liggende Twist Stretch Links");
                                hashMap6.put("Lying Twist Stretch Right", "Liggende Twist Stretch Rechts");
                                break;
                            case "Rock Hard Abs":
                                hashMap6.put("Rock Hard Abs", "Rock Hard Abs");
                                hashMap6.put("Jumping Jacks", "Jumping Jacks");
                                hashMap6.put("Sit Ups", "Sit ups");
                                hashMap6.put("Cross Arm Crunches", "Cross Arm Crunches");
                                hashMap6.put("Russian Twist", "Russische draai");
                                hashMap6.put("Mountain Climber", "Bergbeklimmer");
                                hashMap6.put("Heels to the Heavens", "Hakken voor de hemel");
                                hashMap6.put("Plank", "Plank");
                                hashMap6.put("Cobra Stretch", "Cobra Stretch");
                                hashMap6.put("Lying Twist Stretch Left", "Liggende Twist Stretch Links");
                                hashMap6.put("Lying Twist Stretch Right", "Liggende Twist Stretch Rechts");
                                break;
                            case "Six Pack Abs":
                                // The same title translation as the Dutch block writes for "Six
                                // Pack Abs".
                                hashMap6.put("Six Pack Abs", "Six pack spieren");
                                hashMap6.put("Bent Leg Twist", "Bent Leg Twist");
                                hashMap6.put("Reverse Crunches", "Reverse Crunches");
                                hashMap6.put("V Crunch", "V Crunch");
                                hashMap6.put("Flutter Kickes", "Flutter Kickes");
                                hashMap6.put("Heel Touch", "Heel Touch");
                                hashMap6.put("Bicycle Crunches", "Fietscrunches");
                                hashMap6.put("X Man Crunches", "X Man Crunches");
                                hashMap6.put("Heels to Heavens", "Hielen naar de hemel");
                                hashMap6.put("Side Crunches Left", "Side Crunches Left");
                                hashMap6.put("Side Crunches Right", "Side Crunches Right");
                                hashMap6.put("V Up", "V-up");
                                hashMap6.put("Dumbbell Russian Twist", "Dumbbell Russian Twist");
                                // As in the Dutch block, this trailing-space "Plank " is put after
                                // the two plain "Plank" puts above, so it is the value the
                                // Nederlands map keeps.
                                hashMap6.put("Plank", "Plank ");
                                hashMap6.put("Bicycle Crunches", "Fietscrunches");
                                hashMap6.put("X Man Crunch", "X Man Crunch");
                                hashMap6.put("Heels to the Heaven", "Hielen naar de hemel");
                                hashMap6.put("Cobra Stretch", "Cobra Stretch");
                                hashMap6.put("Lying Twist Stretch Left", "Liggende Twist Stretch Links");
                                hashMap6.put("Lying Twist Stretch Right", "Liggende Twist Stretch Rechts");
                                break;
                            case "Side Menu":
                                hashMap6.put("Training Plans", "Trainingsplannen");
                                hashMap6.put("Reminder", "Herinnering");
                                // Same lower-case key and value as the Dutch Side Menu block.
                                hashMap6.put("language options", "taal opties");
                                hashMap6.put("Reset Progress", "Voortgang resetten");
                                break;
                            case "Other Words":
                                hashMap6.put("Day", "Dag");
                                hashMap6.put("Skip", "Overspringen");
                                hashMap6.put("Next", "volgende");
                                hashMap6.put("Start", "Begin");
                                hashMap6.put("Left", "Links");
                                hashMap6.put("Are you sure want to finish?", "Weet je zeker dat je wilt eindigen?");
                                hashMap6.put("Are you sure want to delete?", "Weet je zeker dat je wilt verwijderen?");
                                hashMap6.put("ABS WORKOUT", "BUIKSPIEROEFENINGEN");
                                hashMap6.put("Days Left", "Dagen over");
                                hashMap6.put("Yes", "Ja");
                                hashMap6.put("No", "Nee");
                                hashMap6.put("Reminders", "herinneringen");
                                hashMap6.put("Select Days", "Selecteer dagen");
                                hashMap6.put("OK", "OK");
                                hashMap6.put("Cancel", "Annuleer");
                                hashMap6.put("Select Time", "Selecteer Tijd");
                                hashMap6.put("You have no reminders yet!!", "Je hebt nog geen herinneringen !!");
                                hashMap6.put("Are you sure want to reset progress?", "Weet je zeker dat je de voortgang wilt resetten?");
                                hashMap6.put("Please Wait", "Even geduld aub");
                                hashMap6.put("Rest", "Rust uit");
                                hashMap6.put("Continue", "Doorgaan met");
                                break;
                        }
                    }
                    // Stored under "Nederlands", the text of strings[6], as a separate map from
                    // the Dutch one even though the contents match.
                    languageMap.put(strings[j], hashMap6);
                    // The break ends the Nederlands branch; the "Indonesia" label that shares this
                    // line opens the branch for j = 7, the last entry of strings.
                    break;case "Indonesia":
                    HashMap<String, String> hashMap7 = new HashMap<>();
                    // Same five-category walk as the branches above, writing into the Indonesia
                    // map declared just before this loop.
                    for (int i = 0; i < category.length; i++) {
                        switch (category[i]) {
                            case "Lose Belly Fat":
                                hashMap7.put("Lose Belly Fat", "Menurunkan Belly Fat");
                                hashMap7.put("High Stepping", "Melangkah Tinggi");
                                hashMap7.put("Jumping Jacks", "Jumping Jacks");
                                // Key and value are the same text, so the Indonesia map returns
                                // the English name for this exercise.
                                hashMap7.put("Standing Bicycle Crunches", "Standing Bicycle Crunches");
                                hashMap7.put("Mountain Climber", "Pendaki gunung");
                                hashMap7.put("Abdominal Crunches", "Perut perut");
                                hashMap7.put("Heel Touch", "Heel Touch");
                                hashMap7.put("Plank", "Papan");
                                hashMap7.put("Cobra Stretch", "Cobra Stretch");
                                // The Left and Right stretch values keep "Left" and "Right" in
                                // English after the translated prefix.
                                hashMap7.put("Lying Twist Stretch Left", "Kebohongan Twist Stretch Left");
                                hashMap7.put("Lying Twist Stretch Right", "Kebohongan Twist Stretch Right");
                                break;
                            case "Rock Hard Abs":
                                hashMap7.put("Rock Hard Abs", "Rock Hard Abs");
                                hashMap7.put("Jumping Jacks", "Jumping Jacks");
                                hashMap7.put("Sit Ups", "Sit Ups");
                                hashMap7.put("Cross Arm Crunches", "Cross Arm Crunches");
                                hashMap7.put("Russian Twist", "Twist Rusia");
                                hashMap7.put("Mountain Climber", "Pendaki gunung");
                                // All three Heels spellings, here and in the Six Pack Abs block,
                                // map to "Tumit ke Surga".
                                hashMap7.put("Heels to the Heavens", "Tumit ke Surga");
                                hashMap7.put("Plank", "Papan");
                                hashMap7.put("Cobra Stretch", "Cobra Stretch");
                                hashMap7.put("Lying Twist Stretch Left", "Kebohongan Twist Stretch Left");
                                hashMap7.put("Lying Twist Stretch Right", "Kebohongan Twist Stretch Right");
                                break;
                            case "Six Pack Abs":
                                hashMap7.put("Six Pack Abs", "Six Pack Abs");
                                hashMap7.put("Bent Leg Twist", "Bent Leg Twist");
                                hashMap7.put("Reverse Crunches", "Reverse Crunches");
                                hashMap7.put("V Crunch", "V Crunch");
                                // Unlike the French, Italian, Dutch and Nederlands maps, which
                                // keep "Flutter Kickes", this one translates the name.
                                hashMap7.put("Flutter Kickes", "Tendangan Flutter");
                                hashMap7.put("Heel Touch", "Heel Touch");
                                hashMap7.put("Bicycle Crunches", "Sepeda Crunches");
                                hashMap7.put("X Man Crunches", "X Man Crunches");
                                hashMap7.put("Heels to Heavens", "Tumit ke Surga");
                                hashMap7.put("Side Crunches Left", "Side Crunches Kiri");
                                hashMap7.put("Side Crunches Right", "Side Crunches Benar");
                                hashMap7.put("V Up", "V Up");
                                hashMap7.put("Dumbbell Russian Twist", "Dumbbell Russian Twist");
                                // Same text as the two earlier "Plank" puts, so the final value
                                // stays "Papan".
                                hashMap7.put("Plank", "Papan");
                                hashMap7.put("Bicycle Crunches", "Sepeda Crunches");
                                hashMap7.put("X Man Crunch", "X Man Crunch");
                                hashMap7.put("Heels to the Heaven", "Tumit ke Surga");
                                hashMap7.put("Cobra Stretch", "Cobra Stretch");
                                hashMap7.put("Lying Twist Stretch Left", "Kebohongan Twist Stretch Left");
                                hashMap7.put("Lying Twist Stretch Right", "Kebohongan Twist Stretch Right");
                                break;
                            case "Side Menu":
                                hashMap7.put("Training Plans", "Rencana Pelatihan");
                                hashMap7.put("Reminder", "Peringatan");
                                // Lower-case key, as in every other language block.
                                hashMap7.put("language options", "pilihan bahasa");
                                hashMap7.put("Reset Progress", "Setel ulang Kemajuan");
                                break;
                            case "Other Words":
                                hashMap7.put("Day", "Hari");
                                hashMap7.put("Skip", "Melewatkan");
                                hashMap7.put("Next", "Berikutnya");
                                hashMap7.put("Start", "Mulai");
                                hashMap7.put("Left", "Kiri");
                                hashMap7.put("Are you sure want to finish?", "Anda yakin ingin selesai?");
                                hashMap7.put("Are you sure want to delete?", "Anda yakin ingin menghapus?");
                                hashMap7.put("ABS WORKOUT", "KERJA ABS");
                                hashMap7.put("Days Left", "Tersisa Hari");
                                // The value is two words, "iya nih"; values are stored and
                                // returned exactly as written.
                                hashMap7.put("Yes", "iya nih");
                                hashMap7.put("No", "Tidak");
                                hashMap7.put("Reminders", "Pengingat");
                                hashMap7.put("Select Days", "Pilih Hari");
                                hashMap7.put("OK", "baik");
                                hashMap7.put("Cancel", "Membatalkan");
                                hashMap7.put("Select Time", "Pilih Waktu");
                                hashMap7.put("You have no reminders yet!!", "Anda belum memiliki pengingat !!");
                                hashMap7.put("Are you sure want to reset progress?", "Anda yakin ingin mengatur ulang kemajuan?");
                                hashMap7.put("Please Wait", "Mohon tunggu");
                                // Supplies the Indonesia translation for the rest slots of all
                                // three plans.
                                hashMap7.put("Rest", "Beristirahat");
                                hashMap7.put("Continue", "Terus");
                                break;
                        }
                    }
                    // Stored under "Indonesia", the text of strings[7]; after this branch every
                    // name in strings except "English" has a map.
                    languageMap.put(strings[j], hashMap7);
                    // With strings holding 8 entries, j stops after 7, so this is the last branch
                    // that runs. No default branch exists, so a name added to strings without a
                    // matching case here gets no map.
                    break;
            }
        }
    }

    /**
     * Builds the lossbelly plan: 30 Days, each with its own new Exercise objects, one per namelist
     * entry handled by the switch below. Marking an exercise on one day leaves the other days
     * untouched.
     */
    public static ArrayList<Days> addLossBellyData() {
        // A new list per call; addHashMap stores it in map, and later calls never write into it.
        ArrayList<Days> daysArrayList = new ArrayList<>();
        // The plan length is fixed at 30 here and in the other two builders.
        for (int i = 0; i < 30; i++) {
            // One Days per iteration, 30 in all, each with its own name, done flag and exercise
            // list.
            Days days = new Days();
            // Worked example: i = 0 gives "Day 1", and i = 29 gives "Day 30". The whole name is
            // English text; the language maps hold only the word "Day", not these full names.
            days.setDay_name("Day " + Integer.toString(i + 1));
            // Every day starts not done, so a fresh build carries no progress from an earlier one.
            days.setIs_done(false);
            // Built inside the day loop, so each day gets a distinct list rather than a shared
            // reference.
            ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
            // The loop is bounded by namelist, but drawables is read with the same index, so
            // drawables must be at least as long.
            for (int j = 0; j < namelist.length; j++) {
                // Steps are chosen by position j, not by exercise name. Inserting or removing a
                // namelist entry shifts every later step onto a different exercise. With no
                // default branch, any index past 16 adds no Exercise, and the day silently comes
                // out shorter than namelist.
                switch (j) {
                    // Position 0 is "High Stepping" with drawables[0]. Steps come from the case,
                    // so swapping two namelist entries moves the names and images but leaves each
                    // step at its position.
                    case 0:
                        Exercise exercise = new Exercise();
                        exercise.setExercise_name(namelist[j]);
                        exercise.setDrwable(drawables[j]);
                        // Step strings take two forms here: "x" followed by a count, as in "x20",
                        // or a count followed by "s", as in "30s".
                        exercise.setStpes("x20");
                        exerciseArrayList.add(exercise);
                        break;
                    // Position 1, "Jumping Jacks", gets "x30", the highest count in this plan.
                    case 1:
                        Exercise exercise2 = new Exercise();
                        exercise2.setExercise_name(namelist[j]);
                        exercise2.setDrwable(drawables[j]);
                        exercise2.setStpes("x30");
                        exerciseArrayList.add(exercise2);
                        break;
                    case 2:
                        Exercise exercise3 = new Exercise();
                        exercise3.setExercise_name(namelist[j]);
                        exercise3.setDrwable(drawables[j]);
                        exercise3.setStpes("x20");
                        exerciseArrayList.add(exercise3);
                        break;
                    case 3:
                        Exercise exercise4 = new Exercise();
                        exercise4.setExercise_name(namelist[j]);
                        exercise4.setDrwable(drawables[j]);
                        exercise4.setStpes("x20");
                        exerciseArrayList.add(exercise4);
                        break;
                    // namelist[4] is "Rest" and drawables[4] is 0, so this Exercise has no image.
                    // Its step is "x10".
                    case 4:
                        Exercise exercise5 = new Exercise();
                        exercise5.setExercise_name(namelist[j]);
                        exercise5.setDrwable(drawables[j]);
                        exercise5.setStpes("x10");
                        exerciseArrayList.add(exercise5);
                        break;
                    case 5:
                        Exercise exercise6 = new Exercise();
                        exercise6.setExercise_name(namelist[j]);
                        exercise6.setDrwable(drawables[j]);
                        exercise6.setStpes("x16");
                        exerciseArrayList.add(exercise6);
                        break;
                    case 6:
                        Exercise exercise7 = new Exercise();
                        exercise7.setExercise_name(namelist[j]);
                        exercise7.setDrwable(drawables[j]);
                        // Position 6 is "Heel Touch" with "30s". Position 12 also holds "Heel
                        // Touch" but gets "20s", so the same exercise can carry different steps
                        // depending on where it sits.
                        exercise7.setStpes("30s");
                        exerciseArrayList.add(exercise7);
                        break;
                    // Position 7 is "Plank" with "x20"; the second "Plank", at position 13, gets
                    // "20s". The step form depends on the position only.
                    case 7:
                        Exercise exercise8 = new Exercise();
                        exercise8.setExercise_name(namelist[j]);
                        exercise8.setDrwable(drawables[j]);
                        exercise8.setStpes("x20");
                        exerciseArrayList.add(exercise8);
                        break;
                    case 8:
                        Exercise exercise9 = new Exercise();
                        exercise9.setExercise_name(namelist[j]);
                        exercise9.setDrwable(drawables[j]);
                        exercise9.setStpes("x20");
                        exerciseArrayList.add(exercise9);
                        break;
                    // namelist[9] is the second "Rest" and drawables[9] is 0; like position 4, it
                    // gets "x10".
                    case 9:
                        Exercise exercise10 = new Exercise();
                        exercise10.setExercise_name(namelist[j]);
                        exercise10.setDrwable(drawables[j]);
                        exercise10.setStpes("x10");
                        exerciseArrayList.add(exercise10);
                        break;
                    // Position 10 is "Mountain Climber" with "x16", while the first "Mountain
                    // Climber", at position 3, got "x20".
                    case 10:
                        Exercise exercise11 = new Exercise();
                        exercise11.setExercise_name(namelist[j]);
                        exercise11.setDrwable(drawables[j]);
                        exercise11.setStpes("x16");
                        exerciseArrayList.add(exercise11);
                        break;
                    case 11:
                        Exercise exercise12 = new Exercise();
                        exercise12.setExercise_name(namelist[j]);
                        exercise12.setDrwable(drawables[j]);
                        exercise12.setStpes("30s");
                        exerciseArrayList.add(exercise12);
                        break;
                    case 12:
                        Exercise exercise13 = new Exercise();
                        exercise13.setExercise_name(namelist[j]);
                        exercise13.setDrwable(drawables[j]);
                        // From position 12 to the end, every step is "20s", five in a row.
                        exercise13.setStpes("20s");
                        exerciseArrayList.add(exercise13);
                        break;
                    case 13:
                        Exercise exercise14 = new Exercise();
                        exercise14.setExercise_name(namelist[j]);
                        exercise14.setDrwable(drawables[j]);
                        exercise14.setStpes("20s");
                        exerciseArrayList.add(exercise14);
                        break;
                    case 14:
                        Exercise exercise15 = new Exercise();
                        exercise15.setExercise_name(namelist[j]);
                        exercise15.setDrwable(drawables[j]);
                        exercise15.setStpes("20s");
                        exerciseArrayList.add(exercise15);
                        break;
                    case 15:
                        Exercise exercise16 = new Exercise();
                        exercise16.setExercise_name(namelist[j]);
                        exercise16.setDrwable(drawables[j]);
                        exercise16.setStpes("20s");
                        exerciseArrayList.add(exercise16);
                        break;
                    // Last case: namelist has 17 entries, so j ends at 16 and every entry gets an
                    // Exercise.
                    case 16:
                        Exercise exercise17 = new Exercise();
                        exercise17.setExercise_name(namelist[j]);
                        exercise17.setDrwable(drawables[j]);
                        exercise17.setStpes("20s");
                        exerciseArrayList.add(exercise17);
                        break;
                }
            }
            // Each day gets its own list, so changes to one day's exercises do not affect another.
            days.setExerciseArrayList(exerciseArrayList);
            // Days are added in loop order, so index i of the returned list always holds the day
            // named "Day " + (i + 1).
            daysArrayList.add(days);
        }
        // The caller owns the returned list; addHashMap stores it in map as the lossbelly plan.
        return daysArrayList;
    }

    /**
     * Builds the rockhard plan the same way as addLossBellyData. It uses namelistrockhard and
     * drawableshardabs, with cases 0 to 18 covering all 19 entries.
     */
    public static ArrayList<Days> addRockHardAbs() {
        // Same shape as addLossBellyData: 30 Days, each holding its own 19 new Exercise objects.
        ArrayList<Days> daysArrayList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            Days days = new Days();
            days.setDay_name("Day " + Integer.toString(i + 1));
            days.setIs_done(false);
            ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
            // drawableshardabs is read with the same index, so it must have at least
            // namelistrockhard.length entries.
            for (int j = 0; j < namelistrockhard.length; j++) {
                // Steps follow position j only; with no default branch, entries added past index
                // 18 produce no Exercise.
                switch (j) {
                    // Position 0 is "Jumping Jacks" with "x20", using drawableshardabs[0] for the
                    // image.
                    case 0:
                        Exercise exercise = new Exercise();
                        exercise.setExercise_name(namelistrockhard[j]);
                        exercise.setDrwable(drawableshardabs[j]);
                        exercise.setStpes("x20");
                        exerciseArrayList.add(exercise);
                        break;
                    case 1:
                        Exercise exercise2 = new Exercise();
                        exercise2.setExercise_name(namelistrockhard[j]);
                        exercise2.setDrwable(drawableshardabs[j]);
                        exercise2.setStpes("x15");
                        exerciseArrayList.add(exercise2);
                        break;
                    case 2:
                        Exercise exercise3 = new Exercise();
                        exercise3.setExercise_name(namelistrockhard[j]);
                        exercise3.setDrwable(drawableshardabs[j]);
                        exercise3.setStpes("x15");
                        exerciseArrayList.add(exercise3);
                        break;
                    case 3:
                        Exercise exercise4 = new Exercise();
                        exercise4.setExercise_name(namelistrockhard[j]);
                        exercise4.setDrwable(drawableshardabs[j]);
                        exercise4.setStpes("x20");
                        exerciseArrayList.add(exercise4);
                        break;
                    // namelistrockhard[4] is "Rest" and drawableshardabs[4] is 0; the step is
                    // "x26".
                    case 4:
                        Exercise exercise5 = new Exercise();
                        exercise5.setExercise_name(namelistrockhard[j]);
                        exercise5.setDrwable(drawableshardabs[j]);
                        exercise5.setStpes("x26");
                        exerciseArrayList.add(exercise5);
                        break;
                    case 5:
                        Exercise exercise6 = new Exercise();
                        exercise6.setExercise_name(namelistrockhard[j]);
                        exercise6.setDrwable(drawableshardabs[j]);
                        exercise6.setStpes("x8");
                        exerciseArrayList.add(exercise6);
                        break;
                    // Position 6, "Heels to the Heavens", gets "60s", the first timed step in this
                    // plan.
                    case 6:
                        Exercise exercise7 = new Exercise();
                        exercise7.setExercise_name(namelistrockhard[j]);
                        exercise7.setDrwable(drawableshardabs[j]);
                        exercise7.setStpes("60s");
                        exerciseArrayList.add(exercise7);
                        break;
                    case 7:
                        Exercise exercise8 = new Exercise();
                        exercise8.setExercise_name(namelistrockhard[j]);
                        exercise8.setDrwable(drawableshardabs[j]);
                        exercise8.setStpes("x15");
                        exerciseArrayList.add(exercise8);
                        break;
                    case 8:
                        Exercise exercise9 = new Exercise();
                        exercise9.setExercise_name(namelistrockhard[j]);
                        exercise9.setDrwable(drawableshardabs[j]);
                        exercise9.setStpes("x15");
                        exerciseArrayList.add(exercise9);
                        break;
                    // The second "Rest", at position 9, gets "x20", with drawable 0.
                    case 9:
                        Exercise exercise10 = new Exercise();
                        exercise10.setExercise_name(namelistrockhard[j]);
                        exercise10.setDrwable(drawableshardabs[j]);
                        exercise10.setStpes("x20");
                        exerciseArrayList.add(exercise10);
                        break;
                    case 10:
                        Exercise exercise11 = new Exercise();
                        exercise11.setExercise_name(namelistrockhard[j]);
                        exercise11.setDrwable(drawableshardabs[j]);
                        exercise11.setStpes("x26");
                        exerciseArrayList.add(exercise11);
                        break;
                    case 11:
                        Exercise exercise12 = new Exercise();
                        exercise12.setExercise_name(namelistrockhard[j]);
                        exercise12.setDrwable(drawableshardabs[j]);
                        exercise12.setStpes("x8");
                        exerciseArrayList.add(exercise12);
                        break;
                    // Position 12 is "Mountain Climber" with "60s", while position 5, also
                    // "Mountain Climber", got "x8"; steps follow position, not name.
                    case 12:
                        Exercise exercise13 = new Exercise();
                        exercise13.setExercise_name(namelistrockhard[j]);
                        exercise13.setDrwable(drawableshardabs[j]);
                        exercise13.setStpes("60s");
                        exerciseArrayList.add(exercise13);
                        break;
                    case 13:
                        Exercise exercise14 = new Exercise();
                        exercise14.setExercise_name(namelistrockhard[j]);
                        exercise14.setDrwable(drawableshardabs[j]);
                        exercise14.setStpes("30s");
                        exerciseArrayList.add(exercise14);
                        break;
                    // The third "Rest", at position 14, gets "30s", the step shared by every
                    // remaining position.
                    case 14:
                        Exercise exercise15 = new Exercise();
                        exercise15.setExercise_name(namelistrockhard[j]);
                        exercise15.setDrwable(drawableshardabs[j]);
                        exercise15.setStpes("30s");
                        exerciseArrayList.add(exercise15);
                        break;
                    case 15:
                        Exercise exercise16 = new Exercise();
                        exercise16.setExercise_name(namelistrockhard[j]);
                        exercise16.setDrwable(drawableshardabs[j]);
                        exercise16.setStpes("30s");
                        exerciseArrayList.add(exercise16);
                        break;
                    case 16:
                        Exercise exercise17 = new Exercise();
                        exercise17.setExercise_name(namelistrockhard[j]);
                        exercise17.setDrwable(drawableshardabs[j]);
                        exercise17.setStpes("30s");
                        exerciseArrayList.add(exercise17);
                        break;
                    case 17:
                        Exercise exercise18 = new Exercise();
                        exercise18.setExercise_name(namelistrockhard[j]);
                        exercise18.setDrwable(drawableshardabs[j]);
                        exercise18.setStpes("30s");
                        exerciseArrayList.add(exercise18);
                        break;
                    // Last case: namelistrockhard has 19 entries, so j ends at 18.
                    case 18:
                        Exercise exercise19 = new Exercise();
                        exercise19.setExercise_name(namelistrockhard[j]);
                        exercise19.setDrwable(drawableshardabs[j]);
                        exercise19.setStpes("30s");
                        exerciseArrayList.add(exercise19);
                        break;
                }
            }
            // Each day holds its own list, so marking an exercise on one day does not touch
            // another day.
            days.setExerciseArrayList(exerciseArrayList);
            daysArrayList.add(days);
        }
        // Returned to addHashMap, which stores it under "rockhard".
        return daysArrayList;
    }

    /**
     * Builds the sixpack plan the same way as addLossBellyData. It uses namelistsixpack and
     * drawablessixpaxks, with cases 0 to 27 covering all 28 entries.
     */
    public static ArrayList<Days> addSixPackAbs() {
        // Same shape as the other two builders: 30 Days, each with 28 new Exercise objects.
        ArrayList<Days> daysArrayList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            Days days = new Days();
            days.setDay_name("Day " + Integer.toString(i + 1));
            days.setIs_done(false);
            ArrayList<Exercise> exerciseArrayList = new ArrayList<>();
            // drawablessixpaxks is read with the same index, so it must have at least
            // namelistsixpack.length entries.
            for (int j = 0; j < namelistsixpack.length; j++) {
                // Steps follow position j only; with no default branch, entries added past index
                // 27 produce no Exercise.
                switch (j) {
                    // Position 0 is "Bent Leg Twist" with "x6", the lowest count in any of the
                    // three plans.
                    case 0:
                        Exercise exercise = new Exercise();
                        exercise.setExercise_name(namelistsixpack[j]);
                        exercise.setDrwable(drawablessixpaxks[j]);
                        exercise.setStpes("x6");
                        exerciseArrayList.add(exercise);
                        break;
                    case 1:
                        Exercise exercise2 = new Exercise();
                        exercise2.setExercise_name(namelistsixpack[j]);
                        exercise2.setDrwable(drawablessixpaxks[j]);
                        exercise2.setStpes("x8");
                        exerciseArrayList.add(exercise2);
                        break;
                    case 2:
                        Exercise exercise3 = new Exercise();
                        exercise3.setExercise_name(namelistsixpack[j]);
                        exercise3.setDrwable(drawablessixpaxks[j]);
                        exercise3.setStpes("x10");
                        exerciseArrayList.add(exercise3);
                        break;
                    // Position 3, "Flutter Kickes", gets "40s", the first timed step here.
                    case 3:
                        Exercise exercise4 = new Exercise();
                        exercise4.setExercise_name(namelistsixpack[j]);
                        exercise4.setDrwable(drawablessixpaxks[j]);
                        exercise4.setStpes("40s");
                        exerciseArrayList.add(exercise4);
                        break;
                    // namelistsixpack[4] is "Rest" and drawablessixpaxks[4] is 0; the step is
                    // "x30".
                    case 4:
                        Exercise exercise5 = new Exercise();
                        exercise5.setExercise_name(namelistsixpack[j]);
                        exercise5.setDrwable(drawablessixpaxks[j]);
                        exercise5.setStpes("x30");
                        exerciseArrayList.add(exercise5);
                        break;
                    case 5:
                        Exercise exercise6 = new Exercise();
                        exercise6.setExercise_name(namelistsixpack[j]);
                        exercise6.setDrwable(drawablessixpaxks[j]);
                        exercise6.setStpes("x24");
                        exerciseArrayList.add(exercise6);
                        break;
                    case 6:
                        Exercise exercise7 = new Exercise();
                        exercise7.setExercise_name(namelistsixpack[j]);
                        exercise7.setDrwable(drawablessixpaxks[j]);
                        exercise7.setStpes("x15");
                        exerciseArrayList.add(exercise7);
                        break;
                    case 7:
                        Exercise exercise8 = new Exercise();
                        exercise8.setExercise_name(namelistsixpack[j]);
                        exercise8.setDrwable(drawablessixpaxks[j]);
                        exercise8.setStpes("x15");
                        exerciseArrayList.add(exercise8);
                        break;
                    case 8:
                        Exercise exercise9 = new Exercise();
                        exercise9.setExercise_name(namelistsixpack[j]);
                        exercise9.setDrwable(drawablessixpaxks[j]);
                        exercise9.setStpes("x15");
                        exerciseArrayList.add(exercise9);
                        break;
                    // The second "Rest", at position 9, gets "x15" and drawable 0.
                    case 9:
                        Exercise exercise10 = new Exercise();
                        exercise10.setExercise_name(namelistsixpack[j]);
                        exercise10.setDrwable(drawablessixpaxks[j]);
                        exercise10.setStpes("x15");
                        exerciseArrayList.add(exercise10);
                        break;
                    case 10:
                        Exercise exercise11 = new Exercise();
                        exercise11.setExercise_name(namelistsixpack[j]);
                        exercise11.setDrwable(drawablessixpaxks[j]);
                        exercise11.setStpes("x15");
                        exerciseArrayList.add(exercise11);
                        break;
                    case 11:
                        Exercise exercise12 = new Exercise();
                        exercise12.setExercise_name(namelistsixpack[j]);
                        exercise12.setDrwable(drawablessixpaxks[j]);
                        exercise12.setStpes("x20");
                        exerciseArrayList.add(exercise12);
                        break;
                    // Position 12 is "V Up" with "50s"; the second "V Up", at position 22, gets
                    // "30s".
                    case 12:
                        Exercise exercise13 = new Exercise();
                        exercise13.setExercise_name(namelistsixpack[j]);
                        exercise13.setDrwable(drawablessixpaxks[j]);
                        exercise13.setStpes("50s");
                        exerciseArrayList.add(exercise13);
                        break;
                    case 13:
                        Exercise exercise14 = new Exercise();
                        exercise14.setExercise_name(namelistsixpack[j]);
                        exercise14.setDrwable(drawablessixpaxks[j]);
                        exercise14.setStpes("x24");
                        exerciseArrayList.add(exercise14);
                        break;
                    // The third "Rest", at position 14, gets "x15".
                    case 14:
                        Exercise exercise15 = new Exercise();
                        exercise15.setExercise_name(namelistsixpack[j]);
                        exercise15.setDrwable(drawablessixpaxks[j]);
                        exercise15.setStpes("x15");
                        exerciseArrayList.add(exercise15);
                        break;
                    case 15:
                        Exercise exercise16 = new Exercise();
                        exercise16.setExercise_name(namelistsixpack[j]);
                        exercise16.setDrwable(drawablessixpaxks[j]);
                        exercise16.setStpes("x15");
                        exerciseArrayList.add(exercise16);
                        break;
                    case 16:
                        Exercise exercise17 = new Exercise();
                        exercise17.setExercise_name(namelistsixpack[j]);
                        exercise17.setDrwable(drawablessixpaxks[j]);
                        exercise17.setStpes("x15");
                        exerciseArrayList.add(exercise17);
                        break;
                    case 17:
                        Exercise exercise18 = new Exercise();
                        exercise18.setExercise_name(namelistsixpack[j]);
                        exercise18.setDrwable(drawablessixpaxks[j]);
                        exercise18.setStpes("x15");
                        exerciseArrayList.add(exercise18);
                        break;
                    // Position 18, "Heels to the Heaven", gets "x20"; position 8, spelled "Heels
                    // to Heavens", got "x15".
                    case 18:
                        Exercise exercise19 = new Exercise();
                        exercise19.setExercise_name(namelistsixpack[j]);
                        exercise19.setDrwable(drawablessixpaxks[j]);
                        exercise19.setStpes("x20");
                        exerciseArrayList.add(exercise19);
                        break;
                    // The fourth "Rest", at position 19, gets "30s"; from here to the end every
                    // step is "30s".
                    case 19:
                        Exercise exercise20 = new Exercise();
                        exercise20.setExercise_name(namelistsixpack[j]);
                        exercise20.setDrwable(drawablessixpaxks[j]);
                        exercise20.setStpes("30s");
                        exerciseArrayList.add(exercise20);
                        break;
                    // This case sets the drawable before the name, the reverse of the other cases.
                    // It reads the same index j for both.
                    case 20:
                        Exercise exercise21 = new Exercise();
                        exercise21.setDrwable(drawablessixpaxks[j]);
                        exercise21.setExercise_name(namelistsixpack[j]);
                        exercise21.setStpes("30s");
                        exerciseArrayList.add(exercise21);
                        break;
                    case 21:
                        Exercise exercise22 = new Exercise();
                        exercise22.setExercise_name(namelistsixpack[j]);
                        exercise22.setDrwable(drawablessixpaxks[j]);
                        exercise22.setStpes("30s");
                        exerciseArrayList.add(exercise22);
                        break;
                    case 22:
                        Exercise exercise23 = new Exercise();
                        exercise23.setExercise_name(namelistsixpack[j]);
                        exercise23.setDrwable(drawablessixpaxks[j]);
                        exercise23.setStpes("30s");
                        exerciseArrayList.add(exercise23);
                        break;
                    case 23:
                        Exercise exercise24 = new Exercise();
                        exercise24.setExercise_name(namelistsixpack[j]);
                        exercise24.setDrwable(drawablessixpaxks[j]);
                        exercise24.setStpes("30s");
                        exerciseArrayList.add(exercise24);
                        break;
                    // The fifth and last "Rest", at position 24, with drawable 0.
                    case 24:
                        Exercise exercise25 = new Exercise();
                        exercise25.setExercise_name(namelistsixpack[j]);
                        exercise25.setDrwable(drawablessixpaxks[j]);
                        exercise25.setStpes("30s");
                        exerciseArrayList.add(exercise25);
                        break;
                    case 25:
                        Exercise exercise26 = new Exercise();
                        exercise26.setExercise_name(namelistsixpack[j]);
                        exercise26.setDrwable(drawablessixpaxks[j]);
                        exercise26.setStpes("30s");
                        exerciseArrayList.add(exercise26);
                        break;
                    case 26:
                        Exercise exercise27 = new Exercise();
                        exercise27.setExercise_name(namelistsixpack[j]);
                        exercise27.setDrwable(drawablessixpaxks[j]);
                        exercise27.setStpes("30s");
                        exerciseArrayList.add(exercise27);
                        break;
                    // Last case: namelistsixpack has 28 entries, so j ends at 27 and every entry
                    // is covered.
                    case 27:
                        Exercise exercise28 = new Exercise();
                        exercise28.setExercise_name(namelistsixpack[j]);
                        exercise28.setDrwable(drawablessixpaxks[j]);
                        exercise28.setStpes("30s");
                        exerciseArrayList.add(exercise28);
                        break;
                }
            }
            // Each day gets its own list of 28 new Exercise objects.
            days.setExerciseArrayList(exerciseArrayList);
            // Days go in loop order, so index i holds "Day " + (i + 1).
            daysArrayList.add(days);
        }
        // Returned to addHashMap, which stores it under "sixpack".
        return daysArrayList;
    }
}
