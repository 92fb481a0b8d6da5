/*
 * Binds a list of workout days to cards. Each card shows a day label and either a done check or a
 * circular progress of completed exercises, and the card whose displayed label equals current_day
 * is highlighted. The constructor reads the selected language from SharedPrefs once. For any
 * language other than English it keeps that language's translation map, which onBindViewHolder
 * uses to translate the "Day" word of each label. Taps go through the view holder to the
 * ItemListener with the tapped Days and its adapter position.
 */
package com.quavirio.my.perfect.abs.mpa.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.quavirio.my.perfect.abs.mpa.app.model.Exercise;
import com.obdafen.circleprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

public class DaysRecyclerAdapter extends RecyclerView.Adapter<DaysRecyclerAdapter.MyViewHolder> {

    Context context;
    ArrayList<Days> days;
    int dayIndex;
    protected ItemListener itemListener;
    private String current_day;
    private ArrayList<Days> done_days;
    /**
     * Keyed by language name. Each inner map translates English words, such as the "Day" key used
     * on bind, into that language.
     */
    private HashMap<String, HashMap<String, String>> languageMap;
    private HashMap<String, String> map;
    /**
     * True when the selected language is not English. In that case map holds that language's
     * translations and labels are rebuilt from them on bind.
     */
    private boolean flag = false;

    public DaysRecyclerAdapter(Context context, ArrayList<Days> days, int dayIndex, ItemListener itemListener
            , String current_day, ArrayList<Days> done_days, HashMap<String, HashMap<String, String>> map) {
        this.context = context;
        this.days = days;
        this.dayIndex = dayIndex;
        this.itemListener = itemListener;
        this.current_day = current_day;
        this.done_days = done_days;
        this.languageMap = map;

        // The comparison ignores case, so "english" also keeps the untranslated labels. The
        // language is read only here, so a change of language takes effect only with a new
        // adapter.
        if(SharedPrefs.getString(context,"selected_language").equalsIgnoreCase("English"))
        {
            flag = false;

        }else
        {

            flag = true;
            this.map = languageMap.get(SharedPrefs.getString(context,"selected_language"));

        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        if(flag)
        {

            // Translate the "Day" prefix and keep the day number
            String strings[] = days.get(position).getDay_name().split(" ");
            // The day name must have a word after its first space. "Day 5" splits into ["Day","5"]
            // and is shown as the translated "Day" followed by " 5".
            holder.dayNameText.setText(this.map.get("Day")+ " " + strings[1]);

        }else
        {
            holder.dayNameText.setText(days.get(position).getDay_name());
        }

        // Both visibilities are set on every bind because holders are reused. A finished day swaps
        // the progress circle for the check image.
        if(days.get(position).isIs_done())
        {

            holder.progressBar.setVisibility(View.GONE);
            holder.checkImage.setVisibility(View.VISIBLE);
        }else
        {

            holder.progressBar.setVisibility(View.VISIBLE);
            holder.checkImage.setVisibility(View.GONE);
        }

        Log.e("Adapter_Current_day", current_day);

        // current_day is matched against the label as shown. In translated mode it must therefore
        // be in the translated form for the highlight to apply.
        if(current_day.equals(holder.dayNameText.getText().toString()))
        {

            // Highlighted card: black background with white label, white progress text and colour,
            // and the progress_background_fill colour behind the circle.
            holder.dayCard.setCardBackgroundColor(context.getResources().getColor(R.color.black));
            holder.dayNameText.setTextColor(context.getResources().getColor(R.color.white));
            holder.progressBar.setTextColor(context.getResources().getColor(R.color.
                    white));
            holder.progressBar.setProgressColor(context.getResources().getColor(R.color
                    .white));
            holder.progressBar.setBackgroundColor(context.getResources().getColor(R.color.progress_background_fill));
            ArrayList<Exercise> exercises = days.get(position).getExerciseArrayList();
            int count = 0;
            for(int i=0;i<exercises.size();i++)
            {

                if(exercises.get(i).isIs_complete())
                {

                    count++;
                }

            }

            // The division is done in integers before the float conversion. For example, 2 of 3
            // done gives 200/3 = 66, so progress 66.0 and text "66.0". The day's exercise list
            // must not be empty, since its size is the divisor.
            float temp = (count*100)/exercises.size();

            holder.progressBar.setProgress(temp);

            String progress_text = String.valueOf(temp);

            holder.progressBar.setText(progress_text);

        }else
        {


            // Every other card gets the white background and card text colours. This resets any
            // highlight colours that a reused holder carried over from an earlier row.
            holder.dayCard.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.dayNameText.setTextColor(context.getResources().getColor(R.color.card_text));
            holder.progressBar.setTextColor(context.getResources().getColor(R.color.card_text));
            holder.progressBar.setProgressColor(context.getResources().getColor(R.color
                    .white));
            holder.progressBar.setBackgroundColor(context.getResources().getColor(R.color.progress_background));

            ArrayList<Exercise> exercises = days.get(position).getExerciseArrayList();
            int count = 0;
            for(int i=0;i<exercises.size();i++)
            {

                if(exercises.get(i).isIs_complete())
                {

                    count++;
                }

            }

            // Same percentage as in the highlighted branch. For example, 1 of 4 done gives 100/4 =
            // 25, shown as "25.0".
            float temp = (count*100)/exercises.size();

            holder.progressBar.setProgress(temp);

            String progress_text = String.valueOf(temp);

            holder.progressBar.setText(progress_text);

        }


    }

    /**
     * Caches the card's views and forwards taps anywhere on the item to itemListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView dayNameText;
        CardView dayCard;
        ImageView checkImage;
        CircleProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            dayCard = itemView.findViewById(R.id.dayCard);
            dayNameText = itemView.findViewById(R.id.txt_dayname);
            progressBar = itemView.findViewById(R.id.circularProgressbar);
            checkImage = itemView.findViewById(R.id.img_check);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at tap time, so the Days passed is the one at the row's
            // current position.
            if(itemListener != null)
                itemListener.onItemClick(days.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    /**
     * Receives the tapped Days object together with its position.
     */
    public interface ItemListener
    {
        void onItemClick(Days days, int position);
    }
}
