package com.pellelor.aestheticwidgets.model;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickerListener implements ColorPickerClickListener {
    @Override
    public final void a(int i) {
        throw null;
    }
}
