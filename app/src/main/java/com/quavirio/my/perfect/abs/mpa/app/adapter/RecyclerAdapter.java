/*
 * Binds each Days entry in the list to a card row and sends row taps to an ItemListener along with
 * the day at the tapped position. The list reference and current_day are stored at construction;
 * the list is read again on every bind and every tap. Each bind sets both states of every view it
 * touches, the check image against the progress ring and the highlight colours, so a recycled
 * holder never keeps the look of its previous row.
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
import com.quavirio.my.perfect.abs.mpa.app.model.Days;
import com.obdafen.circleprogressbar.CircleProgressBar;

import java.util.ArrayList;

/**
 * Day list showing the name, a check mark for done days, and a black card for the day equal to
 * current_day.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    Context context;
    ArrayList<Days> days;
    protected ItemListener itemListener;
    /**
     * Set only in the constructor and compared with each row's displayed day name.
     */
    private String current_day;

    public RecyclerAdapter(Context context, ArrayList<Days> days, ItemListener itemListener, String current_day)
    {
        this.context = context;
        this.days = days;
        this.itemListener = itemListener;
        this.current_day = current_day;
        // String.valueOf turns a null current_day into the text "null" for the log.
        Log.e("current_day in adapter", String.valueOf(this.current_day));

    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed so the row gets its layout params, while attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.dayNameText.setText(days.get(position).getDay_name());

        // The ring text is always set to "0"; no progress is worked out in this adapter.
        holder.progressBar.setText("0");

        // Done days show the check and hide the ring; all other days do the opposite.
        if(days.get(position).isIs_done())
        {

            holder.checkImage.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        }else
        {
            holder.checkImage.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        // Exact, case-sensitive match on the shown name. A null current_day never matches.
        if(holder.dayNameText.getText().toString().equals(current_day))
        {

            Log.e("holder text", holder.dayNameText.getText().toString());
            // This branch is reached only when equals returned true, so current_day is non-null
            // here.
            Log.e("CurrentDay", current_day);
            holder.dayCard.setCardBackgroundColor(context.getResources().getColor(R.color.black));
            holder.dayNameText.setTextColor(context.getResources().getColor(R.color.white));

        }else
        {
            // Resets both colours, so a reused holder from the highlighted row does not stay
            // black.
            holder.dayCard.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.dayNameText.setTextColor(context.getResources().getColor(R.color.card_text));
        }


    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView dayNameText;
        CardView dayCard;
        ImageView checkImage;
        CircleProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The whole row view is clickable, so a tap anywhere on the card reaches onClick.
            itemView.setOnClickListener(this);
            dayNameText = itemView.findViewById(R.id.txt_dayname);
            dayCard = itemView.findViewById(R.id.dayCard);
            checkImage = itemView.findViewById(R.id.img_check);
            progressBar = itemView.findViewById(R.id.circularProgressbar);

        }

        @Override
        public void onClick(View view) {

            // The day passed on is read at the holder's current adapter position.
            if(itemListener != null)
                itemListener.onItemClick(days.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    public interface ItemListener
    {
        /**
         * Called with the tapped day and its adapter position.
         */
        void onItemClick(Days days, int position);
    }

}
