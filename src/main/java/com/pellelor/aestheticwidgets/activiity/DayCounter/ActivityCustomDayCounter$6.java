package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

class ActivityCustomDayCounter$6 implements PremuimDialog.DialogResult {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onCancel() {
        ActivityCustomDayCounter activity = this.activity;
        TopOnAdsHelper.showRewardAd(activity, activity.getString(R.string.message_click_unlock), new ActivityCustomDayCounter$6$1(this));

    }

    @Override
    public void onConfirm() {

    }

    public ActivityCustomDayCounter$6(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
