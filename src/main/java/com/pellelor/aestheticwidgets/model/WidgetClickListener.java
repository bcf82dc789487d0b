/*
 * Click handler for a widget preview row: on each click it looks up the holder's current adapter
 * position in the widget list and passes that ItemMainWidget to OnItemClickMain.
 */
package com.pellelor.aestheticwidgets.model;

import android.view.View;

import java.util.ArrayList;

public final class WidgetClickListener implements View.OnClickListener {

    public final HolderPreview holder;
    public final OnItemClickMain listener;
    public final ArrayList widgets;


    public WidgetClickListener(HolderPreview holderPreview, OnItemClickMain onItemClickMain, ArrayList arrayList) {
        this.holder = holderPreview;
        this.listener = onItemClickMain;
        this.widgets = arrayList;
    }

    @Override
    public final void onClick(View view) {
        HolderPreview holder = this.holder;
       OnItemClickMain listener = this.listener;
        ArrayList widgets = this.widgets;
        // Read at click time rather than when the listener is built. A holder without a position
        // is skipped.
        int position = holder.getAdapterPosition();
        // NO_POSITION is -1, for example while the item is being removed or before layout runs;
        // passing it to get() would throw IndexOutOfBoundsException.
        if (position < 0) {
            return;
        }
        ItemMainWidget widget = (ItemMainWidget) widgets.get(position);
        listener.onWidgetSelected(widget);
    }
}
