/*
 * Cancelling the quotes editor's premium dialog shows a rewarded ad. When onRewardEarned runs, it
 * records the widget's type and style in the premium table, deletes the cropped background file
 * unless the widget still uses it, and hands the widget back to the caller as JSON before closing
 * the editor. All of this lives in the anonymous callback, so nothing is saved until that method
 * is called.
 */
package com.pellelor.aestheticwidgets.activiity.Quotes;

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
 * Result of the premium dialog for this editor. Confirm does nothing; cancel offers a rewarded ad.
 */
class QuotesPremiumDialogResult implements PremuimDialog.DialogResult {
    public final ActivityCustomQuotes activity;

    public QuotesPremiumDialogResult(ActivityCustomQuotes activityQuotesWidget) {
        this.activity = activityQuotesWidget;
    }

    @Override
    public void onConfirm() { }

    @Override // com.pellelor.aestheticwidgets.model.PremuimDialog.DialogResult
    public void onCancel() {
        // The callback reads the outer activity field when the reward arrives, so it saves the
        // widget as it stands then, not as it was when the dialog closed.
        TopOnAdsHelper.showRewardAd(this.activity, this.activity.getString(R.string.rewarded), new TopOnAdsHelper.RewardAdCallback() {
            @Override
            public void onRewardEarned() {

                // The unlock is stored as the pair of widget type and style, the same pair the
                // day-counter and weather editors record.
                PremiumModel premiumUnlock = new PremiumModel();
                premiumUnlock.type = activity.widget.getType();
                premiumUnlock.style = activity.widget.getStyle();
                DatabaseClient.getInstance(activity.getApplicationContext()).appDatabase.premiumDao().insert(premiumUnlock);
                // croppedFileName is passed to Helpers.deleteFileAt only when it differs from the current
                // background path, so the background in use is never passed.
                if (activity.croppedFileName != null && !activity.croppedFileName.isEmpty()) {
                    if (!(activity.widget.getItemBackground() != null && activity.widget.getItemBackground().path != null && !activity.widget.getItemBackground().path.isEmpty() && activity.widget.getItemBackground().path.equals(activity.croppedFileName))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity.getApplicationContext())).append("/"), activity.croppedFileName);
                    }
                }
                Intent data = new Intent();
                // Gson serialises the whole edited widget, so the caller gets the style that was
                // just unlocked along with every setting changed in the editor.
                data.putExtra("data_widget", new Gson().toJson(activity.widget));
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }
}
