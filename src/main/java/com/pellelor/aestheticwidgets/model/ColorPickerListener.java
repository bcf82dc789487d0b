/*
 * Click callback for the color picker library; it receives the dialog, the picked color and an
 * array of colors.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickerListener implements ColorPickerClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i, Integer[] numArr) {
        throw null;
    }
}
