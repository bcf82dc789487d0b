/*
 * Shows weather backgrounds as ViewItemBgWeather cells built in code and routes taps on a cell or
 * its delete button to an OnItemBgWeatherListen listener. Binding only passes the ItemBgWeather at
 * that position to the view, which picks the image, label and delete-button visibility itself. The
 * holder wires both click listeners once, at creation.
 */
package com.pellelor.aestheticwidgets.Adapter.Weather;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.model.ItemBgWeather;

import java.util.ArrayList;

public class AdapterBgWeather extends RecyclerView.Adapter<AdapterBgWeather.Holder> {
    public final OnItemBgWeatherListen listener;
    /**
     * Raw list cast to ItemBgWeather on bind; the caller owns it and must notify this adapter
     * after changing it.
     */
    public final ArrayList weathers;

    public AdapterBgWeather(ArrayList weatherItems, OnItemBgWeatherListen listener) {
        this.listener = listener;
        this.weathers = weatherItems;
    }

    @Override
    public int getItemCount() {
        return this.weathers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        holder.view.setBg((ItemBgWeather) this.weathers.get(i));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // No layout is inflated; the cell builds its own children.
        return new Holder(new ViewItemBgWeather(viewGroup.getContext()));
    }

    public interface OnItemBgWeatherListen {
        void onItemClick(int position);

        void onDelClick(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ViewItemBgWeather view;

        /**
         * Listeners are set once per holder and pass the holder's adapter position at tap time, not a bind-time
         * index.
         */
        public Holder(ViewItemBgWeather paramLongItem) {
            super(paramLongItem);
            this.view = paramLongItem;
            this.view.setOnDelClick(new View.OnClickListener() {
                public void onClick(View view) {
                    // The holder reports NO_POSITION between removal and the next layout; such
                    // taps are ignored, so a stale index never reaches the listener.
                    if (Holder.this.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    AdapterBgWeather.this.listener.onDelClick(Holder.this.getBindingAdapterPosition());
                }
            });
            this.view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (Holder.this.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    AdapterBgWeather.this.listener.onItemClick(Holder.this.getBindingAdapterPosition());
                }
            });
        }
    }
}
