/*
 * Dialog button listener that takes no action of its own when a button is pressed.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.DialogInterface;

class ColorTextDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
