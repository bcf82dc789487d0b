/*
 * Forwards a row's image or delete tap from AdapterPhoto to its PhotoResult listener, using the
 * row position fixed at bind time.
 */
package com.pellelor.aestheticwidgets.Adapter.Photo;

import android.view.View;

public final class PhotoClickListener implements View.OnClickListener {
    public final int position;
    // 0 = image click, anything else = delete click
    public final int actionType;
    public final AdapterPhoto adapter;

    public PhotoClickListener(AdapterPhoto adapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int index;
        switch (this.actionType) {
            case 0: {
                this.adapter.listener.onAddClick(this.position);
                break;
            }

            default: {
                index = this.position;
                // Row 0 is the add entry, so a tap on row 3 reports photo index 2 in the adapter's
                // data.
                this.adapter.listener.onDeleteClick(index - 1);
                break;
            }
        }
    }
}
