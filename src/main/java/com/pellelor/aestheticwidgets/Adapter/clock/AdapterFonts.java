/*
 * Lists the font files found in the assets folder fonts, preceded by a blank entry at position 0,
 * and shows each row in its own typeface. A row is highlighted when its position equals
 * selectedIndex, and taps go to an AdapterClickListener built with the code 8. The constructor
 * fills the list synchronously and stores the selected font name, replacing null with an empty
 * string.
 */
package com.pellelor.aestheticwidgets.Adapter.clock;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import adapters.AdapterClickListener;

public class AdapterFonts extends RecyclerView.Adapter<AdapterFonts.ViewHolder> {

    public final Context context;
    public String selectedFont;
    public final ArrayList fonts;
    public final OnFontItemClick listener;

    public interface OnFontItemClick {
        void onFontClick(String str);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final LinearLayout rowView;

        public ViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.text_tv);
            this.rowView = (LinearLayout) view.findViewById(R.id.view_item);
        }
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int pos) {
        ViewHolder viewHolder = holder;
        TextView nameText = viewHolder.nameText;
        Context context = this.context;
        try {
            // The typeface is loaded from fonts/ plus the entry's name; any exception, as for the
            // blank entry, is ignored and the view keeps the typeface it already had.
            nameText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + ((String) this.fonts.get(pos))));
        } catch (Exception e) {
        }
        viewHolder.nameText.setOnClickListener(new AdapterClickListener(this, pos, 8));
        // The selected row uses the bg_text_simple_select drawable and every other row uses
        // bg_text_simple.
        Drawable backgroundDrawable = context.getDrawable(this.selectedIndex == pos ? R.drawable.bg_text_simple_select : R.drawable.bg_text_simple);
        viewHolder.rowView.setBackground(backgroundDrawable);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup view, int pos) {
        return new ViewHolder(LayoutInflater.from(view.getContext()).inflate(R.layout.font_item, view, false));
    }

    public AdapterFonts(Context context, String selectedFont, OnFontItemClick listener) {
        this.context = context;
        this.listener = listener;
        ArrayList arrayList = new ArrayList();
        this.fonts = arrayList;
        try {
            // If listing the folder fails, the list ends up holding only the blank entry.
            Collections.addAll(arrayList, context.getAssets().list("fonts"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.selectedFont = selectedFont;
        if (selectedFont == null) {
            this.selectedFont = "";
        }
        // The blank entry shifts every asset name up by one position.
        arrayList.add(0, "");
    }

    /**
     * Not derived from selectedFont by the constructor, so no row is highlighted until it is set.
     */
    public int selectedIndex = -1;
}
