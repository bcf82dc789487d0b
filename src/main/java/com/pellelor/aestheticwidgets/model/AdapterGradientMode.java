/*
 * Shows eight gradient-mode swatches whose mode number is their position, 0 to 7, and keeps one
 * selected mode. The constructor sets the starting mode and an optional listener. Each bind hands
 * the position and a selection flag to the row's view, and a tap moves the selection, rebinds the
 * old and new rows and reports the new position.
 */
package com.pellelor.aestheticwidgets.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterGradientMode extends RecyclerView.Adapter<AdapterGradientMode.Holder> {
    public final OnItemClick listener;
    public int selectedMode;

    public interface OnItemClick {
        void onItemClick(int i);
    }

    @Override
    public final int getItemCount() {
        // Mode numbers are positions, so this count fixes the valid modes at 0 to 7.
        return 8;
    }

    @Override
    public final void onBindViewHolder(Holder viewHolder, int i) {
        Holder holder = (Holder) viewHolder;
        boolean z = this.selectedMode == i;
        ViewItemModeGradient.ViewMode viewMode = holder.modeView.viewMode;
        viewMode.mode = i;
        viewMode.selected = z;
        viewMode.invalidate();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new Holder(new ViewItemModeGradient(recyclerView.getContext()));
    }

    public AdapterGradientMode(int i, OnItemClick onItemClick) {
        this.listener = onItemClick;
        this.selectedMode = i;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ViewItemModeGradient modeView;

        public Holder(ViewItemModeGradient viewItemModeGradient) {
            super(viewItemModeGradient);
            this.modeView = viewItemModeGradient;
            viewItemModeGradient.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Holder.this.onModeClick(view);
                }
            });
        }

        public void onModeClick(View view) {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The old mode is kept so its row can be rebound unmarked. Tapping the marked swatch
            // rebinds that row twice and still calls the listener.
            int i = AdapterGradientMode.this.selectedMode;
            AdapterGradientMode.this.selectedMode = getBindingAdapterPosition();
            AdapterGradientMode.this.notifyItemChanged(i);
            AdapterGradientMode.this.notifyItemChanged(getBindingAdapterPosition());
            // A null listener is allowed, and the selection still moves.
            if (AdapterGradientMode.this.listener != null) {
                AdapterGradientMode.this.listener.onItemClick(getBindingAdapterPosition());
            }
        }
    }
}
