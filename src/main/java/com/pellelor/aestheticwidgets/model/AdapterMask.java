/*
 * Lists mask choices as ViewItemMask rows, each set from one raw ArrayList entry, and reports a
 * tapped position with its entry through MaskResult. A new adapter holds one null entry at
 * position 0, so it shows a single row whose tap reports null.
 */
package com.pellelor.aestheticwidgets.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AdapterMask extends RecyclerView.Adapter<AdapterMask.Holder> {
    public final MaskResult result;
    /**
     * Raw list in which each element is itself an ArrayList handed to setMask, or null for the
     * first row.
     */
    public final ArrayList masks = new ArrayList<>();

    public interface MaskResult {
        void onMaskSelected(int i, ArrayList arrayList);
    }

    @Override
    public final int getItemCount() {
        return this.masks.size();
    }

    @Override
    public final void onBindViewHolder(Holder viewHolder, int i) {
        Holder holder = (Holder) viewHolder;
        holder.maskView.setMask((ArrayList) this.masks.get(i));
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new Holder(new ViewItemMask(recyclerView.getContext()));
    }

    public AdapterMask(MaskResult maskResult) {
        this.result = maskResult;
        this.masks.add(null);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ViewItemMask maskView;

        public Holder(ViewItemMask viewItemMask) {
            super(viewItemMask);
            this.maskView = viewItemMask;
            viewItemMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Holder.this.onMaskClick(view);
                }
            });
        }

        public void onMaskClick(View view) {
            // Read once, so the index and the entry passed to the callback come from the same
            // position.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AdapterMask.this.result.onMaskSelected(position, (ArrayList) AdapterMask.this.masks.get(position));
        }
    }
}
