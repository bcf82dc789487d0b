package com.pellelor.aestheticwidgets.activiity;

import com.pellelor.aestheticwidgets.model.DialogChooseTime;

class MinuteChoiceListener implements DialogChooseTime.OnItemClick {
    private final SettingActivity activity;

    MinuteChoiceListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int which) {
        final SettingActivity activity = this.activity;
        // The index is shown as-is as a minute count, e.g. 5 gives "5 Minute".
        activity.binding.tvMinute.setText(which + " Minute");
    }
}
