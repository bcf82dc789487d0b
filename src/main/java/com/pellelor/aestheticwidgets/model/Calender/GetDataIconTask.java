/*
 * Reads icon.json from assets, parses it as a list of ItemData, and flattens the icons of every
 * item into one list, which it wraps in a message with what = 1. Nothing is built when the asset
 * text is empty or parses to null.
 */
package com.pellelor.aestheticwidgets.model.Calender;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemData;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

class GetDataIconTask implements Runnable {
    @Override
    public final void run() {
        final String readAssetText = OtherUtils.readAssetText(null, "icon.json");
        if (!readAssetText.isEmpty()) {
            final ArrayList<ItemData> list = new Gson().fromJson(readAssetText, new TypeToken<ArrayList<ItemData>>() {
            }.getType());
            if (list != null) {
                final ArrayList list2 = new ArrayList();
                for (final ItemData itemData : list) {
                    // addAll keeps order, so the first item's icons come first, then the second
                    // item's, and so on.
                    list2.addAll(itemData.icons);
                }
                final Message obtainMessage = new Message();
                obtainMessage.what = 1;
                obtainMessage.obj = list2;
                throw null;
            }
        }
    }
}
