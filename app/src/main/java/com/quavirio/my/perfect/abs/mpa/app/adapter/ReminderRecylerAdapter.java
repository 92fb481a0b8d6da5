/*
 * Lists reminders as cards, each showing the time, the repeat days abbreviated and an on/off
 * switch, followed by one trailing invisible card. Taps on the time, the repeat days or the delete
 * icon all go to ItemListner with the tapped view, so the listener tells them apart by view ID.
 * Switch toggles go to OnItemCheckedChangeListener with the row's bound position and new state.
 * The adapter only reports these events and never edits the reminders itself.
 */
package com.quavirio.my.perfect.abs.mpa.app.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.model.Reminder;

import java.util.ArrayList;

public class ReminderRecylerAdapter extends RecyclerView.Adapter<ReminderRecylerAdapter.MyViewHolder> {


    Context context;
    ArrayList<Reminder> reminders;
     ItemListner itemListener;
     OnItemCheckedChangeListener checkedChangeListener;

    public ReminderRecylerAdapter(Context context, ArrayList<Reminder> reminders, ItemListner itemListener, OnItemCheckedChangeListener checkedChangeListener) {
        this.context = context;
        this.reminders = reminders;
        this.itemListener = itemListener;
        this.checkedChangeListener = checkedChangeListener;

    }

    // One extra trailing item, rendered as an invisible card
    @Override
    public int getItemCount() {
        return reminders.size()+1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_recyler_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Positions 0 to size-1 are reminders, and the last position, equal to size, is the
        // padding card. With 2 reminders, positions 0 and 1 bind data and position 2 is hidden.
        if(position <= reminders.size()-1) {

            holder.reminderCard.setVisibility(View.VISIBLE);
            holder.timeText.setText(reminders.get(position).getTime());
            // A reused holder still has the listener of its earlier row, which must not hear this
            // bind's setChecked.
            holder.reminderSwitch.setOnCheckedChangeListener(null);

            // The switch is set explicitly either way because a reused holder may still show the
            // previous row's state.
            if(reminders.get(position).isIs_on())
            {

                holder.reminderSwitch.setChecked(true);
            }else
            {
                holder.reminderSwitch.setChecked(false);
            }

            // This listener captures the bound position, which is declared final for that reason,
            // and reports it with the new checked state.
            holder.reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    if(checkedChangeListener != null)
                    {

                        checkedChangeListener.onItemCheckedChanged(position, b);
                    }
                }
            });

            // Comma-separated three-letter day abbreviations
            StringBuilder stringBuilder = new StringBuilder();

            // Each day name must be at least three characters long. ["Monday","Friday"] gives
            // "Mon,Fri", with a comma only between entries, and a reminder with no days gives
            // empty text.
            for (int i = 0; i < reminders.get(position).getDays().size(); i++) {
                stringBuilder.append(reminders.get(position).getDays().get(i).substring(0, 3));

                if (i<reminders.get(position).getDays().size()-1)
                    stringBuilder.append(",");
            }

            Log.e("StringBuilder", stringBuilder.toString());

            holder.repeatDaysText.setText(stringBuilder.toString());

        }else
        {


            // INVISIBLE hides the card but keeps its space in the list. Its child views keep
            // whatever a reused holder last showed.
            holder.reminderCard.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Three child views get this holder as their click listener. The switch is instead wired on
     * each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView timeText;
        ImageView deleteImage;
        TextView repeatDaysText;
        Switch reminderSwitch;
        CardView reminderCard;

        public MyViewHolder(View itemView) {
            super(itemView);
            reminderCard = itemView.findViewById(R.id.reminderCard);
            timeText = itemView.findViewById(R.id.txt_time);
            timeText.setOnClickListener(this);
            repeatDaysText = itemView.findViewById(R.id.txt_repeat_days);
            repeatDaysText.setOnClickListener(this);
            deleteImage = itemView.findViewById(R.id.img_delete);
            deleteImage.setOnClickListener(this);
            reminderSwitch = itemView.findViewById(R.id.sw_reminder);

        }

        @Override
        public void onClick(View view) {

            // All three cases make the same call. The view passed lets the listener see which one
            // was tapped.
            switch (view.getId())
            {

                case R.id.txt_time:

                    if(itemListener != null)
                    {

                        itemListener.onViewClciked(view, getAdapterPosition());
                    }

                    break;

                case R.id.txt_repeat_days:

                    if(itemListener != null)
                    {

                        itemListener.onViewClciked(view, getAdapterPosition());
                    }

                    break;
                case R.id.img_delete:

                    if(itemListener != null)
                    {

                        itemListener.onViewClciked(view, getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Called with the tapped view and the holder's adapter position, as read at tap time.
     */
    public interface ItemListner
    {

        void onViewClciked(View v, int position);
    }

    public interface OnItemCheckedChangeListener
    {

        void onItemCheckedChanged(int position, boolean isChecked);
    }

}
