/*
 * Renders store entries from a list of ItemSticker. Each row shows a price icon, a name with a
 * string-resource fallback, an item count and a preview image fetched with Glide. Taps go through
 * AdapterClickListener with the bound position.
 */
package com.pellelor.aestheticwidgets.Adapter.Calender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellelor.aestheticwidgets.model.ItemSticker;

import java.util.ArrayList;

import adapters.AdapterClickListener;

public class AdapterStickerStore extends RecyclerView.Adapter<AdapterStickerStore.ViewHolder> {
    public final Context context;
    public final OnItemClick onItemClick;
    public final ArrayList stickers;

    public interface OnItemClick {
        void onClick(int i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout clickArea;
        public final TextView countText;
        public final ImageView imageView;
        public final TextView nameText;
        public final ImageView priceIcon;

        public ViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(2131362659);
            this.nameText = (TextView) view.findViewById(2131362834);
            this.countText = (TextView) view.findViewById(2131362625);
            this.priceIcon = (ImageView) view.findViewById(2131362365);
            this.clickArea = (LinearLayout) view.findViewById(2131362680);
        }
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new ViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(2131558443, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        ViewHolder viewHolder = holder;
        ItemSticker itemSticker = (ItemSticker) this.stickers.get(i);
        String str = itemSticker.price;

        boolean isEmpty = (str == null || str.isEmpty());

        int priceIconRes = isEmpty ? 2131231567
                : itemSticker.price.equalsIgnoreCase("free") ? 2131231057 : 2131231157;

        // Three-way choice: a null or empty price picks the first icon, a price equal to "free" in
        // any case such as "FREE" picks the second, and any other text picks the third.
        viewHolder.priceIcon.setImageResource(priceIconRes);

        String name = itemSticker.name;
        String name2 = name;

        // A null or empty name falls back to a string resource, so the name label is never left
        // blank.
        if (name == null || name.isEmpty()) {
            name2 = this.context.getString(2131952194);
        }

        viewHolder.nameText.setText(name2);
        // number is concatenated as is, so a count of 12 reads "12 item".
        viewHolder.countText.setText(itemSticker.number + " item");
        Glide.with(this.context).load(itemSticker.preview.replace("www.dropbox", "dl.dropboxusercontent")).into(viewHolder.imageView);
        // The third argument is 2 here, against 0 in AdapterShowSticker and 1 in AdapterSticker.
        viewHolder.clickArea.setOnClickListener(new AdapterClickListener(this, i, 2));
    }

    public AdapterStickerStore(Context context, ArrayList stickers, OnItemClick onItemClick) {
        this.stickers = stickers;
        this.onItemClick = onItemClick;
        this.context = context;
    }
}
