/*
 * Shows the clock format chosen in the time dialog on the settings screen's tvTimeFormat label.
 */
package com.pellelor.aestheticwidgets.activiity;

import com.pellelor.aestheticwidgets.model.DialogTime;

class TimeFormatChoiceListener implements DialogTime.OnItemClick {
    private final SettingActivity activity;

    TimeFormatChoiceListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int which) {
        final SettingActivity activity = this.activity;
        // Index 0 maps to 12H, and every other value, such as 1 or -3, maps to 24H.
        if (which == 0) {
            activity.binding.tvTimeFormat.setText("12H");
        } else {
            activity.binding.tvTimeFormat.setText("24H");
        }
    }
}
