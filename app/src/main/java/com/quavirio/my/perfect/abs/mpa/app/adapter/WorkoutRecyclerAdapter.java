/*
 * Lists exercises as cards with their name, step text and an animated GIF, followed by one
 * invisible trailing card. The constructor reads "selected_language" once. For any language other
 * than English it keeps that language's translation map, and each exercise name is looked up in it
 * on bind. No click handling is set up, so the list is for display only.
 */
package com.quavirio.my.perfect.abs.mpa.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;
import com.cunoraz.gifview.library.GifView;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkoutRecyclerAdapter extends RecyclerView.Adapter<WorkoutRecyclerAdapter.MyViewHolder> {

    Context context;
    ArrayList<Exercise> exercises;
    /**
     * Keyed by language name. Each inner map translates English exercise names into that language.
     */
    private HashMap<String, HashMap<String, String>> languageMap;
    private HashMap<String, String> map;
    private boolean flag = false;

    public WorkoutRecyclerAdapter(Context context, ArrayList<Exercise> exercises, HashMap<String, HashMap<String
            , String>> languageMap) {
        this.context = context;
        this.exercises = exercises;
        this.languageMap = languageMap;

        if(SharedPrefs.getString(context,"selected_language").equalsIgnoreCase("English"))
        {
            flag = false;

        }else
        {

            // The language is read only at construction, so a later change of language takes
            // effect only with a new adapter.
            flag = true;
            this.map = languageMap.get(SharedPrefs.getString(context,"selected_language"));

        }
    }

    // One extra trailing item, rendered as an invisible card
    @Override
    public int getItemCount() {
        return exercises.size()+1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_recycle_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Positions below exercises.size() bind an exercise, and position size is the padding
        // card. For example, 3 exercises fill positions 0 to 2 and hide position 3.
        if(position<= exercises.size()-1) {

            holder.exerciseCard.setVisibility(View.VISIBLE);
            holder.stepsText.setText(exercises.get(position).getStpes());

            // A drawable of 0 means no GIF: setGifResource is skipped and the GIF view hidden.
            holder.exerciseGif.setVisibility(exercises.get(position).getDrwable() != 0 ? View.VISIBLE : View.INVISIBLE);
            if(exercises.get(position).getDrwable() != 0) {
                holder.exerciseGif.setGifResource(exercises.get(position).getDrwable());
            }

            if(flag)
            {

                // The translation is looked up with the exercise's English name as the key.
                holder.workoutNameText.setText(map.get(exercises.get(position).getExercise_name()));

            }else
            {
                holder.workoutNameText.setText(exercises.get(position).getExercise_name());
            }

        }else
        {


            // Only the card is hidden. Its child views keep a reused holder's previous content.
            holder.exerciseCard.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Caches the row's views once per holder. No listeners are attached.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView workoutNameText;
        TextView stepsText;
        GifView exerciseGif;
        CardView exerciseCard;

        public MyViewHolder(View itemView) {
            super(itemView);
            workoutNameText = itemView.findViewById(R.id.txt_workout_name);
            stepsText = itemView.findViewById(R.id.txt_exercise_steps);
            exerciseGif = itemView.findViewById(R.id.img_exercise_img);
            exerciseCard = itemView.findViewById(R.id.exerciseCard);
        }
    }
}
