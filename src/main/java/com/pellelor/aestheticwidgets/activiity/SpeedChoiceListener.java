/*
 * Shows the speed unit chosen in the speed dialog on the settings screen's tvSpeed label.
 */
package com.pellelor.aestheticwidgets.activiity;

import com.pellelor.aestheticwidgets.model.DialogSpeed;

class SpeedChoiceListener implements DialogSpeed.OnItemClick {
    private final SettingActivity activity;

    SpeedChoiceListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int which) {
        final SettingActivity activity = this.activity;
        // Only indexes 0 and 1 are matched; any other value, such as 2 or -1, falls through to
        // mph.
        if (which == 0) {
            activity.binding.tvSpeed.setText("Km/h");
        } else if (which == 1) {
            activity.binding.tvSpeed.setText("m/s");
        } else {
            activity.binding.tvSpeed.setText("mph");
        }
    }
}
