// Stand-in for the QuadFlask colour picker (com.flask.colorpicker.OnColorSelectedListener), which is not served.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
