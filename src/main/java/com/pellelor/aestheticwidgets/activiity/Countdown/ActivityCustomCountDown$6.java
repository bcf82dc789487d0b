package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

class ActivityCustomCountDown$6 implements PremuimDialog.DialogResult {

    public final ActivityCustomCountDown activity;

    public ActivityCustomCountDown$6(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onCancel() {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        TopOnAdsHelper.showRewardAd(activityCustomCountDown, activityCustomCountDown.getString(2131952148), new ActivityCustomCountDown$6$1(this));
    }

    @Override
    public final void onConfirm() {
    }
}
