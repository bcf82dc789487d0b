/*
 * Rewarded-ad callback for the countdown editor, reached through CountdownPremiumDialogResult's
 * activity. On reward it stores a PremiumModel row with the item's type and style, so
 * findByStyleAndType stops returning null for them. It passes crop files the item no longer uses
 * to Helpers.deleteFileAt. Last, it returns the item to the caller and finishes.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.content.Intent;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.OtherUtils;

class CountdownPremiumRewardCallback extends TopOnAdsHelper.RewardAdCallback {

    public final CountdownPremiumDialogResult parent;

    public CountdownPremiumRewardCallback(CountdownPremiumDialogResult countdownPremiumDialogResult) {
        super();
        this.parent = countdownPremiumDialogResult;
    }

    @Override
    public final void onRewarded() {
        PremiumModel unlocked = new PremiumModel();
        CountdownPremiumDialogResult parent = this.parent;
        unlocked.type = parent.activity.itemRomi.getType();
        unlocked.style = parent.activity.itemRomi.getStyle();
        // unlock this style
        DatabaseClient.getInstance(parent.activity.getApplicationContext()).appDatabase.premiumDao().insert(unlocked);
        String nameImage = parent.activity.nameImage;
        // A background crop is passed to Helpers.deleteFileAt only when it is not the path of the current
        // background.
        if (nameImage != null && !nameImage.isEmpty() && (parent.activity.itemRomi.getItemBackground() == null || parent.activity.itemRomi.getItemBackground().path == null || parent.activity.itemRomi.getItemBackground().path.isEmpty() || !parent.activity.itemRomi.getItemBackground().path.equals(parent.activity.nameImage))) {
            // The directory, with a trailing slash, goes in as a StringBuilder, and the file name
            // is passed separately.
            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(parent.activity.getApplicationContext())).append("/"), parent.activity.nameImage);
        }
        // This check matches on the path suffix, unlike the background check. A str of
        // ".../123.jpg" with nameSticker "123.jpg" ends with "/123.jpg", so that crop is kept.
        String nameSticker = parent.activity.nameSticker;
        // Likewise, the sticker crop is passed to Helpers.deleteFileAt only when the item's
        // current sticker path does not end in its name.
        if (nameSticker != null && !nameSticker.isEmpty() && (parent.activity.itemRomi.getStr() == null || parent.activity.itemRomi.getStr().isEmpty() || !parent.activity.itemRomi.getStr().endsWith("/" + parent.activity.nameSticker))) {
            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(parent.activity.getApplicationContext())).append("/"), parent.activity.nameSticker);
        }
        Intent intent = new Intent();
        // The whole item is serialized with Gson under "data_widget", the same key the contact
        // editor uses for its result.
        intent.putExtra("data_widget", new Gson().toJson(parent.activity.itemRomi));
        // -1 is Activity.RESULT_OK, so the caller receives the edited item.
        parent.activity.setResult(-1, intent);
        parent.activity.finish();
    }
}
