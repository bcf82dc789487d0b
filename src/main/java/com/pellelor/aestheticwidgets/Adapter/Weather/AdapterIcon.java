/*
 * Shows weather style thumbnails in a grid, with a null entry drawn as a delete-style tile, and
 * highlights the row whose index equals selectedPosition. Thumbnails load through Glide, and the
 * label strip appears only for styles with a link. Image taps go to AdapterClickListener with the
 * bind-time position and the code 3. setSelectedId stores a style name and asks RecyclerView to
 * rebind row 0 and the first row whose style name matches. The highlight itself comes from
 * selectedPosition, which onBindViewHolder reads instead of selectedId.
 */
package com.pellelor.aestheticwidgets.Adapter.Weather;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.ItemStyle;

import java.util.ArrayList;
import java.util.Iterator;

import adapters.AdapterClickListener;

public class AdapterIcon extends RecyclerView.Adapter<AdapterIcon.ViewHolder> {
    public final OnItemClick listener;
    public final ArrayList styles;
    /**
     * -1 matches no row, so every row shows the plain background until this field is assigned.
     */
    public int selectedPosition = -1;
    /**
     * Style name, not an index; compared against ItemStyle.getName() in setSelectedId.
     */
    public String selectedId;
    public final Context context;

    public AdapterIcon(Context context, ArrayList itemWeatherStyles, String currentName, OnItemClick listener) {
        this.styles = itemWeatherStyles;
        this.listener = listener;
        this.selectedId = currentName;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.styles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ItemStyle itemWeatherStyle = (ItemStyle) this.styles.get(position);
        LinearLayout labelContainer = viewHolder.labelContainer;
        ImageView imageView = viewHolder.icon;
        Context context = this.context;
        // A null entry stands for the remove-style choice: it shows the delete icon and never a
        // label.
        if (itemWeatherStyle == null) {
            imageView.setImageResource(R.drawable.ic_delete_style);
            labelContainer.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(itemWeatherStyle.getThumb().replace("www.dropbox", "dl.dropboxusercontent")).into(imageView);

            if (itemWeatherStyle.getLink() == null || itemWeatherStyle.getLink().isEmpty()) {
                labelContainer.setVisibility(View.GONE);
            } else {
                labelContainer.setVisibility(View.VISIBLE);
            }
        }
        imageView.setOnClickListener(new AdapterClickListener(this, position, 3));
        // Only the row equal to selectedPosition gets the highlighted background, and only
        // rebinding moves it, so changing that field needs a notify call for both the old and the
        // new row.
        Drawable drawable = context.getDrawable(this.selectedPosition == position ? R.drawable.bg_item_icon_weatherl : R.drawable.bg_item_icon_weather);

        viewHolder.frame.setBackground(drawable);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_icon_weather, viewGroup, false));
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    /**
     * Stores the new id, then calls notifyItemChanged(0) and, for a non-null id, notifyItemChanged
     * with the index of the first non-null style whose name matches. With a null id,
     * notifyItemChanged(0) runs twice.
     */
    public final void setSelectedId(String selectedId) {
        boolean hasSelection = this.selectedId != null;
        ArrayList arrayList = this.styles;
        // looks up the previous selection's index; the result is not used
        if (hasSelection) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ItemStyle next = (ItemStyle) it.next();
                // Null entries are skipped before getName() is compared, as the later lookup in
                // this method also does.
                if (next != null && next.getName().equals(this.selectedId)) {
                    arrayList.indexOf(next);
                    break;
                }
            }
        }
        this.selectedId = selectedId;
        this.notifyItemChanged(0);
        if (selectedId == null) {
            notifyItemChanged(0);
        } else {
            // Only the first match is used; if nothing matches, only the earlier notifyItemChanged(0) has run.
            for (Object item : arrayList) {
                ItemStyle style = (ItemStyle) item;
                if (style != null && style.getName().equals(this.selectedId)) {
                    notifyItemChanged(arrayList.indexOf(style));
                    break;
                }
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final LinearLayout labelContainer;
        public final FrameLayout frame;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.top_image);
            this.frame = itemView.findViewById(R.id.frame_item);
            this.labelContainer = itemView.findViewById(R.id.label_layout);
        }
    }
}
