/*
 * Handles the premium dialog for the countdown editor. Cancel starts a reward ad whose payout goes
 * to CountdownPremiumRewardCallback, and confirm does nothing.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

class CountdownPremiumDialogResult implements PremuimDialog.DialogResult {

    public final ActivityCustomCountDown activity;

    public CountdownPremiumDialogResult(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onCancel() {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        // The callback keeps this object so that, on reward, it can reach the activity through the
        // activity field.
        TopOnAdsHelper.showRewardAd(activityCustomCountDown, activityCustomCountDown.getString(2131952148), new CountdownPremiumRewardCallback(this));
    }

    @Override
    public final void onConfirm() {
    }
}
