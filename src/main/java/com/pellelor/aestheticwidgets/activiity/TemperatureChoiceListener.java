/*
 * Shows the temperature unit chosen in the temperature dialog on the settings screen's
 * tvTemperature label.
 */
package com.pellelor.aestheticwidgets.activiity;

import com.pellelor.aestheticwidgets.model.DialogTemperture;

class TemperatureChoiceListener implements DialogTemperture.OnItemClick {
    private final SettingActivity activity;

    TemperatureChoiceListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int which) {
        final SettingActivity activity = this.activity;
        // Index 0 maps to F, and every other value, such as 1 or 7, maps to C.
        if (which == 0) {
            activity.binding.tvTemperature.setText("F");
        } else {
            activity.binding.tvTemperature.setText("C");
        }
    }
}
