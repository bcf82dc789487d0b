/*
 * Handles taps in the sticker list. A non-null sticker opens DialogChooseSticker for it, whose
 * choice goes to DayCounterStickerChosenResult. Without a sticker, the position picks a fixed
 * action, and positions above 2 do nothing.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.content.Intent;

import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterSticker;
import com.pellelor.aestheticwidgets.activiity.Calender.ActivityStickerStore;
import com.pellelor.aestheticwidgets.model.DialogChooseSticker;
import com.pellelor.aestheticwidgets.model.ItemSticker;
import com.pellelor.aestheticwidgets.model.OtherUtils;

class DayCounterStickerClick implements AdapterSticker.OnItemStickerClick {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onStickerClick(ItemSticker sticker, int position) {
        ActivityCustomDayCounter activity = this.activity;
        if (sticker != null) {
            new DialogChooseSticker(activity, sticker.name, new DayCounterStickerChosenResult(activity)).show();
        }
        else if (position == 0) {
            // Position 0 clears the sticker string and re-renders the preview.
            activity.widget.setStr(null);
            activity.updatePreview();
        } else if (position == 1) {
            // Position 1 opens the image picker; DayCounterMaskPickCallback handles the result.
            OtherUtils.launchImagePicker(activity.galleryLauncher);
        } else if (position == 2) {
            // Position 2 opens ActivityStickerStore; its result comes back through
            // stickerStoreLauncher.
            activity.stickerStoreLauncher.launch(new Intent(activity, ActivityStickerStore.class));
        }

    }

    public DayCounterStickerClick(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
