/*
 * Handles the reward-ad path of the premium dialog opened from the note editor. When the reward is
 * earned, it records the widget's type and style as unlocked in the premium table. It then deletes
 * the editor's newest background and sticker crops when the widget does not use them, and returns
 * the widget as JSON to the caller with RESULT_OK before finishing. It reads and writes the
 * editor's public fields, so it acts on whatever state the editor holds at that moment.
 */
package com.pellelor.aestheticwidgets.activiity.Note;

import android.app.Activity;
import android.content.Intent;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

/**
 * Holds the editor activity so that the callback can reach its widget, crop names and result
 * methods.
 */
class NotePremiumDialogResult implements PremuimDialog.DialogResult {
    private final ActivityCustomNote activity;

    public NotePremiumDialogResult(ActivityCustomNote activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Choosing the ad in the dialog shows a rewarded ad. Nothing beyond the ad happens unless
        // onRewarded fires.
        TopOnAdsHelper.showRewardAd(activity, activity.getString(R.string.power_up), new TopOnAdsHelper.RewardAdCallback() {
            @Override
            public void onRewarded() {
                // The unlock is keyed by the widget's type and style pair.
                PremiumModel premiumModel = new PremiumModel();
                premiumModel.type = activity.widget.getType();
                premiumModel.style = activity.widget.getStyle();
                DatabaseClient.getInstance(activity.getApplicationContext()).appDatabase.premiumDao().insert(premiumModel);

                // A new background crop whose name is not the one in use is passed to Helpers.deleteFileAt with the
                // background directory.
                if (activity.newBackgroundName != null &&
                        !activity.newBackgroundName.isEmpty() &&
                        (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null ||
                                activity.widget.getItemBackground().path.isEmpty() ||
                                !activity.widget.getItemBackground().path.equals(activity.newBackgroundName))) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity.getApplicationContext())).append("/"), activity.newBackgroundName);
                }

                // The same check is made for the new sticker crop against the full path in `str`,
                // using the sticker directory.
                if (activity.newStickerName != null &&
                        !activity.newStickerName.isEmpty() &&
                        (activity.widget.getStr() == null || activity.widget.getStr().isEmpty() || !activity.widget.getStr().equals(OtherUtils.getStickerDir(activity.getApplicationContext()) + "/" + activity.newStickerName))) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activity.getApplicationContext())).append("/"), activity.newStickerName);
                }

                // The result carries the same "data_widget" JSON key that the editor reads in
                // onCreate, so the caller receives the edited model in the form it sends.
                Intent backIntent = new Intent();
                backIntent.putExtra("data_widget", new Gson().toJson(activity.widget));
                activity.setResult(Activity.RESULT_OK, backIntent);
                activity.finish();
            }
        });
    }

    @Override
    public void onConfirm() {

    }
}
