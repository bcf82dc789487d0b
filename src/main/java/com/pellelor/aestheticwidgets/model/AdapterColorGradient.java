/*
 * Shows the default palette from OtherUtils as swatches and keeps a single selectedColor,
 * reporting each change through an OnColorResult callback. The constructor preselects the first
 * entry. Each bind compares its entry with the selection via isSameAs to mark it, and a tap finds
 * the old selection, moves it, rebinds both rows and then calls the callback.
 */
package com.pellelor.aestheticwidgets.model;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AdapterColorGradient extends RecyclerView.Adapter<AdapterColorGradient.Holder> {
    public final AdapterColorText.OnColorResult colorResult;
    public final ArrayList<ItemColorDefault> colors;
    /**
     * Null when the first entry is null or a null entry was tapped. No swatch is marked then, and
     * the search in onColorClick finds nothing, so each tap, even on the same swatch, rebinds and
     * reports.
     */
    public ItemColorDefault selectedColor;

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(Holder viewHolder, int i) {
        Holder holder = (Holder) viewHolder;
        ItemColorDefault itemColorDefault = (ItemColorDefault) this.colors.get(i);
        boolean z = this.selectedColor != null ? this.selectedColor.isSameAs((ItemColorDefault) this.colors.get(i)) : false;
        ViewItemColor.ViewColor viewColor = holder.colorView.viewColor;
        viewColor.type = 1;
        viewColor.selected = z;
        Paint paint = viewColor.paint;
        // The Paint belongs to the recycled view, so a flat color must also clear any shader left
        // by an earlier rainbow row.
        if (itemColorDefault != null) {
            paint.setColor(itemColorDefault.color);
            paint.setShader(null);
        } else {
            // an empty entry is drawn as a rainbow sweep
            float center = holder.colorView.size / 2.0F;
            // Centered at half the view size. The first and last stops are equal, which closes the
            // sweep with no seam, and null positions space the six stops evenly.
            paint.setShader(new SweepGradient(center, center,
                    new int[]{Color.parseColor("#FF0000"), Color.parseColor("#FFE600"), Color.parseColor("#00FF38"),
                    Color.parseColor("#207691"), Color.parseColor("#A72E8D"), Color.parseColor("#FF0000")}, null));
        }
        viewColor.invalidate();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return i == 0 ? new HolderTop(new ViewItemColor(recyclerView.getContext())) : new Holder(new ViewItemColor(recyclerView.getContext()));
    }

    public AdapterColorGradient(AdapterColorText.OnColorResult onColorResult) {
        this.colorResult = onColorResult;
        ArrayList<ItemColorDefault> defaultColorList = OtherUtils.getDefaultColorList();
        this.colors = defaultColorList;
        this.selectedColor = defaultColorList.get(0);
    }

    public class HolderTop extends Holder {
        public HolderTop(ViewItemColor viewItemColor) {
            super(viewItemColor);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewItemColor.viewColor.getLayoutParams();
            // One forty-fifth of the smaller screen size, applied as a left margin only: for
            // example, 1080 gives 24.
            int minScreenSize = OtherUtils.getMinScreenSize(viewItemColor.getContext()) / 45;
            layoutParams.setMargins(minScreenSize, 0, 0, 0);
            viewItemColor.viewColor.setLayoutParams(layoutParams);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ViewItemColor colorView;

        public Holder(ViewItemColor viewItemColor) {
            super(viewItemColor);
            this.colorView = viewItemColor;
            viewItemColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Holder.this.onColorClick(view);
                }
            });
        }

        public void onColorClick(View view) {
            // The holder has no adapter position, for example while its row is being removed, so
            // the tap is dropped.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            ItemColorDefault itemColorDefault = (ItemColorDefault) AdapterColorGradient.this.colors.get(getBindingAdapterPosition());
            // index of the currently selected color, -1 if none
            int indexOfColor = 0;
            // Matches with isSameAs rather than identity and stops at the first match, so the old
            // row found is the earliest equal entry.
            while (true) {
                ArrayList<ItemColorDefault> colors = AdapterColorGradient.this.colors;
                if (indexOfColor >= colors.size()) {
                    indexOfColor = -1;
                    break;
                }
                if (AdapterColorGradient.this.selectedColor != null && ((ItemColorDefault) colors.get(indexOfColor)).isSameAs(AdapterColorGradient.this.selectedColor)) {
                    break;
                }
                indexOfColor++;
            }
            // Tapping the marked swatch does nothing. Otherwise, with the selection at 2 and a tap
            // at 5, rows 2 and 5 rebind and then entry 5 is reported.
            if (indexOfColor != getBindingAdapterPosition()) {
                AdapterColorGradient.this.selectedColor = itemColorDefault;
                // -1 means the old selection is no longer in the list, so there is no row to
                // clear.
                if (indexOfColor != -1) {
                    AdapterColorGradient.this.notifyItemChanged(indexOfColor);
                }
                AdapterColorGradient.this.notifyItemChanged(getBindingAdapterPosition());
                AdapterColorGradient.this.colorResult.onColorSelected(AdapterColorGradient.this.selectedColor);
            }
        }
    }
}
