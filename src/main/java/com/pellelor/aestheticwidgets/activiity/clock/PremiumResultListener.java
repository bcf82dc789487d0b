/*
 * Handles the premium dialog's buttons for the clock editor. Confirm does nothing. Cancel shows a
 * rewarded ad, and once the reward arrives it inserts a PremiumModel holding the widget's type and
 * style. It then deletes a cropped image the widget does not use and returns the widget as JSON to
 * the caller.
 */
package com.pellelor.aestheticwidgets.activiity.clock;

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

class PremiumResultListener implements PremuimDialog.DialogResult {
    ActivityCustomClock activity;

    public PremiumResultListener(ActivityCustomClock activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {


    }

    @Override
    public void onCancel() {
        TopOnAdsHelper.showRewardAd(
                activity,
                activity.getString(R.string.reward),
                new TopOnAdsHelper.RewardAdCallback() {
                    @Override
                    public void onRewarded() {

                        PremiumModel model = new PremiumModel();
                        model.type = activity.widget.getType();
                        model.style = activity.widget.getStyle();

                        DatabaseClient.getInstance(activity.getApplicationContext()).appDatabase.premiumDao().insert(model);

                        // Deletes the file named by newImageName unless the widget background's
                        // path equals it, that is, when the background is null, its path is null
                        // or empty, or it points to a different file.
                        if (activity.newImageName != null && !activity.newImageName.isEmpty() && (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.newImageName))) {
                            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity.getApplicationContext())).append("/"), activity.newImageName);
                        }
                        Intent intent1 = new Intent();
                        // Uses the same "data_widget" key that onCreate reads from, so the caller
                        // gets the edited widget back as JSON.
                        intent1.putExtra("data_widget", new Gson().toJson(activity.widget));
                        activity.setResult(Activity.RESULT_OK, intent1);
                        activity.finish();
                    }
                }
        );
    }
}
