/*
 * Renders contacts as rows with an avatar, a name and a check box, and narrows them by name
 * through filter(). The adapter keeps the caller's full list plus its own filtered copy.
 * getItemCount and onBindViewHolder read only the filtered copy, so filter() must finish its
 * rebuild before the RecyclerView asks again. A row counts as selected when a contact in
 * selectedContacts has an equal label. Row clicks are handed to an AdapterClickListener built from
 * this adapter, the bound position and the code 10.
 */
package com.pellelor.aestheticwidgets.Adapter.contact;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.activiity.contact.ActivityContactCallback;
import com.pellelor.aestheticwidgets.model.ItemContact;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

import adapters.AdapterClickListener;

public class AdapterContact extends RecyclerView.Adapter<AdapterContact.ViewHolder> {

    public final Context context;
    public final ArrayList<ItemContact> contacts;
    /**
     * Starts as a copy of contacts. Adapter positions index into this list, so later changes to
     * contacts show up only after filter() runs.
     */
    public final ArrayList<ItemContact> filteredContacts;
    public final ArrayList<ItemContact> selectedContacts;
    /**
     * The constructor assigns an ActivityContactCallback here, which compiles only because that
     * type implements OnItemContactPick.
     */
    public final OnItemContactPick pickListener;

    public AdapterContact(Context context, ArrayList<ItemContact> contacts, ArrayList<ItemContact> selectedContacts, ActivityContactCallback pickListener) {
        this.context = context;
        this.contacts = contacts;
        this.selectedContacts = selectedContacts;
        this.pickListener = pickListener;
        this.filteredContacts = new ArrayList<>(contacts);
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewHolder h = holder;

        // detail is used as an image URI. Without it, the initials from subtitle are shown, and
        // without both, the generic person icon is shown. Each branch sets both views' visibility
        // because a recycled holder may still show the other one.
        if (filteredContacts.get(position).detail == null || filteredContacts.get(position).detail.isEmpty()) {
            if (filteredContacts.get(position).subtitle != null && !filteredContacts.get(position).subtitle.isEmpty()) {
                h.photoView.setVisibility(View.GONE);
                h.initialView.setVisibility(View.VISIBLE);

                // A new oval drawable is built on every bind, so the initials view always gets a
                // grey circle behind it.
                int backgroundColor = Color.parseColor("#D9D9D9"); // Grey background color
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(backgroundColor);
                h.initialView.setBackground(drawable);
                h.initialView.setText(OtherUtils.getInitials(filteredContacts.get(position).subtitle)); // Set initial text
            } else {
                // If neither detail nor subtitle is available, show the icon
                h.photoView.setVisibility(View.VISIBLE);
                h.initialView.setVisibility(View.GONE);
                h.photoView.setImageResource(R.drawable.ic_person_24);
            }
        } else {
            // Show photo
            h.photoView.setVisibility(View.VISIBLE);
            h.initialView.setVisibility(View.GONE);
            // Glide decodes at most 200x200, fits the image inside that size, then crops it to a
            // circle. If the request throws an IllegalArgumentException, the generic icon is shown
            // instead.
            try {
                Glide.with(context)
                        .load(Uri.parse(filteredContacts.get(position).detail))
                        .override(200, 200)
                        .apply(new RequestOptions().transform(new CenterInside(), new CircleCrop()))

                        .into(h.photoView);
            } catch (IllegalArgumentException e) {
                // Fallback to default icon
                h.photoView.setVisibility(View.VISIBLE);
                h.initialView.setVisibility(View.GONE);
                h.photoView.setImageResource(R.drawable.ic_person_24);
            }
        }

        h.nameView.setText(filteredContacts.get(position).subtitle);
        // Selection is a linear scan by label, so two contacts with the same label both show as
        // checked.
        boolean isSelected = false;
        for (ItemContact item : selectedContacts) {
            if (item.label.equals(filteredContacts.get(position).label)) {
                isSelected = true;
                break;
            }
        }

        // A selected row shows the green check box and is made visible. Otherwise only the image
        // changes to the empty stroke box.
        if (isSelected) {
            h.checkView.setImageResource(R.drawable.ic_check_box_green);
            h.checkView.setVisibility(View.VISIBLE);
        } else {
            h.checkView.setImageResource(R.drawable.ic_check_box_stroke);
        }

        // The position is captured at bind time, so the listener reports the row's index in
        // filteredContacts.
        h.rowLayout.setOnClickListener(new AdapterClickListener(this, position, 10));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact, parent, false));
    }

    /**
     * An empty query restores the full list. Subtitles and the query are lower-cased before the
     * contains test.
     */
    public void filter(String query) {
        // The list is rebuilt in the original order of contacts. For example, the query "an" keeps
        // "Dana" and "ANNA". query must be non-null, and here every subtitle must be non-null too,
        // unlike in onBindViewHolder.
        filteredContacts.clear();
        if (query.isEmpty()) {
            filteredContacts.addAll(contacts);
        } else {
            for (ItemContact contact : contacts) {
                if (contact.subtitle.toLowerCase().contains(query.toLowerCase())) {
                    filteredContacts.add(contact);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the item_contact child views so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;
        public final RelativeLayout rowLayout;
        public final TextView nameView;
        public final ImageView checkView;
        public final TextView initialView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            initialView = itemView.findViewById(R.id.initialView);
            rowLayout = itemView.findViewById(R.id.rowLayout);
            nameView = itemView.findViewById(R.id.nameView);
            photoView = itemView.findViewById(R.id.photoView);
            checkView = itemView.findViewById(R.id.checkView);
        }
    }

    /**
     * Receives the index of a picked row and its contact.
     */
    public interface OnItemContactPick {
        void onItemPicked(int position, ItemContact contact);
    }
}
