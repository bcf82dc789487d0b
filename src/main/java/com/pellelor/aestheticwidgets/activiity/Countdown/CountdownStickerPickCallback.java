/*
 * Takes the image returned from a picker and starts a square UCrop into the sticker directory
 * under a timestamped name, with request code 13. If starting the crop throws, it retries from the
 * image's MediaStore external-content URI. If that lookup finds no row, it gives up without a
 * message.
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

class CountdownStickerPickCallback implements ActivityResultCallback {

    public final ActivityCustomCountDown activity;

    public CountdownStickerPickCallback(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The raw ActivityResultCallback hands over an Object, so it is cast to ActivityResult
        // here.
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, so cancelled or failed picks return without a toast.
        if (activityResult.getResultCode() != -1) {
            return;
        }
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        final Intent t = activityResult.getData();
        if (t == null) {
            OtherUtils.showToast(activityCustomCountDown.getApplicationContext(), 2131951900);
        } else {
            Uri data = t.getData();
            // The name is the current time in ms, so each sticker crop writes a new file. CountdownMaskResult
            // later builds the sticker path from this name.
            activityCustomCountDown.nameSticker = System.currentTimeMillis() + ".jpg";
            // The path is built before the try so that both crop attempts write to the same file.
            String path = OtherUtils.getStickerDir(activityCustomCountDown) + "/" + activityCustomCountDown.nameSticker;
            try {
                // The output is 1:1 and at most 512 by 512 pixels.
                UCrop.of(data, Uri.fromFile(new File(path))).withAspectRatio(1.0f, 1.0f).withMaxResultSize(512, 512).start(activityCustomCountDown, 13);
            } catch (Exception e) {
                // fall back to a MediaStore content uri for the picked image
                Cursor query = activityCustomCountDown.getContentResolver().query(data, new String[]{"_id"}, null, null, null);
                if (query == null || !query.moveToFirst()) {
                    if (query != null)
                        query.close();
                    return;
                }
                // Column 0 of the row is the requested _id, which is appended to the external
                // images URI.
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query.getLong(0));
                query.close();
                UCrop.of(withAppendedId, Uri.fromFile(new File(path))).withAspectRatio(1.0f, 1.0f).withMaxResultSize(512, 512).start(activityCustomCountDown, 13);
            }
        }
    }
}
