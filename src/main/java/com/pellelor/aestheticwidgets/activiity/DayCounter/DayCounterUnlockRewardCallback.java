package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.content.Intent;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.OtherUtils;

class DayCounterUnlockRewardCallback extends TopOnAdsHelper.RewardAdCallback {
    public final DayCounterPremiumDialogResult parent;

    // Unlocks the style, drops unused cropped files and returns the widget.
    @Override
    public void onRewardEarned() {
        // The pair of widget type and style is what gets recorded as unlocked.
        PremiumModel premium = new PremiumModel();
        premium.type = this.parent.activity.widget.getType();
        premium.style = this.parent.activity.widget.getStyle();
        DatabaseClient.getInstance(this.parent.activity.getApplicationContext()).appDatabase.premiumDao().insert(premium);
        String backgroundFile = this.parent.activity.newBackgroundFile;
        // The background crop goes to Helpers.deleteFileAt only when the widget's background path is not
        // newBackgroundFile, so a crop in use is kept.
        if (backgroundFile != null && !backgroundFile.isEmpty() && (this.parent.activity.widget.getItemBackground() == null || this.parent.activity.widget.getItemBackground().path == null || this.parent.activity.widget.getItemBackground().path.isEmpty() || !this.parent.activity.widget.getItemBackground().path.equals(this.parent.activity.newBackgroundFile))) {
            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this.parent.activity.getApplicationContext())).append("/"), this.parent.activity.newBackgroundFile);
        }

        String maskFile = this.parent.activity.newMaskFile;
        // The mask crop goes to Helpers.deleteFileAt only when the widget's sticker string is empty or does not end in
        // newMaskFile.
        if (maskFile != null && !maskFile.isEmpty() && (this.parent.activity.widget.getStr() == null || this.parent.activity.widget.getStr().isEmpty() || !this.parent.activity.widget.getStr().endsWith("/" + this.parent.activity.newMaskFile))) {
            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(this.parent.activity.getApplicationContext())).append("/"), this.parent.activity.newMaskFile);
        }

        Intent intent = new Intent();
        // This is the same "data_widget" key onCreate reads, so the result can reopen this editor.
        intent.putExtra("data_widget", (new Gson()).toJson(this.parent.activity.widget));
        this.parent.activity.setResult(this.parent.activity.RESULT_OK, intent);
        this.parent.activity.finish();
    }

    public DayCounterUnlockRewardCallback(DayCounterPremiumDialogResult parent) {
        this.parent = parent;
    }
}
