/*
 * Inflates item_image rows for a RecyclerView. The holder looks up an image view and a tick view
 * in each row.
 */
package com.pellelor.aestheticwidgets.Adapter.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.R;

public class AdapterIcon extends RecyclerView.Adapter<AdapterIcon.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterIcon.Holder holder, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    public class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
            ImageView img = itemView.findViewById(R.id.imageView);

            ImageView imgTick = itemView.findViewById(R.id.tick);

        }
    }

    public interface IconResult {

    }
}
