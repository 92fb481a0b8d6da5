/*
 * Shows a list of languages, each with its name, a flag image and a radio button that is checked
 * only for the language stored under "selected_language" in SharedPrefs. Row taps go to
 * RecyclerViewClickListener with the adapter position. Radio changes go to
 * OnItemCheckedChangeListener with the position the row was bound at. Neither callback changes the
 * stored selection here, so the radios move only after the caller stores a new language and the
 * rows are bound again.
 */
package com.quavirio.my.perfect.abs.mpa.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavirio.my.perfect.abs.mpa.app.R;
import com.quavirio.my.perfect.abs.mpa.app.common.SharedPrefs;
import com.quavirio.my.perfect.abs.mpa.app.model.Language;

import java.util.ArrayList;

public class LanguageRecyclerAdapter extends RecyclerView.Adapter<LanguageRecyclerAdapter.MyViewHolder> {

    Context context;
    ArrayList<Language> languages;
    private RecyclerViewClickListener itemListener;
    private OnItemCheckedChangeListener onItemCheckedChangeListener;

    public LanguageRecyclerAdapter(Context context, ArrayList<Language> languages, RecyclerViewClickListener itemListener
            , OnItemCheckedChangeListener onItemCheckedChangeListener ) {

        this.context = context;
        this.languages = languages;
        this.itemListener = itemListener;
        this.onItemCheckedChangeListener = onItemCheckedChangeListener;

    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_recycler_item, parent ,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        holder.languageNameText.setText(languages.get(position).getLanguage_name());
        holder.flagImage.setImageResource(languages.get(position).getDrawable());
        // A reused holder still has the listener of its earlier row, which must not hear this
        // bind's setChecked.
        holder.languageRadio.setOnCheckedChangeListener(null);

        // The comparison ignores case, so a stored "english" still checks the "English" row. Every
        // other row is explicitly unchecked because holders are reused.
        if(languages.get(position).getLanguage_name().equalsIgnoreCase(SharedPrefs.getString(context,"selected_language"))) {
            holder.languageRadio.setChecked(true);
        }else
    {
        holder.languageRadio.setChecked(false);
    }

        // The new listener captures this bind's position and passes it with the new checked state.
        // It is attached only after setChecked, so binding itself never fires it.
        holder.languageRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(onItemCheckedChangeListener!= null)
                {

                    onItemCheckedChangeListener.onItemCheckedChanged(position, b);
                }
            }
        });


    }

    /**
     * Holds the row's views. A tap anywhere on the item reports getAdapterPosition as read at tap
     * time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView languageNameText;
        RadioButton languageRadio;
        ImageView flagImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            languageNameText = itemView.findViewById(R.id.txt_language_name);
            languageRadio = itemView.findViewById(R.id.language_radio);
            flagImage = itemView.findViewById(R.id.img_flag);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            if(itemListener != null)
                itemListener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface RecyclerViewClickListener
    {

        void onItemClick(View v, int position);
    }

    /**
     * Told the bound position and the new checked state whenever a row's radio is toggled by the
     * user.
     */
    public interface OnItemCheckedChangeListener
    {

        void onItemCheckedChanged(int position, boolean isChecked);
    }
}
