package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.OtherUtils;

/**
 * Background list callback. A picked background replaces the current one; onClear starts the photo
 * picker, whose result is handled in $1.
 */
class ActivityCustomCountDown$3 implements AdapterBackground.OnBackgroundResult {

    public final ActivityCustomCountDown activity;

    public ActivityCustomCountDown$3(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onBorderSelected(ItemBorder itemBorder) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.itemRomi.setItemBackground(itemBorder);
        activityCustomCountDown.setImage();
    }

    @Override
    public final void onClear() {
        OtherUtils.launchImagePicker(this.activity.pickPhotoLauncher);
    }
}
