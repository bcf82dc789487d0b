/*
 * Handles the day-counter editor's premium dialog. Confirm does nothing, and cancel shows a
 * rewarded ad whose callback saves the unlock and returns the widget.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

class DayCounterPremiumDialogResult implements PremuimDialog.DialogResult {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onCancel() {
        ActivityCustomDayCounter activity = this.activity;
        // The callback reaches the editor through this object's activity field rather than holding
        // the activity itself.
        TopOnAdsHelper.showRewardAd(activity, activity.getString(R.string.message_click_unlock), new DayCounterUnlockRewardCallback(this));

    }

    @Override
    public void onConfirm() {

    }

    public DayCounterPremiumDialogResult(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
