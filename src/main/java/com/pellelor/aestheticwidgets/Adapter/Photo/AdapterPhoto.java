/*
 * Shows stored photos in a RecyclerView behind a leading add entry, loading each photo with Glide
 * from a file named in data under the app photo directory. onBindViewHolder shows row 0 as the add
 * icon and every later row as photo position - 1. It then gives both taps to PhotoClickListener
 * together with the row's bind-time position, and that listener forwards them to the PhotoResult
 * listener.
 */
package com.pellelor.aestheticwidgets.Adapter.Photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

public class AdapterPhoto extends RecyclerView.Adapter<AdapterPhoto.Holder> {
    public final ArrayList data;
    public final PhotoResult listener;
    public final Context context;

    public AdapterPhoto(Context context, ArrayList datalist, PhotoResult listener) {
        this.data = datalist;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row for the add entry, so an empty list still shows one row and three photos
        // give four.
        return data.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageView dropAll = holder.deleteButton;
        ImageView image = holder.image;
        // position 0 is the add entry; photos start at position 1
        if (position == 0) {
            dropAll.setVisibility(View.GONE);
            image.setImageResource(R.drawable.ic_add_photo);
        } else {
            dropAll.setVisibility(View.VISIBLE);
            Glide.with(image)
                    .load(OtherUtils.getPhotoDir(context) + "/" + data.get(position - 1))
                    .into(image);
        }

        // Image taps on any row, add entry or photo, reach onAddClick with the raw row position;
        // delete taps can only come from photo rows because the button is hidden on row 0.
        image.setOnClickListener(new PhotoClickListener(this, position, 0));
        dropAll.setOnClickListener(new PhotoClickListener(this, position, 1));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_utimg, parent, false));
    }

    public interface PhotoResult {
        void onAddClick(int position);

        void onDeleteClick(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.drop_all);
        }
    }
}
