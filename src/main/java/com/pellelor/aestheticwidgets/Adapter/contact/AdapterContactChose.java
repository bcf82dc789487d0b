/*
 * Lists chosen contacts, each with an avatar, a mask label and a select image. The avatar uses the
 * same order of photo URI, initials and generic icon as the contact list. The label comes from
 * each contact's own position field, not from its adapter position. Taps on the row and on the
 * select image report the bound adapter position to ContactChooseResult. The caller's list is used
 * without a copy.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.ItemContact;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

public class AdapterContactChose extends RecyclerView.Adapter<AdapterContactChose.ViewHolder> {

    public final Context context;
    public final ContactChooseResult listener;
    /**
     * The caller's list is shared directly. After changing it, the caller must notify this
     * adapter.
     */
    public final ArrayList<ItemContact> contacts;

    public AdapterContactChose(Context context, ArrayList<ItemContact> contacts, ContactChooseResult listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdapterContactChose.ViewHolder h = holder;

        // Both views' visibility is set on every path because holders are recycled.
        if (contacts.get(position).detail == null || contacts.get(position).detail.isEmpty()) {
            if (contacts.get(position).subtitle != null && !contacts.get(position).subtitle.isEmpty()) {
                h.photoView.setVisibility(View.GONE);
                h.initialText.setVisibility(View.VISIBLE);

                int backgroundColor = Color.parseColor("#D9D9D9"); // Grey background color
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(backgroundColor);
                h.initialText.setBackground(drawable);
                h.initialText.setText(OtherUtils.getInitials(contacts.get(position).subtitle)); // Set initial text
            } else {
                // If neither detail nor subtitle is available, show the icon
                h.photoView.setVisibility(View.VISIBLE);
                h.initialText.setVisibility(View.GONE);
                h.photoView.setImageResource(R.drawable.ic_person_24);
            }
        } else {
            // Show photo
            h.photoView.setVisibility(View.VISIBLE);
            h.initialText.setVisibility(View.GONE);
            // The photo is limited to 200x200, fitted inside, then cropped to a circle. An
            // IllegalArgumentException from the request falls back to the person icon.
            try {
                Glide.with(context)
                        .load(Uri.parse(contacts.get(position).detail))
                        .override(200, 200)
                        .apply(new RequestOptions().transform(new CenterInside(), new CircleCrop()))

                        .into(h.photoView);
            } catch (IllegalArgumentException e) {
                // Fallback to default icon
                h.photoView.setVisibility(View.VISIBLE);
                h.initialText.setVisibility(View.GONE);
                h.photoView.setImageResource(R.drawable.ic_person_24);
            }
        }
        // The contact's own position field names the mask: 0 gives "Default" and 3 gives "Mask 3".
        if (contacts.get(position).position == 0){
            h.maskLabel.setText("Default");
        }else {
            h.maskLabel.setText("Mask " + contacts.get(position).position);
        }
        // The position is fixed at bind time, and a null listener makes the tap do nothing.
        h.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)listener.onImageClick(position);
            }
        });
        h.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)listener.onRowClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterContactChose.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_contact, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;
        public final TextView maskLabel;
        public final LinearLayout rowLayout;
        public final TextView initialText;

        public final ImageView selectImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectImage=itemView.findViewById(R.id.selectImage);
            photoView = itemView.findViewById(R.id.photoView);
            maskLabel = itemView.findViewById(R.id.maskLabel);
            initialText = itemView.findViewById(R.id.initialView);
            RelativeLayout layout = itemView.findViewById(R.id.rowLayout);
            // The clickable row is the LinearLayout with id contactLayout.
            rowLayout = itemView.findViewById(R.id.contactLayout);
        }
    }


    /**
     * Both callbacks receive the adapter position the row was bound at.
     */
    public interface ContactChooseResult {
        public void onRowClick(int pos);

        public void onImageClick(int pos);
    }
}
