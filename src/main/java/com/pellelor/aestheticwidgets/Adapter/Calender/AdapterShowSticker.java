/*
 * Shows sticker images whose sources are the strings held in stickers, loading each into its row's
 * ImageView with Glide. Tapping an image goes through AdapterClickListener with the bound
 * position, with the OnItemClick callback kept on the adapter.
 */
package com.pellelor.aestheticwidgets.Adapter.Calender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import adapters.AdapterClickListener;

public class AdapterShowSticker extends RecyclerView.Adapter<AdapterShowSticker.Holder> {
    public final Context context;
    public final ArrayList stickers;
    public final OnItemClick onItemClick;

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public Holder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(2131362658);
        }
    }

    public interface OnItemClick {
        void onClick(int i);
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new Holder(LayoutInflater.from(recyclerView.getContext()).inflate(2131558710, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int i) {
        // Each element is cast to String and used as the Glide load source, so the list must hold
        // strings; Glide replaces any earlier request on the same recycled view.
        Glide.with(this.context).load((String) this.stickers.get(i)).into(holder.imageView);
        // A fresh listener is built on every bind, so the captured index always matches the
        // position just bound.
        holder.imageView.setOnClickListener(new AdapterClickListener(this, i, 0));
    }

    public AdapterShowSticker(Context context, ArrayList stickers, OnItemClick onItemClick) {
        this.stickers = stickers;
        this.onItemClick = onItemClick;
        this.context = context;
    }
}
