/*
 * Lists sticker packs found as entries of the pack sticker directory, after three fixed leading
 * slots. The constructor fills the list from a directory listing; onBindViewHolder draws a text
 * label or fixed image for the null slots and a Glide thumbnail for real packs. loadStickers later
 * rescans the directory and appends any pack name not yet present. Taps on every row go to
 * AdapterClickListener with the bound position.
 */
package com.pellelor.aestheticwidgets.Adapter.Calender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellelor.aestheticwidgets.model.ItemSticker;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import adapters.AdapterClickListener;

public class AdapterSticker extends RecyclerView.Adapter<AdapterSticker.ViewHolder> {
    public final Context context;
    public final OnItemStickerClick onItemClick;
    public final ArrayList stickers;

    public interface OnItemStickerClick {
        void onStickerClick(final ItemSticker sticker, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout clickArea;
        public final TextView defaultLabel;
        public final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(2131362659);
            this.defaultLabel = (TextView) view.findViewById(2131362834);
            this.clickArea = (RelativeLayout) view.findViewById(2131362680);
        }
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new ViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(2131558442, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        String str;
        ViewHolder viewHolder = holder;
        ItemSticker itemSticker = (ItemSticker) this.stickers.get(i);
        ImageView imageView = viewHolder.imageView;
        TextView textView = viewHolder.defaultLabel;
        if (itemSticker != null) {
            // Visibility is set both ways in every branch because recycled holders move between
            // label rows and image rows.
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(itemSticker.preview).into(imageView);
        } else if (i == 0 || i == 2) {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            if (i == 0) {
                str = "Default";
            } else {
                str = "Store";
            }
            textView.setText(str);
        } else {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(2131231553);
        }
        // Captured positions stay valid because loadStickers only appends and nothing inserts
        // earlier or removes.
        viewHolder.clickArea.setOnClickListener(new AdapterClickListener(this, i, 1));
    }

    public AdapterSticker(Context context, OnItemStickerClick onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
        ArrayList<ItemSticker> arrayList = new ArrayList<>();
        this.stickers = arrayList;
        // These three nulls reserve the fixed slots drawn in onBindViewHolder, so real stickers always start at
        // index 3.
        arrayList.add(null);
        arrayList.add(null);
        arrayList.add(null);
        String packStickerDir = OtherUtils.getPackStickerDir(context);
        // File.list returns null when the path is not a readable directory, leaving only the three
        // fixed slots; its order is not guaranteed, so pack order follows the file system.
        String[] list = new File(packStickerDir).list();
        if (list != null && list.length > 0) {
            for (String str : list) {
                ItemSticker sticker = new ItemSticker();
                sticker.name = str;
                // For an entry named cats under directory D, url becomes D/cats and preview
                // D/cats/thumb.png.
                sticker.url = packStickerDir + "/" + str;
                sticker.preview = sticker.url + "/thumb.png";
                arrayList.add(sticker);
            }
        }
    }

    /**
     * Rescans the same directory and adds packs that appeared since construction; packs gone from
     * disk stay in the list. Each new sticker is announced with notifyItemInserted at its new last
     * index, so only that row is bound.
     */
    public final void loadStickers(Context context) {
        String packStickerDir = OtherUtils.getPackStickerDir(context);
        String[] list = new File(packStickerDir).list();
        if (list != null && list.length > 0) {
            for (String str : list) {
                // Linear search by name over the current list, skipping null slots; a match skips
                // the entry, so no name is added twice. Work grows with entries times list size.
                Iterator it = this.stickers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        ItemSticker sticker = new ItemSticker();
                        sticker.name = str;
                        sticker.url = packStickerDir + "/" + str;
                        sticker.preview = sticker.url + "/thumb.png";
                        this.stickers.add(sticker);
                        notifyItemInserted(this.stickers.size() - 1);
                        break;
                    } else {
                        ItemSticker existing = (ItemSticker) it.next();
                        if (existing != null && existing.name.equals(str)) {
                            break;
                        }
                    }
                }
            }
        }
    }
}
