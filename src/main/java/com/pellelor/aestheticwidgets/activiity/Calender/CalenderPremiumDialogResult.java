/*
 * Handles the premium dialog's two buttons: cancel starts a rewarded ad whose reward goes to
 * CalenderRewardCallback, while confirm does nothing.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

class CalenderPremiumDialogResult implements PremuimDialog.DialogResult {
    public final ActivityCustomCalender calender;

    public CalenderPremiumDialogResult(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onCancel() {
        // The ad placement comes from a string resource.
        TopOnAdsHelper.showRewardAd(calender, calender.getString(2131952148), new CalenderRewardCallback(this));
    }

    @Override
    public final void onConfirm() {
        // No-op: confirm does nothing
    }
}
