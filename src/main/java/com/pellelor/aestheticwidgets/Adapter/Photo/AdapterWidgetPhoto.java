/*
 * Lists fixed width-to-height ratios as rounded preview shapes and reports the tapped ratio to a
 * SizeResult listener. The constructor fills sizes once, and each holder wraps a ViewSize in a
 * RelativeLayout built in code. Binding only hands the ratio at that position to the view, which
 * redraws itself. Taps are resolved through the holder's current adapter position.
 */
package com.pellelor.aestheticwidgets.Adapter.Photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

public class AdapterWidgetPhoto extends RecyclerView.Adapter<AdapterWidgetPhoto.HolderPreview> {
    public final SizeResult listener;
    public final ArrayList sizes;

    public AdapterWidgetPhoto(SizeResult imageCropCallback) {
        this.listener = imageCropCallback;
        // Each entry is ItemSize(width, height), so ItemSize(15, 32) is a tall shape and
        // ItemSize(32, 15) its wide mirror; list order is display order.
        this.sizes = new ArrayList();
        this.sizes.add(new ItemSize(1, 1));
        this.sizes.add(new ItemSize(15, 32));
        this.sizes.add(new ItemSize(32, 15));
        this.sizes.add(new ItemSize(320, 512));
        this.sizes.add(new ItemSize(512, 320));
        this.sizes.add(new ItemSize(3, 4));
        this.sizes.add(new ItemSize(4, 3));
        this.sizes.add(new ItemSize(16, 9));
        this.sizes.add(new ItemSize(1, 2));
        this.sizes.add(new ItemSize(2, 1));
        this.sizes.add(new ItemSize(5, 7));
        this.sizes.add(new ItemSize(7, 5));
        this.sizes.add(new ItemSize(10, 3));
        this.sizes.add(new ItemSize(3, 10));
        this.sizes.add(new ItemSize(5, 4));
        this.sizes.add(new ItemSize(4, 5));
        this.sizes.add(new ItemSize(1, 4));
        this.sizes.add(new ItemSize(4, 1));
    }

    @Override
    public int getItemCount() {
        return this.sizes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HolderPreview holderPreview, final int i) {
        ItemSize item = (ItemSize) this.sizes.get(i);
        holderPreview.sizeView.setItemSize(item);
    }

    @NonNull
    @Override
    public HolderPreview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderPreview(new RelativeLayout(parent.getContext()));
    }

    public interface SizeResult {
        void onSizeSelected(ItemSize sample);
    }

    public class HolderPreview extends RecyclerView.ViewHolder {
        public final ViewSize sizeView;

        public HolderPreview(RelativeLayout itemView) {
            super(itemView);
            // Cells are squares sized so three fit across the shorter screen side. For a 1080 px
            // side the margin is 1080/50 = 21 and the cell is (1080 - 8*21)/3 = 304, with the
            // margin applied on all four sides of each cell.
            int size = OtherUtils.getMinScreenSize(itemView.getContext());
            int margin = size / 50;
            size = (size - (margin * 8)) / 3;
            this.sizeView = new ViewSize(itemView.getContext());
            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            itemView.addView(this.sizeView, params);

            // The size is looked up through the holder's getBindingAdapterPosition() when tapped, not captured at bind
            // time.
            this.sizeView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A holder that is not currently bound, such as one being removed, reports
                    // NO_POSITION and the tap is dropped.
                    if (HolderPreview.this.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    AdapterWidgetPhoto.this.listener.onSizeSelected((ItemSize) AdapterWidgetPhoto.this.sizes.get(HolderPreview.this.getBindingAdapterPosition()));
                }
            });
        }
    }
}
