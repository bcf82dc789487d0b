package com.pellelor.aestheticwidgets.model;

/**
 * Called once a time has been set on the widget.
 */
public interface TimePickerResult {
    void onTimePicked();
}
