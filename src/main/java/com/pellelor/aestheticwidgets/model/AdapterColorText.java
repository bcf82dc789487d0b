/*
 * Defines the OnColorResult callback through which color adapters, AdapterColorGradient among
 * them, report a chosen color. It also holds a swatch adapter whose holders wrap a new
 * ViewItemColor and route each tap to onColorClick.
 */
package com.pellelor.aestheticwidgets.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterColorText extends RecyclerView.Adapter<AdapterColorText.Holder> {
    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final int getItemViewType(int position) {
        throw null;
    }

    @Override
    public final void onBindViewHolder(Holder viewHolder, int i) {
        Holder holder = (Holder) viewHolder;
        throw null;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new Holder(new ViewItemColor(recyclerView.getContext()));
    }

    /**
     * Called after the adapter has updated its selection and rebound the rows.
     * AdapterColorGradient may pass null when a null palette entry was tapped.
     */
    public interface OnColorResult {
        void onColorSelected(ItemColorDefault itemColorDefault);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(ViewItemColor viewItemColor) {
            super(viewItemColor);
            viewItemColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Holder.this.onColorClick(view);
                }
            });
        }

        public void onColorClick(View view) {
            throw null;
        }
    }
}
