/*
 * Takes no action when the picker reports a color, because its body is empty.
 */
package com.pellelor.aestheticwidgets.model;

import com.flask.colorpicker.OnColorSelectedListener;

class ColorSelectedListener implements OnColorSelectedListener {
    @Override
    public final void onColorSelected(int i) {
    }
}
