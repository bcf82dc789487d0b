package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.OtherUtils;

/**
 * Background list callback. A picked background replaces the current one; onClear starts the photo
 * picker, whose result is handled in CountdownBackgroundPickCallback.
 */
class CountdownBackgroundChoiceListener implements AdapterBackground.OnBackgroundResult {

    public final ActivityCustomCountDown activity;

    public CountdownBackgroundChoiceListener(ActivityCustomCountDown activityCustomCountDown) {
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
