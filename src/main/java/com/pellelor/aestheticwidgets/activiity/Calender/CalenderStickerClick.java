/*
 * Routes taps in the sticker grid. A real sticker opens DialogChooseSticker for it. Slots with a
 * null item act by position: 0 clears the sticker, 1 picks a mask image and 2 opens the sticker
 * store.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.content.Intent;

import com.pellelor.aestheticwidgets.Adapter.Calender.AdapterSticker;
import com.pellelor.aestheticwidgets.model.DialogChooseSticker;
import com.pellelor.aestheticwidgets.model.ItemSticker;
import com.pellelor.aestheticwidgets.model.OtherUtils;

class CalenderStickerClick implements AdapterSticker.OnItemStickerClick {
    public final ActivityCustomCalender calender;

    public CalenderStickerClick(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onStickerClick(ItemSticker item, int position) {
        if (item != null) {
            new DialogChooseSticker(calender, item.name, new CalenderStickerSelect(calender)).show();
        } else if (position == 0) {
            calender.widget.setStr(null);
            calender.refreshPreview();
        } else if (position == 1) {
            OtherUtils.launchImagePicker(calender.maskPickLauncher);
        } else if (position == 2) {
            // Returning from the store reloads the grid through CalenderStickerStoreCallback.
            calender.stickerStoreLauncher.launch(new Intent(calender, ActivityStickerStore.class));
        }
    }
}
