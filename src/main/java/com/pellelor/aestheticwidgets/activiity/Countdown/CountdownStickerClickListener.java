/*
 * Routes a tap in the countdown sticker list to one of four outcomes. A real sticker opens
 * DialogChooseSticker; with no sticker, imageNumber chooses between clearing the sticker, picking
 * a gallery image and opening the sticker store.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.content.Intent;

import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterSticker;
import com.pellelor.aestheticwidgets.activiity.Calender.ActivityStickerStore;
import com.pellelor.aestheticwidgets.model.DialogChooseSticker;
import com.pellelor.aestheticwidgets.model.ItemSticker;
import com.pellelor.aestheticwidgets.model.OtherUtils;

class CountdownStickerClickListener implements AdapterSticker.OnItemStickerClick {

    public final ActivityCustomCountDown activity;

    public CountdownStickerClickListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onStickerClick(ItemSticker itemSticker, int imageNumber) {
        final ActivityCustomCountDown activityCustomCountDown = this.activity;
        if (itemSticker != null) {
            // The dialog gets the sticker name and a CountdownStickerDialogResult. Returning here
            // means imageNumber is ignored whenever itemSticker is non-null.
            new DialogChooseSticker(activityCustomCountDown, itemSticker.name, new CountdownStickerDialogResult(activityCustomCountDown)).show();
            return;
        }
        // Numbers other than 0, 1 and 2 fall through and do nothing.
        if (imageNumber == 0) {
            activityCustomCountDown.itemRomi.setStr(null);
            activityCustomCountDown.setImage();
        } else if (imageNumber == 1) {
            OtherUtils.launchImagePicker(activityCustomCountDown.chooseStickerLauncher);
        } else if (imageNumber == 2) {
            Intent intent = new Intent(activityCustomCountDown, ActivityStickerStore.class);
            activityCustomCountDown.stickerStoreLauncher.launch(intent);
        }
    }
}
