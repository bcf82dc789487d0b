package com.pellelor.aestheticwidgets.activiity.Calender;

import androidx.activity.result.ActivityResultCallback;

class ActivityCustomCalender$9 implements ActivityResultCallback {
    public final ActivityCustomCalender calender;

    public ActivityCustomCalender$9(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Reloads the sticker list on any store result, whatever its result code.
        calender.stickerAdapter.loadStickers(calender.getApplicationContext());
    }
}
