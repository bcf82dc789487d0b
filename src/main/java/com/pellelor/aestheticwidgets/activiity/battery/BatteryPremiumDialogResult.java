/*
 * Premium-dialog callback for the battery editor. Confirm does nothing. Cancel shows a rewarded
 * ad, and once the reward is earned it stores the widget's type and style in the premium table,
 * may pass a leftover crop file to Helpers.deleteFileAt, returns the widget as JSON, and finishes
 * the editor.
 */
package com.pellelor.aestheticwidgets.activiity.battery;

import android.content.Intent;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

class BatteryPremiumDialogResult implements PremuimDialog.DialogResult {
    /**
     * Editor whose widget and crop file name are read when the reward arrives.
     */
    public final ActivityCustomBattery activity;

    public void onConfirm() {
    }

    public BatteryPremiumDialogResult(ActivityCustomBattery activity) {
        this.activity = activity;
    }

    public void onCancel() {
        BatteryPremiumDialogResult activity = this;
        final ActivityCustomBattery parent = activity.activity;
        TopOnAdsHelper.showRewardAd(parent, parent.getString(R.string.ad_reward), new TopOnAdsHelper.RewardAdCallback() {
            public void onRewardEarned() {
                // The unlock is stored as a type and style pair.
                PremiumModel premiumModel = new PremiumModel();
                premiumModel.type = parent.widget.getType();
                premiumModel.style = parent.widget.getStyle();
                DatabaseClient.getInstance(parent.getApplicationContext()).appDatabase.premiumDao().insert(premiumModel);
                // Example: a crop a.jpg still used as background is kept, while a.jpg after a
                // preset background replaced it is passed on.
                String tempWidgetImageName = parent.croppedFileName;
                // Helpers.deleteFileAt is called only when a crop file name exists and it is not the current
                // background path.
                if (!(tempWidgetImageName == null || tempWidgetImageName.isEmpty() || (parent.widget.getItemBackground() != null && parent.widget.getItemBackground().path != null && !parent.widget.getItemBackground().path.isEmpty() && parent.widget.getItemBackground().path.equals(tempWidgetImageName)))) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(parent.getApplicationContext())).append("/"), parent.croppedFileName);
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data_widget", new Gson().toJson(parent.widget));
                // -1 equals Activity.RESULT_OK.
                parent.setResult(-1, resultIntent);
                parent.finish();
            }
        });
    }
}
