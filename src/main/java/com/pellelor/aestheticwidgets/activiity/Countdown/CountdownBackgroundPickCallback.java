/*
 * Handles the result of the photo picker that CountdownBackgroundChoiceListener.onClear starts. It
 * sets the crop ratio on the activity from the item's style and names a new JPEG from the current
 * time. It then starts UCrop with request code 12, writing into the background directory. If
 * starting UCrop throws, it looks up the picked image's _id and retries with a MediaStore
 * external-images uri.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

class CountdownBackgroundPickCallback implements ActivityResultCallback {

    public final ActivityCustomCountDown activity;

    public CountdownBackgroundPickCallback(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        final ActivityCustomCountDown activityCustomCountDown = this.activity;
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick does nothing.
        if (activityResult.getResultCode() != -1) {
            return;
        }
        final Intent t = activityResult.getData();
        if (t != null) {
            Uri data = t.getData();
            activityCustomCountDown.cropX = 100;
            int style = activityCustomCountDown.itemRomi.getStyle();
            // wide styles crop the photo to 100:46, the others to a square
            int cropHeight = style == 2 || style == 5 || style == 6 || style == 9 || style == 10 || style == 11 || style == 12 || style == 15 || style == 16 || style == 21 || style == 23 || style == 28 || style == 30 || style == 33 || style == 34 || style == 40 ? 46 : 100;
            // The ratio is kept on the activity rather than in a local. For style 2 the crop is
            // 100:46, and for style 3 it is 100:100.
            activityCustomCountDown.cropY = cropHeight;
            // nameImage stays on the activity, so CountdownPremiumRewardCallback can later compare
            // it with the kept background and pass it to Helpers.deleteFileAt when unused.
            activityCustomCountDown.nameImage = System.currentTimeMillis() + ".jpg";
            String path = OtherUtils.getBackgroundDir(activityCustomCountDown) + "/" + activityCustomCountDown.nameImage;
            try {
                // The output is capped at 1500 by 1500 pixels, and request code 12 marks this as a
                // background crop.
                UCrop.of(data, Uri.fromFile(new File(path))).withAspectRatio(activityCustomCountDown.cropX, activityCustomCountDown.cropY).withMaxResultSize(1500, 1500).start(activityCustomCountDown, 12);
            } catch (Exception e) {
                // fall back to a MediaStore content uri for the picked image
                Cursor query = activityCustomCountDown.getContentResolver().query(data, new String[]{"_id"}, null, null, null);
                // With no cursor or no row, no crop starts; the cursor is closed on every path
                // that opened one.
                if (query == null || !query.moveToFirst()) {
                    if (query != null)
                        query.close();
                    return;
                }
                // The first column is the requested _id, appended to the external images uri.
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query.getLong(0));
                query.close();
                UCrop.of(withAppendedId, Uri.fromFile(new File(path))).withAspectRatio(activityCustomCountDown.cropX, activityCustomCountDown.cropY).withMaxResultSize(1500, 1500).start(activityCustomCountDown, 12);
            }
        }
    }
}
