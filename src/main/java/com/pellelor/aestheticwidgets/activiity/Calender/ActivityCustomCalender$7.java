package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

class ActivityCustomCalender$7 implements PremuimDialog.DialogResult {
    public final ActivityCustomCalender calender;

    public ActivityCustomCalender$7(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onCancel() {
        // Cancel on the premium dialog is the path that shows the reward ad; confirm does nothing
        // here.
        TopOnAdsHelper.showRewardAd(calender, calender.getString(2131952148), new ActivityCustomCalender$7$1(this));
    }

    @Override
    public final void onConfirm() {
        // No-op: confirm does nothing
    }
}
