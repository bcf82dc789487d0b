/*
 * Runs once a rewarded ad pays out. It stores a premium record with the widget's type and style
 * and deletes any cropped background or mask file that the widget is not using. It then finishes
 * the activity with RESULT_OK and the widget serialised as JSON in the "data_widget" extra.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.content.Intent;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.io.File;

class CalenderRewardCallback extends TopOnAdsHelper.RewardAdCallback {
    public final CalenderPremiumDialogResult owner;

    public CalenderRewardCallback(CalenderPremiumDialogResult parent) {
        super();
        this.owner = parent;
    }

    @Override
    public final void onRewarded() {
        // The premium record is keyed on the widget's type and style.
        PremiumModel model = new PremiumModel();
        model.type = owner.calender.widget.getType();
        model.style = owner.calender.widget.getStyle();
        // The record is inserted before any file clean-up or finish, so it is saved even if a
        // later step throws.
        DatabaseClient.getInstance(owner.calender.getApplicationContext()).appDatabase.premiumDao().insert(model);

        String pendingBorder = owner.calender.pendingBorderFile;
        // A picked background that is not the widget's current background path is handed to Helpers.deleteFileAt
        // with the background dir.
        if (pendingBorder != null && !pendingBorder.isEmpty()) {
            boolean shouldMoveBg = false;
            // For example, pending "123.jpg" with background path "123.jpg" keeps the file, while
            // a null background or a path of "other.jpg" deletes it.
            if (owner.calender.widget.getItemBackground() == null) {
                shouldMoveBg = true;
            } else if (owner.calender.widget.getItemBackground().path == null ||
                    owner.calender.widget.getItemBackground().path.isEmpty() ||
                    !owner.calender.widget.getItemBackground().path.equals(owner.calender.pendingBorderFile)) {
                shouldMoveBg = true;
            }
            if (shouldMoveBg) {
                Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(owner.calender.getApplicationContext())).append("/"), owner.calender.pendingBorderFile);
            }
        }

        String pendingMask = owner.calender.pendingMaskFile;
        // Same check for the mask file, compared against the file name of the widget's sticker path.
        if (pendingMask != null && !pendingMask.isEmpty()) {
            boolean shouldMoveMask = false;
            // Only the file name of the sticker path is compared, so any path ending in the
            // pending name counts as in use.
            if (owner.calender.widget.getStr() == null ||
                    owner.calender.widget.getStr().isEmpty() ||
                    !new File(owner.calender.widget.getStr()).getName().equals(owner.calender.pendingMaskFile)) {
                shouldMoveMask = true;
            }
            if (shouldMoveMask) {
                Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(owner.calender.getApplicationContext())).append("/"), owner.calender.pendingMaskFile);
            }
        }

        Intent result = new Intent();
        result.putExtra("data_widget", new Gson().toJson(owner.calender.widget));
        // -1 is RESULT_OK, returned together with the JSON.
        owner.calender.setResult(-1, result);
        owner.calender.finish();
    }
}
