/*
 * Feeds a RecyclerView with widget previews from a list of ItemMainWidget: each row shows the
 * item's image, and premium items also get a badge whose drawable depends on a lookup in the
 * premium table. Clicks are wired once per holder in onCreateViewHolder and handed to the caller's
 * OnItemClickMain together with the same list.
 */
package com.pellelor.aestheticwidgets.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.Premiuminterface;
import com.pellelor.aestheticwidgets.model.HolderPreview;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.OnItemClickMain;
import com.pellelor.aestheticwidgets.model.WidgetClickListener;

import java.util.ArrayList;

public class AdapterMainWidget extends RecyclerView.Adapter<HolderPreview> {
    public final int[] resIds;
    public final OnItemClickMain onItemClick;
    public final Premiuminterface premiumDao;
    /**
     * Raw list read as ItemMainWidget at every position; any other element type fails with
     * ClassCastException in onBindViewHolder.
     */
    public final ArrayList widgets;

    @Override
    public final int getItemCount() {
        return this.widgets.size();
    }

    @Override
    public final void onBindViewHolder(HolderPreview viewHolder, int i) {
        HolderPreview holder = (HolderPreview) viewHolder;
        ItemMainWidget widget = (ItemMainWidget) this.widgets.get(i);
        holder.previewImage.setImageResource(widget.image);
        holder.badgeImage.setVisibility(View.GONE);
        if (!widget.isPremium) {
            holder.badgeImage.setVisibility(View.GONE);
            return;
        }
        holder.badgeImage.setVisibility(View.VISIBLE);
        // The query runs synchronously on each bind of a premium item; a non-null row for the
        // item's style and type selects the first badge drawable, null selects the second.
        holder.badgeImage.setImageResource(this.premiumDao.findByStyleAndType(widget.style, widget.type) != null ? 2131231583 : 2131231167);
    }

    @Override
    public final HolderPreview onCreateViewHolder(ViewGroup recyclerView, int i) {
        HolderPreview holderPreview = new HolderPreview(new RelativeLayout(recyclerView.getContext()));
        holderPreview.previewImage.setOnClickListener(new WidgetClickListener(holderPreview, this.onItemClick, this.widgets));
        return holderPreview;
    }

    public AdapterMainWidget(Context context, ArrayList widgets, int[] resIds, OnItemClickMain onItemClick) {
        // The DAO is fetched once here and reused for every bind.
        this.premiumDao = DatabaseClient.getInstance(context).appDatabase.premiumDao();
        this.widgets = widgets;
        this.onItemClick = onItemClick;
        this.resIds = resIds;
    }
}
