/*
 * Shows a list of ItemTimeShow cities, each row reading "shortname, nameCountry". The whole row is
 * clickable through an AdapterClickListener built with the code 9, and the CityResult listener is
 * kept for the chosen city. The list passed to the constructor is stored as given, so changes to
 * it show up only after the adapter is notified.
 */
package com.pellelor.aestheticwidgets.Adapter.clock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.ItemTimeShow;

import java.util.ArrayList;

import adapters.AdapterClickListener;

public class AdapterLocation extends RecyclerView.Adapter<AdapterLocation.ViewHolder> {

    /**
     * Not final, so the list can be swapped; RecyclerView redraws only after a notify call.
     */
    public ArrayList cities;
    public final CityResult listener;

    public interface CityResult {
        void onCityChosen(final ItemTimeShow city);
    }

    @Override
    public final int getItemCount() {
        return this.cities.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int pos) {
        ViewHolder viewHolder = holder;
        ItemTimeShow city = (ItemTimeShow) this.cities.get(pos);
        // A city with shortname "Paris" and nameCountry "France" displays as "Paris, France".
        String name = city.shortname + ", " + city.nameCountry;
        viewHolder.nameText.setText(name);
        AdapterClickListener clickListener = new AdapterClickListener(this, pos, 9);
        viewHolder.rowView.setOnClickListener(clickListener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup view, int pos) {
        return new ViewHolder(LayoutInflater.from(view.getContext()).inflate(R.layout.itemrow_text_simple_border, view, false));
    }

    public AdapterLocation(ArrayList cities, CityResult listener) {
        this.cities = cities;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final LinearLayout rowView;

        public ViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.text_tv);
            this.rowView = (LinearLayout) view.findViewById(R.id.view_item);
        }
    }
}
